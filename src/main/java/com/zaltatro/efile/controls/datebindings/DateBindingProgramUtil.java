/*
 * Static helpers that push model objects into Android views: channels (Live), programme-guide
 * entries (EpgData), category groups, episodes and update text. They start IjkVideoView playback,
 * build and attach list and grid adapters, set guide text, and load images through Glide. Most
 * list binders build an adapter, attach it, work out the index to mark (-1 when nothing matches),
 * and pass that index to setClickedPosition and setSelection, sometimes again in a posted Runnable
 * so it applies after layout. Play URLs, guide lookups and login data come from SeparateS1Product
 * statics, and reservation lists come from DB_DAO. The class holds no state beyond its log tag,
 * and every method touches views, so callers must be on the UI thread.
 */
package com.zaltatro.efile.controls.datebindings;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.AppsAdapter;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.adapter.HomeCategoryAdapter;
import com.zaltatro.efile.controls.adapter.HomeChannelAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgDateAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainCategoryAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.adapter.MenuEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelHorizontalAdapter;
import com.zaltatro.efile.controls.adapter.MyHisFavAdapter;
import com.zaltatro.efile.controls.adapter.PlayerRecRecyclerAdapter;
import com.zaltatro.efile.controls.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.adapter.VodMainCategoryAdapter;
import com.zaltatro.efile.controls.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.QRCodeUtil;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All members are static, so callers use this class only as a namespace and never create an
 * instance.
 */
public class DateBindingProgramUtil {
    /**
     * Log tag passed to every LogsOut call in this class.
     */
    private static final String TAG = "DateBindingProgramUtil:wqm";

