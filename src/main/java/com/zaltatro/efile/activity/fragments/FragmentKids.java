/*
 * Shows the home-screen page of eight recommendation tiles for children's content. The list comes
 * from the kids recommendation data cached in SeparateS1Product. When that cache is empty,
 * startRec sends an HttpPostRecGet whose results return through the IRecGet callbacks, which bind
 * the list or retry once. A tile click maps the tile to an index from 0 to 7 and opens either the
 * player for a Live entry or the list screen for a Category. Focused tiles are raised and scaled
 * up.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class FragmentKids extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, IRecGet {

    private FragmentKidsBinding binding;
    private static final String TAG = "FragmentKids";
    /**
     * Non-null while a request is in flight, which stops startRec from sending a second one. The
     * fail, success and networkError callbacks reset it to null so that a later request can go
     * out.
     */
    HttpPostRecGet httpPostRecGet = null;

    /**
     * 点击推荐的点播item
     *
     * @param position
     */
    protected void onMovieIvClicked(int position) {
        if (SeparateS1Product.getmJsonKidsRecData() != null) {
            List<Object> list = SeparateS1Product.getmJsonKidsRecData().getRecList();
            // The tile index must lie inside the list: index 5 needs at least 6 items, so with 5
            // items (5 < 6) the click is ignored.
            if (list == null || list.size() < position + 1) return;
            Object object = list.get(position);
            if (object instanceof Live) {
                Live live = (Live) object;
                // A locked channel goes to the activity's unlock dialog and does not start
                // playback.
                if (live.getIsLocked()) {
                    ((BaseActivity) getActivity()).showUnlockDialog(8, ((HomeS1Activity) getActivity()), live);
                    return;
                }

                // The chosen entry is stored in SeparateS1Product before the activity starts; the
                // intent itself carries no extras.
                SeparateS1Product.setCurrLive(live);
                Intent intent = new Intent();
                intent.setClass(getActivity(), PremiumVodPlayerActivity.class);
                startActivity(intent);
            } else if (object instanceof Category) {
                SeparateS1Product.setCurrCategory((Category) object);
                Intent intent = new Intent();
                intent.setClass(getActivity(), VodAndSerialsActivity.class);
                startActivity(intent);
            }
        } else {
            // With no cached data, a click fetches the list again as an initial (step 0) request
            // and does not open anything.
            startRec(0);//再次申请
        }


    }


    /**
     * 初始化布局
     */
    private void initView() {
        // The page must be hosted by HomeS1Activity; the cast fails for any other host.
        HomeS1Activity parent = (HomeS1Activity) requireActivity();
        binding.rlMovie1.setOnClickListener(this);
        binding.rlMovie1.setOnFocusChangeListener(this);
        // Tiles 1, 4 and 7 send focus up to the home screen's top list; the other tiles keep the
        // default focus search.
        binding.rlMovie1.setNextFocusUpId(parent.binding.homTopCustomList.getId());

        binding.rlMovie2.setOnClickListener(this);
        binding.rlMovie2.setOnFocusChangeListener(this);

        binding.rlMovie3.setOnClickListener(this);
        binding.rlMovie3.setOnFocusChangeListener(this);

        binding.rlMovie4.setOnClickListener(this);
        binding.rlMovie4.setOnFocusChangeListener(this);
        binding.rlMovie4.setNextFocusUpId(parent.binding.homTopCustomList.getId());

        binding.rlMovie5.setOnClickListener(this);
        binding.rlMovie5.setOnFocusChangeListener(this);

        binding.rlMovie6.setOnClickListener(this);
        binding.rlMovie6.setOnFocusChangeListener(this);

        binding.rlMovie7.setOnClickListener(this);
        binding.rlMovie7.setOnFocusChangeListener(this);

        binding.rlMovie7.setNextFocusUpId(parent.binding.homTopCustomList.getId());

        binding.rlMovie8.setOnClickListener(this);
        binding.rlMovie8.setOnFocusChangeListener(this);

    }

    private void initData() {
        LogsOut.i(TAG, "initData");
        // Requests the list only when nothing is cached; otherwise it binds the cached list at
        // once without a network call.
        if (SeparateS1Product.getmJsonKidsRecData() == null) {
            startRec(0);
        } else {
            binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getRecList());
        }
    }


    public static FragmentKids newInstance() {
        return new FragmentKids();
    }


    /**
     * A failed first request (step 0) triggers one retry with step 1; a failed retry (step 1)
     * stops without asking again.
     */
    @Override
    public void iRecGetFail(int step, int flag) { //第一次失败后再请求一次
        LogsOut.v(TAG, "节目下载失败");
        httpPostRecGet = null;
        if (step != 1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int type, String percent) {
        LogsOut.v(TAG, "节目下载:" + type + ";" + percent);
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG, "节目下载完成");
        httpPostRecGet = null;
        // The binding is updated only when the cache was filled; an empty answer leaves the tiles
        // as they were.
        if (SeparateS1Product.getmJsonKidsRecData() != null) {
            LogsOut.v(TAG, "节目下载完成2:" + SeparateS1Product.getmJsonKidsRecData());
            binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getRecList());
        } else {
            LogsOut.v(TAG, "节目下载完成3:没有推荐数据");
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络失败");
        // Clears the in-flight marker without retrying; a later tile click or initData can request
        // again.
        httpPostRecGet = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
        initView();
        initData();
    }


    @Override
    public void onClick(View v) {
        // When checkNoCode returns true, the click is dropped before any tile is resolved.
        if (((BaseActivity) getActivity()).checkNoCode()) return;
        int index;
        // Maps tiles to list indexes in order: rl_movie1 gives 0 and rl_movie8 gives 7; an unknown
        // view returns without action.
        switch (v.getId()) {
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
            case R.id.rl_movie7:
                index = 6;
                break;
            case R.id.rl_movie8:
                index = 7;
                break;
            default:
                return;
        }
        onMovieIvClicked(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // bringToFront lets the enlarged tile draw over its neighbours; it grows to 105% over
            // 200 ms and shrinks back to 100% when focus leaves.
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.05f).scaleY(1.05f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }


    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    public void startRec(int step) { //step:0,表示进入页面的时候，1：表示失败后的再次申请
        // Requests only when there is no cached data, no request is pending and StringUtils.isTrimEmpty(token) is
        // false.
        if (SeparateS1Product.getmJsonKidsRecData() == null && httpPostRecGet == null && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + step + ";");
            // RecGetHandler wraps this fragment, so the request's results come back through the
            // IRecGet methods above.
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 3);
            httpPostRecGet.toVodGetForPost(step);
        }
    }
}
