/*
 * A bottom-anchored dialog bar for the live channel the host supplies through ILiveInforbar. It
 * shows that channel, asks the server for its EPG title and routes button clicks either back to
 * the host or into local DB_DAO changes (favourite, lock, reminder). onCreateView inflates the
 * binding and installs the key listener. onActivityCreated then fills the binding from the host
 * and wires the listeners, so the binding must exist before initView runs. Up and down keys cycle
 * through the host's channel list and refetch EPG for the new channel. Results come back
 * asynchronously through the IEpgGet callbacks, the date picker's iClickDateTimeOk and the unlock
 * dialog's iUnlockSuccess.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.DateTimePickerDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

/**
 * Acts as its own focus listener for every button, as the IDialogListener for the picker and
 * unlock dialogs, and as the IEpgGet target for EPG requests.
 */
public class FragmentLiveInforbar extends DialogFragment implements View.OnFocusChangeListener, IDialogListener, IEpgGet {
    private static final String TAG = "FragmentLiveInforbar";
    /**
     * Set only in onCreateView; every method that touches views depends on it being non-null, so
     * none of them may run before the view is created.
     */
    private DialogLiveInforbarBinding binding;
    /**
     * Null when built through the no-arg constructor or newInstance; then initView loads nothing
     * and every host-routed button or key does nothing.
     */
    ILiveInforbar iLiveInforbar;
    DateTimePickerDialog dateTimePickerDialog;
    /**
     * Starts true and changes only through setUserVisibleHint; onResume reads it.
     */
    private boolean isVisibleToUser = true;

    /**
     * The framework recreates a DialogFragment through its no-arg constructor, so a recreated
     * instance has no host until one is set some other way.
     */
    public FragmentLiveInforbar() {
    }

    public FragmentLiveInforbar(ILiveInforbar iLiveInforbar) {
        this.iLiveInforbar = iLiveInforbar;
    }

    /**
     * True when any of eleven buttons has focus; the selection and match buttons are not checked.
     */
    private boolean checkInforbarFocus() {
        return binding.infoBarBack.hasFocus() || binding.infoBarFav.hasFocus() || binding.infoBarEpg.hasFocus() || binding.infoBarTimer.hasFocus() || binding.infoBarSubtitle.hasFocus() || binding.infoBarAudioswitch.hasFocus() || binding.infoBarRatio.hasFocus() || binding.infoBarLock.hasFocus() || binding.infoBarSpeedtest.hasFocus() || binding.infoBarRecord.hasFocus() || binding.infoBarFeedback.hasFocus();
    }

