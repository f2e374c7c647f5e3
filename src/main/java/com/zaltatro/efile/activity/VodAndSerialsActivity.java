/*
 * Drives a browsing screen with a category list and a five-column grid of items. It serves movies,
 * series, kids titles or sport highlights, chosen by the type of the current category in
 * SeparateS1Product. onCreate seeds the binding with that category, and initData then uses data
 * already cached in SeparateS1Product or starts a fetch whose handler calls back into the success
 * or fail methods here. Failed movie and series fetches retry the next server index. Sport loads
 * in two stages, the league list and then one play-list request per league, and the
 * pendingSportReplies counter decides when every league has answered. Locked items and categories
 * go through an unlock dialog whose result returns to iUnlockSuccess.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.VodOrSerialsMainBinding;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.Competition;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayMatch;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VodAndSerialsActivity extends BaseActivity implements IMovieGet, IDialogListener, ISeriesGet, ISportGet {
    private final static String TAG = "VodAndSerialsActivity";
    /**
     * Acts as this screen's state store as well as its view holder: the current category, category
     * list, item list and selected item are all set on it and read back from it, for example by
     * getCurrCategory.
     */
    private VodOrSerialsMainBinding binding;
    /**
     * Number of sport play-list replies still outstanding; set in getSportList and lowered only
     * through sportReplyDone.
     */
    private int pendingSportReplies;

    /**
     * Converts a kickoff string to yyyy-MM-dd through the Date(String) constructor, which throws
     * IllegalArgumentException for text it cannot parse. The result uses the device's default time
     * zone, and the English locale keeps the output digits ASCII.
     */
    private String formatDate(String inputDate) {
        // 将日期字符串解析为 Date 对象
        Date paraseDate = new Date(inputDate);

        // 定义目标格式 yyyy-MM-dd
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        // 使用目标格式化对象格式化日期
        String res = targetFormat.format(paraseDate);
        LogsOut.i(TAG, "res = " + res);
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and binding must exist before the login check and initData, because initData
        // reads the category back from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.vod_or_serials_main);
 
        // When a login is required the activity closes, and the return keeps initData and initView
        // from touching data that was never loaded.
        if (isToLogin("/jtv/vodmain")) {
            this.finish();
            return;
        }
        Category cat = SeparateS1Product.getCurrCategory();
        LogsOut.v(TAG, "跳进来：" + cat);
        // initData takes its category from the binding, so it has to be set here first.
        binding.setCurrCategory(cat);
        this.initData();
        this.initView();
    }

    /**
     * Picks the data source by category type: 2, 4 and -2 use the movie store, 3 and -3 the series
     * store, and -4 the sport highlights. Only types 2, 3 and 4 set the header text and the
     * recommended background. For example, type 4 shows movie-store data under the kids header and
     * kids background.
     */
    private void initData() {
        Category cat = binding.getCurrCategory();
        if (cat != null) {
            if (cat.getType() == 2) {
                binding.channelType.setText(R.string.home_top_movie);
                // Without cached movie data a download starts at server index 0; otherwise the
                // success callback runs straight away and rebuilds the lists from the cache.
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    this.startMoveGet(0);
                } else {
                    this.iMovieGetSuccess();
                }
            } else if (cat.getType() == 3) {
                binding.channelType.setText(R.string.home_top_series);
                if (SeparateS1Product.getmJsonSeriesData() == null) {
                    this.startSeriesGet(0);
                } else {
                    this.iSeriesGetSuccess();
                }
            } else if (cat.getType() == 4) {
                binding.channelType.setText(R.string.home_top_kids);
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    this.startMoveGet(0);
                } else {
                    this.iMovieGetSuccess();
                }
            } else if(cat.getType() == -2){
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    this.startMoveGet(0);
                } else {
                    this.iMovieGetSuccess();
                }
            }else if(cat.getType() == -3){
                if (SeparateS1Product.getmJsonSeriesData() == null) {
                    this.startSeriesGet(0);
                } else {
                    this.iSeriesGetSuccess();
                }
            }
            else if (cat.getType() == -4) {
                // Sport categories are not loaded yet, so the league list is requested first; its
                // reply arrives in iSportCategoryGetSuccess, which then calls getSportList.
                // Returning here skips the background step, which has no -4 case anyway.
                if(SeparateS1Product.getSportHighlightCategoryList()==null){
                    NoFocusProgressDialog.show(this, "", getString(R.string.dialog_connect));
                    ViewModel vm = new ViewModel(new SportGetHandler(this), this);
                    vm.getMatchesHighlightLeagueList();
                    return;
                }
                // Categories are already cached, so only the per-category play lists are
                // requested.
                getSportList();
            }
            // The background is a Glide load: dontTransform leaves the image unscaled, DATA caches
            // the original downloaded bytes on disk, and the target sets the parent view's
            // background once the drawable is ready.
            if (cat.getType() == 2 && SeparateS1Product.getmJsonMovieRecData() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg).error(R.drawable.bg)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
               com.bumptech.glide.Glide.with(VodAndSerialsActivity.this).load(SeparateS1Product.getmJsonMovieRecData().getBackground()).apply(options).into(new SimpleTarget<Drawable>() {
                   @Override
                   public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                       binding.parents.setBackground(resource);
                   }
               });
            } else if (cat.getType() == 3 && SeparateS1Product.getmJsonSeriesRecData() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg).error(R.drawable.bg)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                com.bumptech.glide.Glide.with(VodAndSerialsActivity.this).load(SeparateS1Product.getmJsonSeriesRecData().getBackground()).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        binding.parents.setBackground(resource);
                    }
                });
            } else if (cat.getType() == 4 && SeparateS1Product.getmJsonKidsRecData() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg).error(R.drawable.bg)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                com.bumptech.glide.Glide.with(VodAndSerialsActivity.this).load(SeparateS1Product.getmJsonKidsRecData().getBackground()).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        binding.parents.setBackground(resource);
                    }
                });
            }
        }
    }

    private void initView() {
        // The grid shows five items per row.
        binding.channelList.setNumColumns(5);
        binding.channelList.setSelector(R.drawable.anim11);
        binding.channelList.setMySelector(R.drawable.gridview_focusedbg);
        binding.channelList.setMyScaleValues(1.1f, 1.1f);
        binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Categories with a level above 17 need unlocking; code 1 tells iUnlockSuccess to
                // treat the object as a category.
                Category category = (Category) adapterView.getItemAtPosition(pos);
                if (category != null) {
                    if (category.getLevel() > 17) {
                        showUnlockDialog(1, VodAndSerialsActivity.this, category);
                    } else {
                        // Only types 2, 3 and -4 load a list below. For other types, such as 4 or
                        // -3, the category changes but the grid keeps its old items, since vodList
                        // stays null and no selection is made.
                        binding.setCurrCategory(category);
                        List<Live> vodList = null;
                        if (category.getType() == 2) {
                            vodList = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            // The empty list is still put on the binding so the grid clears, and
                            // returning here avoids get(0) on an empty list.
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }
                        } else if (category.getType() == 3) {
                            vodList = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }
                        }else if(category.getType() == -4){
                            vodList = SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }
                        }
                        if (vodList != null) {
                            binding.setSelectVod(vodList.get(0));
                        }
                    }

                }
            }
        });
        binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning false leaves the long press unconsumed, so nothing special happens on
                // it.
                return false;
            }
        });
        binding.channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Live vod = (Live) adapterView.getItemAtPosition(pos);
                LogsOut.i(TAG, " 点击了 live = " + vod);

                if (vod != null) {
                    // A locked item opens the unlock dialog with code 8, which iUnlockSuccess
                    // handles by starting playback.
                    if (vod.getIsLocked()) {
                        showUnlockDialog(8, VodAndSerialsActivity.this, vod);
                    } else {
                        // The intent carries no extras, so the item reaches the player only
                        // through SeparateS1Product's current-live value, and it must be set
                        // before startActivity.
                        SeparateS1Product.setCurrLive(vod);
                        Intent intent = new Intent();
                        intent.setClass(VodAndSerialsActivity.this, PremiumVodPlayerActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        binding.channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Live vod = (Live) adapterView.getItemAtPosition(pos);
                // Moving focus only updates the selected item shown in the binding; playback
                // starts only on a click.
                binding.setSelectVod(vod);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    @Override
    public void iClickDateTimeOk(Object obj, long stampTime) {
        // The dialog-listener callbacks only log on this screen.
        LogsOut.v(TAG, "点击了时间控件");
    }

    @Override
    public void iFinishTimerTile(Object obj) {
        LogsOut.v(TAG, "数字按键显示标题完成");
    }

    @Override
    public void iSelectDialog(int flag, Object obj, Object obj2) {
        LogsOut.v(TAG, "");
    }

    /**
     * Requires a non-empty list, because get(0) would throw, and callers check this first. It
     * keeps the previous category if an equal one, by Category.equals, is in the new list, and
     * otherwise falls back to the first. Example: old B with new list [A, B, C] gives the new
     * list's B; old null or D gives A.
     */
    private void setCurrCategory(List<Category> cateList) {
        Category currCate = cateList.get(0);
        Category oldCate = binding.getCurrCategory();
        LogsOut.v(TAG, "节目获取成功->旧分组:" + oldCate);
        if (oldCate != null) {
            for (Category cat : cateList) {
                if (cat.equals(oldCate)) {
                    currCate = cat;
                    LogsOut.v(TAG, "节目获取成功->重新定位分组成功:" + oldCate);
                    break;
                }
            }
        }
        binding.setCurrCategory(currCate);
    }

    /*-启动电影点播节目下载*/
    private void startMoveGet(int serverPos) {
        // serverPos indexes the url_vod array from the login info, which bounds the retries in
        // iMovieGetFail.
        new HttpPostMovieGet(this, new MovieGetHandler(this)).toVodGetForPost(serverPos);
    }

    @Override
    public void iMovieGetFail(int serverPos, int type) {
        LogsOut.v(TAG, "电影节目下载失败:" + serverPos);
        NoFocusProgressDialog.dismiss();
        // 从 0 开始
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        // Retries walk the server list once. With three URLs, a failure at 0 tries 1, a failure at
        // 1 tries 2, and a failure at 2 stops because 3 >= 3.
        if (urls == null || serverPos + 1 >= urls.length) {
            return;
        }
        this.startMoveGet(serverPos + 1);
    }

    @Override
    public void iMovieGetShowProgress(int percent, String movieName) {
        LogsOut.v(TAG, "显示下载节目进度：" + percent + ";" + movieName);

    }

    @Override
    public void iMovieGetSuccess() {
        LogsOut.v(TAG, "电影节目获取成功");
        NoFocusProgressDialog.dismiss();
        List<Category> cateList = SeparateS1Product.getMoveCategoryList();
        binding.setCateList(cateList);
        if (!ListUtil.isEmpty(cateList)) {
            this.setCurrCategory(cateList);
            // The items are looked up for the category chosen by setCurrCategory, so the grid
            // keeps showing the category the user had open.
            List<Live> vodList = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
            binding.setVodList(vodList);
            LogsOut.v(TAG, "设置节目数据：" + (vodList == null ? 0 : vodList.size()));
            if (!ListUtil.isEmpty(vodList)) {
                binding.setSelectVod(vodList.get(0));
            }
        } else {
            LogsOut.v(TAG, "电影节目获取成功->节目是空的");
        }
    }
    /*-启动电影点播节目下载*/

    /*-启动剧集点播节目下载*/
    private void startSeriesGet(int serverPos) {
        // Series retries use the same index scheme as movies.
        new HttpPostSeriesGet(this, new SeriesGetHandler(this)).toSeriesGetForPost(serverPos);
    }

    @Override
    public void iSeriesGetFail(int serverPos, int type) {
        LogsOut.v(TAG, "剧集节目下载失败:" + serverPos);
        NoFocusProgressDialog.dismiss();
        // 从0开始
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        // The bound comes from the same url_vod array that movies use.
        if (urls == null || serverPos + 1 >= urls.length) return;
        this.startSeriesGet(serverPos + 1);
    }

    @Override
    public void iSeriesGetShowProgress(int percent, String seriesName) {

    }

    @Override
    public void iSeriesGetSuccess() {
        LogsOut.v(TAG, "剧集节目获取成功");
        NoFocusProgressDialog.dismiss();
        // Same flow as iMovieGetSuccess, but reading the series store.
        List<Category> cateList = SeparateS1Product.getSeriesCategoryList();
        binding.setCateList(cateList);
        if (!ListUtil.isEmpty(cateList)) {
            this.setCurrCategory(cateList);
            List<Live> vodList = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
            binding.setVodList(vodList);
            if (!ListUtil.isEmpty(vodList)) {
                binding.setSelectVod(vodList.get(0));
            }
        } else {
            LogsOut.v(TAG, "剧集节目获取成功->数据是空的");
        }
    }
    /*-启动剧集点播节目下载*/

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError");
        // Shows an alert with this activity as listener; networkResume closes it again through
        // stopOneDialog.
        this.showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType info) {
        LogsOut.v(TAG, "networkResume");
        this.stopOneDialog();
    }

    @Override
    public void iUnlockSuccess(int type, Object obj) {
        LogsOut.v(TAG, "解锁成功");
        // The type codes match the ones passed to showUnlockDialog: 8 for a locked item and 1 for
        // a locked category.
        if (type == 8) {
            SeparateS1Product.setCurrLive((Live) obj);
            Intent intent = new Intent();
            intent.setClass(VodAndSerialsActivity.this,  PremiumVodPlayerActivity.class);
            startActivity(intent);
        } else if (type == 1) {
            Category category = (Category) obj;
            binding.setCurrCategory(category);
            List<Live> vodList = null;
            // Unlike the click handler, every category type other than 2 is looked up in the
            // series store here.
            if (category.getType() == 2) {
                vodList = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
                binding.setVodList(vodList);
                if (ListUtil.isEmpty(vodList)) {
                    return;
                }
            } else {
                vodList = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
                binding.setVodList(vodList);
                if (ListUtil.isEmpty(vodList)) {
                    return;
                }
            }
            if (vodList != null) {
                binding.setSelectVod(vodList.get(0));
            }
        }
    }


    private void getSportList() {
        NoFocusProgressDialog.show(this, "", getString(R.string.dialog_connect));
        // One request per category, all running at once; each reply comes back through
        // iSportChannelGetSuccess or iSportGetFail; the single progress dialog shown here is
        // dismissed once every reply is in.
        List<Category> cateList = SeparateS1Product.getSportHighlightCategoryList();
        // The counter is set before any request is made, so each reply counts down from the full
        // number. With three categories the list is refreshed on the third reply.
        pendingSportReplies = cateList.size();
        for (int i = 0; i < cateList.size(); i++) {
            ViewModel vm = new ViewModel(new SportGetHandler(this), this);
            // Category ids are ints; concatenation turns each into the string the request takes.
            String id = "" + cateList.get(i).getId();
            vm.getMatchesHighlightPlayList(id);
        }
    }

    @Override
    public void iSportCategoryGetSuccess(List<Object> tmp) {
        LogsOut.i(TAG, "iSportCategoryGetSuccess");
        if (tmp == null) {
            return;
        }
        List<Category> categoryList = new ArrayList<>();
        for (int i = 0; i < tmp.size(); i++) {
            Competition matchesLeageBean = (Competition) tmp.get(i);
            Category category = new Category();
            category.setId(Integer.parseInt(matchesLeageBean.getGame_id()));
            category.setTitle(matchesLeageBean.getGame_name());
            categoryList.add(category);
        }
        SeparateS1Product.setSportHighlightCategoryList(categoryList);
        LogsOut.i(TAG, "categoryList = " + categoryList.size());
        LogsOut.i(TAG, "categoryList = " + categoryList);
        getSportList();
    }

    @Override
    public void iSportListGetSuccess(List<Matches> tmp) {

    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> tmp) {
    }

    @Override
    public void iSportGetFail(int type) {
        if (sportReplyDone()) {
            iSportGetSuccess();
        }
    }

    /**
     * Returns true only on the call that brings the counter from 1 to 0. Because of the
     * short-circuit, no decrement happens at 0. Example: counter 2 gives false (now 1), then true
     * (now 0), then false with the counter still 0, so late or surplus replies never refresh
     * twice.
     */
    private boolean sportReplyDone() {
        return pendingSportReplies > 0 && --pendingSportReplies == 0;
    }


    @Override
    public void iSportChannelGetSuccess(List<Object> tmp) {
        LogsOut.i(TAG, "iSportChannelGetSuccess");
        if (tmp == null) {
            if (sportReplyDone()) {
                iSportGetSuccess();
            }
            return;
        }
        List<Live> channelList = new ArrayList<>();
        // The double cast through the raw List retypes the list without checking it; a
        // non-PlayMatch element throws ClassCastException only when get reads it.
        List<PlayMatch> matchesChannelBeanList = (List<PlayMatch>) (List) tmp;
        int size = matchesChannelBeanList.size();
        for (int i = 0; i < size; i++) {
            PlayMatch playMatch = matchesChannelBeanList.get(i);
            LogsOut.i(TAG, "playMatch = " + playMatch);
            Live live = new Live();
            // league_id is parsed to an int and stored as the item's cateid, the same integer form
            // as the category ids built from game_id.
            int id = Integer.parseInt(playMatch.getLeague_id());
            live.setCateid(id);
            live.setId(playMatch.getMatch_id());
            live.setMatch_id(playMatch.getMatch_id());
            // Release and kickoff both get the same yyyy-MM-dd date.
            live.setRelease(formatDate(playMatch.getKickoff()));
            live.setKickoff(formatDate(playMatch.getKickoff()));
            live.setTitle(playMatch.getOverview());
            live.setBackground(playMatch.getThumb());
            live.setIcon(playMatch.getThumb());
            live.setType("premiumSport");
            channelList.add(live);
        }
        LogsOut.i(TAG, "lives = " + channelList.size());
        LogsOut.i(TAG, "lives = " + channelList);
        // Each reply appends its own batch, so the stored play list grows as categories answer.
        SeparateS1Product.addSportHighlightPlayList(channelList);
        // Completion is judged by counting responses, so the list is refreshed once every
        // category has replied, whether with matches, none or a failure.
        if (sportReplyDone()) {
            NoFocusProgressDialog.dismiss();
            iSportGetSuccess();
        }
    }

    /**
     * Same flow as iMovieGetSuccess, but reading the sport store; it runs once, when the last
     * sport reply has come in.
     */
    public void iSportGetSuccess() {
        LogsOut.v(TAG, "Sport节目获取成功");
        NoFocusProgressDialog.dismiss();
        List<Category> cateList = SeparateS1Product.getSportHighlightCategoryList();
        binding.setCateList(cateList);
        if (!ListUtil.isEmpty(cateList)) {
            this.setCurrCategory(cateList);
            // Items are looked up for the category that setCurrCategory kept or chose, so the grid
            // shows that category's matches.
            List<Live> vodList = SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
            binding.setVodList(vodList);
            LogsOut.v(TAG, "设置节目数据：" + (vodList == null ? 0 : vodList.size()));
            if (!ListUtil.isEmpty(vodList)) {
                binding.setSelectVod(vodList.get(0));
            }
        } else {
            LogsOut.v(TAG, "电影节目获取成功->节目是空的");
        }
    }
}
