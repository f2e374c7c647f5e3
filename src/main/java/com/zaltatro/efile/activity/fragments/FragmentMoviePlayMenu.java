/*
 * Shows a playback menu as a dialog over the player for the movie that the IMoviePlayMenu callback
 * supplies. onCreateView inflates the binding, onActivityCreated binds the movie and then wires
 * the handlers, and onStart turns the window into a transparent, undimmed, full-size overlay.
 * Episode, screen-ratio, feedback and speed-test clicks are passed on to the callback. Fav and
 * lock change the bound Live and record the change through DB_DAO. The subtitle and audio grids
 * are filled from the callback's lists, and their highlight is read back from it.
 */
package com.zaltatro.efile.activity.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.interfaces.IMoviePlayMenu;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBinding;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 点播播放菜单：剧集、画面比例、字幕、音轨、反馈、测速、收藏、加锁
 */
public class FragmentMoviePlayMenu extends DialogFragment {
    private final static String TAG = "FragmentMoviePlayMenu";

    /**
     * Set in onCreateView; initView, the handlers and the fav and lock actions all go through this
     * one binding.
     */
    private DialogMovieplayMenuLayoutBinding binding;
    /**
     * Null when the fragment is built through the no-argument constructor; initView then binds no
     * movie.
     */
    IMoviePlayMenu iMoviePlayMenu = null;

    /**
     * With this constructor no movie is bound, so every handler below either finds a null movie or
     * skips the null callback.
     */
    public FragmentMoviePlayMenu() {
        super();
    }

    /**
     * The callback both supplies the data shown (movie, track lists, indexes) and receives every
     * choice made in the menu.
     */
    public FragmentMoviePlayMenu(IMoviePlayMenu iMoviePlayMenu) {
        super();
        this.iMoviePlayMenu = iMoviePlayMenu;
    }