    /**
     * Runs after initView. The selection, back and EPG buttons dismiss the bar once the host is
     * told, and only when a host exists; the other buttons leave the bar open.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        binding.infoBarSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "选择按钮");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarShowOklist();
                    dismiss();
                }
            }
        });
        binding.infoBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了返回按钮");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarBack();
                    dismiss();
                }
            }
        });
        binding.infoBarFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了喜好按钮");
                // Reads the channel held in the binding rather than asking the host, so after an
                // up/down switch it acts on the channel now shown.
                Live live= binding.getCurrHomeProgram();
                if(live == null){
                    return;
                }
                // The flag is flipped in memory first, so the check below persists the new state:
                // a channel that was not a favourite becomes one and is added.
                live.setIsFav(!live.getIsFav());
                if(live.getIsFav()){
                    DB_DAO.getInstance(getContext()).addFav(live);
                }else{
                    DB_DAO.getInstance(getContext()).deleteFav(live);
                }
            }
        });
        binding.infoBarEpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了epg");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarShowEpg();
                    dismiss();
                }
            }
        });
        binding.infoBarTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了时间设置");
                // A fresh picker is made on every click, with this fragment as listener, so the
                // chosen time arrives at iClickDateTimeOk together with this channel.
                dateTimePickerDialog =new DateTimePickerDialog(FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                dateTimePickerDialog.showDateAndTimePickerDialog(getContext());
            }
        });
        binding.infoBarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了多字幕");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarShowSubtitles();
                }
            }
        });
        binding.infoBarAudioswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了多音轨");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarShowAudios();
                }
            }
        });
        binding.infoBarRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了屏幕切换");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarShowScreenRate();
                }
            }
        });
        binding.infoBarLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了锁定按钮");
                // The lock state is not changed here; the dialog must succeed first, and
                // iUnlockSuccess then applies the change using the same code and channel.
                Live live= binding.getCurrHomeProgram();
                if(live != null){
                    // 9: unlock a locked channel, 13: lock the channel
                    int requestCode = live.getIsLocked() ? 9 : 13;
                    ((BaseActivity)getActivity()).showUnlockDialog(requestCode,  FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                }
            }
        });
        binding.infoBarSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了网速测试");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarOnClickSpeedTest();
                }
            }
        });
        // Goes to the activity directly and needs no host, but it requires the hosting activity to
        // be a BaseActivity, as the lock button does.
        binding.infoBarFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了反馈按钮");
                ((BaseActivity)getActivity()).showSelectDialog(4,null,null);
            }
        });
        binding.infoBarMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了足球赛事按钮");
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarOnClickMatch();
                }
            }
        });
        binding.infoBarRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iLiveInforbar!=null){
                    iLiveInforbar.iInforbarOnClickRecord();
                }
            }
        });
        // The selection button has no tip label, so when it gains focus showInforbarText hides
        // every tip and shows none.
        binding.infoBarSelection.setOnFocusChangeListener(this);
        binding.infoBarBack.setOnFocusChangeListener(this);
        binding.infoBarFav.setOnFocusChangeListener(this);
        binding.infoBarEpg.setOnFocusChangeListener(this);
        binding.infoBarTimer.setOnFocusChangeListener(this);
        binding.infoBarSubtitle.setOnFocusChangeListener(this);
        binding.infoBarAudioswitch.setOnFocusChangeListener(this);
        binding.infoBarRatio.setOnFocusChangeListener(this);
        binding.infoBarLock.setOnFocusChangeListener(this);
        binding.infoBarSpeedtest.setOnFocusChangeListener(this);
        binding.infoBarRecord.setOnFocusChangeListener(this);
        binding.infoBarFeedback.setOnFocusChangeListener(this);
        binding.infoBarMatch.setOnFocusChangeListener(this);
    }

    /**
     * The channel is copied into the binding before the first request because startEpgGet reads
     * the channel from the binding, not from the host.
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if(iLiveInforbar!=null){
            binding.setCurrHomeProgram(iLiveInforbar.iGetInforbarLive());
            startEpgGet(0);
        }
    }

    /**
     * Returns an instance with no host, so the bar shows no channel and its host-routed actions do
     * nothing.
     */
    public static FragmentLiveInforbar newInstance() {
        return new FragmentLiveInforbar();
    }

