/*
 * Runs as an Android service that, once started, checks every subscribed match in the shared list
 * DataFactory.mSubscribeMatchIdList once a minute. Each start cancels the earlier interval and
 * begins a new one, and each tick runs the check on a fresh thread. When a fetched score has
 * risen, the stored row in Dao_SubMatch is replaced and a "com.match.preview" broadcast carries
 * team names, minute and scores. When the minute is 0 with a score above -1, or the fetched match
 * has no team1, the match is dropped from both the database and the list. Matches whose kickoff
 * day is after today are skipped.
 */
package com.zaltatro.efile.match.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SubscribeMatchServier extends Service {
    private String TAG = "SubscribeMatchServier";
    private Subscription subscription;
    /**
     * Shared by every match in the loop and across ticks. For sport 1 it flips on each score rise,
     * so the first rise is broadcast and the next one, from any sport-1 match, is skipped.
     */
    private boolean isNotifyOnce = false;

    public SubscribeMatchServier() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancels the previous timer so that repeated startService calls leave only one interval
        // running.
        unSubscribe(subscription);
        // RxJava's interval emits first after one full minute and runs on the computation
        // scheduler. The tick only starts a thread, so network work stays off that scheduler.
        subscription = Observable.interval(1, TimeUnit.MINUTES).subscribe(this::onIntervalTick);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks. A check thread that has already started still runs to its end.
        unSubscribe(subscription);
    }

    private void onIntervalTick(Long l) {
        submatch();
    }

    /**
     * Synchronized on the service instance, so check threads from back-to-back ticks walk the list
     * one at a time.
     */
    private synchronized void checkSubscribedMatches() {
        LogUtils.i(TAG, "MyTimerTask-------------- ");
        Intent intent;
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            Matches matchOld = DataFactory.mSubscribeMatchIdList.get(i);
            LogUtils.i(TAG, "match old " + matchOld);
            // Takes the first ten characters of kickoff as the day string, which requires kickoff
            // to be at least that long. Future days are left untouched until their day arrives.
            if (!isNextDay(matchOld.getKickoff().substring(0, 10))) {
                Matches matchInfo = ViewModel.getMatchInfo(matchOld.getSport_id(), matchOld.getMatch_id());
                LogUtils.i(TAG, "match new " + matchInfo);
                if (matchInfo != null) {
                    matchInfo.setSport_id(matchOld.getSport_id());
                    if (matchInfo.getTeam1() != null) {
                        LogUtils.i(TAG, "---------Has match data");
                        HashMap hashMap = new HashMap();
                        hashMap.put("team1", (matchInfo.getTeam1().getName()));
                        hashMap.put("team2", (matchInfo.getTeam2().getName()));
                        hashMap.put("current_minute", (matchInfo.getCurrent_minute() + ""));
                        hashMap.put("score1", (matchInfo.getScore1() + ""));
                        hashMap.put("score2", (matchInfo.getScore2() + ""));
                        // Only a rise counts, not any change. With an old score of 1:0, a new 1:1
                        // triggers an update, while a new 1:0 falls through to the end-of-match
                        // test.
                        if (matchInfo.getScore1() > matchOld.getScore1() || matchInfo.getScore2() > matchOld.getScore2()) {
                            LogUtils.i(TAG, "----------比分变动了---------");
                            matchOld.setCurrent_minute((matchInfo.getCurrent_minute()));
                            matchOld.setScore1((matchInfo.getScore1()));
                            matchOld.setScore2((matchInfo.getScore2()));
                            Dao_SubMatch dao_subMatch = Dao_SubMatch.getInstance(this);
                            // Delete followed by add replaces the stored row, so the next run
                            // compares against the new score.
                            dao_subMatch.delete(matchOld.getMatch_id());
                            dao_subMatch.add(matchOld);
                            //足球 每次比赛一次事件，只通知一次
                            if (matchOld.getSport_id() == 1) {
                                if(isNotifyOnce) {
                                    isNotifyOnce = false;
                                    continue;
                                }
                                isNotifyOnce = true;
                            }
                            LogUtils.i(TAG, "---------发送广播通知");
                            intent = new Intent("com.match.preview");
                            intent.putExtra("match", hashMap);
                            sendBroadcast(intent);
                            // Skips the removal below, so a match whose score rose stays
                            // subscribed.
                            continue;
                        }
                        // A score of -1 means no score yet. For example, minute 0 with 2:1 is
                        // removed, while minute 0 with -1 is kept for later ticks.
                        if (matchInfo.getCurrent_minute() == 0 && matchInfo.getScore1() > -1) {
                            //比赛结束并且进行过的情况，退出订阅
                            LogUtils.i(TAG, "---------比赛结束，删除订阅");
                        }else {
                            continue;
                        }
                    }
                    // Also reached when the fetched match has no team1, which drops the
                    // subscription.
                    Dao_SubMatch.getInstance(this).delete(matchOld.getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(i);
                    // Steps the index back because remove shifts the next element into slot i, and
                    // without this it would be skipped.
                    i--;
                }
            }
        }
    }

    /**
     * Both strings use the yyyy-MM-dd form, so string order matches calendar order. Today is taken
     * in the device's default time zone.
     */
    private boolean isNextDay(String match_day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString_new = sdf.format(new Date());

        int n = match_day.compareTo(dateString_new);
        if (n > 0) {
            //该日期在 dateString_new 之后 。
            return true;
        }
        return false;
    }
    private void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    /**
     * Each call starts its own thread; the synchronized check keeps overlapping calls in order.
     */
    public void submatch() {
        new Thread(() -> checkSubscribedMatches()).start();
    }
}
