/*
 * Searches one combined list of live channels, movies and series using an on-screen keyboard.
 * initValue fills mAllList from data already held by SeparateS1Product, or starts a request for
 * each kind not yet loaded; each success callback later appends its kind and rebinds. The keyboard
 * grid and the delete, clear and space buttons edit mSearchKeywords, and each edit refilters
 * mAllList into a new mCurList. Choosing a result opens one of two players, with adult or locked
 * items going through an unlock dialog first.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.SearchMainBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements ILiveGet, IMovieGet, ISeriesGet, IDialogListener {

    private static final String TAG = "SearchActivity";

    private SearchMainBinding binding;
    /**
     * Every loaded item across the three kinds; filtering reads it but does not change it.
     */
    private List<Live> mAllList = new ArrayList<>();
    private List<Live> mCurList;
    /**
     * Keyword typed so far; the clear button replaces it with a new empty buffer.
     */
    private StringBuffer mSearchKeywords = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.search_main);
        initView();
        initValue();
        initListener();
    }

    /**
     * 根据关键词过滤数据
     */
    private List<Live> filterDatas(String filterKey) {
        // A blank or all-space keyword returns mAllList itself, which initChannelList then copies
        // into mCurList.
        if (StringUtils.isTrimEmpty(filterKey))
            return mAllList;
        List<Live> newDatas = new ArrayList<>();
        //将符合条件的数据添加到newDatas
        if (mAllList != null) {
            for (int i = 0; i < mAllList.size(); i++) {
                String name = mAllList.get(i).getTitle();
                // Items without a title can never match.
                if (name == null)
                    continue;
                // Spaces and case are ignored on both sides, so the keyword "new s" matches the
                // title "News 24" because "NEWS24" contains "NEWS".
                if(filterKey != null &&
                        name.replace(" ", "")
                                .toUpperCase()
                                .contains(filterKey.replace(" ", "").toUpperCase()))
                    newDatas.add(mAllList.get(i));
            }
        }
        return newDatas;
    }

    private void hiddenDialog() {
        // The progress dialog closes only once all three data sets are present; each success
        // callback calls this method, so whichever finishes last dismisses it.
        if (SeparateS1Product.getmJsonData() != null &&
                SeparateS1Product.getmJsonMovieData() != null &&
                SeparateS1Product.getmJsonSeriesData() != null) {
            NoFocusProgressDialog.dismiss();
        }
    }

    private void initChannelList() {
        binding.searchTvValue.setText(mSearchKeywords.toString());  //更新键盘搜索框
        // A new list is built on every edit and then bound, instead of the previous list being
        // changed.
        mCurList = new ArrayList<>();
        mCurList.addAll(filterDatas(mSearchKeywords.toString()));  //过滤数据
        binding.setList(mCurList);  //更新keylist
    }

    private void initListener() {
        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped key is appended in its string form, and the results are refiltered at
                // once.
                mSearchKeywords.append(adapterView.getItemAtPosition(i));
                initChannelList();
            }
        });

        // delete
        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the last typed character; this does nothing when the keyword is already
                // empty.
                if (mSearchKeywords.length() > 0) {
                    mSearchKeywords.deleteCharAt(mSearchKeywords.length() - 1);
                    initChannelList();
                }
            }
        });

        // clear
        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSearchKeywords.length() > 0) {
                    mSearchKeywords = new StringBuffer();
                    initChannelList();
                }
            }
        });

        // space
        binding.searchSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchKeywords.append(" ");
                initChannelList();
            }
        });

        binding.serachChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the title of the result under D-pad selection as the selection moves.
                Live live = (Live) adapterView.getItemAtPosition(i);
                binding.searchChannelname.setText(live.getTitle());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.serachChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override    //每个选项的点击事件
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live live = (Live) parent.getItemAtPosition(position);
                SeparateS1Product.setCurrLive(live);
                if (live != null) {
                    // Only items that are neither adult nor locked open directly; all others go
                    // through the unlock dialog with type 3, which iUnlockSuccess checks for.
                    if (!live.getIsAdult() && !live.getIsLocked()) {
                        // Items of type premiumLive open IJKPlayerS1Activity; every other type
                        // opens PremiumVodPlayerActivity.
                        if (live.getType().equals("premiumLive")) {
                            SeparateS1Product.setCurrLive(live);
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity.this, IJKPlayerS1Activity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity.this, PremiumVodPlayerActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        showUnlockDialog(3, SearchActivity.this, live);
                    }
                }
            }
        });

    }


    private void initValue() {
        // The list is cleared first so items are not added twice if this method runs again.
        if (mAllList != null)
            mAllList.clear();
        // For each kind, data already loaded is added now; otherwise a request is sent, and the
        // matching success callback appends that kind later, so arrival order sets the list order.
        if (SeparateS1Product.getmJsonData() == null) {
            new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForPostV4(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllLiveList(false));
        }
        if (SeparateS1Product.getmJsonMovieData() == null) {
            new HttpPostMovieGet(this, new MovieGetHandler(this)).toVodGetForPost(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllMoveList(false));
        }
        if (SeparateS1Product.getmJsonSeriesData() == null) {
            new HttpPostSeriesGet(this, new SeriesGetHandler(this)).toSeriesGetForPost(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllSeriesList(false));
        }
        // Binds the unfiltered list, since no keyword has been typed yet.
        binding.setList(mAllList);
    }

    private void initView() {
        // Results appear in a five-column grid, and the focused item is scaled by 1.1 on each
        // axis.
        binding.serachChannelList.setNumColumns(5);
        binding.serachChannelList.setSelector(R.drawable.anim11);
        binding.serachChannelList.setMySelector(R.drawable.gridview_focusedbg);
        binding.serachChannelList.setMyScaleValues(1.1f, 1.1f);
    }

    @Override
    public void iSeriesGetSuccess() {
        hiddenDialog();
        // Adds to whatever the list already holds and rebinds it filtered by the current keyword.
        if (mAllList != null) {
            // Adds to whatever the list already holds and rebinds it filtered by the current
            // keyword.
            mAllList.addAll(SeparateS1Product.getAllSeriesList(false));
            initChannelList();
        }
    }

    @Override
    public void iSeriesGetFail(int errorCode, int errorPackage) {

    }

    @Override
    public void iSeriesGetShowProgress(int percent, String errorPackage) {

    }

    @Override
    public void iMovieGetSuccess() {
        hiddenDialog();
        if (mAllList != null) {
            mAllList.addAll(SeparateS1Product.getAllMoveList(false));
            initChannelList();
        }
    }

    @Override
    public void iMovieGetFail(int errorCode, int errorPackage) {

    }

    @Override
    public void iMovieGetShowProgress(int percent, String errorPackage) {

    }

    @Override
    public void iSelectDialog(int type, Object obj, Object selObj) {

    }

    @Override
    public void iClickDateTimeOk(Object showDateTimeLayout, long time) {

    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        // The alert raised here is closed by stopOneDialog in networkResume.
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType type) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }

    @Override
    public void iUnlockSuccess(int type, Object data) {
        // Type 3 is the code used by the result click; other unlock types are ignored here.
        if (type == 3) {
            Live live = (Live) data;
            // Uses the same player choice as a direct click, after the item has been unlocked.
            boolean isPremium = live.getType().equals("premiumLive");
            SeparateS1Product.setCurrLive(live);
            Intent intent;
            if (isPremium) {
                intent = new Intent();
                intent.setClass(SearchActivity.this, IJKPlayerS1Activity.class);
            } else {
                intent = new Intent();
                intent.setClass(SearchActivity.this, PremiumVodPlayerActivity.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public void iFinishTimerTile(Object showDateTimeLayout) {

    }

    @Override
    public void liveGetSuccess() {
        hiddenDialog();
        // Only the live callback starts the renewal service; the movie and series callbacks just
        // append and refilter.
        startRenewalService();
        if (mAllList != null) {
            mAllList.addAll(SeparateS1Product.getAllLiveList(false));
            initChannelList();
        }
    }

    @Override
    public void liveGetFail(int errorCode, int errorPackage) {

    }

    @Override
    public void liveGetShowProgress(int percent, String errorPackage) {

    }
}
