/*
 * Keeps the app's catalog and session in static fields: login info and token, the live, movie and
 * series lists, recommendation data and sport highlight data. The setters take parsed server
 * objects, drop parent categories and number the rest. They tag each programme with its category
 * id, type string, adult flag, and favourite, lock and history state read through DB_DAO; the
 * getters then filter, search and look up those tagged objects. The favourite, lock and history
 * helpers map stored live rows back onto the Live objects already held in the live catalog, so
 * flags set later show through both. The URL builders join the first server address from the login
 * info with the stored token, and clear() drops the cached data, plus the session on logout.
 */
package com.zaltatro.efile.controls;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Rec;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * 处理产品定制
 */
public class SeparateS1Product {
    private static final String TAG = "SeparateS1Product";
    /**
     * Starts as an empty object and is set to null by clear(true); getLoginSuccessInfo substitutes
     * a fresh empty object in that case, so callers of the getter always receive an object.
     */
    private static AccountSuccessInfo loginSuccessInfo = new AccountSuccessInfo();
    /**
     * Null until setToken is called; it is appended as the token query value of every play URL
     * built in this class and is reset to null only by a logout clear.
     */
    private static String TOKEN = null;
    /**
     * Replaced as a whole only by setmJsonData, which builds a new object; updateCategorys edits
     * its groups in place, and every live lookup returns an empty list or null while it is null.
     */
    private static JsonLiveAll mJsonData;//直播节目列表
    private static JsonMovieAll mJsonMovieData;//电影节目列表
    private static JsonMovieAll mJsonSeriesData;//剧集节目列表
    private static JsonMovieAll mJsonKidsData;//儿童节目列表
    private static JsonRecAll mJsonLiveRecData;//直播推荐列表
    private static JsonRecAll mJsonMovieRecData;//电影推荐数据
    private static JsonRecAll mJsonKidsRecData;//儿童推荐数据
    private static JsonRecAll mJsonSeriesRecData;//剧集推荐数据
    private static JsonRecAll mJsonSportRecData;//运动推荐数据
    /**
     * Refreshed from the "hideadult" preference, default true, each time live, movie or series
     * data is stored; getAllLiveCategoryList reads it to decide whether categories above level 17
     * are listed.
     */
    private static boolean isShowAdult = true;
    /**
     * The current category and programme are only stored and handed back here; nothing in this
     * class reads them apart from clear(), which resets both.
     */
    private static Category CURR_CATEGORY = null;
    private static Live CURR_LIVE = null;
    /**
     * The sport lists below are public and assigned by reference through their setters, so any
     * code holding the same list object sees additions and clears made here.
     */
    public static List<Matches> mSportList;//运动集锦赛事
    /****** sport集锦数据 ******/
    public static List<Live> mSportHighlightPlayList;//运动集锦数据列表

    /****** sport集锦父分组数据 ******/
    public static List<Category> mSportHighlightCategoryList;//运动集锦父分组

    /**
     * 清除所有内存数据
     */
    public static void clear(boolean isLogout) {
        LogsOut.v(TAG, "清除所有内存数据：" + isLogout);
        // Only a logout drops the session; after that getLoginSuccessInfo returns an empty object
        // and getToken returns null, so the URL builders find no server address until new login
        // data is set.
        if (isLogout) {
            if (loginSuccessInfo != null) {
                loginSuccessInfo = null;
            }
            if (TOKEN != null) {
                TOKEN = null;
            }
        }
        // The catalog, the current selection and the recommendation caches are dropped on every
        // call, whether or not the call is a logout.
        if (mJsonData != null) {
            mJsonData = null;
        }
        if (mJsonMovieData != null) {
            mJsonMovieData = null;
        }
        if (mJsonSeriesData != null) {
            mJsonSeriesData = null;
        }
        if (mJsonKidsData != null) {
            mJsonKidsData = null;
        }
        if (CURR_CATEGORY != null) {
            CURR_CATEGORY = null;
        }
        if (CURR_LIVE != null) {
            CURR_LIVE = null;
        }
        if (mJsonLiveRecData != null) {
            mJsonLiveRecData = null;
        }
        if (mJsonSeriesRecData != null) {
            mJsonSeriesRecData = null;
        }
        if (mJsonMovieRecData != null) {
            mJsonMovieRecData = null;
        }
        if (mJsonKidsRecData != null) {
            mJsonKidsRecData = null;
        }
        //清除运动集锦数据
        if (mSportHighlightCategoryList != null) {
            // The sport lists are emptied before the fields are nulled; clear() empties the list
            // object itself, so a caller that passed the same list to a setter also sees it
            // emptied.
            mSportHighlightCategoryList.clear();
            mSportHighlightCategoryList = null;
        }
        if (mSportHighlightPlayList != null) {
            mSportHighlightPlayList.clear();
            mSportHighlightPlayList = null;
        }
        if (mSportList != null) {
            mSportList.clear();
            mSportList = null;
        }
    }

    /**
     * obj
     */
    public static void setLoginSuccessInfo(AccountSuccessInfo loginSuccessInfo) {
        SeparateS1Product.loginSuccessInfo = loginSuccessInfo;
    }

    public static AccountSuccessInfo getLoginSuccessInfo() {
        return loginSuccessInfo == null ? new AccountSuccessInfo() : loginSuccessInfo;
    }

    /**
     * token
     **/
    public static void setToken(String token) {
        LogsOut.v(TAG, "保存token");
        TOKEN = token;
    }

    public static String getToken() {
        LogsOut.v(TAG, "获得token");
        return TOKEN;
    }

    /**
     * 全部live 的 obj
     **/
    public static boolean setmJsonData(JsonLiveAll mJsonAll) {
        // Builds into a local object that shadows the static field, which is replaced only at the
        // end, so readers see the previous data until the whole input is processed. A null
        // argument still installs an empty JsonLiveAll, and every path returns true.
        JsonLiveAll mJsonData = new JsonLiveAll();
        if (mJsonAll != null) {
            // The stored preference becomes isShowAdult, which filters categories in
            // getAllLiveCategoryList; programmes are still tagged below whatever the preference
            // holds.
            setIsShowAdult(MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", true));//读取是否显示成人分组
            //处理分组信息
            List<Category> categories = mJsonAll.getCategory();
            // Parent categories are dropped and the rest are numbered in order: for [parent P, A,
            // null, B] the kept list is [A, B] with indexes 0 and 1.
            if (!ListUtil.isEmpty(categories)) {
                // A copy-on-write list lets another thread iterate the stored categories while
                // elements are added, at the cost of copying the array on each write.
                CopyOnWriteArrayList<Category> cateList = new CopyOnWriteArrayList<>();
                int indexCategory = 0;
                for (int i = 0; i < categories.size(); i++) {
                    Category newCategory = categories.get(i);
                    LogsOut.v(TAG, "处理分组信息：" + newCategory.toString());
                    if (newCategory != null) {
                        if (!newCategory.isParent()) {//非父分组
                            newCategory.setIndexCategory(indexCategory);
                            cateList.add(newCategory);
                            indexCategory++;
                        }
                    }
                }
                mJsonData.setCategory(cateList);
            }
            //处理喜好节目信息
            List<Live> fav_list = getFavList("premiumLive");
            for (Live listFav : fav_list) {
                LogsOut.v(TAG, "喜好节目:" + listFav.toString());
            }

            //获取全部以播放过直播列表
            List<Live> his_list = getHisList("premiumLive");

            //获取本地锁定列表
            List<Live> lock_list = getLockList("premiumLive");

            for (Live listLoc : lock_list) {
                LogsOut.v(TAG, "锁定节目:" + listLoc.toString());
            }
            //处理直播列表信息
            List<Categorys> list = mJsonAll.getList();
            if (!ListUtil.isEmpty(list)) {
                CopyOnWriteArrayList<Categorys> newList = new CopyOnWriteArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    Categorys categorys = list.get(j);
                    if (categorys!=null){
                        List<Live> lives = list.get(j).getList();
                        if (!ListUtil.isEmpty(lives)) {
                            // The group's category is looked up in the unfiltered server category
                            // list, not in the filtered one built above, and receives the group's
                            // version number.
                            Category category = getLiveCategoryByID(categories, categorys.getId());
                            category.setVersion(categorys.getVersion());
                            // A category level of 18 or more marks every programme in the group
                            // adult; level 17 does not.
                            Boolean isAdult = category.getLevel() > 17?true:false;
                            List<Live> nLives = new ArrayList<>();
                            int size = lives.size();
                            for (int i = 0; i < size; i++) {
                                Live newLive = lives.get(i);
                                if (newLive != null) {
                                    // The index is the programme's position in the server list,
                                    // with skipped null slots still counted: for [L0, null, L2]
                                    // the kept programmes get 0 and 2.
                                    newLive.setIndexNative(i);//当前节目在分组中的位置：i
                                    newLive.setCateid(categorys.getId());//设置分组ID

                                    // The history match supplies the last play time, 0 when never
                                    // played; the favourite and lock flags come from membership in
                                    // the other two lists, matched with Live.equals.
                                    Live live = isCludeLive(his_list, newLive);
                                    newLive.setRecordtime(live==null?0:live.getRecordtime());//当前节目是否有播放记录，设置最后播放的时间

                                    live = isCludeLive(fav_list, newLive);
                                    newLive.setIsFav(live!=null?true:false);//当前节目是否被收藏,判断收藏列表是否包含当前节目
                                    live = isCludeLive(lock_list, newLive);
                                    newLive.setIsLocked(live!=null?true:false);//当前节目是否被锁定,判断锁定列表是否包含当前节目
                                    newLive.setIsAdult(isAdult);//设置分组的成人等级给节目
                                    // Each programme starts out not playing; the type string set
                                    // next is what getFavList, getLockList and getHisList later
                                    // compare against.
                                    newLive.setPlaying(false);
                                    newLive.setType("premiumLive");//设置直播类型
                                    nLives.add(newLive);
                                }else {
                                    LogsOut.v(TAG, "空節目");
                                }

                            }
                            // The group object keeps its id and version but takes the filtered,
                            // tagged list; a group whose list is empty is kept with the list it
                            // arrived with.
                            categorys.setList(nLives);
                        }
                        newList.add(categorys);
                    }
                }
                mJsonData.setList(newList);
            }
        }
        //保存直播节目列表
        LogsOut.v(TAG, "处理直播节目完成：");
        // A single assignment publishes the finished object, so other readers see either the old
        // catalog or the complete new one.
        SeparateS1Product.mJsonData = mJsonData;
        return true;
    }