    /**
     * 主页播放器自动播放
     * @param ijkView
     * @param live
     */
    public static void bindHomePlayer(IjkVideoView ijkView, Live live) {
        // The log line runs before the null check, so a null channel is logged and then ignored,
        // leaving the player as it was.
        LogsOut.v(TAG, "ijkView自动播放:;节目：" + (live == null ? null : live.toString()));
        if (live != null) {
            try {
                // Nothing plays unless the session token passes the StringUtils.isTrimEmpty check. An exception from
                // the player is printed and swallowed, so a failed start leaves the view as it
                // was.
                if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
                    // This default URL comes from the channel id and is used for every product
                    // other than the one handled just below.
                    String url = SeparateS1Product.getPlayUrlById(live.getId());
                    AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
                    // For product 913379 the channel's free path, when it passes StringUtils.isTrimEmpty, replaces the
                    // URL built from the channel id.
                    if (successInfo != null && successInfo.getProductID() == 913379 && !StringUtils.isTrimEmpty(live.getPathFree())) {
                        //播放免费版url
                        url = live.getPathFree();
                    }
                    // The path is set before start(), the same order used by every player binder
                    // in this class.
                    ijkView.setVideoPath(url);
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放免费地址
     * @param ijkView
     * @param live
     */
    public static void bindFreePlayer(IjkVideoView ijkView, Live live) {
        // Unlike bindHomePlayer, this has no token or product check: it plays only the channel's
        // free path. A path rejected by StringUtils.isTrimEmpty leaves the player untouched, and
        // exceptions from the player are printed and swallowed.
        LogsOut.v(TAG, "ijkView自动播放:;节目：" + (live == null ? null : live.toString()));
        if (live != null) {
            try {
                if (!StringUtils.isTrimEmpty(live.getPathFree())) {
                    ijkView.setVideoPath(live.getPathFree());
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * epg日期列表显示
     * @param ijkView
     * @param epgInfo
     */
    public static void bindEpgDateListAdapter(OkListEpgDateListView ijkView, EpgInfo epgInfo, boolean isSubscribe) {
        LogsOut.v(TAG, "epg日期列表显示：");
        // Outside reservation mode, the view lists the guide's days and marks today's. With a null
        // epgInfo or an empty day list, no adapter is set and the view keeps its old contents.
        if (!isSubscribe) {//非预约界面
            if (epgInfo != null) {
                List<EpgData> list = SeparateS1Product.getEpgDataList(epgInfo);
                if (!ListUtil.isEmpty(list)) {
                    int position = -1;
                    // The first entry whose date equals TimeUtils.getCurrDate(), ignoring case, is
                    // picked. For example, with days [d0, d1, d2] where d1 is today, position
                    // becomes 1. If no day matches, -1 goes to both the adapter and the view.
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), list.get(i).getTime_date())) {
                            LogsOut.v(TAG, "成功定位到epg日期：" + i);
                            position = i;
                            break;
                        }
                    }
                    // The adapter is attached before the clicked index is set on it and before the
                    // view's selection moves, so both refer to the new list.
                    LivingEpgDateAdapter livingEpgDateAdapter = new LivingEpgDateAdapter(list);
                    ijkView.setAdapter(livingEpgDateAdapter);
                    livingEpgDateAdapter.setClickedPosition(position);
                    ijkView.setSelection(position);
                }
            }
        } else {
            // In reservation mode, the days come from every reserved entry stored in DB_DAO,
            // grouped by getSubEpgDataList. The adapter is attached even when nothing is reserved,
            // and no day is marked or selected.
            DB_DAO db_dao = DB_DAO.getInstance(ijkView.getContext());
            List<EpgData> epgData = db_dao.getAllSubList();
            LivingEpgDateAdapter livingEpgDateAdapter = new LivingEpgDateAdapter(SeparateS1Product.getSubEpgDataList(epgData));
            ijkView.setAdapter(livingEpgDateAdapter);
        }
    }

    /**
     * 直播模块inforbar下一个epg文字显示
     * @param textView
     * @param epgList
     */
    public static void bindEpgInforbarNextTextView(MarqueeTextView textView, List<EpgData> epgList) {
        // Shows the entry after the one now airing as "title(start-stop)", with both times
        // formatted by TimeUtils.getHMSTime. An empty list or no next entry makes the view
        // INVISIBLE, so it keeps its space in the layout.
        LogsOut.v(TAG, "直播模块inforbar下一个epg文字显示：");
        if (!ListUtil.isEmpty(epgList)) {
            EpgData epgData = SeparateS1Product.getNextEpgDataByList(epgList);
            if (epgData != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(epgData.getTitle()+"("+TimeUtils.getHMSTime(epgData.getStart())+"-"+TimeUtils.getHMSTime(epgData.getStop())+")");
                return;
            }
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 直播模块inforbar当前epg文字显示
     * @param textView
     * @param epgList
     */
    public static void bindEpgInforbarTextView(MarqueeTextView textView, List<EpgData> epgList) {
        // Same format and hiding rule as bindEpgInforbarNextTextView, but for the entry
        // SeparateS1Product.getCurrEpgDataByList reports as airing now.
        LogsOut.v(TAG, "直播模块inforbar当前epg文字显示：");
        if (!ListUtil.isEmpty(epgList)) {
            EpgData epgData = SeparateS1Product.getCurrEpgDataByList(epgList);
            if (epgData != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(epgData.getTitle()+"("+TimeUtils.getHMSTime(epgData.getStart())+"-"+TimeUtils.getHMSTime(epgData.getStop())+")");
                return;
            }
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 直播模块的epg文字显示
     * @param liveEpgTextView
     * @param epgList
     */
    public static void bindEpgLiveTextView(TextView liveEpgTextView, List<EpgData> epgList) {
        // Shows only the current entry's title, with no times. It is hidden, keeping its space,
        // when the list is empty or nothing is airing.
        LogsOut.v(TAG, "直播模块epg文字显示：");
        if (!ListUtil.isEmpty(epgList)) {
            EpgData epgData = SeparateS1Product.getCurrEpgDataByList(epgList);
            if (epgData != null) {
                liveEpgTextView.setVisibility(View.VISIBLE);
                liveEpgTextView.setText(epgData.getTitle());
                return;
            }
        }
        liveEpgTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 主页的epg文字显示
     * @param textView
     * @param epgList
     */
    public static void bindEpgTextView(TextView textView, List<EpgData> epgList) {
        // Here the time range comes first, built from the entry's preformatted
        // getTime_start/getTime_end strings, e.g. "(start-end)title", not from getHMSTime as in
        // the inforbar binders.
        LogsOut.v(TAG, "主页epg文字显示：");
        if (!ListUtil.isEmpty(epgList)) {
            EpgData epgData = SeparateS1Product.getCurrEpgDataByList(epgList);
            if (epgData != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("("+epgData.getTime_start()+"-"+epgData.getTime_end()+")"+epgData.getTitle());
                return;
            }
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 回看日期列表显示
     * @param ijkView
     * @param epgInfo
     */
    public static void bindEpgMenuDateListAdapter(GridView ijkView, EpgInfo epgInfo) {
        // Grid version of the non-reservation branch of bindEpgDateListAdapter. It uses the same
        // case-insensitive match on today's date and falls back to -1 when no day matches.
        LogsOut.v(TAG, "回看epg日期列表显示：");
        if (epgInfo != null) {
            List<EpgData> list = SeparateS1Product.getEpgDataList(epgInfo);
            if (!ListUtil.isEmpty(list)) {
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), list.get(i).getTime_date())) {
                        LogsOut.v(TAG, "成功定位到epg日期：" + i);
                        position = i;
                        break;
                    }
                }
                LivingEpgDateAdapter livingEpgDateAdapter = new LivingEpgDateAdapter(list);
                ijkView.setAdapter(livingEpgDateAdapter);
                livingEpgDateAdapter.setClickedPosition(position);
                ijkView.setSelection(position);
            }
        }
    }

    /**
     * epg时间列表图标显示
     * @param ijkView
     * @param epgData
     */
    public static void bindEpgTimeIconAdapter(ImageView ijkView, EpgData epgData) {
        // Picks the row icon by comparing the entry's start with the current time in seconds.
        // Entries that start later get a timer icon, checked if reserved and normal otherwise.
        // Entries already started get the playback icon only if their channel, looked up by live
        // id, allows playback; otherwise the method returns without changing the image.
        LogsOut.v(TAG, "epg时间列表显示图片：");
        if (epgData != null) {
            int iconId = -1;
            // currentTimeMillis()/1000 puts now in seconds, the unit the code uses for getStart. A
            // start exactly equal to now falls into the already-started branch.
            if (epgData.getStart() > System.currentTimeMillis()/1000) {
                if (epgData.getIsSub()) {
                    iconId = R.drawable.ic_timer_checked;
                } else {
                    iconId = R.drawable.ic_timer_normal;
                }
            } else {
                Live live = SeparateS1Product.getLiveByLiveId(epgData.getLiveId());
                if (live != null && live.getBack()) {
                    iconId = R.drawable.ollist_playback;
                } else {
                    return;
                }
            }
            ijkView.setImageResource(iconId);
        }
    }

    /**
     * epg时间列表显示
     * @param ijkView
     * @param epgInfo
     */
    public static void bindEpgTimeListAdapter(OkListEpgDateListView ijkView, EpgInfo epgInfo, String date, boolean isSubscribe) {
        // Two modes share one view. In guide mode the programmes for one day are listed and the
        // one airing is marked. In reservation mode the stored reservations are listed and focus
        // moves into the list.
        LogsOut.v(TAG, "epg时间列表显示："+"是否预约列表："+isSubscribe);
        if (!isSubscribe) {//非预约界面
            // Guide mode needs both epgInfo and date. Without either the view is set GONE; with
            // both it becomes VISIBLE even if the day has no entries, in which case no new adapter
            // is attached.
            if (epgInfo != null && date!= null) {
                ijkView.setVisibility(View.VISIBLE);
                List<EpgData> list = SeparateS1Product.getEpgTimeList(epgInfo, date);
                if (!ListUtil.isEmpty(list)) {
                    LivingEpgTimeAdapter livingEpgTimeAdapter = new LivingEpgTimeAdapter(list);
                    ijkView.setAdapter(livingEpgTimeAdapter);
                    int position = -1;
                    String cDate = TimeUtils.getCurrDate();
                    // Unlike the day lists, the date match here is case-sensitive. For any day
                    // other than today, position stays -1, so nothing is marked.
                    if (StringUtils.equals(cDate, date)) {
                        // For today the default is the last entry, so a day whose programmes have
                        // all ended still marks something. For example, with stops at 10:00, 11:00
                        // and 12:00, now 10:30 gives index 1, and now 13:00 leaves index 2.
                        position = list.size() - 1;
                        for (int i = 0; i < list.size(); i++) {
                            if (System.currentTimeMillis()/1000 < list.get(i).getStop()) {
                                LogsOut.v(TAG, "成功定位到epg时间：" + i + ";" + list.get(i).getStop() + "当前日期：" + cDate);
                                position = i;
                                break;
                            }
                        }
                    }
                    livingEpgTimeAdapter.setClickedPosition(position);
                    ijkView.setSelection(position);
                }
            } else {
                ijkView.setVisibility(View.GONE);
            }
        } else {
            ijkView.setVisibility(View.VISIBLE);
            DB_DAO db_dao = DB_DAO.getInstance(ijkView.getContext());
            List<EpgData> list = db_dao.getAllSubList();
            // A null date skips the per-day filter, so every stored reservation is listed.
            if (date != null) {
                list = SeparateS1Product.getSubEpgTimeList(list, date);
            }
            LivingEpgTimeAdapter livingEpgTimeAdapter = new LivingEpgTimeAdapter(list);
            ijkView.setAdapter(livingEpgTimeAdapter);
            if (!ListUtil.isEmpty(list)) {
                // Focus is requested one millisecond later, through the view's message queue, so
                // it happens after the new adapter is processed. It is skipped when the list is
                // empty, leaving nothing to focus.
                ijkView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ijkView.requestFocus();
                    }
                }, 1);
            }
        }
    }

    /**
     * epg时间列表显示
     * @param ijkView
     * @param list
     */
    public static void bindLiveEpgTimeListAdapter(OkListEpgDateListView ijkView, List<EpgData> list) {
        // Same "airing now" search as the guide mode of bindEpgTimeListAdapter, but the list is
        // given directly and its day is taken from the first entry's date. So the list is taken to
        // hold a single day, and only lists for today get a position other than -1.
        LogsOut.v(TAG, "epg界面epg时间列表显示：");
        if (!ListUtil.isEmpty(list)) {
            int position = -1;
            String cDate = TimeUtils.getCurrDate();
            if (StringUtils.equals(cDate, list.get(0).getTime_date())) {
                position = list.size() - 1;
                for (int i = 0; i < list.size(); i++) {
                    if (System.currentTimeMillis() / 1000 < list.get(i).getStop()) {
                        LogsOut.v(TAG, "成功定位到epg时间：" + i);
                        position = i;
                        break;
                    }
                }
            }
            LivingEpgTimeAdapter livingEpgTimeAdapter = new LivingEpgTimeAdapter(list);
            ijkView.setAdapter(livingEpgTimeAdapter);
            livingEpgTimeAdapter.setClickedPosition(position);
            ijkView.setSelection(position);
        }
    }

    /**
     * 回看epg时间列表显示
     * @param ijkView
     * @param epgInfo
     */
    public static void bindEpgTimeListAdapter(GridView ijkView, EpgInfo epgInfo, EpgData playingEpgData, EpgData selectEpgData) {
        // Builds the playback menu's programme grid for the day of selectEpgData. That argument
        // must be non-null whenever epgInfo is non-null, because its date is read before any
        // check.
        LogsOut.v(TAG, "显示menu菜单epg列表");
        if (epgInfo != null) {
            List<EpgData> list = SeparateS1Product.getEpgTimeList(epgInfo, selectEpgData.getTime_date());
            MenuEpgTimeAdapter menuEpgTimeAdapter = new MenuEpgTimeAdapter(list);
            ijkView.setAdapter(menuEpgTimeAdapter);
            // The clicked mark goes to the entry whose start equals the start of the programme
            // airing now. Matching is by start time only.
            EpgData cEpgData = SeparateS1Product.getCurrEpgData(epgInfo);
            int position = -1;
            if (list != null && cEpgData != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStart() == cEpgData.getStart()) {
                        position = i;
                        break;
                    }
                }
            }
            menuEpgTimeAdapter.setClickedPosition(position);

            // The view's selection follows the entry being played back, not the one airing now.
            // Position is reset to -1 first so the earlier match is not reused. The matching entry
            // is also flagged as playing in the shared list; other entries' flags are not cleared
            // here.
            if (list != null && playingEpgData != null) {
                position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStart() == playingEpgData.getStart()) {
                        position = i;
                        list.get(i).setIsPlaying(true);
                        break;
                    }
                }
                ijkView.setSelection(position);
            }
        }
    }

    /**
     * 主页分类标题显示
     */
    public static void bindHomeCategoryTitle(MarqueeTextView textView, Category category) {
        // A null category leaves the title text as it was.
        LogsOut.v(TAG, "绑定epg时间："+(category == null ? null : category.toString()));
        if (category != null) {
            textView.setText(category.getTitle());
        }
    }

    /**
     * 显示主页分类列表
     */
    public static void bindHomeLiveCateListAdapter(HListView ijkView, List list, Category category) {
        // The index to mark comes from category.getIndexCategory() and is passed on without a
        // range check, so it must follow this list's order.
        LogsOut.v(TAG, "主页分类列表显示："+(list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            HomeCategoryAdapter livingMainCategoryAdapter = new HomeCategoryAdapter(list);
            ijkView.setAdapter(livingMainCategoryAdapter);
            int position = -1;
            if (category != null) {
                position = category.getIndexCategory();
            }
            livingMainCategoryAdapter.setClickedPosition(position);
            ijkView.setSelection(position);
        }
    }

    /**
     * 显示全屏直播分类列表
     */
    public static void bindFullLiveCateListAdapter(OkListCategoryListView ijkView, List list, Category category) {
        // Same marking as bindHomeLiveCateListAdapter. The selection is also posted to run again
        // after the current layout pass, so it holds once the new adapter has laid out its rows.
        LogsOut.v(TAG, "全屏分类列表显示："+(list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            LivingMainCategoryAdapter livingMainCategoryAdapter = new LivingMainCategoryAdapter(list);
            ijkView.setAdapter(livingMainCategoryAdapter);
            int position = -1;
            if (category != null) {
                position = category.getIndexCategory();
            }
            livingMainCategoryAdapter.setClickedPosition(position);
            ijkView.setSelection(position);

            // position is reassigned above, so this effectively final copy is what the anonymous
            // Runnable can capture.
            int finalPosition = position;
            ijkView.post(new Runnable() {
                @Override
                public void run() {
                    ijkView.setSelection(finalPosition);
                }
            });

        }
    }

    /**
     * 显示全屏电影分类列表
     */
    public static void bindFullMoveCateListAdapter(OkListCategoryListView ijkView, List list, Category category) {
        // Movie-category twin of bindFullLiveCateListAdapter: it marks the same way, including the
        // posted second setSelection, but uses VodMainCategoryAdapter.
        LogsOut.v(TAG, "全屏电影分类列表显示："+(list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            VodMainCategoryAdapter vodMainCategoryAdapter = new VodMainCategoryAdapter(list);
            ijkView.setAdapter(vodMainCategoryAdapter);
            int position = -1;
            if (category != null) {
                position = category.getIndexCategory();
            }
            vodMainCategoryAdapter.setClickedPosition(position);
            ijkView.setSelection(position);

            int finalPosition = position;
            ijkView.post(new Runnable() {
                @Override
                public void run() {
                    ijkView.setSelection(finalPosition);
                }
            });
        }
    }

    /**
     * 显示全屏直播节目列表，隐藏的节目不显示
     */
    public static void bindFullLiveListAdapter(OkListChannelListView ijkView, List list, Live live, boolean isHidden, boolean isJump) {
        // A null list does nothing, but an empty list still attaches an empty adapter and clears
        // the view. Elements are cast to Live, so any other type throws ClassCastException.
        LogsOut.v(TAG, "全屏直播节目列表显示："+(list == null ? 0 : list.size()));
        if (list != null) {
            // The adapter sees only channels that are not hidden, so every index below refers to
            // this filtered list. For example, [A, B(hidden), C] becomes [A, C] and C is at index
            // 1. A hidden target channel is never found and gives -1.
            List<Live> liveList = new ArrayList<>();
            for (Live l : (List<Live>) list){
                if(!l.getIsHidden()){
                    liveList.add(l);
                }
            }
            LivingMainChannelAdapter livingMainChannelAdapter = new LivingMainChannelAdapter(liveList);
            ijkView.setAdapter(livingMainChannelAdapter);
            // When isHidden is set, the method stops after showing the list and marks no row.
            if (isHidden) {
                return;
            }
            // The matching channel needs the same id, by StringUtils.equals, and the same category id; the same
            // id in another category is not a match.
            int position = -1;
            if (live != null) {
                for (int i =0; i < liveList.size(); i++){
                    Live l = liveList.get(i);
                    if (StringUtils.equals(l.getId(), live.getId()) && l.getCateid() == live.getCateid()) {
                        position = i;
                        break;
                    }
                }
            }
            // The mark, selection and focus are applied only when isJump is set. They are applied
            // at once and again one millisecond later with requestFocus, so the row stays chosen
            // after the adapter change is processed.
            if (isJump) {
                livingMainChannelAdapter.setClickedPosition(position);
                ijkView.setSelection(position);
                int finalPosition = position;
                ijkView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        livingMainChannelAdapter.setClickedPosition(finalPosition);
                        ijkView.setSelection(finalPosition);
                        ijkView.requestFocus();
                    }
                }, 1);

            }
        }
    }

    /**
     * 显示主页直播节目列表
     */
    public static void bindHomeLiveListAdapter(HomeLivingLeftListView ijkView, List list, Live live) {
        // Marks the channel found with live.equals, so what counts as a match depends on
        // Live.equals rather than on an id compare as in bindFullLiveListAdapter.
        LogsOut.v(TAG, "主页直播节目列表显示："+(list == null ? 0 : list.size())+";"+live);
        if (!ListUtil.isEmpty(list)) {
            HomeChannelAdapter livingMainChannelAdapter = new HomeChannelAdapter(list);
            ijkView.setAdapter(livingMainChannelAdapter);
            int position = -1;

            // The list is non-empty here, but its first element is cast to Live for this log line,
            // so a list of another type throws before anything is marked.
            LogsOut.v(TAG, "主页直播分组id比较："+ (live == null ? null : live.getCateid()) + ";"+((Live) list.get(0)).getCateid());
            if (live != null) {
                for (int i =0; i < list.size(); i++){
                    Object l = list.get(i);
                    if (l != null && live.equals(l)) {
                        position = i;
                        break;
                    }
                }
            }
            LogsOut.v(TAG, "主页直播分组id比较2："+ position);

            livingMainChannelAdapter.setClickedPosition(position);
            ijkView.setSelection(position);
            // The selection is applied again a second later, so it holds after the list has
            // finished its own layout and refresh.
            int finalPosition = position;
            /**
             * 延时刷新界面
             */
            ijkView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ijkView.setSelection(finalPosition);
                }
            }, 1000);
        }
    }

    /**
     * 显示搜索
     */
    public static void bindFullSearchListAdapter(GridView ijkView, boolean isSearch) {
        // Fills the on-screen search keyboard with a fixed set of 48 keys: 26 Latin capitals, 12
        // accented lower-case letters, then the digits 1 to 9 followed by 0. isSearch is only
        // logged.
        LogsOut.v(TAG, "搜索九宫格："+isSearch);
        String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z","ç","â","ã","á","à", "ê", "é", "õ", "ô" ,"ó" ,"í" ,"ú" , // letters
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"}; // digits
        // Arrays.asList gives a fixed-size list backed by the array, so the adapter can read keys
        // but cannot add or remove them.
        List<String> searchList = Arrays.asList(letters);
        SearchGridViewAdapter searchGridViewAdapter = new SearchGridViewAdapter(ijkView.getContext(), searchList);
        ijkView.setAdapter(searchGridViewAdapter);
    }

    /**
     * 显示二维码图片
     */
    public static void loadBitmapImage(ImageView imageView, String url) {
        // The QR image is drawn in memory from url at a size read from dimension resources, width
        // from y300 and height from x300, in black on white. No network request is made.
        LogsOut.v(TAG, "显示二维码："+url);
        imageView.getLayoutParams();
        int width = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.y300);
        int height = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.x300);
        LogsOut.v(TAG, "宽："+width+";高："+height);

        LogsOut.v(TAG, "链接："+url);
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(url, width, height, "UTF-8", "H",null, Color.BLACK,Color.WHITE, null,0.2f,null) ;

        // DiskCacheStrategy.NONE keeps this bitmap out of Glide's disk cache, and dontTransform
        // leaves its pixels unscaled. The launcher icon is both placeholder and error image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView)
                .load(qrCode)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载主页直播节目图片
     *
     * @param imageView
     * @param live
     */
    public static void bindHomeLiveImage(ImageView imageView, Live live) {
        // URL choice: a non-null icon is used as given; otherwise one is built from the first
        // picture base in the login info. For example, base "B" and id "42" give "B/ch/42.jpg".
        // With no login info or no bases, url stays null and Glide shows the banner drawable.
        LogsOut.v(TAG, "自动加载图片：" + (live == null ? null : live.toString()));
        String url = null;
        if (live != null) {
            if (live.getIcon() != null) {
                url = live.getIcon();
            } else if (SeparateS1Product.getLoginSuccessInfo() != null) {
                String[] url_picture = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                if (url_picture != null && url_picture.length > 0) {
                    url = url_picture[0] + "/ch/" + live.getId() + ".jpg";
                    LogsOut.v(TAG, "拼接图片地址：" + url);
                }
            }
        }

        LogsOut.v(TAG, "加载图片：" + url);
        // DiskCacheStrategy.DATA caches the downloaded source data, so a later load of the same
        // URL can be decoded from disk.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.banner)
                .error(R.drawable.banner)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载电影/剧集/直播节目图片
     *
     * @param imageView
     * @param live
     */
    public static void bindLoadMovieImage(ImageView imageView, Live live) {
        // Same URL rules as bindHomeLiveImage, except the path segment follows the type: "/mv/"
        // for VOD types, "/sr/" for series types, and "/ch/" for anything else.
        String url = null;
        if (live != null) {
            if (live.getIcon() != null) {
                url = live.getIcon();
            } else if (SeparateS1Product.getLoginSuccessInfo() != null) {
                String[] url_picture = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                if (url_picture != null && url_picture.length > 0) {
                    if (SeparateS1Product.isVodType(live.getType())) {
                        url = url_picture[0] + "/mv/" + live.getId() + ".jpg";
                    } else if (SeparateS1Product.isSeriesType(live.getType())) {
                        url = url_picture[0] + "/sr/" + live.getId() + ".jpg";
                    } else {
                        url = url_picture[0] + "/ch/" + live.getId() + ".jpg";
                    }
                    LogsOut.v(TAG, "拼接图片地址：" + url);
                }
            }
        }

        LogsOut.v(TAG, "加载图片：" + url);
        // Only the exact type "premiumSport" gets the first placeholder; every other item, and a
        // null live, gets the second. Errors always show the launcher icon.
        int placeholderId = live != null && "premiumSport".equals(live.getType()) ? R.drawable.default_icon_1 : R.drawable.default_icon_2;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(R.drawable.ic_launcher)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(6));
        // A URL made only of decimal digits is loaded as an Integer, which Glide treats as a
        // drawable resource id. For example, "12345" becomes resource 12345. A digit string beyond
        // int range makes Integer.valueOf throw NumberFormatException, which is not caught here.
        if (url != null && url.matches("[0-9]{1,}")) {
            LogsOut.v(TAG, "加载图片1：" + url);
            Glide.with(imageView)
                    .load(Integer.valueOf(url))
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            LogsOut.v(TAG, "加载图片2：" + url);
            Glide.with(imageView)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 加载推荐小图标
     *
     * @param imageView
     * @param category
     * @param index
     */
    public static void bindHomeRecImage(ImageView imageView, List category, int index) {
        // The slot can hold a Live or a Category, and the icon URL is read from whichever it is.
        // Any other type, or index >= size, leaves url null and the view shows the transparent
        // placeholder. Only the upper bound is checked, so a negative index reaches get and
        // throws.
        String url = null;
        if (category != null && index < category.size()) {
            Object object = category.get(index);
            if (object instanceof Live) {
                Live live = (Live)object;
                url = live.getIcon();
            } else if (object instanceof Category) {
                Category category1 = (Category)object;
                url = category1.getIcon();
            }
        }
        LogsOut.v(TAG, "加载小图标："+index+";"+url);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(imageView)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
    }

    /**
     * 主页推荐文字显示
     *
     * @param textView
     * @param category
     */
    public static void bindHomeRecText(TextView textView, List category, int index) {
        LogsOut.v(TAG, "推荐文字显示：" + index);

        String url = null;
        // An out-of-range index or text rejected by StringUtils.isTrimEmpty hides the view but keeps its space.
        if (category != null && index < category.size()) {
            Object object = category.get(index);
            if (object instanceof Live) {
                Live live = (Live)object;
                // A channel shows its recommendation title, while a category shows its plain
                // title. The variable holds text despite its name.
                url = live.getTitleRec();
            } else if (object instanceof Category) {
                Category category1 = (Category)object;
                url = category1.getTitle();
            }
            if (!StringUtils.isTrimEmpty(url)) {
                textView.setText(url);
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载推荐背景图片
     *
     * @param imageView
     * @param category
     * @param index
     * @param bitmap
     */
    public static void bindHomeRecBackgroundImage(ImageView imageView, List category, int index, Drawable bitmap) {
        // The caller's drawable serves as both placeholder and error image, so the slot shows that
        // default while loading, when the URL is null, and when loading fails.
        String url = null;
        if (category != null && index < category.size()) {
            Object object = category.get(index);
            if (object instanceof Live) {
                Live live = (Live)object;
                url = live.getBackground();
            } else if (object instanceof Category) {
                Category category1 = (Category)object;
                url = category1.getBackground();
            }
        }
        LogsOut.v(TAG, "加载推荐图片:"+index+";"+url);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(bitmap)
                .error(bitmap)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }



    /**
     * 显示我的历史节目列表
     */
    public static void bindMyHisListAdapter(HListView ijkView, List list) {
        // Unlike most binders here, the adapter is built and attached with no null or empty check,
        // so every call resets the view to the given list.
        LogsOut.v(TAG, "我的历史节目列表显示："+(list == null ? 0 : list.size()));
            MyHisFavAdapter movieChannelAdapter = new MyHisFavAdapter(list);
            ijkView.setAdapter(movieChannelAdapter);

            ijkView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View itemView,
                                           int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }

            });
    }

    /**
     * 显示电影节目列表
     */
    public static void bindRelListAdapter(HListView ijkView, List list) {
        // Always replaces the adapter, whatever the list holds.
        LogsOut.v(TAG, "电影节目列表显示2："+(list == null ? 0 : list.size()));
            MovieChannelAdapter movieChannelAdapter = new MovieChannelAdapter(list);
            ijkView.setAdapter(movieChannelAdapter);
    }

    /**
     * 显示我的最爱节目列表
     */
    public static void bindFavListAdapter(CustomGridView_Not_UP ijkView, List list, boolean isDel) {
        LogsOut.v(TAG, "电影节目列表显示2："+(list == null ? 0 : list.size()));
            // The delete mode is set on the adapter right after it is attached, so the first draw
            // of the new list can already reflect it.
            MovieChannelAdapter movieChannelAdapter = new MovieChannelAdapter(list);
            ijkView.setAdapter(movieChannelAdapter);
            movieChannelAdapter.setDelStatus(isDel);
    }

    /**
     * 显示历史/收藏节目标题，纯十六进制字符的标题按资源id显示
     */
    public static void bindFavHisText(TextView textView, Live live) {
        if (live != null) {
            // Titles made only of hex digits are passed to setText as an int resource id. If
            // parsing or lookup throws, the exception is caught and the title itself is shown.
            if (live.getTitle() != null && live.getTitle().matches("^[A-Fa-f0-9]+$")) {
                try {
                    // Integer.parseInt reads decimal only, so a title with the letters A-F throws
                    // and falls back to plain text. For example, "123" is shown as string resource
                    // 123, while "ABC" is shown as "ABC". A decimal title that names no resource
                    // also throws, and falls back the same way.
                    textView.setText(Integer.parseInt(live.getTitle()));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(live.getTitle());
                }
            } else {
                textView.setText(live.getTitle());
            }
        }
    }

    /**
     * 显示设置背景
     * @param relativeLayout
     * @param index
     */
    public static void loadbackgroundImage(RelativeLayout relativeLayout, int index) {
        LogsOut.v(TAG, "设置背景："+index);
        int id = R.drawable.join_tv_setting_bg;
        // Indexes 0 to 2 pick a background, where 1 is a plain color resource, which
        // setBackgroundResource accepts. Any other index returns and leaves the current background
        // in place.
        switch (index) {
            case 0:
                id = R.drawable.join_tv_setting_bg;
                break;
            case 1:
                id = R.color.black;
                break;
            case 2:
                id = R.drawable.new_dialog_title_bg;
                break;
            default:
                return;
        }
        relativeLayout.setBackgroundResource(id);
    }

    /**
     * 跳过模块标题
     */
    public static void bindSkipListTitle(TextView textView, List list, int index) {
        LogsOut.v(TAG, "节目隐藏："+(list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            List<Live> liveList = new ArrayList<>();
            // Index 1 counts hidden channels and any other index counts locked ones. The text
            // becomes "label:count"; for example, five channels with two hidden and index 1 give
            // the skip-list label followed by ":2". An empty list leaves the text unchanged.
            if (index == 1) {
                for (Live live : (List<Live>) list) {
                    if (live.getIsHidden()) {
                        liveList.add(live);
                    }
                }
                textView.setText(textView.getContext().getText(R.string.skiplist)+":" +liveList.size());
            } else {
                for (Live live : (List<Live>) list) {
                    if (live.getIsLocked()) {
                        liveList.add(live);
                    }
                }
                textView.setText(textView.getContext().getText(R.string.locklist)+":" +liveList.size());
            }

        }
    }


    /**
     * 显示列表
     */
    public static void bindSkipListAdapter(HomeLivingLeftListView ijkView, List list, int index, String key) {
        LogsOut.v(TAG, "跳过模块列表显示："+(list == null ? 0 : list.size()));
        // Picks hidden channels for index 1 and locked ones otherwise, then optionally narrows
        // them by the search key. An empty source list leaves the old adapter in place.
        if (!ListUtil.isEmpty(list)) {
            List<Live> liveList = new ArrayList<>();
            if (index == 1) {
                for (Live live : (List<Live>) list) {
                    if (live.getIsHidden()) {
                        liveList.add(live);
                    }
                }
            } else {
                for (Live live : (List<Live>) list) {
                    if (live.getIsLocked()) {
                        liveList.add(live);
                    }
                }
            }
            List<Live> liveList1 = new ArrayList<>();
            if (!StringUtils.isTrimEmpty(key)) {
                for (Live live : liveList) {
                    // Matching lower-cases the title with spaces removed, but keeps any inner
                    // spaces in the key. So "bbc" matches "BBC One", while "bbc one" does not,
                    // because "bbcone" does not contain "bbc one". Every title must be non-null
                    // here.
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(key.trim().toLowerCase())) {
                        liveList1.add(live);
                    }
                }
                liveList = liveList1;
            }
            LivingMainChannelAdapter livingMainCategoryAdapter = new LivingMainChannelAdapter(liveList);
            ijkView.setAdapter(livingMainCategoryAdapter);
        }
    }

    /**
     * 显示列表
     */
    public static void bindSkipPListAdapter(HomeLivingLeftListView ijkView, List liveList, String key) {
        LogsOut.v(TAG, "跳过模块节目列表显示："+(liveList == null ? 0 : liveList.size()));
        // Same key search as bindSkipListAdapter, with no hidden or locked filter. A key rejected
        // by StringUtils.isTrimEmpty shows the whole list.
        if (!ListUtil.isEmpty(liveList)) {
            List<Live> liveList1 = new ArrayList<>();
            if (!StringUtils.isTrimEmpty(key)) {
                for (Live live : (List<Live>) liveList) {
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(key.trim().toLowerCase())) {
                        liveList1.add(live);
                    }
                }
                liveList = liveList1;
            }
            LivingMainChannelAdapter livingMainCategoryAdapter = new LivingMainChannelAdapter(liveList);
            ijkView.setAdapter(livingMainCategoryAdapter);
        }
    }

    /**
     * menu菜单当前epg播放进度
     * @param menuBar
     */
    public static void bindSeekBarEpgValue(SeekBar menuBar, EpgData epgData) {
        // The bar counts seconds: max is the programme length and progress is the time elapsed
        // since its start. For example, start 1000 and stop 4600 give max 3600, and now 2800 gives
        // progress 1800. SeekBar clamps progress to its range, so before the start it shows 0 and
        // after the end it shows full.
        if (epgData != null) {
            menuBar.setMax(epgData.getStop() - epgData.getStart());
            menuBar.setProgress((int)((System.currentTimeMillis()/1000 - epgData.getStart())));
        }
    }

    /**
     * 电影列表显示
     */
    public static void bindMovieListAdapter(CustomGridView_Not_UP ijkView, List list) {
        LogsOut.v(TAG, "电影节目列表显示："+(list == null ? 0 : list.size()));
        BaseAdapter adapter;
            // Only the first element decides the layout. If it is "premiumSport", the grid has 3
            // columns with the horizontal adapter; otherwise, including for an empty or null list,
            // it has 5 columns with MovieChannelAdapter.
            if (!ListUtil.isEmpty(list) && "premiumSport".equals(((Live) list.get(0)).getType())) {
                ijkView.setNumColumns(3);
                adapter = new MovieChannelHorizontalAdapter(list);
            } else {
                ijkView.setNumColumns(5);
                adapter = new MovieChannelAdapter(list);
            }
        ijkView.setAdapter(adapter);
    }

    /**
     * 显示推荐电影列表
     */
    public static void bindDetailRecAdapter(RecyclerView ijkView, List list) {
        LogsOut.v(TAG, "详情列表  "+(list == null ? null : list.size()));
        // Sets up a horizontal linear layout each time. RecyclerView keeps every decoration it is
        // given, so each call adds another SpaceItemDecoration2 on top of those from earlier
        // calls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ijkView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ijkView.setLayoutManager(linearLayoutManager);
        ijkView.addItemDecoration(new SpaceItemDecoration2(5,5));
        PlayerRecRecyclerAdapter playerRecycleriewAdapter = new PlayerRecRecyclerAdapter(list);
        ijkView.setAdapter(playerRecycleriewAdapter);
    }

    /**
     * 显示电影详情剧集列表
     */
    public static void bindMovieEpListAdapter(GridView ijkView, List list) {
        LogsOut.v(TAG, "电影节目列表显示："+(list == null ? 0 : list.size()));
        // Always attaches a new episode adapter, whatever the list holds.
        GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(ijkView.getContext(), list);
        ijkView.setAdapter(gridViewSynopsisSeriesAdapter);
    }

    /**
     * 显示播放菜单剧集列表
     */
    public static void bindMoviePlayMenuProgramListAdapter(GridView ijkView, Live live) {
        if (live != null) {
            GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(ijkView.getContext(), live.getEpMap());
            ijkView.setAdapter(gridViewSynopsisSeriesAdapter);

            MovieDetailEp movieDetailEp = live.getPlayingMovieDetailEp();
            if (movieDetailEp != null && live.getEpMap() != null) {
                // indexOf finds the playing episode with MovieDetailEp.equals. If it is absent, -1
                // is passed to both the adapter's play mark and the selection.
                int playing = live.getEpMap().indexOf(movieDetailEp);
                gridViewSynopsisSeriesAdapter.setPlay(playing);
                ijkView.setSelection(playing);
            }
        }
    }

    /**
     * 显示剧集数量
     */
    public static void bindMoviePlayMenuSetNum(TextView textView, List list) {
        if (list != null && list.size() > 0) {
            // Shows the episode range from 1. For example, 12 episodes give "1 - 12". A null or
            // empty list leaves the text unchanged.
            textView.setText("1 - "+list.size());
        }
    }

    /**
     * 显示暂停图标
     */
    public static void bindPlayPauseView(ImageView imageView, MovieDetailEp movieDetailEp) {
        // The pause icon appears only for an episode that is not playing. bringToFront moves it to
        // the top of its parent's drawing order so it sits over the video. A null episode, or one
        // that is playing, hides it.
        LogsOut.v(TAG, "显示暂停/播放："+movieDetailEp);
        if (movieDetailEp != null) {
            if (!movieDetailEp.getIsPlaying()) {
                LogsOut.v(TAG, "显示：");
                imageView.bringToFront();
                imageView.setVisibility(View.VISIBLE);
                return;
            } else {
                LogsOut.v(TAG, "隐藏：");
            }
        }
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * 播放当前电影/剧集
     */
    public static void bindMoviePlayer(IjkVideoView view, Live live) {
        try {
            if (live != null && live.getPlayingMovieDetailEp() != null) {
                // typeName decides the URL path for non-sport items: "series" for series types and
                // "movie" for all others.
                String typeName = SeparateS1Product.isSeriesType(live.getType()) ? "series" : "movie";
                String playUrl;
                // The exact type "premiumSport" plays the episode's own link through the
                // two-argument setVideoPath. Every other type asks SeparateS1Product for a URL
                // built from the episode id and format.
                if(StringUtils.equals(live.getType(), "premiumSport")) {
                    playUrl = live.getPlayingMovieDetailEp().getLink();
                    view.setVideoPath(playUrl, false);
                } else {
                    playUrl = SeparateS1Product.getMoviePlayUrlById(typeName, live.getPlayingMovieDetailEp().getId(), live.getPlayingMovieDetailEp().getFormat());
                    view.setVideoPath(playUrl);
                }
                LogsOut.i(TAG, "播放 " + playUrl);
                view.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放回看epg节目
     */
    public static void loadLiveEpgPlayer(IjkVideoView ijkVideoView, EpgData epgData) {
        LogsOut.v(TAG, "ijkView自动播放点播节目："+(epgData == null ? null : epgData.toString()));
        if (epgData != null) {
            try {
                // Order matters: the playback URL is set, the player starts, and only then does it
                // seek to the saved progress. The progress dialog is shown last. A failure at any
                // step is printed, and the steps after it do not run.
                ijkVideoView.setVideoPath(SeparateS1Product.getPlayBackUrlById(epgData));
                ijkVideoView.start();
                ijkVideoView.seekTo((int) epgData.getCurrPlaybackProgress());
                NoFocusProgressDialog.show(ijkVideoView.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调更新的文字
     * @param textView
     * @param updateInfo
     */
    public static void bindUpdateText(TextView textView, UpdateInfo updateInfo) {
        // Each ";"-separated part of the description is shown at 1.5 times the text size and
        // followed by " \n". For example, "Fix A;Add B" becomes "Fix A \nAdd B \n". String.split
        // drops trailing empty parts. A blank description sets empty text, while a null updateInfo
        // leaves the view as it was.
        if (updateInfo != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (!StringUtils.isTrimEmpty(updateInfo.getDescription())) {
                String[] updates = updateInfo.getDescription().split(";");
                for(String str : updates) {
                    if (str != null) {
                        SpannableString spannableString = new SpannableString(str);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f); //字体放大1.5倍
                        spannableString.setSpan(sizeSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 将每个更新内容添加到 SpannableStringBuilder
                        spannableStringBuilder.append(spannableString);
                        spannableStringBuilder.append(" \n"); // 使用换行符分隔每个更新内容
                    }
                }
            }
            // 将 SpannableStringBuilder 设置到 TextView 中
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Attaches a new AppsAdapter on every call with no null or empty check, so the grid always
     * shows exactly the given list.
     */
    public static void setAppsAdapter(CustomGridView_Not_UP appsView, List appsList){
        LogsOut.v(TAG, "刷新应用列表----------------------------------：");
        AppsAdapter appsAdapter = new AppsAdapter(appsList);
        appsView.setAdapter(appsAdapter);
    }
}
