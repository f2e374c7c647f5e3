/*
 * Shows a bottom-docked, full-width playback info bar dialog for a movie episode and turns its
 * clicks, seek-bar drags and remote-control keys into calls on an IMovieInforbar callback. The
 * layout is inflated with data binding in onCreateView, then onActivityCreated fills it through
 * initView and wires it through initListener, once the binding exists. While left or right is
 * held, the episode's stored progress moves locally; the callback is asked to seek only when the
 * key is released, and iSetInforbarIsSeeking brackets the whole gesture. The bound Live detail is
 * the shared state from which every handler reads the playing episode.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.DialogMovieInforbarBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

public class FragmentVodInforbar extends DialogFragment {
    private static final String TAG = "FragmentVodInforbar";
    private DialogMovieInforbarBinding binding;
    /**
     * Null when the fragment is built through the no-arg constructor or newInstance, so every
     * handler checks it before calling.
     */
    IMovieInforbar iMovieInforbar;

    /**
     * Starts as true and changes only in setUserVisibleHint; onResume reads it but only logs.
     */
    private boolean isVisibleToUser = true;
    /**
     * Step multiplier for D-pad seeking. It starts at 1, grows on every left or right ACTION_DOWN
     * (key-repeat events included while the key is held) and goes back to 1 on any ACTION_UP, so
     * the jump grows the longer the key is held.
     */
    private int num_seek = 1;

    /**
     * Keeps the callback that receives every pause, seek and key request from this bar.
     */
    public FragmentVodInforbar(IMovieInforbar iMovieInforbar) {
        this.iMovieInforbar=iMovieInforbar;
    }

    /**
     * Used when the framework recreates the fragment; it leaves iMovieInforbar null.
     */
    public FragmentVodInforbar() {
    }

    /**
     * Must run after onCreateView has set binding. The text and icon OK views both send a pause
     * request for the currently playing episode. The seek bar reports a drag through the seeking
     * flag and commits the final position on release.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // OK
        binding.inforbarOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMovieInforbar!=null && binding.getDetail()!=null){
                    iMovieInforbar.iSetInforbarPause(binding.getDetail().getPlayingMovieDetailEp());
                }
            }
        });
        binding.inforbarOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMovieInforbar!=null && binding.getDetail()!=null){
                    iMovieInforbar.iSetInforbarPause(binding.getDetail().getPlayingMovieDetailEp());
                }
            }
        });
        // 拖动条
        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                LogsOut.v(TAG,"滚动条拖动:"+progress+";fromUser="+fromUser);
            }
            // Raises the seeking flag on the callback when a touch drag starts;
            // onStopTrackingTouch lowers it again.
            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                if (sb!=null){
                    LogsOut.v(TAG,"滚动条触摸开始:"+sb.getProgress());
                    if (iMovieInforbar!=null)
                        iMovieInforbar.iSetInforbarIsSeeking(true);
                }
            }
            // Clears the seeking flag first, then writes the released bar position into the
            // playing episode and passes that episode to iSetInforbarSeekTo, so the callback reads
            // the new progress from the object itself.
            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                if (sb!=null){
                    LogsOut.v(TAG,"滚动条触摸结束:"+sb.getProgress());
                    if (iMovieInforbar!=null)
                        iMovieInforbar.iSetInforbarIsSeeking(false);
                    if (iMovieInforbar!=null && binding.getDetail()!=null){
                        MovieDetailEp movieDetailEp=binding.getDetail().getPlayingMovieDetailEp();
                        movieDetailEp.setCurrPlaybackProgress(sb.getProgress());
                        iMovieInforbar.iSetInforbarSeekTo(movieDetailEp);
                    }
                }
            }
        });
    }

    public static FragmentVodInforbar newInstance() {
        FragmentVodInforbar fragment = new FragmentVodInforbar();
        return fragment;
    }

    /**
     * Binds the callback's current Live detail. If the callback is missing or returns null, the
     * detail stays unset and every handler that needs it does nothing.
     */
    public void initView(){
        LogsOut.v(TAG,"显示界面");
        if (iMovieInforbar!=null){
            // 当前影片信息
            Live live=iMovieInforbar.iGetMovieInforbarMovieDetail();
            if (live!=null) binding.setDetail(live);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG,"onActivityCreated");
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode="+requestCode+";resultCode="+resultCode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // Inflated without attaching to container; DialogFragment puts the returned root into its
        // dialog.
        binding= DataBindingUtil.inflate(inflater, R.layout.dialog_movie_inforbar, container, false);
        // The dialog already exists when onCreateView runs, so the key listener is installed here
        // and sees remote keys for the whole dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG,"按键事件,");
                // MyTipsDialog.dismiss() is called on every key press and release before the key
                // is examined.
                MyTipsDialog.dismiss();
                // Stays false for OK, up, down, menu and unmatched keys, so the dialog still
                // applies its default handling to them; Back, for example, still cancels it.
                boolean processed=false;
                if (event.getAction()==KeyEvent.ACTION_DOWN){
                    // Pause request from the remote; it makes the same call as the OK views.
                    if(keyCode==KeyEvent.KEYCODE_DPAD_CENTER || keyCode==KeyEvent.KEYCODE_ENTER){
                        if (iMovieInforbar!=null && binding.getDetail()!=null){
                            iMovieInforbar.iSetInforbarPause(binding.getDetail().getPlayingMovieDetailEp());
                        }
                    }else if (keyCode == KeyEvent.KEYCODE_DPAD_UP){
                        // 上键
                        if (iMovieInforbar!=null) iMovieInforbar.iMovieInforbarKeyUp(null);
                    }else if (keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
                        // 下键
                        if (iMovieInforbar!=null) iMovieInforbar.iMovieInforbarKeyDown(null);
                    }else if (keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
                        // 快退
                        num_seek++;
                        // The counter is bumped before this null check, so with no detail the key
                        // is still consumed and the step keeps growing.
                        if (binding.getDetail()==null) return true;
                        if (iMovieInforbar!=null) iMovieInforbar.iSetInforbarIsSeeking(true);
                        MovieDetailEp movieDetailEp=binding.getDetail().getPlayingMovieDetailEp();
                        LogsOut.v(TAG,"拖动前："+movieDetailEp.getCurrPlaybackProgress());
                        // Integer arithmetic on the growing multiplier: the first press makes
                        // num_seek 2, giving 2*5000/3 = 3333. Held repeats then give 5000, 6666,
                        // 8333 and so on. The result is clamped at 0.
                        long progress = movieDetailEp.getCurrPlaybackProgress() -  (num_seek * 5000) / 3;
                        if (progress < 0) progress = 0;
                        // Only the stored progress moves here; the player is not asked to seek
                        // until the key is released.
                        movieDetailEp.setCurrPlaybackProgress(progress);
                        LogsOut.v(TAG,"拖动后："+movieDetailEp.getCurrPlaybackProgress() );
                        return true;
                    }else if (keyCode==KeyEvent.KEYCODE_DPAD_RIGHT){
                        // 快进
                        num_seek++;
                        if (binding.getDetail()==null) return true;
                        if (iMovieInforbar!=null)
                            iMovieInforbar.iSetInforbarIsSeeking(true);
                        MovieDetailEp movieDetailEp=binding.getDetail().getPlayingMovieDetailEp();
                        LogsOut.v(TAG,"拖动前："+movieDetailEp.getCurrPlaybackProgress() );
                        // Same step as rewind, but added and clamped to getMaxPlaybackProgress.
                        // For example, progress 100000 with max 102000 and step 3333 ends at
                        // 102000.
                        long progress = movieDetailEp.getCurrPlaybackProgress()+ (num_seek * 5000) / 3;
                        if (progress > movieDetailEp.getMaxPlaybackProgress())
                            progress = movieDetailEp.getMaxPlaybackProgress();
                        movieDetailEp.setCurrPlaybackProgress(progress);
                        LogsOut.v(TAG,"拖动后："+movieDetailEp.getCurrPlaybackProgress() );
                        return true;
                    }else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        // 菜单键
                        if (iMovieInforbar!=null) iMovieInforbar.iInforbarKeyMenu();
                        // The menu key goes to the callback first, then this bar closes.
                        dismiss();
                    }
                }else if (event.getAction()==KeyEvent.ACTION_UP){
                    // 抬起事件
                    num_seek=1;
                    // num_seek resets on the release of any key. Only left and right commit the
                    // seek, sending the episode with its adjusted progress to iSetInforbarSeekTo
                    // before lowering the seeking flag.
                    if (keyCode==KeyEvent.KEYCODE_DPAD_LEFT || keyCode==KeyEvent.KEYCODE_DPAD_RIGHT){
                        // 快进快退松开时跳转
                        if (iMovieInforbar!=null && binding!=null && binding.getDetail()!=null){
                            iMovieInforbar.iSetInforbarSeekTo(binding.getDetail().getPlayingMovieDetailEp());
                            iMovieInforbar.iSetInforbarIsSeeking(false);
                            return true;
                        }
                    }
                }
                return processed;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged="+hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // MyTipsDialog.dismiss() also runs whenever the fragment pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume(),"+isVisibleToUser);
        LogsOut.v(TAG, "onResume："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        // Only logs when the fragment is added and visible; nothing is loaded here.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        // Applied each time the dialog starts: transparent background, no dimming of the activity
        // behind, anchored to the bottom at full width, with the height taken from the x250
        // dimension.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wmlp=getDialog().getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = getResources().getDimensionPixelOffset(R.dimen.x250);
        getDialog().getWindow().setAttributes(wmlp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Stored for onResume; a false hint also calls MyTipsDialog.dismiss().
        this.isVisibleToUser=isVisibleToUser;
        if (!isVisibleToUser){
            MyTipsDialog.dismiss();
        }
    }
}
