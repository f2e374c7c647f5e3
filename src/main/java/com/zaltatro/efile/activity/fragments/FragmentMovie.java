package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMovieBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 首页电影推荐：六个推荐位，数据来自电影推荐（recId 1）
 */
public class FragmentMovie extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, IRecGet {
    private static final String TAG = "FragmentMovie";
    private FragmentMovieBinding binding;
    /**
     * Non-null while a request is pending; startRec starts no second one until a callback sets it
     * back to null.
     */
    HttpPostRecGet httpPostRecGet = null;

    public FragmentMovie() {
        // Required empty public constructor
    }

    public static FragmentMovie newInstance() {
        FragmentMovie fragment = new FragmentMovie();
        return fragment;
    }

    private void initData() {
        LogsOut.v(TAG, "initData");

        // Cached recommendations are bound at once. Otherwise a request starts on indexUrl 0.
        if (SeparateS1Product.getmJsonMovieRecData() == null) {
            startRec(0);
        } else {
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
        }
    }

    private void initView() {
        HomeS1Activity activity = (HomeS1Activity) requireActivity();

        // rl_movie1, 3 and 5 make the top row: up from them goes to the activity's top list.
        binding.rlMovie1.setOnClickListener(this);
        binding.rlMovie1.setOnFocusChangeListener(this);
        binding.rlMovie1.setNextFocusUpId(activity.binding.homTopCustomList.getId());

        binding.rlMovie2.setOnClickListener(this);
        binding.rlMovie2.setOnFocusChangeListener(this);

        binding.rlMovie3.setOnClickListener(this);
        binding.rlMovie3.setOnFocusChangeListener(this);
        binding.rlMovie3.setNextFocusUpId(activity.binding.homTopCustomList.getId());

        binding.rlMovie4.setOnClickListener(this);
        binding.rlMovie4.setOnFocusChangeListener(this);

        binding.rlMovie5.setOnClickListener(this);
        binding.rlMovie5.setOnFocusChangeListener(this);
        binding.rlMovie5.setNextFocusUpId(activity.binding.homTopCustomList.getId());

        binding.rlMovie6.setOnClickListener(this);
        binding.rlMovie6.setOnFocusChangeListener(this);
    }

    @Override
    public void iRecGetFail(int indexUrl,int errorCode) {
        LogsOut.v(TAG,"节目下载失败indexUrl="+indexUrl+";errorcode="+errorCode);
        // Clear the in-flight marker first so startRec can retry.
        httpPostRecGet = null;

        // indexUrl 0 falls back once to indexUrl 1. A failure on 1 ends the attempts.
        if (indexUrl!=1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int type,String msg) {
        LogsOut.v(TAG,"节目下载:"+type+";"+msg);
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG,"节目下载完成");
        httpPostRecGet =null;

        if (SeparateS1Product.getmJsonMovieRecData()!=null) {
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");
        httpPostRecGet = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG,"onActivityCreated() 下载电影数据");
        initView();
        initData();
    }


    @Override
    public void onClick(View view) {
        // When checkNoCode is true, the click is dropped.
        if (((BaseActivity) (getActivity())).checkNoCode()) {
            return;
        }

        int index = -1;
        switch (view.getId()) {
            case R.id.rl_movie1:
                index = 0;
                break;
            case R.id.rl_movie2:
                index = 1;
                break;
            case R.id.rl_movie3:
                index = 2;
                break;
            case R.id.rl_movie4:
                index = 3;
                break;
            case R.id.rl_movie5:
                index = 4;
                break;
            case R.id.rl_movie6:
                index = 5;
                break;
            default:
                return;
        }

        // Card positions 0 to 5 map directly to recommendation list positions.
        onMovieIvClicked(index);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Brought to front so the enlarged card is not hidden by its neighbours.
            view.bringToFront();
            ViewCompat.animate(view).scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
        } else {
            ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
        }
    }

    protected void onMovieIvClicked(int which) {
        if (SeparateS1Product.getmJsonMovieRecData()!=null) {

            List<Object> livesMovie = SeparateS1Product.getmJsonMovieRecData().getRecList();
            // The size check keeps get(which) in range. Entries that are neither Live nor Category
            // are ignored.
            if (livesMovie != null && livesMovie.size()>=which +1) {
                Object cOrl = livesMovie.get(which);
                if (cOrl instanceof Live) {
                    Live live = (Live)cOrl;
                    // A locked item shows the unlock dialog and never reaches the player.
                    if (live.getIsLocked()) {
                        ((BaseActivity) (getActivity())).showUnlockDialog(8, (HomeS1Activity) getActivity(),live);
                        return;
                    }
                    SeparateS1Product.setCurrLive(live);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PremiumVodPlayerActivity.class);
                    startActivity(intent);
                } else if (cOrl instanceof Category) {
                    Category category = (Category)cOrl;
                    SeparateS1Product.setCurrCategory(category);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VodAndSerialsActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            //重新获取推荐数据
            startRec(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
        // Runs on every start. startRec's guard makes this a no-op once data is cached or a
        // request is pending.
        startRec(0);
    }

    public void startRec(int indexUrl) {
        // Requests only when nothing is cached, no request is in flight, and the token check
        // passes. recId 1 is the movie recommendation set.
        if (SeparateS1Product.getmJsonMovieRecData() == null && httpPostRecGet==null && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())){
            LogsOut.v(TAG,"开始获取推荐"+indexUrl+";");
            httpPostRecGet = new HttpPostRecGet(getContext(),new RecGetHandler(this),1);
            httpPostRecGet.toVodGetForPost(indexUrl);
        }
    }

}
