/*
 * Schedules a one-shot RxJava timer for the next reservation not yet due, taken from the database
 * after sorting. When the timer fires, the service opens AppointmentActivity for that reservation,
 * deletes it and restarts itself to schedule the next one. Each onStartCommand cancels the pending
 * timer before scanning, so subscription holds at most one timer. Reservations whose start time
 * has already passed are deleted during the scan.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltatro.efile.activity.AppointmentActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class AppointmentService extends Service {

    private static final String TAG = "AppointmentService:wqm";
    /**
     * The single pending timer; it is replaced on each scan and cancelled in onDestroy.
     */
    private Subscription subscription;

    @Override
    public IBinder onBind(Intent intent) {
         /* 绑定时被调用  */
        LogsOut.v(TAG, "onBind()");

        // Returns null, so the service cannot be bound and is driven only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscription);
        LogsOut.v(TAG, "onDestroy");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogsOut.v(TAG, "onStartCommand");
        // Cancelling before rescheduling keeps repeated starts from leaving two timers alive.
        unSubscribe(subscription);
        setSubscribe();
        // The system does not recreate the service if it is killed; scheduling resumes only when
        // something starts it again.
        return START_NOT_STICKY;
    }

    public void setSubscribe() {
        List<EpgData> list = DB_DAO.getInstance(AppointmentService.this).getAllSubList();
        if (!ListUtil.isEmpty(list)) {
            SortUtils.sortEpgTimeList(list);
            // Walks the sorted list, deleting each reservation already in the past, and stops at
            // the first one not yet due, which is the only one scheduled.
            for (int i = 0; i < list.size(); i++) {
                try {
                    EpgData bean = list.get(i);//拿到当前的予约的节目
                    // getStart is scaled by 1000 to milliseconds before comparing with the clock;
                    // a start 90 seconds from now gives a delay of 90000. Zero counts as not yet
                    // due and fires at once.
                    long delay = bean.getStart() * 1000L - System.currentTimeMillis();//拿到该予约节目的开始时间与现在的时间差
                    LogsOut.v(TAG, "预约时间比较：" + delay);
                    if (delay >= 0) {
                        //预约时间未到
                        Intent it = new Intent("com.zaltatro.Appointment");//创建新的Intent来携带想要启动弹窗的数据
                        it.putExtra("EpgSubscribeBean", bean);//携带数据
                        //定时器计算时间差：即预约的times时间-现在的时间，  时间到了后，进入subscribe方法，弹出预约事件提示框
                        subscription = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(
                                l -> {
                                    onAppointmentDue(it, bean, l);
                                }
                        );
                        break;
                    } else {
                        //删除该预约信息，因为此时此条予约信息已经不在有效时间内了
                        DB_DAO.getInstance(AppointmentService.this).deleteSubtime(bean);
                    }
                } catch (Exception e) {
                    // A failure on one entry is logged and the scan moves on to the next.
                    e.printStackTrace();
                    LogsOut.e(TAG, "onStartCommand-" + e.getMessage());
                }
            }
        }
    }

    private void onAppointmentDue(Intent it, EpgData time, Long l) {
        sendMessage(it, time);
    }

    private void sendMessage(Intent it, EpgData time) {
        LogsOut.v(TAG, "启动预约弹框");
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context
        // rather than from an activity.
        Intent intent = new Intent(AppointmentService.this, AppointmentActivity.class);
        intent.putExtra("EpgSubscribeBean", time);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        DB_DAO.getInstance(AppointmentService.this).deleteSubtime(time);
        // Restarting the service runs onStartCommand again, which reloads the list without the
        // entry just deleted and schedules the next one.
        startService(new Intent(AppointmentService.this, AppointmentService.class));
    }

    private void unSubscribe(Subscription subscription) {
        // Does nothing when given null or an already-unsubscribed subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
