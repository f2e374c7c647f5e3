/*
 * Sends a keep-alive request on a fixed timer and reacts to its outcome through the IKeepAlive
 * callbacks. When the network is up, the TimerTask built by startTimer replaces the current
 * HttpPostKeepAlive with a new one and posts it, passing this service to KeepAliveHandler. On
 * success, the live list for the returned category is fetched again; on failure, an error message
 * is built from the code. The timer, task and current request are shared between the timer thread
 * and the service, and both sides synchronize on the service.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCategoryLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostKeepAlive;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RenewalService extends Service implements DtvMsgWhat, IKeepAlive {
    private static final String TAG = "RenewalService:wqm";
    /**
     * Created once in the instance initializer, so every bind receives the same object.
     */
    private MyBinder binder;
    Timer timer;
    TimerTask task;
    /**
     * The current request; clear() is called on the old one before each replacement and on
     * destroy.
     */
    HttpPostKeepAlive mHttpPostRenewal =null;

    /**
     * 开始保活
     * @param userType  用户类型
     */
    private void startKeepAlive(int userType) {
        // Discards any previous request before sending one with the given userType, so only one
        // request object is held at a time.
        LogsOut.v(TAG, "开始保活");
        if (mHttpPostRenewal!=null){
            mHttpPostRenewal.clear();
            mHttpPostRenewal=null;
        }
        mHttpPostRenewal=new HttpPostKeepAlive(RenewalService.this, new KeepAliveHandler(RenewalService.this));
        mHttpPostRenewal.toRenewalForPostV4(userType);
    }

    @Override
    public void keepAliveFail(int userType, int errCode) {
        LogsOut.v(TAG, "保活失败,index=" + userType+";error="+errCode);
        // Nothing is done unless login info with an account URL is present.
        if (SeparateS1Product.getLoginSuccessInfo()==null || SeparateS1Product.getLoginSuccessInfo().getUrl_account()==null) return;
        String message="";
        switch (errCode){
            case 400:
                // The text after "0x" is errCode plus the integer parsed from the error_code
                // string resource, written as a decimal sum. Codes not listed leave message empty.
                // Integer.valueOf throws NumberFormatException if that resource is not a whole
                // number.
                message = getString(R.string.keepalive_error_400)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 460:
                message = getString(R.string.keepalive_error_460)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 461:
                message = getString(R.string.keepalive_error_461)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 464:
                message = getString(R.string.keepalive_error_464)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 465:
                message = getString(R.string.keepalive_error_465)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 468:
                message = getString(R.string.keepalive_error_468)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
            case 431:
                message = getString(R.string.keepalive_error_431)+" 0x"+(errCode+Integer.valueOf(getString(R.string.error_code)));
                break;
        }
    }

    @Override
    public void keepAliveSuccess(Category category) {
        LogsOut.v(TAG, "保活成功:" + category);
        // A null category means there is nothing to fetch.
        if (category==null) return;
        // 保活成功之后刷新一下列表
        HttpPostCategoryLiveGet httpPostCategoryLiveGet=new HttpPostCategoryLiveGet(RenewalService.this,null,category);
        // Fetched with a null handler in place of a result receiver.
        httpPostCategoryLiveGet.toLiveGetForPostV4(0);
    }

    @Override
    public void networkError() {

    }

    public class MyBinder extends Binder {
        public RenewalService getService() {
            LogsOut.v(TAG, "获得本服务");
            // Gives clients bound in the same process the service instance, so they can call
            // startTimer and stopTimer directly.
            return RenewalService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        // Locks the same monitor as the timer task, so a run already waiting for the lock sees
        // task nulled by stopTimer and returns without creating a request.
        synchronized (this) {
            stopTimer();
            if (mHttpPostRenewal!=null){
                mHttpPostRenewal.clear();
                mHttpPostRenewal=null;
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // Restarts the keep-alive schedule on every start command.
        startTimer();
        return Service.START_NOT_STICKY;
    }

    {
        binder = new MyBinder();
    }

    public void startTimer() {
        LogsOut.v(TAG, "定时器()------------------------");
        // stopTimer cancels and nulls both timer and task, so the null check below builds a fresh
        // task for the new Timer; a cancelled TimerTask cannot be scheduled again.
        stopTimer();
        timer = new Timer();
        KeepAliveHandler handler=new KeepAliveHandler(RenewalService.this);
        if (task==null){
           task= new TimerTask() {
                @Override
                public void run() {
                    LogsOut.v(TAG, "定时器：保活"+System.currentTimeMillis());
                    // Runs on the Timer's thread. Without a connection this tick is skipped and
                    // the next one tries again.
                    if (!NetworkUtil.isConnectingToInternet(RenewalService.this)) {
                        LogsOut.v(TAG, "保活：无网络");
                        return;
                    }
                    synchronized (RenewalService.this) {
                        // A run belonging to a task that has been cancelled or replaced returns
                        // without posting.
                        if (task != this) return;
                        if (mHttpPostRenewal!=null){
                            mHttpPostRenewal.clear();
                            mHttpPostRenewal=null;
                        }
                        mHttpPostRenewal=new HttpPostKeepAlive(RenewalService.this,handler);
                        // Timer runs always send userType 0.
                        mHttpPostRenewal.toRenewalForPostV4(0);
                    }
                }
            };
        }
        if (timer!=null && task!=null){
            int timerKeepAlive=MySharedPreferences.getIntValue(RenewalService.this,"duration_aut",60);   // 默认时间
            LogsOut.v(TAG,"启动定时器：保活时间间隔："+timerKeepAlive);
            // The interval comes from the "duration_aut" preference in seconds, default 60, giving
            // a period of 60000 ms by default; the first run starts with no delay.
            timer.schedule(task,0,timerKeepAlive*1000);        // 启动定时器
        }
    }

    public void stopTimer() {
        LogsOut.v(TAG, "定时器：关闭()------------------");
        if (timer != null) {
            // A cancelled Timer discards its scheduled runs and cannot be reused, so the reference
            // is nulled.
            timer.cancel();
            timer=null;
        }
        if (task!=null){
            task.cancel();
            task=null;
        }
    }
}