    public static JsonLiveAll getmJsonData() {
        return mJsonData;
    }

    /**
     * 获取所有的直播节目
     *
     * @return
     */
    public static List<Live> getAllLiveList(boolean isFilterAdult) {
        LogsOut.v(TAG, "获得所有直播节目");
        // When isFilterAdult is true every non-null group list is added whole, adult programmes
        // included; when false, only non-null programmes whose adult flag is unset are kept. With
        // no live data the result is an empty list.
        List<Live> lives = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> list = mJsonData.getList();
            for (Categorys categorys : list) {
                if (categorys != null) {
                    List<Live> livesAll = categorys.getList();
                    if (isFilterAdult && livesAll != null) {
                        lives.addAll(livesAll);
                    } else if (livesAll != null) {//过滤成人
                        for (Live live : livesAll) {
                            if (live != null && !live.getIsAdult()) {
                                lives.add(live);
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有直播节目:" + lives.size());
        return lives;
    }

    /**
     * 获取可见的所有直播节目
     *
     * @return
     */
    public static List<Live> getAllVisibleLiveList() {
        LogsOut.v(TAG, "获得可见的所有直播节目");
        // Keeps programmes whose hidden flag is false, across all groups in stored order; the
        // hidden flag is only read, never set, in this class.
        List<Live> lives = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> list = mJsonData.getList();
            for (Categorys categorys : list) {
                if (categorys != null) {
                    List<Live> livesAll = categorys.getList();
                    for (Live live : livesAll) {
                        if (!live.getIsHidden()) {
                            lives.add(live);
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得可见的所有直播节目:" + lives.size());
        return lives;
    }

    /**
     * 获取当前epg
     *
     * @return
     */
    public static EpgData getCurrEpgData(EpgInfo data) {
        // EPG stop times are compared in seconds with the current clock, and the first entry in
        // list order whose stop is still ahead counts as current. Example: at second 1000 with
        // stops 900, 1100 and 1300, the 1100 entry is returned; null when every entry has ended or
        // the list is empty.
        LogsOut.v(TAG, "获得当前的epg信息");
        if (data != null) {
            List<EpgData> list = data.getData();
            if (!ListUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    EpgData epg = list.get(i);
                    if (epg.getStop() > System.currentTimeMillis() / 1000) {//得到当前播放的
                        return epg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取下一个epg
     *
     * @return
     */
    public static EpgData getNextEpgData(EpgInfo data) {
        // Finds the current entry by the same rule and returns the entry after it: with stops 900,
        // 1100 and 1300 at second 1000 it returns the 1300 entry; when the current entry is last,
        // or all have ended, the result is null.
        LogsOut.v(TAG, "获得下一个epg信息");
        if (data != null) {
            List<EpgData> list = data.getData();
            if (!ListUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    EpgData epg = list.get(i);
                    if (epg.getStop() > System.currentTimeMillis() / 1000) {//得到当前播放的
                        if (i + 1 < list.size()) {
                            return list.get(i + 1);
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取当前epg
     *
     * @return
     */
    public static EpgData getCurrEpgDataByList(List<EpgData> list) {
        // Same rule as getCurrEpgData, applied to a list the caller already holds instead of one
        // read from an EpgInfo.
        LogsOut.v(TAG, "获得当前的epg信息");
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                EpgData epg = list.get(i);
                if (epg.getStop() > System.currentTimeMillis() / 1000) {//得到当前播放的
                    LogsOut.v(TAG, "定位到当前epg信息：" + epg);
                    return epg;
                }
            }
        }
        return null;
    }

    /**
     * 获取下一个epg
     *
     * @return
     */
    public static EpgData getNextEpgDataByList(List<EpgData> list) {
        // Same rule as getNextEpgData on a caller-held list: the entry after the first one still
        // running, or null.
        LogsOut.v(TAG, "获得下一个epg信息");
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                EpgData epg = list.get(i);
                if (epg.getStop() > System.currentTimeMillis() / 1000) {//得到当前播放的
                    if (i + 1 < list.size()) {
                        return list.get(i + 1);
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据日期获得所有epg节目
     *
     * @param date
     * @return
     */
    public static List<EpgData> getEpgTimeList(EpgInfo data, String date) {
        // Keeps entries whose date string equals the given one ignoring case, in their original
        // order; a blank date or missing data yields an empty list, never null.
        LogsOut.v(TAG, "根据日期获得所有epg节目：" + date);
        List<EpgData> list = new ArrayList<>();
        if (!StringUtils.isTrimEmpty(date)) {
            if (data != null) {
                List<EpgData> epgData = data.getData();
                if (!ListUtil.isEmpty(epgData)) {
                    for (EpgData epg : epgData) {
                        if (StringUtils.equalsIgnoreCase(epg.getTime_date(), date)) {
                            list.add(epg);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 根据日期获得所有epg节目 -- 预约界面用
     *
     * @param date
     * @return
     */
    public static List<EpgData> getSubEpgTimeList(List<EpgData> datas, String date) {
        // No blank-date check is made here; the date is compared with each entry as given, and an
        // empty or null list yields an empty result.
        LogsOut.v(TAG, "根据日期获得所有epg节目：" + date);
        List<EpgData> list = new ArrayList<>();
        if (!ListUtil.isEmpty(datas)) {
            for (EpgData epg : datas) {
                if (StringUtils.equalsIgnoreCase(epg.getTime_date(), date)) {
                    list.add(epg);
                }
            }
        }
        return list;
    }

    public static List<EpgData> getEpgDataList(EpgInfo data) {
        // Reduces the schedule to one entry per date string, giving a date list built from EPG
        // entries.
        LogsOut.v(TAG, "获得epg日期列表");
        List<EpgData> epgData = new ArrayList<>();
        if (data != null) {
            List<EpgData> list = data.getData();
            if (!ListUtil.isEmpty(list)) {
                // On API 24 and later a TreeSet ordered by the date string keeps the first entry
                // per date and returns them sorted by that string; older versions keep the first
                // entry per date in original order. For dates D2, D1, D2 both give two entries,
                // ordered D1, D2 by the stream path and D2, D1 by the loop.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    epgData = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(EpgData::getTime_date))),
                            ArrayList::new));
                }else {
                    for (EpgData epgData1 : list) {
                        boolean isAdd = false;
                        for (EpgData epgData2 : epgData) {
                            if (StringUtils.equals(epgData2.getTime_date(), epgData1.getTime_date())) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (isAdd == false) {
                            epgData.add(epgData1);
                        }
                    }
                }
            }
        }
        return epgData;
    }

    /**
     * 获得epg预约日期 -- 预约界面用
     *
     * @param data
     * @return
     */
    public static List<EpgData> getSubEpgDataList(List<EpgData> data) {
        LogsOut.v(TAG, "获得epg预约日期列表");
        List<EpgData> epgData = new ArrayList<>();
        if (!ListUtil.isEmpty(data)) {
            // Same date reduction as getEpgDataList, applied to a list the caller supplies; the
            // result order again depends on the API level.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                epgData = data.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(EpgData::getTime_date))),
                        ArrayList::new));
            }else {
                for (EpgData epgData1 : data) {
                    boolean isAdd = false;
                    for (EpgData epgData2 : epgData) {
                        if (StringUtils.equals(epgData2.getTime_date(), epgData1.getTime_date())) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (isAdd == false) {
                        epgData.add(epgData1);
                    }
                }
            }
        }
        return epgData;
    }

    /**
     * 查看当前节目
     *
     * @param liveId
     * @return
     */
    public static Live getLiveByLiveId(String liveId) {
        // Scans groups in stored order and returns the first programme whose id equals the given
        // one ignoring case; null when nothing matches or no live data is stored.
        LogsOut.v(TAG, "根据节目id获取节目信息:" + liveId);
        List<Live> lives = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> list = mJsonData.getList();
            for (Categorys categorys : list) {
                if (categorys != null) {
                    List<Live> livesAll = categorys.getList();
                    if (!ListUtil.isEmpty(livesAll)) {
                        for (Live live : livesAll) {
                            if (StringUtils.equalsIgnoreCase(live.getId(), liveId)) {
                                return live;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查看节目
     *
     * @param liveName
     * @return
     */
    public static Live getLiveByName(String liveName) {
        // Same scan as getLiveByLiveId but matching the title ignoring case, so of two programmes
        // with the same title only the first found is returned.
        LogsOut.v(TAG, "根据节目名获取节目信息:" + liveName);
        List<Live> lives = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> list = mJsonData.getList();
            for (Categorys categorys : list) {
                if (categorys != null) {
                    List<Live> livesAll = categorys.getList();
                    if (!ListUtil.isEmpty(livesAll)) {
                        for (Live live : livesAll) {
                            if (StringUtils.equalsIgnoreCase(live.getTitle(), liveName)) {
                                return live;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取直播分组列表
     *
     * @return
     */
    public static List<Category> getAllLiveCategoryList() {
        // A category is listed when it is not a parent and either adult categories are shown or
        // its level is at most 17; a level 18 category disappears while isShowAdult is false.
        List<Category> data = new ArrayList<>();
        if (mJsonData != null) {
            List<Category> categories = mJsonData.getCategory();
            if (!ListUtil.isEmpty(categories)) {
                for (Category category : categories) {
                    if (category != null && !category.isParent() && (isShowAdult || category.getLevel() <= 17)) {
                        data.add(category);
                    }
                }
            }
        }
        return data;
    }

    /**
     * 获取全部喜好节目
     *
     * @return
     */
    public static List<Live> getAllFavList() {
        // Passes null as the type to the DAO for the favourite, history and lock rows. Each
        // favourite gets its position in the favourite list as index, its play time from history,
        // its lock flag, and a reset playing flag. Live favourites are elements of the catalog's
        // own group lists, so these setters also change what the catalog shows, including the
        // index.
        List<Live> fav_list = getFavList(null);

        if (!ListUtil.isEmpty(fav_list)) {
            List<Live> his_list = getHisList(null);
            List<Live> lock_list = getLockList(null);
            for (int i = 0; i < fav_list.size(); ++i) {
                Live live = fav_list.get(i);
                if (live != null) {
                    live.setIndexNative(i);
                    Live l = isCludeLive(his_list, live);
                    live.setRecordtime(l==null?0:l.getRecordtime());
                    l = isCludeLive(lock_list, live);
                    live.setIsLocked(l!=null?true:false);
                    live.setPlaying(false);
                }else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return fav_list;
    }

    /**
     * 返回喜好节目列表
     *
     * @return 喜好节目列表
     */
    public static List<Live> getFavList(String type) {
        // Each stored row whose type is premiumLive, ignoring case, is replaced by the equal
        // programme from the live catalog, and the labelled continue moves on after the first
        // match. Live rows with no match, or every live row while no live data is stored, are left
        // out. Rows of other types are returned as the DAO gave them.
        List<Live> lives = DB_DAO.getInstance(MyApplication.context()).getFavList(type);
        List<Live> lives_all = new ArrayList<>();
        liveLoop:
        for (Live live : lives) {//把用户收藏到数据库的节目添加进来
            if (StringUtils.equalsIgnoreCase("premiumLive", live.getType())) {
                if (mJsonData != null) {
                    for (int i = 0; i < mJsonData.getList().size(); i++) {
                        Categorys cate = mJsonData.getList().get(i);
                        for (int j = 0; j < cate.getList().size(); j++) {
                            if (cate.getList().get(j) != null && cate.getList().get(j).equals(live)) {
                                lives_all.add(cate.getList().get(j));
                                continue liveLoop;
                            }
                        }
                    }
                }
            } else {
                lives_all.add(live);
            }
        }
        return lives_all;
    }

    /**
     * 将节目是否存在该节目列表中
     *
     * @param lives
     * @param live
     * @return
     */
    private static Live isCludeLive(List<Live> lives, Live live) {
        // Returns the element of lives that equals live, not live itself, so callers read fields
        // such as play time or episode from the stored copy; null for an empty list, a null live
        // or no match.
        if (!ListUtil.isEmpty(lives) && live != null) {
            for (Live checkLive : lives) {
                if (checkLive.equals(live)) {
                    LogsOut.v(TAG, "找到指定节目：" + checkLive);
                    return checkLive;
                }
            }
        }
        return null;
    }

    /**
     * 获取全部播放过的直播列表
     *
     * @return 播放过的直播列表
     */
    public static List<Live> getAllHisList() {
        // The history counterpart of getAllFavList: index by history position, favourite and lock
        // flags from the other lists, playing reset, and the stored play time left as it is. The
        // order is the one the DAO returns.
        List<Live> his_list = getHisList(null);
        if (!ListUtil.isEmpty(his_list)) {
            List<Live> fav_list = getFavList(null);
            List<Live> lock_list = getLockList(null);

            for (int i = 0; i < his_list.size(); ++i) {
                Live live = his_list.get(i);
                if (live!=null){
                    live.setIndexNative(i);
                    Live l = isCludeLive(fav_list, live);
                    live.setIsFav(l != null);
                    l = isCludeLive(lock_list, live);
                    live.setIsLocked(l != null);
                    live.setPlaying(false);
                }else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return his_list;
    }

    /**
     * 返回锁定列表
     *
     * @return 锁定节目列表
     */
    public static List<Live> getLockList(String type) {
        // Lock rows go through the same mapping as getFavList: live rows become the matching
        // catalog programmes and other rows pass through unchanged.
        List<Live> lives = DB_DAO.getInstance(MyApplication.context()).getLockList(type);
        List<Live> lives_all = new ArrayList<>();
        liveLoop:
        for (Live live : lives) {
            if (StringUtils.equalsIgnoreCase("premiumLive", live.getType())) {
                if (mJsonData != null) {
                    for (int i = 0; i < mJsonData.getList().size(); i++) {
                        Categorys cate = mJsonData.getList().get(i);
                        for (int j = 0; j < cate.getList().size(); j++) {
                            if (cate.getList().get(j) != null && cate.getList().get(j).equals(live)) {
                                lives_all.add(cate.getList().get(j));
                                continue liveLoop;
                            }
                        }
                    }
                }
            } else {
                lives_all.add(live);
            }
        }

        return lives_all;
    }

    /**
     * 获取全部被锁直播列表
     *
     * @return 被锁的直播列表
     */
    public static List<Live> getAllLockList() {
        // Each locked entry is indexed by its position in the lock list and takes its play time
        // and favourite flag from the other lists; live entries are catalog objects, so the
        // catalog sees these changes too.
        List<Live> lock_list = getLockList(null);
        if (!ListUtil.isEmpty(lock_list)) {
            List<Live> fav_list = getFavList(null);
            List<Live> his_list = getHisList(null);

            for (int i = 0; i < lock_list.size(); ++i) {
                Live live = lock_list.get(i);
                if (live != null) {
                    live.setIndexNative(i);
                    Live l = isCludeLive(his_list, live);
                    live.setRecordtime(l == null ? 0 : l.getRecordtime());
                    l = isCludeLive(fav_list, live);
                    live.setIsFav(l != null);
                    live.setPlaying(false);
                } else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return lock_list;
    }

    /**
     * 返回播放过直播列表
     *
     * @return 播放过的直播列表
     */
    public static List<Live> getHisList(String type) {
        // History rows follow the same mapping as getFavList; getLastHisLive relies on the DAO
        // order, taking the first live row as the latest.
        List<Live> lives = DB_DAO.getInstance(MyApplication.context()).getHisList(type);
        List<Live> lives_all = new ArrayList<>();
        liveLoop:
        for (Live live : lives) {//把用户播放到数据库的节目添加进来
            if (StringUtils.equalsIgnoreCase("premiumLive", live.getType())) {
                if (mJsonData != null) {
                    for (int i = 0; i < mJsonData.getList().size(); i++) {
                        Categorys cate = mJsonData.getList().get(i);
                        for (int j = 0; j < cate.getList().size(); j++) {
                            if (cate.getList().get(j) != null && cate.getList().get(j).equals(live)) {
                                lives_all.add(cate.getList().get(j));
                                continue liveLoop;
                            }
                        }
                    }
                }
            } else {
                lives_all.add(live);
            }
        }
        return lives_all;
    }

    /**
     * 全部movie 的 obj
     **/
    public static void setmJsonMovieData(JsonMovieAll movieAll) {
        // The adult preference is read even when the argument is null, and the result always
        // replaces the stored movie data, so a null argument installs an empty JsonMovieAll.
        JsonMovieAll datas = new JsonMovieAll();
        setIsShowAdult(MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", true));
        if (movieAll != null) {
            //处理分组信息
            List<Category> categories = movieAll.getCategory();
            // Same category filtering and numbering as the live data: parents and nulls are
            // dropped and the rest get indexes 0, 1, 2 in order.
            if (!ListUtil.isEmpty(categories)) {
                List<Category> cateList = new ArrayList<>();
                int indexCategory = 0;
                for (int i = 0; i < categories.size(); i++) {
                    Category newCategory = categories.get(i);
                    if (newCategory != null) {
                        if (!newCategory.isParent()) {//非父分组
                            newCategory.setIndexCategory(indexCategory);
                            cateList.add(newCategory);
                            indexCategory++;
                        }
                    }
                }
                datas.setCategory(cateList);
            }

            //处理喜好节目信息
            List<Live> fav_list = getFavList("premiumVod");
            //获取锁定列表和播放过的列表
            List<Live> lock_list = getLockList("premiumVod");
            List<Live> his_list = getHisList("premiumVod");
            // Groups arrive as a map keyed by category id text. Each key is stored as the group's
            // cid, which getMovieListByCate and getRelListByLive compare with the category id as
            // text. Integer.parseInt throws NumberFormatException for a key that is not a whole
            // number, and the group order follows the map's iteration order.
            Map<String, Categorys> movieList = movieAll.getList();
            if (!MapUtils.isEmpty(movieList)) {
                List<Categorys> newList = new ArrayList<>();
                for (Map.Entry<String, Categorys> entry : movieList.entrySet()) {
                    Categorys categorys = entry.getValue();
                    String key = entry.getKey();
                    categorys.setCid(key);
                    Category category = getMovieCategoryByID(categories, Integer.parseInt(key));
                    category.setVersion(categorys.getVersion());
                    // Level 18 or more marks all movies of the group adult, as for live groups.
                    Boolean adult = category.getLevel() > 17?true:false;
                    if (categorys != null) {
                        List<Live> lives = categorys.getList();
                        if (!ListUtil.isEmpty(lives)) {
                            List<Live> nLives = new ArrayList<>();
                            for (int i = 0; i < lives.size(); i++) {
                                Live newLive = lives.get(i);
                                if (newLive != null) {
                                    Live l = isCludeLive(fav_list, newLive);
                                    newLive.setIsFav(l != null);
                                    l = isCludeLive(lock_list, newLive);
                                    newLive.setIsLocked(l != null);
                                    l = isCludeLive(his_list, newLive);
                                    // Movies take the value of getPlayingMovieDetailEp from their
                                    // history match instead of a play time; a movie with no
                                    // history gets null.
                                    newLive.setPlayingMovieDetailEp(l == null ? null : l.getPlayingMovieDetailEp());
                                    newLive.setIsAdult(adult);
                                    newLive.setType("premiumVod");
                                    // The category id set here equals the parsed map key, so it
                                    // matches the group's cid as text.
                                    newLive.setCateid(category.getId());
                                    nLives.add(newLive);
                                }
                            }
                            categorys.setList(nLives);
                        }
                        newList.add(categorys);
                    }
                }
                // Groups are stored through setAllList, which the movie getters read; the live
                // data uses setList instead.
                datas.setAllList(newList);
            }
        }
        //保存电影节目列表
        mJsonMovieData = datas;
    }

    /**
     * 全部series 的 obj
     **/
    public static void setmJsonSeriesData(JsonMovieAll movieAll) {
        // Same steps as setmJsonMovieData, but with the premiumSerials type for the DAO lookups
        // and the tags, and the result goes to the series slot.
        JsonMovieAll datas = new JsonMovieAll();
        setIsShowAdult(MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", true));
        if (movieAll != null) {
            //处理分组信息
            List<Category> categories = movieAll.getCategory();
            if (!ListUtil.isEmpty(categories)) {
                List<Category> cateList = new ArrayList<>();
                int indexCategory = 0;
                for (int i = 0; i < categories.size(); i++) {
                    Category newCategory = categories.get(i);
                    if (newCategory != null) {
                        if (!newCategory.isParent()) {//非父分组
                            newCategory.setIndexCategory(indexCategory);
                            cateList.add(newCategory);
                            indexCategory++;
                        }
                    }
                }
                datas.setCategory(cateList);
            }

            //处理喜好节目信息
            List<Live> fav_list = getFavList("premiumSerials");
            //获取锁定列表和播放过的列表
            List<Live> lock_list = getLockList("premiumSerials");
            List<Live> his_list = getHisList("premiumSerials");
            Map<String, Categorys> movieList = movieAll.getList();
            // As for movies, each map key becomes the group's cid and must parse as an integer to
            // find its category.
            if (!MapUtils.isEmpty(movieList)) {
                List<Categorys> newList = new ArrayList<>();
                for (Map.Entry<String, Categorys> entry : movieList.entrySet()) {
                    Categorys categorys = entry.getValue();
                    String key = entry.getKey();
                    categorys.setCid(key);
                    Category category = getMovieCategoryByID(categories, Integer.parseInt(key));
                    category.setVersion(categorys.getVersion());
                    Boolean adult = category.getLevel() > 17?true:false;
                    if (categorys != null) {
                        List<Live> lives = categorys.getList();
                        if (!ListUtil.isEmpty(lives)) {
                            List<Live> nLives = new ArrayList<>();
                            for (int i=0;i<lives.size();i++) {
                                Live newLive = lives.get(i);
                                if (newLive != null) {
                                    Live l = isCludeLive(fav_list, newLive);
                                    newLive.setIsFav(l != null);
                                    l = isCludeLive(lock_list, newLive);
                                    newLive.setIsLocked(l != null);
                                    l = isCludeLive(his_list, newLive);
                                    // Series take their history value from getPlayingMovieDetailEp
                                    // as well; null when the title has no history row.
                                    newLive.setPlayingMovieDetailEp(l == null ? null : l.getPlayingMovieDetailEp());
                                    newLive.setIsAdult(adult);
                                    newLive.setType("premiumSerials");
                                    newLive.setCateid(category.getId());
                                    nLives.add(newLive);
                                }
                            }
                            categorys.setList(nLives);
                        }
                        newList.add(categorys);
                    }
                }
                datas.setAllList(newList);
            }
        }
        //保存剧集节目列表
        mJsonSeriesData = datas;
    }

    /**
     * 更新某个直播分组的节目列表
     *
     * @param newCategorys
     */
    public static void updateCategorys(Categorys newCategorys) {
        // Refreshes live groups in place. A group with the same id takes the new version and a
        // newly tagged programme list built against the current favourites, history and locks.
        // Other groups, the category list and the group objects themselves stay as they are.
        // Nothing happens without live data or a matching id, and an empty incoming list changes
        // only the version.
        LogsOut.v(TAG, "更新某个直播分组的节目列表");
        if (newCategorys != null) {
            if (mJsonData != null) {
                List<Categorys> list = mJsonData.getList();
                List<Live> fav_list = getFavList("premiumLive");
                List<Live> his_list = getHisList("premiumLive");
                List<Live> lock_list = getLockList("premiumLive");
                for (Categorys categorys : list) {
                    // Every group with a matching id is updated, because the loop does not stop at
                    // the first match.
                    if (newCategorys.getId() == categorys.getId()) {
                        LogsOut.v(TAG, "找到了分组：" + categorys + ";最新版本号：" + newCategorys.getVersion());
                        categorys.setVersion(newCategorys.getVersion());
                        List<Live> lives = newCategorys.getList();
                        if (!ListUtil.isEmpty(lives)) {
                            List<Live> nLives = new ArrayList<>();
                            int size = lives.size();
                            for (int i = 0; i < size; i++) {
                                Live newLive = lives.get(i);
                                if (newLive != null) {
                                    // Indexes count skipped null slots just as in setmJsonData, so
                                    // the positions match the server list.
                                    newLive.setIndexNative(i);
                                    newLive.setCateid(categorys.getId());
                                    Live live = isCludeLive(his_list, newLive);
                                    newLive.setRecordtime(live == null ? 0 : live.getRecordtime());
                                    live = isCludeLive(fav_list, newLive);
                                    newLive.setIsFav(live != null);
                                    live = isCludeLive(lock_list, newLive);
                                    newLive.setIsLocked(live != null);
                                    newLive.setPlaying(false);
                                    newLive.setType("premiumLive");
                                    nLives.add(newLive);
                                } else {
                                    LogsOut.v(TAG, "空節目");
                                }
                            }
                            categorys.setList(nLives);
                        }
                    }
                }
            }
        }
    }

    /**
     * adult 的 obj
     **/
    public static void setIsShowAdult(boolean showAdult) {
        isShowAdult = showAdult;
    }

    public static boolean getIsShowAdult() {
        return isShowAdult;
    }

    /**
     * 获取所有电影节目
     *
     * @return 电影节目列表
     */
    public static List<Live> getAllMoveList(boolean isFilterAdult) {
        // Movie counterpart of getAllLiveList: true adds each group list whole, false keeps only
        // programmes whose adult flag is unset; an empty list when no movie data is stored.
        LogsOut.v(TAG, "获取所有电影分组");
        List<Live> result = new ArrayList<>();
        if (mJsonMovieData != null) {
            List<Categorys> allList = mJsonMovieData.getAllList();
            if (!ListUtil.isEmpty(allList)) {
                for (Categorys categorys : allList) {
                    if (categorys != null) {
                        List<Live> livesAll = categorys.getList();
                        if (isFilterAdult && livesAll != null) {
                            result.addAll(livesAll);
                        } else if (livesAll != null) {//过滤成人
                            for (Live live : livesAll) {
                                if (live != null && !live.getIsAdult()) {
                                    result.add(live);
                                }
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有电影节目:" + result.size());
        return result;
    }

    /**
     * 获取所有剧集
     *
     * @return 剧集节目列表
     */
    public static List<Live> getAllSeriesList(boolean isFilterAdult) {
        // Same rule for series: true adds every programme, false keeps non-adult ones; empty
        // result without series data.
        LogsOut.v(TAG, "获取所有剧集分组");
        List<Live> result = new ArrayList<>();
        if (mJsonSeriesData != null) {
            List<Categorys> allList = mJsonSeriesData.getAllList();
            if (!ListUtil.isEmpty(allList)) {
                for (Categorys categorys : allList) {
                    if (categorys != null) {
                        List<Live> livesAll = categorys.getList();
                        if (isFilterAdult && livesAll != null) {
                            result.addAll(livesAll);
                        } else if (livesAll != null) {//过滤成人
                            for (Live live : livesAll) {
                                if (live != null && !live.getIsAdult()) {
                                    result.add(live);
                                }
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有剧集节目:" + result.size());
        return result;
    }

    /**
     * 获取非父类的电影分组
     *
     * @return 电影分组
     */
    public static List<Category> getMoveCategoryList() {
        // Returns null rather than an empty list when no movie data is stored; otherwise a new
        // list holding the non-null, non-parent categories in stored order.
        LogsOut.v(TAG, "获得电影非父分组");
        if (mJsonMovieData != null) {
            List<Category> category = new ArrayList<>();
            List<Category> allList = mJsonMovieData.getCategory();
            for (Category category1 : allList) {
                if (category1 != null && !category1.isParent()) {
                    category.add(category1);
                }
            }
            return category;
        }
        return null;
    }

    /**
     * 非父级分组
     *
     * @return
     */
    public static List<Category> getSeriesCategoryList() {
        // Series counterpart of getMoveCategoryList: null without series data, otherwise a new
        // filtered list.
        LogsOut.v(TAG, "获得剧集非父分组");
        if (mJsonSeriesData != null) {
            List<Category> category = new ArrayList<>();
            List<Category> allList = mJsonSeriesData.getCategory();
            for (Category category1 : allList) {
                if (category1 != null && !category1.isParent()) {
                    category.add(category1);
                }
            }
            return category;
        }
        return null;
    }

    /**
     * 获取指定电影分组下的节目
     *
     * @param category
     * @return
     */
    public static List<Live> getMovieListByCate(Category category) {
        // Matches the group whose cid equals the category id as text, so id 12 matches cid "12";
        // returns that group's programme list, or null when the category, the data or a matching
        // group is missing.
        if (category != null && mJsonMovieData != null) {
            LogsOut.v(TAG, "获得节目列表：" + category);
            List<Categorys> allList = mJsonMovieData.getAllList();
            LogsOut.v(TAG, "获得节目列表2：" + ListUtil.isEmpty(allList));
            if (!ListUtil.isEmpty(allList)) {
                for (Categorys categorys : allList) {
                    if (categorys != null && StringUtils.equals(categorys.getCid(), category.getId() + "")) {
                        return categorys.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取指定剧集分组下的节目
     *
     * @param category
     * @return
     */
    public static List<Live> getSeriesListByCate(Category category) {
        // Same cid match over the series groups; null when nothing matches.
        if (category != null && mJsonSeriesData != null) {
            LogsOut.v(TAG, "获得Series节目列表：" + category);
            List<Categorys> allList = mJsonSeriesData.getAllList();
            LogsOut.v(TAG, "获得Series节目列表2：" + ListUtil.isEmpty(allList));
            if (!ListUtil.isEmpty(allList)) {
                for (Categorys categorys : allList) {
                    if (categorys != null && StringUtils.equals(categorys.getCid(), category.getId() + "")) {
                        return categorys.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组id获取节目列表
     *
     * @param category
     * @return
     */
    public static List<Live> getLiveListByCategory(int category) {
        // Returns the programme list of the first live group whose id equals the given one, or
        // null when no live data is stored or no group matches.
        LogsOut.v(TAG, "根据分组id获取节目列表:" + category);
        if (mJsonData != null) {
            List<Categorys> categorys = mJsonData.getList();
            if (!ListUtil.isEmpty(categorys)) {
                for (Categorys categorys1 : categorys) {
                    LogsOut.v(TAG, "根据分组id获取节目列表:" + category + ";" + categorys1.getId());
                    if (categorys1 != null) {
                        if (category == categorys1.getId()) {
                            return categorys1.getList();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组id获取分组
     *
     * @param categoryId
     * @return
     */
    public static Category getLiveCategoryByID(List<Category> categorys, int categoryId) {
        // Linear search over the given list, skipping null entries; null when the list is empty or
        // holds no category with that id.
        if (!ListUtil.isEmpty(categorys)) {
            for (Category category : categorys) {
                if (category != null) {
                    if (category.getId() == categoryId) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组id获取直播分组
     *
     * @param categoryId
     * @return
     */
    public static Category getLiveCategoryByID(int categoryId) {
        // Searches the stored live categories, which hold only non-parent ones after setmJsonData,
        // so a parent category id returns null.
        if (mJsonData != null) {
            List<Category> categorys = mJsonData.getCategory();
            for (Category category : categorys) {
                if (category != null) {
                    if (category.getId() == categoryId) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组id获取分组
     *
     * @param categoryId
     * @return
     */
    public static Category getMovieCategoryByID(List<Category> categorys, int categoryId) {
        // Same linear search as the list form of getLiveCategoryByID, used for the movie and
        // series maps.
        if (!ListUtil.isEmpty(categorys)) {
            for (Category category : categorys) {
                if (category != null) {
                    if (category.getId() == categoryId) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    public static void setCurrCategory(Category category) {
        CURR_CATEGORY = category;
    }

    public static Category getCurrCategory() {
        return CURR_CATEGORY;
    }

    public static void setCurrLive(Live live) {
        CURR_LIVE = live;
    }

    public static Live getCurrLive() {
        return CURR_LIVE;
    }

    /**
     * 获取第一个直播列表
     *
     * @return
     */
    public static Live getFirstLive() {
        // Returns the first programme of the first group whose list is non-empty, in stored order;
        // null when no live data is stored or every group is empty.
        LogsOut.v(TAG, "获得第一个直播节目");
        List<Live> lives = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> list = mJsonData.getList();
            for (Categorys categorys : list) {
                if (categorys != null) {
                    List<Live> livesAll = categorys.getList();
                    if (!ListUtil.isEmpty(livesAll)) {
                        return livesAll.get(0);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取最后访问节目
     *
     * @return
     */
    public static Live getLastHisLive() {
        LogsOut.v(TAG, "获得最后播放的直播节目");
        // The first live history row, in DAO order, is looked up again by id so the result is the
        // programme now in the catalog; null when there is no live history or that id is no longer
        // listed.
        List<Live> hisList = SeparateS1Product.getHisList("premiumLive");
        if (!ListUtil.isEmpty(hisList)) {
            Live lastHisLive = hisList.get(0);
            return SeparateS1Product.getLiveByLiveId(lastHisLive.getId());
        }
        return null;
    }

    /**
     * 获取一部影片
     *
     * @param movie
     * @return
     */
    public static Live getMovieByLive(Live movie) {
        // Returns its argument itself; no lookup is made.
        return movie;
    }

    /**
     * 获取一部影片同一分组的其他影片
     *
     * @param movie
     * @return
     */
    public static List<Live> getRelListByLive(Live movie) {
        // Picks up to six programmes at random from the same group as the given one, chosen by
        // type string: movies and kids titles search the movie groups by cid, series search the
        // series groups, and sport titles sample the highlight list. Null comes back when the type
        // fits none of these, the data is missing, or no group matches.
        LogsOut.v(TAG, "通过节目获取关联节目：" + movie);
        if (movie != null) {
            if (isVodOrVodRecType(movie.getType())) {
                if (mJsonMovieData != null) {
                    List<Categorys> allList = mJsonMovieData.getAllList();
                    if (!ListUtil.isEmpty(allList)) {
                        for (Categorys categorys : allList) {
                            LogsOut.v(TAG, "通过节目获取关联节目->寻找相同分组:" + movie.getCateid()+";"+categorys);
                            if (StringUtils.equals(movie.getCateid() + "", categorys.getCid())) {
                                List<Live> list = categorys.getList();
                                List<Live> result = new ArrayList<>();
                                //随机获取同分组节目，最多6个
                                while (true) {
                                    // Sampling repeats until six distinct items, by equals, are
                                    // collected or the count equals the group size: a group of 3
                                    // yields all 3 in random order, a group of 10 yields 6.
                                    // Random.nextInt needs a positive bound, so the group list
                                    // must be non-empty.
                                    Live recLive = list.get(new Random().nextInt(list.size()));
                                    if (!result.contains(recLive)) {
                                        LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + result.size());
                                        result.add(recLive);
                                    }
                                    if (result.size() > 5 || result.size() == list.size()) {
                                        break;
                                    }
                                }
                                LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + result.size());
                                return result;
                            }
                        }
                    }
                }else {
                    //运营推荐
                    if (mJsonMovieRecData != null){

                    }
                }
            } else if (isSeriesOrSeriesRecType(movie.getType())) {
                if (mJsonSeriesData != null) {
                    List<Categorys> allList = mJsonSeriesData.getAllList();
                    if (!ListUtil.isEmpty(allList)) {
                        for (Categorys categorys : allList) {
                            if (StringUtils.equals(movie.getCateid() + "", categorys.getCid())) {
                                List<Live> list = categorys.getList();
                                List<Live> result = new ArrayList<>();
                                while (true) {
                                    // Series use the same sampling: six distinct titles at most,
                                    // or the whole group when it is smaller.
                                    Live recLive = list.get(new Random().nextInt(list.size()));
                                    if (!result.contains(recLive)) {
                                        result.add(recLive);
                                    }
                                    if (result.size() > 5 || result.size() == list.size()) {
                                        break;
                                    }
                                }
                                LogsOut.v(TAG, "通过节目获取关联剧集节目成功：" + result.size());
                                return result;
                            }
                        }
                    }
                }else {
                    //运营推荐
                    if (mJsonSeriesRecData != null){

                    }
                }
            } else if (isKidsOrKidsRecType(movie.getType())) {
                // Kids titles are looked up among the movie groups by the same cid match, not in a
                // separate kids list.
                if (mJsonMovieData != null) {
                    List<Categorys> allList = mJsonMovieData.getAllList();
                    if (!ListUtil.isEmpty(allList)) {
                        for (Categorys categorys : allList) {
                            LogsOut.v(TAG, "通过节目获取关联节目->寻找相同分组:" + movie.getCateid()+";"+categorys);
                            if (StringUtils.equals(movie.getCateid() + "", categorys.getCid())) {
                                List<Live> list = categorys.getList();
                                List<Live> result = new ArrayList<>();
                                while (true) {
                                    Live recLive = list.get(new Random().nextInt(list.size()));
                                    if (!result.contains(recLive)) {
                                        LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + result.size());
                                        result.add(recLive);
                                    }
                                    if (result.size() > 5 || result.size() == list.size()) {
                                        break;
                                    }
                                }
                                LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + result.size());
                                return result;
                            }
                            //分组不匹配时使用儿童推荐数据
                            if (mJsonKidsRecData != null) {
                                // This fallback sits inside the group loop, so once a group that
                                // does not match has been checked and kids recommendation data
                                // exists, recommended items are returned without checking later
                                // groups. Non-Live entries such as categories are skipped.
                                List<?> objects = mJsonKidsRecData.getRecList();
                                LogsOut.v(TAG, "objects："+objects.size());
                                List<Live> result = new ArrayList<>();
                                for (Object recLive : objects) {
                                    if (recLive instanceof Live) {
                                        Live mlive = (Live) recLive;
                                        // The icon of each returned item is overwritten with its
                                        // background image; the item is the object held in the
                                        // recommendation list, so the change stays there.
                                        mlive.setIcon(mlive.getBackground());
                                        result.add(mlive);
                                    }
                                    // The check runs after every entry, so at most six Live items
                                    // are added: the break fires once the sixth is in.
                                    if (result.size() > 5) {
                                        break;
                                    }
                                }
                                LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + result.size());
                                return result;
                            }
                        }
                    }
                }else {
                    //运营推荐
                    if (mJsonKidsRecData != null){
                        // Without movie data, kids titles go straight to the recommendation list
                        // and take its first six Live entries in order, not at random.
                        List<?> objects = mJsonKidsRecData.getRecList();
                        LogsOut.v(TAG, "objects："+objects.size());
                        List<Live> result = new ArrayList<>();
                        for (Object recLive : objects) {
                            if (recLive instanceof Live) {
                                Live mlive = (Live) recLive;
                                mlive.setIcon(mlive.getBackground());
                                result.add(mlive);
                            }
                            if (result.size() > 5) {
                                break;
                            }
                        }
                        LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + result.size());
                        return result;
                    }
                }
            }else if (isSportType(movie.getType())) {//运动集锦单个播放
                if (!ListUtil.isEmpty(mSportHighlightPlayList)){
                    List<Live> result = new ArrayList<>();
                    while (true) {
                        // Sport highlights are sampled from the whole highlight list, not from one
                        // category, with the same six-item limit.
                        Live recLive = mSportHighlightPlayList.get(new Random().nextInt(mSportHighlightPlayList.size()));
                        LogsOut.v(TAG, " aa  live1："+recLive);
                        if (!result.contains(recLive)) {
                            result.add(recLive);
                            LogsOut.v(TAG, " aa  add：");
                        }
                        LogsOut.v(TAG, "result.size()："+result.size());
                        if (result.size() > 5 || result.size() == mSportHighlightPlayList.size()) {
                            break;
                        }
                    }
                    LogsOut.v(TAG, "通过节目获取关联剧集节目成功：" + result.size());
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 判断是否为点播或点播推荐类型
     *
     * @param type
     * @return
     */
    public static boolean isVodOrVodRecType(String type) {
        // Each of these checks compares the type with fixed strings, case-sensitively; a null type
        // matches none of them.
        if (isVodType(type) || isRecVodType(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为剧集或剧集推荐类型
     *
     * @param type
     * @return
     */
    public static boolean isSeriesOrSeriesRecType(String type) {
        if (isSeriesType(type) || isRecSeriesType(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为kids或kids推荐类型
     *
     * @param type
     * @return
     */
    public static boolean isKidsOrKidsRecType(String type) {
        if (isKidsType(type) || isRecKidsType(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为电影类型
     *
     * @param type
     * @return
     */
    public static boolean isVodType(String type) {
        if (StringUtils.equals(type, "premiumVod")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为推荐点播类型
     *
     * @param type
     * @return
     */
    public static boolean isRecVodType(String type) {
        if (StringUtils.equals(type, "premiumVodRecommends")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为剧集
     *
     * @param type
     * @return
     */
    public static boolean isSeriesType(String type) {
        // True for both the plain series type and its recommendation type.
        if (StringUtils.equals(type, "premiumSerials") || StringUtils.equals(type, "premiumSerialsRecommends")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为推荐剧集
     *
     * @param type
     * @return
     */
    public static boolean isRecSeriesType(String type) {
        if (StringUtils.equals(type, "premiumSerialsRecommends")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为kids
     *
     * @param type
     * @return
     */
    public static boolean isKidsType(String type) {
        if (StringUtils.equals(type, "premiumKids")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为运动
     *
     * @param type
     * @return
     */
    public static boolean isSportType(String type) {
        // Only the exact string premiumSport selects the highlight branch of getRelListByLive.
        if (StringUtils.equals(type, "premiumSport")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为推荐类型
     *
     * @param type
     * @return
     */
    public static boolean isRecommendsType(String type) {
        // Covers the movie, series and kids recommendation types; live and sport types count as
        // not recommended.
        if (isRecVodType(type) || isRecSeriesType(type) || isRecKidsType(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为推荐KIds
     *
     * @param type
     * @return
     */
    public static boolean isRecKidsType(String type) {
        if (StringUtils.equals(type, "premiumKidsRecommends")) {
            return true;
        }
        return false;
    }

    /**
     * 返回电影单个播放链接
     *
     * @param playType 节目类型
     * @param movieId  节目id
     * @param playtype 播放文件后缀
     * @return
     */
    public static String getMoviePlayUrlById(String playType, String movieId, String playtype) {
        LogsOut.v(TAG, "通过节目id获取播放链接:" + movieId);
        // getLoginSuccessInfo never returns null, so the check that matters is the VOD address
        // array. The URL is address/api/v1/{playType}/play/{movieId}.{playtype}?token={token}: for
        // address A, type premiumVod, id 5 and extension m3u8 it is
        // A/api/v1/premiumVod/play/5.m3u8 with the token appended. Null when the id is blank or no
        // address exists.
        if (getLoginSuccessInfo() != null) {
            String[] url_vod = getLoginSuccessInfo().getUrl_vod();
            if (!StringUtils.isTrimEmpty(movieId) && url_vod != null && url_vod.length > 0) {
                String playUrl = url_vod[0] + "/api/v1/" + playType + "/play/" + movieId + "." + playtype + "?token=" + getToken();
                LogsOut.v(TAG, "通过节目id获取播放链接成功:" + movieId);

                return playUrl;
            }
        }
        return null;
    }

    /**
     * 返回单个播放链接
     *
     * @param liveId
     * @return
     */
    public static String getPlayUrlById(String liveId) {
        // Uses the first live server address and builds address/api/v1/live/media/{liveId}.m3u8
        // with the token; null when the id is blank or the login info has no live address.
        LogsOut.v(TAG, "通过节目id获取播放链接:" + liveId);
        if (getLoginSuccessInfo() != null) {
            String[] url_live = getLoginSuccessInfo().getUrl_live();
            if (!StringUtils.isTrimEmpty(liveId) && url_live != null && url_live.length > 0) {
                String playUrl = url_live[0] + "/api/v1/live/media/" + liveId + ".m3u8?token=" + getToken();
                return playUrl;
            }
        }
        return null;
    }

    /**
     * 返回单个回看播放链接
     *
     * @param data
     * @return
     */
    public static String getPlayBackUrlById(EpgData data) {
        LogsOut.v(TAG, "通过节目id获取回看播放链接:" + (data == null ? null : data.toString()));
        if (getLoginSuccessInfo() != null) {
            String[] url_live = getLoginSuccessInfo().getUrl_live();
            if (data != null && !StringUtils.isTrimEmpty(data.getLiveId()) && url_live != null && url_live.length > 0) {
                // The replay window starts at the programme start and its offset is the programme
                // length in seconds: start 1000 and stop 2800 give offset 1800. When stop is not
                // after start, the offset falls back to 3600, one hour.
                long distance = 60 * 60;
                if (data.getStop() > data.getStart()) {
                    distance = data.getStop() - data.getStart();
                }
                LogsOut.v(TAG, "回看播放时长：" + distance);
                String playUrl = url_live[0] + "/api/v1/live/replay/" + data.getLiveId() + ".m3u8?start=" + data.getStart() + "&offset=" + distance + "&token=" + getToken();//start开始时间
                return playUrl;
            }
        }
        return null;
    }

    /**
     * 判断当前节目是否可以回看播放
     *
     * @return
     */
    public static boolean isPlaybackEpgDate(EpgData data) {
        // True only when the live channel, found by id in the current catalog, allows replay and
        // the programme started before now, in seconds; a programme that has started but not yet
        // ended also qualifies.
        if (data != null && !StringUtils.isTrimEmpty(data.getLiveId())) {
            if (getLiveByLiveId(data.getLiveId()).getBack()) {//允许回看播放
                if (data.getStart() < System.currentTimeMillis() / 1000) {//预约播放时间小于当前时间
                    LogsOut.v(TAG, "判断是否允许回看播放:" + data.getStart() + ";" + System.currentTimeMillis());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取显示的帐号
     *
     * @param context
     * @return
     */
    public static String getShowSN(Context context) {
        // Picks the shown account in order: the email_name1 preference as stored when not blank;
        // otherwise register_eidt1; otherwise the value Contant.getSnId derives from the login
        // serial. The last two have any suffix starting at the last occurrence of the app_sn
        // resource text removed. The login serial is used only as input to Contant.getSnId.
        String result = null;
        if (getLoginSuccessInfo() != null) {
            result = getLoginSuccessInfo().getSn();

            if (!StringUtils.isTrimEmpty(result)) {
                //判断是否包含有 accountsName文字，如果有的话，剔除后面的显示
                int snIndex = result.lastIndexOf((String) context.getText(R.string.app_sn));
                if (result.length() > snIndex && snIndex > 0) {
                    result = result.substring(0, snIndex);
                }
            }
        }

        // Both account names come from preferences read through getStringSec with an empty
        // default, so a missing key counts as blank.
        String accountName = MySharedPreferences.getStringSec(context, "email_name1", "");
        String accountName1 = MySharedPreferences.getStringSec(context, "register_eidt1", "");//注册登录帐号accountName
        String simResult = accountName;
        //判断accountName是否为空
        if (StringUtils.isTrimEmpty(accountName)) {
            if (!StringUtils.isTrimEmpty(accountName1)) {
                simResult = accountName1;
                //判断是否包含有 accountsName文字，如果有的话，剔除后面的显示
                int snIndex = simResult.lastIndexOf(context.getString(R.string.app_sn) + "");
                if (simResult.length() > snIndex && snIndex > 0) {
                    simResult = simResult.substring(0, snIndex);
                }
            } else {
                simResult = Contant.getSnId(context, result);
                if (!StringUtils.isTrimEmpty(simResult)) {
                    //判断是否包含有 accountsName文字，如果有的话，剔除后面的显示
                    int snIndex = simResult.lastIndexOf(context.getString(R.string.app_sn) + "");
                    if (simResult.length() > snIndex && snIndex > 0) {
                        simResult = simResult.substring(0, snIndex);
                    }
                }
            }
        }
        return simResult;
    }

    /**
     * 搜索直播节目，跳过隐藏和成人节目
     *
     * @param key
     * @return
     */
    public static List<Live> searchLiveList(String key) {
        // Matching ignores spaces and case on both sides: key "Abc 1" matches title "ABC1 HD"
        // because "abc1hd" contains "abc1". An empty key matches every visible non-adult
        // programme, and a null key or missing data gives an empty list.
        List<Live> result = new ArrayList<>();
        if (mJsonData != null && key != null) {
            List<Categorys> list = mJsonData.getList();
            if (!ListUtil.isEmpty(list)) {
                for (Categorys categorys : list) {
                    List<Live> lives = categorys.getList();
                    for (int i = 0; i < lives.size(); i++) {
                        Live live = lives.get(i);
                        if (live != null && !live.getIsHidden() && !live.getIsAdult()
                                && live.getTitle().replace(" ", "").toLowerCase().contains(key.replace(" ", "").toLowerCase())) {
                            result.add(live);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 保存并解析推荐数据
     *
     * @param obj
     */
    public static void setJsonVodRecData(JsonRecAll obj) {
        // Turns each server recommendation into a Live or Category by its numeric type and stores
        // the mixed list on the object. It then files the object under one of five slots by the
        // object's own type: 1 movie, 2 series, 3 kids, 4 live, 5 sport. Any other type is
        // converted but not stored.
        LogsOut.v(TAG, "保持并解析电影推荐:");
        if (obj != null) {
            List<Rec> content = obj.getContent();
            List<Object> recs = new ArrayList<>();
            if (!ListUtil.isEmpty(content)) {
                // Null is passed as the type, so these lists hold rows of every type the DAO
                // returns, with live rows mapped onto catalog programmes.
                List<Live> fav_list = getFavList(null);
                List<Live> lock_list = getLockList(null);
                List<Live> his_list = getHisList(null);
                for (Rec rec : content) {
                    if (rec != null) {
                        // Type 1 becomes a live Live without favourite, lock or history state;
                        // types 2 and 3 become VOD or series Live items with those flags copied
                        // from the stored lists; types 4, 5 and 6 become Category items whose
                        // numeric type marks the kind of group. Unknown types are skipped.
                        if (rec.getType() == 1) {//1.直播节目
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setType("premiumLive");
                            recs.add(live);
                        } else if (rec.getType() == 2) {
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setIsFav(isCludeLive(fav_list, live) != null);
                            live.setIsLocked(isCludeLive(lock_list, live) != null);
                            Live l = isCludeLive(his_list, live);
                            live.setPlayingMovieDetailEp(l == null ? null : l.getPlayingMovieDetailEp());
                            // A type 2 item in a movie recommendation, object type 1, becomes
                            // premiumVod; in any other recommendation it is tagged premiumKids,
                            // which routes it to the kids branch of getRelListByLive.
                            live.setType(obj.getType()==1?"premiumVod":"premiumKids");
                            recs.add(live);
                            //2.点播节目
                        } else if (rec.getType() == 3) {
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setIsFav(isCludeLive(fav_list, live) != null);
                            live.setIsLocked(isCludeLive(lock_list, live) != null);
                            Live l = isCludeLive(his_list, live);
                            live.setPlayingMovieDetailEp(l == null ? null : l.getPlayingMovieDetailEp());
                            live.setType("premiumSerials");
                            recs.add(live);
                            //3.剧集
                        } else if (rec.getType() == 4) {
                            Category category = new Category();
                            // Category ids are integers, so the recommendation id goes through
                            // Integer.valueOf here while Live items keep it as given.
                            category.setId(Integer.valueOf(rec.getId()));
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setBackground(rec.getBackground());
                            category.setType(1);
                            recs.add(category);
                            //4.直播分组
                        } else if (rec.getType() == 5) {
                            Category category = new Category();
                            category.setId(Integer.valueOf(rec.getId()));
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setBackground(rec.getBackground());
                            // A group in a movie recommendation gets type 2, any other gets 4;
                            // type 1 is used for live groups and type 3 for series groups.
                            category.setType(obj.getType()==1?2:4);//电影类型的推荐栏5是点播分组
                            recs.add(category);
                            //5.点播分组
                        } else if (rec.getType() == 6) {//剧集分组
                            Category category = new Category();
                            category.setId(Integer.valueOf(rec.getId()));
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setBackground(rec.getBackground());
                            category.setType(3);
                            recs.add(category);
                            //6.剧集分组
                        }
                    }
                }
                // The converted list is stored only when the content is non-empty; otherwise the
                // object is filed with whatever rec list it already carried.
                obj.setRecList(recs);
            }
            LogsOut.v(TAG, "保持并解析电影推荐2:" + obj.getId());
            if (obj.getType() == 1) {//1.电影推荐
                mJsonMovieRecData = obj;
                LogsOut.v(TAG, "电影推荐完成:" + mJsonMovieRecData);
            } else if (obj.getType() == 2) {//2.剧集推荐
                mJsonSeriesRecData = obj;
                LogsOut.v(TAG, "剧集推荐完成:" + mJsonSeriesRecData);
            } else if (obj.getType() == 3) {//3.儿童推荐
                mJsonKidsRecData = obj;
                LogsOut.v(TAG, "儿童推荐完成:" + mJsonKidsRecData);
            } else if (obj.getType() == 4) {//4.直播推荐
                mJsonLiveRecData = obj;
                LogsOut.v(TAG, "直播推荐完成:" + mJsonLiveRecData);
            }else if (obj.getType() == 5) {//5.运动推荐
                mJsonSportRecData = obj;
                LogsOut.v(TAG, "运动推荐完成:" + mJsonSportRecData);
            }

        }
    }

    /**
     * 获取电影rec
     *
     * @return
     */
    public static JsonRecAll getmJsonMovieRecData() {
        return mJsonMovieRecData;
    }

    /**
     * 获取剧集rec
     *
     * @return
     */
    public static JsonRecAll getmJsonSeriesRecData() {
        return mJsonSeriesRecData;
    }

    /**
     * 获取儿童rec
     *
     * @return
     */
    public static JsonRecAll getmJsonKidsRecData() {
        return mJsonKidsRecData;
    }

    public static JsonRecAll getmJsonLiveRecData(){
        return mJsonLiveRecData;
    }

    /**
     * 获取电影列表
     *
     * @return
     */
    public static JsonMovieAll getmJsonMovieData() {
        return mJsonMovieData;
    }

    /**
     * 获取剧集列表
     *
     * @return
     */
    public static JsonMovieAll getmJsonSeriesData() {
        return mJsonSeriesData;
    }

    /**
     * 获取儿童列表
     *
     * @return
     */
    public static JsonMovieAll getmJsonKidsData() {
        return mJsonKidsData;
    }

    public static JsonRecAll getmJsonSportRecData(){
        return mJsonSportRecData;
    }


    /************ 以下为SPORT项目定制业务逻辑处理方法  ************/

    public static List<Matches> getSportList(){
        // Returns the stored list itself, or null before any setSportList call and after clear().
        return mSportList;
    }

    public static void setSportList(List<Matches> list){
        mSportList = list;
    }

    /**
     * 设置数据
     * @param list
     */
    public static void setSportHighlightPlayList(List<Live> list){
        // Stores the caller's list by reference; addSportHighlightPlayList later appends to that
        // same object and clear() empties it.
        mSportHighlightPlayList = list;
    }

    public static List<Live> getSportHighlightPlayList(){
        return mSportHighlightPlayList;
    }

    /**
     * 添加数据
     * @param list
     */
    public static void addSportHighlightPlayList(List<Live> list){
        // Appends to the stored list when there is one, which also changes the list object a
        // caller passed earlier; otherwise adopts the given list by reference. The stored list
        // must accept addAll.
        if (mSportHighlightPlayList != null){
            mSportHighlightPlayList.addAll(list);
        }else {
            mSportHighlightPlayList = list;
        }
    }


    /**
     * 设置分组
     * @param list 分组
     */
    public static void setSportHighlightCategoryList(List<Category> list){
        // Stored by reference like the highlight list, and emptied by clear().
        mSportHighlightCategoryList = list;
    }

    /**
     * 获取当前分组的集锦
     * @param category 分组
     * @return
     */
    public static List<Live> getSportHighlightPlayListByCate(Category category){
        // Keeps highlights whose category id equals the given category's id; null when the
        // category or the highlight list is absent, an empty list when none match.
        if (category != null && mSportHighlightPlayList != null){
            List<Live> mList = new ArrayList<>();
            for (Live play : mSportHighlightPlayList){
                if (play.getCateid() == category.getId()){
                    mList.add(play);
                }
            }
            return mList;
        }
        return null;
    }

    public static List<Category> getSportHighlightCategoryList(){
        return mSportHighlightCategoryList;
    }
}
