/*
 * Fetches sports, matches, subscribed-match details and highlights over HTTP, mostly on new
 * threads. It parses the results into DataFactory's static lists and reports to the UI by posting
 * DtvMsgWhat-coded Messages to mainHandler. initData sends the date and time zone, reloads
 * subscriptions from the database, starts the sport load, and starts the polling service. The
 * sport load then picks a saved sport index and chains into loading all matches for that sport.
 * Each match-list loader copies the league and sport id from each league group onto every match in
 * it. getMatchInfo is static and is called from the polling service's thread.
 */
package com.zaltatro.efile.match.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;
import com.zaltatro.efile.match.bean.Team1;
import com.zaltatro.efile.match.bean.Team2;
import com.zaltatro.efile.match.bean.matchesBean.MatchInfo;
import com.zaltatro.efile.match.bean.matchesBean.MatchRootBean;
import com.zaltatro.efile.match.bean.matchesHighlight.LeagueListRootData;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLinkRootData;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayListRootData;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayMatch;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.match.model.MySpf;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewModel implements DtvMsgWhat {
    public static String TAG = "ViewModel";
    /**
     * Holds the first instance created by getInstance. Later calls return it and ignore their
     * handler and context arguments.
     */
    public static ViewModel viewModel;
    public Handler mainHandler;
    public Context mContext;

    public ViewModel(Handler handler, Context context) {
        mainHandler = handler;
        mContext = context;
    }

    public static ViewModel getInstance(Handler handler, Context context) {
        if (viewModel == null) {
            viewModel = new ViewModel(handler, context);
        }
        return viewModel;
    }

    /**
     * Runs the request synchronously on the caller's thread. Returns null when parsing fails
     * before a Matches is created, or when the response code is not accepted.
     */
    public static Matches getMatchInfo(int sport_id, String match_id) {
        String json_match = GetDataFromHttp.getMatchInfo(sport_id, match_id);
        LogUtils.i(TAG, "data " + json_match);
        Matches matches = parsingMatchInfo(json_match);
        return matches;
    }
    // 查询正在进行的比赛
    public static void getPlayMatchesList() {
        // Starts the request without returning or posting any result from here.
        new Thread(() -> {
            GetDataFromHttp.getPlayingMatch();
        }).start();
    }
    private static Matches parsingMatchInfo(String json) {
        Matches matches = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // Only codes 0 and 40044 are read as carrying data; any other code returns null.
            if (code == 0 || code == 40044) {
                matches = new Matches();
                JSONObject data = jsonObject.getJSONObject("data");
                matches.setMatch_id(data.getString("match_id"));
                matches.setCurrent_minute(data.getInt("current_minute"));
                matches.setScore1(data.getInt("score1"));
                matches.setScore2(data.getInt("score2"));
                JSONObject team1 = data.getJSONObject("team1");
                Team1 team11 = new Team1(team1.getString("name"));
                JSONObject team2 = data.getJSONObject("team2");
                Team2 team22 = new Team2(team2.getString("name"));
                matches.setTeam1(team11);
                matches.setTeam2(team22);
            }
        } catch (JSONException e) {
            // A Matches created before the failure is still returned partly filled. For example,
            // if team1 is missing, the match comes back with a null team1, and the polling service
            // then drops the subscription.
            e.printStackTrace();
            LogUtils.i(TAG, "e " + e.toString());
        }
        return matches;
    }


    /**
     * The subscription list is loaded before openSubMatchTask checks its size. The sport load
     * continues on its own thread after this method returns.
     */
    public void initData() {
        initDate();
        initTimeZone();
        initSubMatchIdList();
        initSport();
        openSubMatchTask();
    }
    /**
     * Loads and polls only subscriptions, with no date, time zone or sport loading.
     */
    public void initDataToAlphsat() {
        initSubMatchIdList();
        openSubMatchTask();
    }

    public void initSport() {
        // The matching HIDE_WAITING comes later, from parsingSportData on an empty list or error,
        // or from the match load it chains into.
        mainHandler.sendEmptyMessage(SHOW_WAITING);
        new Thread(() ->loadSportData()).start();
    }

    private void loadSportData() {
        String sportData = GetDataFromHttp.getSportData();
        LogUtils.i(TAG, "sportstr " + sportData);
        parsingSportData(sportData);
    }

    public void initDate() {
        String date = MyUtils.getLocalDate(true);
        LogUtils.i("TAG", "date " + date);

        // Stores the dashed date in preferences before posting it to the UI.
        MySpf.setDate(mContext, date);
        Message message = new Message();
        message.what = GETDATE;
        message.obj = date;
        mainHandler.sendMessage(message);
    }

    public void initTimeZone() {
        String tz = MyUtils.getLocalTimeZone();
        Message message = new Message();
        message.what = GETTIMEZONE;
        message.obj = tz;
        mainHandler.sendMessage(message);
    }

    private void initSubMatchIdList() {
        // Clearing first makes the shared list mirror the database exactly, with no entries left
        // over from an earlier run. This runs on the caller's thread.
        DataFactory.mSubscribeMatchIdList.clear();
        List<Matches> list = Dao_SubMatch.getInstance(mContext).getList();
        if (list.size() > 0) {
            DataFactory.mSubscribeMatchIdList.addAll(list);
        }
    }

    public void openSubMatchTask() {
        // The polling service is started only when at least one subscription exists, and nothing
        // here stops it.
        if (DataFactory.mSubscribeMatchIdList.size() == 0) {
            return;
        }
        Intent service = new Intent(mContext, SubscribeMatchServier.class);
        mContext.startService(service);
    }


    //  根据关键字搜索比赛
    public void searchMatches(String gameName, List<Matches> searchList) {
        // The matches are collected into a separate list, so if a null league or team throws
        // first, searchList keeps its old contents. Matching is a case-insensitive substring test,
        // and an empty gameName matches every match.
        List<Matches> srcList = new ArrayList<Matches>();
        for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
            Matches matches = DataFactory.mMatchList.get(i);
            if (matches.getLeague().getLeague_title().toLowerCase().contains(gameName.toLowerCase())
                    || matches.getTeam1().getName().toLowerCase().contains(gameName.toLowerCase())
                    || matches.getTeam2().getName().toLowerCase().contains(gameName.toLowerCase())) {
                srcList.add(matches);
            }
        }
        searchList.clear();
        searchList.addAll(srcList);
    }






    /**
     * On success this replaces mSportNameList with a new array of matching length and posts
     * GETSPORTLIST with the chosen index. It then loads all matches for that sport using the
     * compact date and the short time zone.
     */
    public void parsingSportData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
            JSONArray jsonArray = jsonObject1.getJSONArray("sports_list");
            // Both lists are filled element by element, so a parse failure partway leaves them
            // partly filled and only HIDE_WAITING is sent.
            DataFactory.mSportList.clear();
            DataFactory.mSportNameList = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = (JSONObject) jsonArray.get(i);
                Sport sport = new Sport(obj1.getInt("sport_id"), obj1.getString("sport_name"));
                DataFactory.mSportList.add(sport);
                DataFactory.mSportNameList[i] = obj1.getString("sport_name");
            }
            // With no sports, no GETSPORTLIST is posted and no match load is started.
            if (jsonArray.length() == 0) {
                mainHandler.sendEmptyMessage(HIDE_WAITING);
                return;
            }
            int index = MySpf.getSportIndex(mContext);
            // For example, a saved index of 5 with only 3 sports falls back to 0.
            if (index >= jsonArray.length()) {//当sportlist发生变化后，或者没有值的时候，默认选中第一个
                index = 0;
            }
            Message message = new Message();
            message.what = GETSPORTLIST;
            message.arg1 = index;
            mainHandler.sendMessage(message);
            // getMatchesListAll posts SHOW_WAITING again, and its own thread sends the final
            // HIDE_WAITING.
            getMatchesListAll(DataFactory.mSportList.get(index).getSport_id(), MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        } catch (JSONException e) {
            e.printStackTrace();
            mainHandler.sendEmptyMessage(HIDE_WAITING);
        }
    }

    public void getMatchesListAll(int sportId, String date, String timezone) {
        mainHandler.sendEmptyMessage(SHOW_WAITING);
        new Thread(() -> loadAllMatches( sportId, date, timezone)).start();
    }

    /**
     * Fills a new list and then puts it in place of the shared one, so loads that cross neither mix
     * nor change a list already handed out. On any failure it stays partly filled, and 1005 and
     * 1021 are still sent.
     */
    private void loadAllMatches( int sportId, final String date, String timezone) {

        long timeStart = System.currentTimeMillis();
        List<Matches> matchList = new ArrayList<>();
        String dataList = GetDataFromHttp.getMatchesListAll( sportId, date, timezone);
        LogUtils.i(TAG, "json " + dataList);


        Gson gson = new Gson();
        try {
            MatchRootBean RootBean = gson.fromJson(dataList, MatchRootBean.class);
            // A missing data object throws here, and the throw is caught below, leaving the list
            // empty.
            List<MatchInfo> matchInfoList = RootBean.getData().getQuery_res();
            if (matchInfoList != null) {
                for (int i = 0; i < matchInfoList.size(); i++) {
                    League league = matchInfoList.get(i).getLeague();
                    List<Matches> listmatcheslist = matchInfoList.get(i).getMatches();
                    for (int j = 0; j < listmatcheslist.size(); j++) {
                        Matches match = listmatcheslist.get(j);
                        match.setLeague(league);
                        match.setSport_id(sportId);
                        matchList.add(match);
                    }
                }
            }
            // Reached only when parsing finished without an exception, so a partly filled list
            // stays unsorted.
            MyUtils.sortKickoff(matchList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataFactory.mMatchList = matchList;
        Message message = new Message();
        message.what = REFRESH_MATCHLIST;
        // The message carries the same list object now held in DataFactory.mMatchList.
        message.obj = matchList;
        mainHandler.sendMessage(message);
        mainHandler.sendEmptyMessage(HIDE_WAITING);
        long timeEnd = System.currentTimeMillis();
        // Integer division truncates, so a load of 1500 ms logs "1s".
        LogUtils.i(TAG, "get all data time =  " + (timeEnd - timeStart) / 1000 + "s");

    }

    public void getMatchesList(int sportId, String date, String timezone, int page) {
        mainHandler.sendEmptyMessage(SHOW_WAITING);
        new Thread(() -> loadMatchesPage( sportId, date, timezone, page)).start();
    }

    /**
     * Unlike loadAllMatches, this clears and refills the shared list in place, so any holder of
     * that list sees the change. GETTOTALPAGE is posted before the list is touched.
     */
    private void loadMatchesPage( int sportId, String date, String timezone, int page) {
        String dataList = GetDataFromHttp.getMatchesList( sportId, date, timezone, page);
        LogUtils.i(TAG, "json " + dataList);

        Gson gson = new Gson();
        try {
            MatchRootBean RootBean = gson.fromJson(dataList, MatchRootBean.class);
            int totalPage = RootBean.getData().getTotal_page();
            Message message1 = new Message();
            message1.what = GETTOTALPAGE;
            message1.arg1 = totalPage;
            mainHandler.sendMessage(message1);

            // Cleared only after the page parsed, so a bad response leaves the previous list
            // intact.
            DataFactory.mMatchList.clear();
            List<MatchInfo> ls = RootBean.getData().getQuery_res();
            if (ls != null) {
                for (int i = 0; i < ls.size(); i++) {
                    League league = ls.get(i).getLeague();
                    List<Matches> listmatcheslist = ls.get(i).getMatches();
                    for (int j = 0; j < listmatcheslist.size(); j++) {
                        Matches match = listmatcheslist.get(j);
                        match.setLeague(league);
                        match.setSport_id(sportId);
                        DataFactory.mMatchList.add(match);
                    }
                }
            }
            // Posted only on success, while HIDE_WAITING below is sent on every path.
            mainHandler.sendEmptyMessage(REFRESH_MATCHLIST);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(TAG, "getMatchesList e " + e);
        }
        mainHandler.sendEmptyMessage(HIDE_WAITING);
    }

    /* ******************************************* Matches_Higgilights ******************************************* */
    public void getMatchesHighlightLeagueList() {
        new Thread(() -> loadHighlightLeagues()).start();
    }

    private void loadHighlightLeagues() {

        long timeStart = System.currentTimeMillis();

        String dataList = GetDataFromHttp.getMatchesHighlightLeagueList();
        LogUtils.i(TAG, "json " + dataList);

        Gson gson = new Gson();
        try {
            LeagueListRootData RootBean = gson.fromJson(dataList, LeagueListRootData.class);
            RootBean.getBody().getCompetitionMap();

            Message message = new Message();
            message.what = GETMATCHESHIGHLIGHTLEAGUELIST;
            // The message carries the competition map; if parsing fails, nothing is posted.
            message.obj = RootBean.getBody().getCompetitionMap();
            mainHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeEnd = System.currentTimeMillis();
        LogUtils.i(TAG, "get all data time =  " + (timeEnd - timeStart) / 1000 + "s");
    }

    public void getMatchesHighlightPlayList(String league_id) {
        new Thread(() -> loadHighlightPlayList(league_id)).start();
    }

    private void loadHighlightPlayList(String league_id) {
        long timeStart = System.currentTimeMillis();
        String dataList = GetDataFromHttp.getMatchesHighlightPlayList(league_id);
        LogUtils.i(TAG, "json " + dataList);

        List<PlayMatch> leaguesList = null;
        Gson gson = new Gson();
        try {
            PlayListRootData RootBean = gson.fromJson(dataList, PlayListRootData.class);
            leaguesList = RootBean.getBody().getList();
            // Tags each play match with the requested league id. A null list throws here, and the
            // catch then skips the message.
            for (int i = 0; i < leaguesList.size(); i++) {
                PlayMatch playMatch = leaguesList.get(i);
                playMatch.setLeague_id(league_id);
            }

            Message message = new Message();
            message.what = GETMATCHESHIGHLIGHTPLAYLIST;
            message.obj = leaguesList;
            mainHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeEnd = System.currentTimeMillis();
        LogUtils.i(TAG, "get all data time =  " + (timeEnd - timeStart) / 1000 + "s");
    }

    public void getMatchesHighlightPlayLinkList(String play_id) {
        new Thread(() -> loadHighlightPlayLinks(play_id)).start();
    }

    /**
     * Unlike the other highlight loaders, this always posts its message, with a null list when the
     * request or parsing fails.
     */
    private void loadHighlightPlayLinks(String play_id) {
        long timeStart = System.currentTimeMillis();
        String dataList = GetDataFromHttp.getMatchesHighlightPlayLink(play_id);
        LogUtils.i(TAG, "json " + dataList);

        List<PlayLink> playLinksList = null;
        Gson gson = new Gson();
        try {
            PlayLinkRootData RootBean = gson.fromJson(dataList, PlayLinkRootData.class);
            playLinksList = RootBean.getBody().getLinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message message = new Message();
        message.what = GETMATCHESHIGHLIGHTPLAYLINK;
        message.obj = playLinksList;
        mainHandler.sendMessage(message);
        long timeEnd = System.currentTimeMillis();
        LogUtils.i(TAG, "get PlayLinkList time =  " + (timeEnd - timeStart) / 1000 + "s");
    }

    public void getMatchesListAllpage(int sportId, String date, String timezone) {
        mainHandler.sendEmptyMessage(SHOW_WAITING);
        new Thread(() -> loadAllMatchesPaged( sportId, date, timezone)).start();
    }

    /**
     * The loop bound starts at 1 and is reset from each parsed page. For example, if page 1
     * reports 3 pages, pages 1 to 3 are fetched. If page 1 fails, the loop stops after it.
     */
    private void loadAllMatchesPaged( int sportId, String date, String timezone) {
        int totalPage = 1;

        // Cleared once before the loop, so pages add to one shared list in page order.
        DataFactory.mMatchList.clear();
        for (int p = 1; p <= totalPage; p++) {
            String dataList = GetDataFromHttp.getMatchesList( sportId, date, timezone, p);
            LogUtils.i(TAG, "json " + dataList);

            Gson gson = new Gson();
            try {
                MatchRootBean RootBean = gson.fromJson(dataList, MatchRootBean.class);
                totalPage = RootBean.getData().getTotal_page();
                Message message = new Message();
                message.what = SHOW_WAITING;
                // Reuses the SHOW_WAITING code to report progress, such as "2/3".
                message.obj = p+"/"+totalPage;
                mainHandler.sendMessage(message);

                List<MatchInfo> ls = RootBean.getData().getQuery_res();
                if (ls != null) {
                    for (int i = 0; i < ls.size(); i++) {
                        League league = ls.get(i).getLeague();
                        List<Matches> listmatcheslist = ls.get(i).getMatches();
                        for (int j = 0; j < listmatcheslist.size(); j++) {
                            Matches match = listmatcheslist.get(j);
                            match.setLeague(league);
                            match.setSport_id(sportId);
                            DataFactory.mMatchList.add(match);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(TAG, "getMatchesList e " + e);
            }
        }
        // Both messages are sent after the loop, even if some pages failed.
        mainHandler.sendEmptyMessage(REFRESH_MATCHLIST);
        mainHandler.sendEmptyMessage(HIDE_WAITING);
    }
}