    /**
     * 配置界面
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iMoviePlayMenu != null) {
            // The binding shows fav, lock and, for series, the episode grid of this movie.
            binding.setLive(iMoviePlayMenu.iGetMenuMove());
        }
    }

    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        //剧集的点击事件
        binding.gvMenuSerialsEpisode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The episode grid must hold MovieDetailEp items, or this cast throws
                // ClassCastException.
                MovieDetailEp movieDetailEp = (MovieDetailEp) parent.getItemAtPosition(position);
                Live live = binding.getLive();
                // The movie is read before the dismiss, and the menu closes on every episode
                // click, whether or not a new episode is sent.
                FragmentMoviePlayMenu.this.dismiss();
                // The episode already playing only closes the menu instead of restarting it.
                if (live != null && !movieDetailEp.equals(live.getPlayingMovieDetailEp())) {
                    if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMenuMovie(movieDetailEp);
                }
            }
        });

        //屏幕模式 ，全屏
        binding.tvMenuScrceenRadioFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了全屏");
                // Only the ratio constant is passed on; the callback applies it to the player.
                if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMoviePlayMenuScreenRatio(BaseActivity.FULL_SCREEN);
            }
        });
        //屏幕模式 ，16/9
        binding.tvMenuScrceenRadio169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了16:9");
                if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMoviePlayMenuScreenRatio(BaseActivity.SIZE_16_9);
            }
        });
        //屏幕模式 ，4/3
        binding.tvMenuScrceenRadio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了4:3");
                if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMoviePlayMenuScreenRatio(BaseActivity.SIZE_4_3);
            }
        });

        //点击反馈
        binding.tvMenuFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了反馈");
                if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMoviePlayMenuFeedback();
            }
        });

        //点击网速测试
        binding.tvMenuSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了网速测试");
                if (iMoviePlayMenu != null) iMoviePlayMenu.iClickMoviePlayMenuSpeedTest();
            }
        });

        //收藏点击事件
        binding.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The movie is read from the binding on each click, so a second click sees the
                // flag the first one set.
                Live live = binding.getLive();
                if (live != null) {
                    // The flag is flipped first, and the new value decides whether the movie is
                    // added to or removed from favourites.
                    live.setIsFav(!live.getIsFav());
                    // Example: isFav false becomes true on the line above, so the movie is added
                    // with addFav; clicking again makes it false and calls deleteFav.
                    if (live.getIsFav()) {
                        DB_DAO.getInstance(getContext()).addFav(live);
                    } else {
                        DB_DAO.getInstance(getContext()).deleteFav(live);
                    }
                }
            }
        });

        //加锁的点击事件
        binding.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Live live = binding.getLive();
                if (live != null) {
                    // A locked movie needs the unlock dialog (type 10, answered by the activity's
                    // iUnlockSuccess); an unlocked one is locked at once.
                    if (live.getIsLocked()) {
                        // The host activity must be a BaseActivity, or this cast fails.
                        BaseActivity activity = (BaseActivity) getActivity();
                        activity.showUnlockDialog(10, activity, live);
                    } else {
                        // The flag is set in memory before the database write. Unlocking never
                        // happens here; it goes only through the dialog above.
                        live.setIsLocked(true);
                        DB_DAO.getInstance(getContext()).addLock(live);
                    }
                }
            }
        });

        if (iMoviePlayMenu != null) {
            // The highlight is read back from the callback after each change, so the grid shows the
            // track the player actually uses.
            StringAdapter subtitleStringAdapter = new StringAdapter(getContext(), iMoviePlayMenu.iGetMoviePlayMenuSubtitleList());
            // Track positions in this grid are the indexes the callback uses: clicking the second
            // entry passes position 1.
            binding.gvMenuSubtitle.setAdapter(subtitleStringAdapter);
            binding.gvMenuSubtitle.setFocusable(true);
            // Example: if the callback reports subtitle index 1, the second entry starts
            // highlighted.
            subtitleStringAdapter.setSelectedPosition(iMoviePlayMenu.iGetMoviePlayMenuSubtitleIndex());
            binding.gvMenuSubtitle.setOnItemClickListener((parent, view, position, id) -> {
                // If the player ignores the choice, the index read back on the next line keeps the
                // old entry highlighted.
                iMoviePlayMenu.iSetMoviePlayMenuSubtitle(position);
                subtitleStringAdapter.setSelectedPosition(iMoviePlayMenu.iGetMoviePlayMenuSubtitleIndex());
            });

            StringAdapter audioLanguageStringAdapter = new StringAdapter(getContext(), iMoviePlayMenu.iGetMoviePlayMenuAudioLanguageList());
            binding.gvMenuAudioswitch.setAdapter(audioLanguageStringAdapter);
            binding.gvMenuAudioswitch.setFocusable(true);
            audioLanguageStringAdapter.setSelectedPosition(iMoviePlayMenu.iGetMoviePlayMenuAudioLanguageIndex());
            // Works the same way as the subtitle grid, using audio-language positions.
            binding.gvMenuAudioswitch.setOnItemClickListener((parent, view, position, id) -> {
                iMoviePlayMenu.iSetMoviePlayMenuAudioLanguage(position);
                audioLanguageStringAdapter.setSelectedPosition(iMoviePlayMenu.iGetMoviePlayMenuAudioLanguageIndex());
            });
        }
    }

    /**
     * initView must run before initListener, because the handlers read the movie that initView
     * puts in the binding.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // Both steps run after the view exists, so the binding that onCreateView set is already
        // there.
        initView();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // Inflated without attaching to the container; DialogFragment puts the returned root into
        // its dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_movieplay_menu_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");

        //窗口背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Without the dim flag, the video behind the menu keeps its full brightness.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window's current attributes are edited and then written back with setAttributes; the
        // changes take effect only after that call.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Width and height both fill the screen, so the window covers the player and the layout's
        // own sizes place the menu inside it.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
