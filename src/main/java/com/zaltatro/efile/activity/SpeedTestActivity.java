/*
 * Runs a two-phase network speed test, download then upload, and shows each phase's rate on a
 * gauge along with ping and jitter to a configured server. A button click resets the shared state,
 * starts a ping on a background thread and begins the download phase. Each phase starts a
 * SpeedTestSocket transfer on its own thread while a one-second Timer samples the traffic
 * counters. Timer ticks and the ping thread post Messages to mhandle, which updates the views on
 * the main thread and starts the upload phase once the download phase ends. The fields testFlag,
 * mtime, isdownloaded and mlist are reset at each phase start and are read by the timer task, the
 * transfer listener and the handler.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.UploadStorageType;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.ArcView;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SpeedTestActivity extends Activity {

    private final String TAG = "SpeedTestActivity";
    private Timer mTimerNetSpeed;
    private NetSpeedTask mTaskNetSpeed;
    private ArcView mArvViewDl;
    private ArcView mArvViewUl;
    private Button mbtstart;
    private TextView mtvmsg;
    /**
     * 1 while downloading and 2 while uploading; it selects which gauge the handler updates and
     * whether the timer measures received or transmitted bytes.
     */
    private int testFlag;
    SpeedTestSocket mSpeedTestSocket;
    /**
     * Counts timer ticks in the current phase; the phase ends once this exceeds 15, so after at
     * most about sixteen seconds.
     */
    private int mtime;
    /**
     * Holds the per-second samples of the current phase in MB/s; they are averaged when the phase
     * ends.
     */
    private List<Float> mlist = new ArrayList<>();
    /**
     * Set by the transfer listener's onCompletion in either phase; the timer ends the phase on its
     * next tick once this is true.
     */
    private boolean isdownloaded;
    /**
     * True when no test is running; it keeps the start button from launching overlapping runs and
     * tells onResume whether sampling must restart.
     */
    private boolean isTestEnd = true;
    private TextView mtvping;
    /**
     * Message codes: 1 carries one speed sample string, 2 carries the phase average, 3 means the
     * ping and jitter fields are filled, and 4 shows the finished text.
     */
    private Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    float value = Float.parseFloat(msg.obj.toString());
                    mlist.add(value);
                    ArcView arcView = testFlag == 1 ? mArvViewDl : mArvViewUl;
                    arcView.setValue(value);
                    break;
                case 2: //下载上传完毕
                    value = Float.parseFloat(msg.obj.toString());
                    arcView = testFlag == 1 ? mArvViewDl : mArvViewUl;
                    arcView.setValue(value);

                    // The upload phase is started only from here, after the download timer task
                    // has sent its average and cancelled itself.
                    if (testFlag == 1) {
                        startSpeedTestUl();

                    } else if (testFlag == 2) {
                        isTestEnd = true;
                        mtvmsg.setText(R.string.testfinish);
                    }
                    break;
                case 3:
                    mtvping.setText(ping + " ms");
                    mtvjitter.setText(jitter + " ms");
                    break;
                case 4:
                    mtvmsg.setText(R.string.testfinish);
                    break;
            }
        }
    };
    private TextView mtvjitter;
    private int jitter;
    private int ping;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedtest);
        initView();
        initListener();
    }

    /**
     * Baseline from the previous sample: the counters are in KB and the time is in ms. The next
     * tick subtracts these values to get a rate.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private long lastTotalTxBytes = 0;

    private void measureNetSpeed() {
        //获取当前下载量
        lastTotalRxBytes = getUidRxBytes();
        lastTotalTxBytes = getUidTxBytes();
        lastTimeStamp = System.currentTimeMillis();

        // Cancels any earlier Timer so that sampling from this method never runs twice at once.
        if (mTimerNetSpeed != null) {
            mTimerNetSpeed.cancel();
        }
        mTimerNetSpeed = new Timer();
        mTaskNetSpeed = new NetSpeedTask();

        // The first sample is taken one second after scheduling and the rest follow every second.
        mTimerNetSpeed.schedule(mTaskNetSpeed, 1000, 1000);//廷时任务
    }

    private String getAverage() {

        // For example, samples 1.0, 2.0 and 2.4 sum to 5.4, and dividing by 3 gives "1.8". An
        // empty list yields "0.0".
        if (mlist.size() > 0) {
            float sum = 0;
            for (int i = 0; i < mlist.size(); i++) {
                sum += mlist.get(i);
            }
            sum = sum / mlist.size();
            BigDecimal bigDecimal = new BigDecimal(sum);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0.0";
        }
    }


    class NetSpeedTask extends TimerTask {
        public void run() {

            mtime++;
            // The phase ends when the tick limit passes or the transfer reports completion,
            // whichever comes first.
            if (mtime > 15 || isdownloaded) {

                LogsOut.i(TAG, "-----------------------测试" + "end ");
                String averageset = getAverage();
                Message message = new Message();
                message.what = 2;
                message.obj = averageset;
                mhandle.sendMessage(message);
                // Stops only this task; the next phase schedules a new task on a new Timer in
                // measureNetSpeed.
                cancel();
                return;

            } else {
                long nowTatalRxBytes = getUidRxBytes();
                long nowTotalTxBytes = getUidTxBytes();
                long nowTimeStamp = System.currentTimeMillis();

                long speed;
                if (testFlag == 1) {
                    // The counters are in KB, so for example 7048 minus 5000 KB over 1000 ms gives
                    // 2048 KB/s, which is shown below as "2.0".
                    speed = ((nowTatalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
                } else {
                    speed = ((nowTotalTxBytes - lastTotalTxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
                }

                lastTimeStamp = nowTimeStamp;
                lastTotalRxBytes = nowTatalRxBytes;
                lastTotalTxBytes = nowTotalTxBytes;

                LogsOut.i(TAG, "speed = " + speed);


                // KB/s 转为 MB/s
                String printSpeed = String.valueOf(speed / 1024.0);
                BigDecimal bigDecimal = new BigDecimal(printSpeed);
                // Rounds half up to one decimal, so 2.04296875 becomes "2.0".
                String pspeed = bigDecimal.setScale(1, bigDecimal.ROUND_HALF_UP).toString();
                LogsOut.i(TAG, "speed result = " + pspeed);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = pspeed;
                mhandle.sendMessage(msg);
            }

        }

        ;
    }

    private void initView() {
        mbtstart = findViewById(R.id.bt_start);
        mtvmsg = findViewById(R.id.tv_msg);
        mArvViewDl = findViewById(R.id.speedbardl);
        mArvViewUl = findViewById(R.id.speedbarul);
        mtvping = findViewById(R.id.tv_pingvalue);
        mtvjitter =findViewById(R.id.tv_jitter);
    }

    private void initListener() {
        mbtstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks while a test is running are ignored until the upload phase ends and sets
                // this flag back to true.
                if (isTestEnd) {
                    isTestEnd = false;
                    mlist.clear();
                    mtvmsg.setText(R.string.testing);
                    mtime = 0;
                    isdownloaded = false;
                    testFlag = 1;
                    mArvViewDl.setValue(0.0f);
                    mArvViewUl.setValue(0.0f);
                    mtvping.setText(".");
                    mtvjitter.setText(".");
                    String[] url_list = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    if (url_list != null && url_list.length > 0) {
                        String[] split = url_list[0].split("//");
                        if (split != null && split.length > 1) {
                            String[] ip = split[1].split(":");
                            if (ip != null && ip.length > 0) {
                                ping(ip[0]);
                            }
                        }
                    }

                    // The download starts right away, so the ping runs at the same time as the
                    // transfer.
                    startSpeedTestDl();
                }


            }
        });
    }

    private void startSpeedTestDl() {
        mtime = 0;
        isdownloaded = false;
        mlist.clear();
        testFlag = 1;
        testDownload();
        measureNetSpeed();

    }

    private void startSpeedTestUl() {
        mtime = 0;
        isdownloaded = false;
        mlist.clear();
        testFlag = 2;
        testUpload();
        measureNetSpeed();

    }

    /**
     * 获取设备总接收流量 (KB), 不支持流量统计时返回 0
     */
    private long getUidRxBytes() {

        // Returns 0 when per-UID statistics are unsupported (-1); otherwise it returns the
        // device-wide total, so traffic from other apps is counted in the rate too.
        if (TrafficStats.getUidRxBytes(getApplicationInfo().uid) == -1) {
            return 0;
        } else {
            return TrafficStats.getTotalRxBytes() / 1024;//转为KB
        }
    }

    private long getUidTxBytes() {

        if (TrafficStats.getUidTxBytes(getApplicationInfo().uid) == -1) {
            return 0;
        } else {
            return TrafficStats.getTotalTxBytes() / 1024;//转为KB
        }
    }

    private void initSpeedTest() {

        // A new socket and listener are made for each phase, so onCompletion always refers to the
        // transfer that was just started.
        mSpeedTestSocket = new SpeedTestSocket();

        mSpeedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

            @Override
            public void onCompletion(SpeedTestReport report) {
                // called when download/upload is finished
                LogsOut.i(TAG, "onCompletion");
                // Only sets the flag; the timer task notices it within a second and sends the
                // phase average.
                isdownloaded = true;

            }

            @Override
            public void onError(fr.bmartel.speedtest.model.SpeedTestError speedTestError, String errorMessage) {
                // called when an error occurs during download/upload
                LogsOut.i(TAG, "onError");
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                // called to notify download/upload progress
            }
        });
    }

    private void stopSpeedTest() {

        if (mSpeedTestSocket != null) {
            mSpeedTestSocket.forceStopTask();
        }
    }


    /**
     * start download test
     */
    private void testDownload() {
        // Stops any transfer still running on the previous socket before the socket is replaced.
        stopSpeedTest();

        initSpeedTest();
        new Thread() {
            public void run() {
                super.run();
                // The base URL comes from the "speedtest_url" preference, with a built-in
                // fallback, and a file name is appended for the download.
                mSpeedTestSocket.startDownload(com.zaltatro.efile.utils.MySharedPreferences.getString(SpeedTestActivity.this, "speedtest_url", "http://ipv4.ikoula.testdebit.info/") + "100M.iso");

            }

            ;
        }.start();


    }

    /**
     * start upload test
     */
    private void testUpload() {
        stopSpeedTest();
        initSpeedTest();
        new Thread() {
            public void run() {
                super.run();
                mSpeedTestSocket.setUploadStorageType(UploadStorageType.FILE_STORAGE);
                // Uploads 20,000,000 bytes, stored as a file, to the same base URL used for the
                // download.
                mSpeedTestSocket.startUpload(com.zaltatro.efile.utils.MySharedPreferences.getString(SpeedTestActivity.this, "speedtest_url", "http://ipv4.ikoula.testdebit.info/"), 20000000);

            }

            ;
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the transfer and the sampling Timer so that neither keeps posting to the handler
        // after the activity is destroyed.
        stopSpeedTest();
        if (mTimerNetSpeed != null) {
            mTimerNetSpeed.cancel();
        }
        if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
            mTaskNetSpeed.cancel();
            mTaskNetSpeed = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sampling while the activity is in the background; setting the task to null is what
        // tells onResume to restart it.
        if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
            mTaskNetSpeed.cancel();
            mTaskNetSpeed = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts sampling only for a test still in progress. mtime is not reset, so the phase
        // keeps its tick count.
        if (!isTestEnd && mTaskNetSpeed == null) {
            measureNetSpeed();
        }
    }

    /**
     * Builds a client with a 5 second connect timeout and 3 minute read and write timeouts, then
     * enqueues the request asynchronously; the callback runs on OkHttp's own thread, not the main
     * thread.
     */
    public static void okhttp(String URL, Callback callback){
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder mclient = client.newBuilder();
        mclient.connectTimeout(5L, TimeUnit.SECONDS);
        mclient.readTimeout(3L, TimeUnit.MINUTES);
        mclient.writeTimeout(3L, TimeUnit.MINUTES);
        client = mclient.build();
        Request.Builder builder = new Request.Builder();
        builder.url(URL);
        client.newCall(builder.build()).enqueue(callback);

    }

    private void ping(String url){
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // Sends three echo requests with a 100 second deadline; all output lines are
                    // joined without separators before parsing.
                    Process p= Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", "-w", "100", url});
                    InputStream pir = p.getInputStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(pir));
                    StringBuffer buffer = new StringBuffer();
                    String just = "";
                    while (true){
                        just=in.readLine();
                        if(just==null){
                            break;
                        }
                        buffer.append(just);
                    }
                    // 解析 "min/avg/max/mdev" 统计: ping 取平均值, jitter = 最大值 - 最小值
                    String split[]=buffer.toString().split("/");
                    // For the summary "rtt min/avg/max/mdev = 10.2/15.6/22.9/4.1 ms", the third
                    // piece from the end is "15.6", so the ping is 15.
                    String ping = split[split.length-3];
                    ping=ping.split("\\.")[0];
                    SpeedTestActivity.this.ping = Integer.parseInt(ping);
                    String jitter =split[split.length-2];
                    jitter=jitter.split("\\.")[0];
                    // The fourth piece from the end is "mdev = 10.2"; keeping the last
                    // whitespace-separated token of its integer part gives the minimum, 10.
                    String mdev = split[split.length-4];
                    mdev = mdev.split("\\.")[0];
                    String []mdevs = mdev.split("\\s+");
                    mdev=mdevs[mdevs.length-1];
                    // With the example values, 22 minus 10 gives a jitter of 12 ms.
                    int jittervalue = Integer.parseInt(jitter)-Integer.parseInt(mdev);
                    SpeedTestActivity.this.jitter = jittervalue;
                    mhandle.sendEmptyMessage(3);
                    in.close();
                    pir.close();

                } catch (Exception e) {
                    // Any failure, such as output with no summary line, ends up here; message 3 is
                    // not sent, so the views keep the "." set at click time.
                    e.printStackTrace();
                    LogsOut.i(TAG,"e = "+e.toString());
                }
            }

            ;
        }.start();

    }


}
