package com.zaltatro.efile.match.model;

import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the match feed. Every call blocks, so it must run off the main thread, and returns the
 * reply body, or "" when the feed cannot be reached. The feed address is the preference match_url.
 */
public class GetDataFromHttp {
    private static final String TAG = "GetDataFromHttp";
    public static final String KEY_MATCH_URL = "match_url";
    public static final String DEF_MATCH_URL = "http://match.example";

    private static HttpUrl.Builder url(String path) {
        String base = MySharedPreferences.getString(MyApplication.context(), KEY_MATCH_URL, DEF_MATCH_URL);
        return HttpUrl.get(base + path).newBuilder();
    }

    private static String get(HttpUrl url) {
        LogUtils.i(TAG, "get " + url);
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(TAG, "e " + e);
            return "";
        }
    }

    // 运动项目列表
    public static String getSportData() {
        return get(url("/match/sports").build());
    }

    /**
     * All matches of one sport on one day. date is yyyyMMdd, timezone the local offset such as
     * "+05"; sportId 0 asks for every sport.
     */
    public static String getMatchesListAll(int sportId, String date, String timezone) {
        return get(url("/match/list")
                .addQueryParameter("sport_id", String.valueOf(sportId))
                .addQueryParameter("date", date)
                .addQueryParameter("timezone", timezone)
                .build());
    }

    /**
     * One page (from 1) of the same list.
     */
    public static String getMatchesList(int sportId, String date, String timezone, int page) {
        return get(url("/match/list")
                .addQueryParameter("sport_id", String.valueOf(sportId))
                .addQueryParameter("date", date)
                .addQueryParameter("timezone", timezone)
                .addQueryParameter("page", String.valueOf(page))
                .build());
    }

    // 单场比赛的实时比分
    public static String getMatchInfo(int sportId, String matchId) {
        return get(url("/match/info")
                .addQueryParameter("sport_id", String.valueOf(sportId))
                .addQueryParameter("match_id", matchId)
                .build());
    }

    // 查询正在进行的比赛
    public static void getPlayingMatch() {
        String data = get(url("/match/playing").build());
        LogUtils.i(TAG, "playing " + data);
    }

    // 集锦：联赛列表
    public static String getMatchesHighlightLeagueList() {
        return get(url("/match/highlight/leagues").build());
    }

    // 集锦：某联赛的视频列表
    public static String getMatchesHighlightPlayList(String leagueId) {
        return get(url("/match/highlight/list")
                .addQueryParameter("league_id", leagueId)
                .build());
    }

    // 集锦：某视频的播放地址
    public static String getMatchesHighlightPlayLink(String matchId) {
        return get(url("/match/highlight/links")
                .addQueryParameter("match_id", matchId)
                .build());
    }
}