    /**
     * Keeps at most one tip visible. It hides all twelve, then shows the one paired with the
     * focused view; a view with no pair, such as the selection button, leaves them all hidden.
     */
    private void showInforbarText(View view){
        binding.infoBarTipBack.setVisibility(View.INVISIBLE);
        binding.infoBarTipFav.setVisibility(View.INVISIBLE);
        binding.infoBarTipEpg.setVisibility(View.INVISIBLE);
        binding.infoBarTipTimer.setVisibility(View.INVISIBLE);
        binding.infoBarTipSubtitle.setVisibility(View.INVISIBLE);
        binding.infoBarTipAudioswitch.setVisibility(View.INVISIBLE);
        binding.infoBarTipRatio.setVisibility(View.INVISIBLE);
        binding.infoBarTipLock.setVisibility(View.INVISIBLE);
        binding.infoBarTipSpeedtest.setVisibility(View.INVISIBLE);
        binding.infoBarTipFeedback.setVisibility(View.INVISIBLE);
        binding.infoBarTipRecord.setVisibility(View.INVISIBLE);
        binding.infoBarTipMatch.setVisibility(View.INVISIBLE);
        if(view == binding.infoBarAudioswitch){
            binding.infoBarTipAudioswitch.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarBack){
            binding.infoBarTipBack.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarEpg){
            binding.infoBarTipEpg.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarFav){
            binding.infoBarTipFav.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarFeedback){
            binding.infoBarTipFeedback.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarLock){
            binding.infoBarTipLock.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarRatio){
            binding.infoBarTipRatio.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarSubtitle){
            binding.infoBarTipSubtitle.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarTimer){
            binding.infoBarTipTimer.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarSpeedtest){
            binding.infoBarTipSpeedtest.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarRecord){
            binding.infoBarTipRecord.setVisibility(View.VISIBLE);
        }else if(view == binding.infoBarMatch){
            binding.infoBarTipMatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure only logs; the host keeps whatever EPG it already had.
     */
    @Override
    public void epgGetFail(int arg0, int arg1) {
        LogsOut.v(TAG, "获取epg失败");

    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        if(iLiveInforbar!=null){
            iLiveInforbar.iSetInforbarEpgList(epgInfo);
        }
    }

    @Override
    public void iClickDateTimeOk(Object live, long time) {
        LogsOut.v(TAG, "时间日期确定:"+time+"当前时间："+System.currentTimeMillis());
        if(time*1000>System.currentTimeMillis()){
            EpgData epgData = new EpgData();
            epgData.setLiveId(((Live)live).getId());
            epgData.setIsSub(true);
            epgData.setStart((int)time);
            epgData.setStop((int)time+60*60);
            epgData.setTitle(((Live)live).getTitle());
            epgData.setDesc("");
            DB_DAO.getInstance(getContext()).addSub(epgData);
            // The service is started only after the subscription row is written, so that row is
            // already stored when the service starts.
            this.getActivity().startService(new Intent(getContext(),AppointmentService.class));
        }else {
            ToastUtils.showShort(R.string.add_parent_lock_time_invaild);
        }
    }

    @Override
    public void iFinishTimerTile(Object live) {

    }

    @Override
    public void iSelectDialog(int dialogType, Object parent, Object video) {
        LogsOut.v(TAG, "选择框："+dialogType);

    }

    @Override
    public void iStartNetSet() {

    }

    /**
     * Applies the lock change requested from the lock button once the unlock dialog reports
     * success. Any other request code, or a null channel, changes nothing. Both the in-memory flag
     * and the DB row are updated, so the next lock click picks the opposite code.
     */
    @Override
    public void iUnlockSuccess(int requestCode, Object video) {
        LogsOut.v(TAG, "解锁成功："+requestCode);
        BaseActivity baseActivity = (BaseActivity)getActivity();

        if (requestCode == 9) {
            if (video != null) {
                Live live = (Live) video;
                live.setIsLocked(false);
                DB_DAO.getInstance(getContext()).deleteLock(live);
            }
        } else if (requestCode == 13) {
            if (video != null) {
                Live live = (Live) video;
                live.setIsLocked(true);
                DB_DAO.getInstance(getContext()).addLock(live);
            }
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
        // Any touch on the dialog window closes the bar; returning false still lets the touched
        // view receive the event.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG, "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogsOut.v(TAG, "onActivityResult(),requestCode="
                + requestCode + ";resultCode=" + resultCode);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_inforbar, container, false);
        View view = binding.getRoot();
        // Registered on the dialog, so it sees keys before the focused button does. Every key
        // first closes any tips dialog. Channel switching acts on ACTION_UP; every other action,
        // including key down and repeats, falls to the digit branch. A DPAD key's down event is
        // therefore not consumed and may move focus, which is why focus is put back on the
        // selection button after a switch.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                MyTipsDialog.dismiss();
                if (event.getAction() == KeyEvent.ACTION_UP) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                if(iLiveInforbar == null){
                                    return false;
                                }
                                List<Live> lives = iLiveInforbar.iGetInforbarLiveList();
                                if(ListUtil.isEmpty(lives)){
                                    return false;
                                }
                                Live currlive = binding.getCurrHomeProgram();
                                if(currlive == null){
                                    return false;
                                }
                                // Relies on the channel's getIndexNative matching its position in
                                // the host list. Example: in a list of 5, index 4 gives 5, which
                                // wraps to 0.
                                int positionUp = currlive.getIndexNative()+1;
                                if(positionUp>=lives.size()){
                                    positionUp = 0;
                                }
                                // The host is told before the binding changes, and the EPG request
                                // below then reads the new channel from the binding.
                                iLiveInforbar.iInforbarKeyUp(lives.get(positionUp));
                                binding.setCurrHomeProgram(lives.get(positionUp));
                                startEpgGet(0);
                                // Restores focus to the selection button, so after a switch the
                                // next OK press opens the channel list.
                                binding.infoBarSelection.setFocusable(true);
                                binding.infoBarSelection.setClickable(true);
                                binding.infoBarSelection.requestFocus();
                                return true;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                if(iLiveInforbar == null){
                                    return false;
                                }
                                List<Live> livesdown = iLiveInforbar.iGetInforbarLiveList();
                                if(ListUtil.isEmpty(livesdown)){
                                    return false;
                                }
                                Live currlivedown = binding.getCurrHomeProgram();
                                if(currlivedown == null){
                                    return false;
                                }
                                // Moves the other way with the same wrap. Example: index 0 gives
                                // -1, which becomes 4 in a list of 5.
                                int positionDown = currlivedown.getIndexNative()-1;
                                if(positionDown<0){
                                    positionDown = livesdown.size()-1;
                                }
                                iLiveInforbar.iInforbarKeyDown(livesdown.get(positionDown));
                                binding.setCurrHomeProgram(livesdown.get(positionDown));
                                startEpgGet(0);
                                binding.infoBarSelection.setFocusable(true);
                                binding.infoBarSelection.setClickable(true);
                                binding.infoBarSelection.requestFocus();
                                return true;
                        }
                    }else{
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_0:
                            case KeyEvent.KEYCODE_1:
                            case KeyEvent.KEYCODE_2:
                            case KeyEvent.KEYCODE_3:
                            case KeyEvent.KEYCODE_4:
                            case KeyEvent.KEYCODE_5:
                            case KeyEvent.KEYCODE_6:
                            case KeyEvent.KEYCODE_7:
                            case KeyEvent.KEYCODE_8:
                            case KeyEvent.KEYCODE_9:
                                // KEYCODE_0 is 7, so this yields the digit 0-9
                                if(iLiveInforbar!=null){
                                    iLiveInforbar.iInforbarKeyNum(keyCode-7);
                                }
                                break;
                        }
                    }
                // Returned for digit keys and unhandled keys, so the dialog's default key handling
                // still runs, including back to close it.
                return false;
            }
        });
        return view;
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
    public void onFocusChange(View v, boolean hasFocus) {
        LogsOut.v(TAG, "焦点变化");
        if(hasFocus){
            showInforbarText(v);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        if (!isAdded() || !isVisibleToUser) {
            return;
        }
        LogsOut.i(TAG, "loadChannel- start");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Styles the window on every start: transparent, no dimming, and a full-width strip at the
        // bottom whose height comes from the x250 dimension.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = getResources().getDimensionPixelOffset(R.dimen.x250);
        getDialog().getWindow().setAttributes(wlp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }
    /**
     * Does nothing when no channel is bound or the channel reports no EPG. Each call builds a new
     * request whose handler wraps this fragment as its IEpgGet, so results return through
     * epgGetSuccess, epgGetFail or networkError. Every call site in this class passes 0.
     */
    public void startEpgGet(int id){
        LogsOut.v(TAG, "开始获取epg数据："+id);
        if(binding.getCurrHomeProgram() == null || !binding.getCurrHomeProgram().isEpg()){
            return;
        }
        HttpPostEpgTitle httpPostEpgtitle = new HttpPostEpgTitle(
                this.getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram());
        httpPostEpgtitle.toEpgTitleForPostV4(id);
    }
}
