/*
 * Fetches the programme guide for one live channel and reports the outcome to a Handler.
 * toEpgGetForPostV4 checks connectivity, then starts a worker thread that picks a base address
 * from the login info by index and calls httpPostData, which enqueues an asynchronous OkHttp GET.
 * On a 200 reply the JSON becomes an EpgInfo whose entries get the channel id, formatted time text
 * and a subscription flag from the local database; it is stored on the Live and sent as message
 * 200. Failures arrive as 1110, other HTTP statuses as themselves and offline as 0, each with the
 * address index in the bundle.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取节目EPG详情
 */
public class HttpPostEpgGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostEpgGet:abc";
    /**
     * Target of every result message; clear() sets it to null, and each send below checks it
     * first, so callbacks that finish after clear() send nothing.
     */
    private Handler mHandler;
    private Context mContext;
    /**
     * Channel whose id is appended to the request URL and which, on success, receives the parsed
     * guide and a new EPG version.
     */
    private Live mLive;
    /**
     * Most recent worker started by toEpgGetForPostV4; a still-running one is interrupted before a
     * new one replaces it.
     */
    private Thread loginThread;

    /**
     * 构造
     */
    public HttpPostEpgGet(Context context,
                          Handler handler,
                          Live live) {
        LogsOut.v(TAG, "HttpPostEpgGet,stp=");
        mContext = context;
        mHandler = handler;
        mLive = live;
    }
    /**
     * 增加请求json
     */
    private RequestBody addBodyOkhttp(){
        //构建表单
        JSONObject body = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());

        LogsOut.v(TAG, "epg下载头体："+body.toString());
        return requestBody;
    }

    /**
     * 组合请求需要的头
     * x-hid、x-version、x-token
     */
    private Headers addHeadOkhttp(){
        Headers.Builder headBuilder = new Headers.Builder();
        // set replaces any earlier value of the same name, so each header is sent once; the token
        // is read from SeparateS1Product on every call, so each request carries the current value.
        headBuilder.set("x-hid", Contant.getXHid(mContext));
        headBuilder.set("x-version", Contant.getXVserion(mContext));
        headBuilder.set("x-token", SeparateS1Product.getToken());
        Headers headers = headBuilder.build();
        LogsOut.v(TAG, "epg下载头："+headers.toString());
        return headers;
    }

    /**
     * 打印响应头
     */
    private void getOkhttpLoginHeader200(Response response){
        LogsOut.v(TAG, "epg下载头结果："+response.headers().toString());
    }


    /**
     * 发送异步请求-okhttp
     */
    private void  httpPostData(final int indexUrl, String url){
            LogsOut.v(TAG, "okhttp下载epg接口->url="+url);

            // Only request building and enqueueing happen here; the reply is handled later on an
            // OkHttp thread, so this method returns before any message is sent. If building
            // throws, for example on a malformed URL, the catch below reports 1110 with the host
            // error text instead.
            try {
                OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                // A plain GET carrying only the three headers; no body is attached.
                Request request = new Request.Builder()
                        .url(url)
                        .headers(addHeadOkhttp())
                        .get()
                        .build();

                //异步请求
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport errors such as timeouts end here rather than in onResponse;
                        // the message carries the resource id of the host error text, which the
                        // parse-failure branch below does not add.
                        LogsOut.v(TAG, "=============onFailure===============");
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }

                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        ResponseBody ResponseBody = null;
                        try {
                            Message message;
                            // The body is wrapped for progress reporting and the listener only
                            // logs start and finish; the wrapper is what gets read below and
                            // closed in finally.
                            ResponseBody = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                                @Override
                                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                }

                                @Override
                                public void onUIProgressStart(long totalBytes) {
                                    super.onUIProgressStart(totalBytes);
                                    Log.e("TAG", "onUIProgressStart:" + totalBytes);
                                }

                                @Override
                                public void onUIProgressFinish() {
                                    super.onUIProgressFinish();
                                    Log.e("TAG", "onUIProgressFinish:");
                                }
                            });

                            int code = response.code();
                            LogsOut.v(TAG, "下载epg返回 code1 ="+code+";message="+response.message().trim());
                            // Only 200 is parsed. Any other status is forwarded with what set to
                            // the status itself, e.g. a 404 reply sends what = 404 with no
                            // payload.
                            if (code == 200) {

                                //服务器返回值解析
                                String bodyStr = ResponseBody.string();

                                // The body was read whole into a String, which can be done once
                                // per response; a null result from the parser is treated as a
                                // parse failure.
                                EpgInfo epgInfo = GsonUtil.parseJsonWithGson(bodyStr,EpgInfo.class);
                                if (epgInfo != null){
                                    List<EpgData> list = new ArrayList<>();
                                    // Without a Live the guide is still sent on, but its entries
                                    // get no channel id, time text or subscription flags, and the
                                    // subscription list is never loaded.
                                    if (mLive != null) {
                                        //筛选出预约列表数据
                                        List<EpgData> subList = DB_DAO.getInstance(mContext).getSubList(mLive.getId());

                                        // The container gets the same channel id as each entry
                                        // stamped in the loop below.
                                        epgInfo.setLiveId(mLive.getId());
                                        List<EpgData> listEpg = epgInfo.getData();
                                        if (!ListUtil.isEmpty(listEpg)) {
                                            // Each entry gets date, start, end and weekday text
                                            // derived from its start and stop values. The inner
                                            // loop flags it as subscribed when any stored
                                            // subscription record for this channel has a
                                            // getStart() equal by == to its own; the flag is only
                                            // ever set to true here. Cost grows with both sizes,
                                            // e.g. 200 entries and 5 records make 1000
                                            // comparisons.
                                            for (EpgData data : listEpg) {
                                                data.setLiveId(mLive.getId());
                                                data.setTime_date(TimeUtils.getMDTime(data.getStart()));
                                                data.setTime_start(TimeUtils.getHMTime(data.getStart()));
                                                data.setTime_end(TimeUtils.getHMTime(data.getStop()));
                                                data.setTime_week(TimeUtils.getWeek(data.getStart()));
                                                for (EpgData data1 : subList) {
                                                    if (data1.getStart() == data.getStart()){
                                                        data.setIsSub(true);
                                                    }
                                                }
                                            }
                                        }
                                        epgInfo.setData(listEpg);

                                        // The version is the current time in whole seconds cast to
                                        // int, e.g. 12,345,678 ms gives 12,345.
                                        mLive.setEpgVersion((int) (System.currentTimeMillis()/1000));
                                        mLive.setEpgInfo(epgInfo);
                                    }

                                    LogsOut.v(TAG, "数据解析成功");
                                    if (mHandler != null) {
                                        message = mHandler.obtainMessage();
                                        message.what = 200;
                                        // The handler receives the same EpgInfo object that was
                                        // just stored on mLive.
                                        message.obj = epgInfo;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("indexUrl", indexUrl);
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                    }
                                }else{
                                    // A null parse result sends 1110 without a resid, unlike the
                                    // exception paths.
                                    LogsOut.v(TAG, "数据解析失败");
                                    if (mHandler != null) {
                                        message = mHandler.obtainMessage();
                                        message.what = 1110;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("indexUrl", indexUrl);
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }else if(mHandler != null){
                                message = mHandler.obtainMessage();
                                message.what = code;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                message.setData(bundle);
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // Anything thrown while reading, parsing, querying the database or
                            // formatting times lands here and is reported as 1110 with the host
                            // error text.
                            e.printStackTrace();
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 1110;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                bundle.putInt("resid", R.string.error_exception_httphost);
                                message.setData(bundle);
                                mHandler.sendMessage(message);
                            }
                        }finally {
                            // Closes the wrapped body on every branch, including non-200 replies
                            // whose body is never read; a failure to close is only logged.
                            if (ResponseBody != null) {
                                try {
                                    ResponseBody.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    message.what = 1110;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    bundle.putInt("resid", R.string.error_exception_httphost);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            }
    }


    /**
     * 清除
     */
    public void clear() {
        // removeCallbacksAndMessages(null) drops every pending message and callback on this
        // handler, not just ones posted here. A request already enqueued still completes, but its
        // callback finds mHandler null and sends nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // The worker is interrupted and forgotten only while alive; a finished thread stays
        // referenced until the next request replaces it.
        if (loginThread != null){
            if (loginThread.isAlive()){
                loginThread.interrupt();
                loginThread = null;
            }
        }
    }

    /**
     * epg获取方法
     * 开启线程，按地址下标请求
     */
    public void toEpgGetForPostV4(final int index) {
        // Connectivity is checked on the calling thread; when offline no worker starts and the
        // handler gets what = 0 with the index.
        if(NetworkUtil.isConnectingToInternet(mContext)){
            if (loginThread != null){
                if (loginThread.isAlive()){
                    // Interrupting only signals the old worker; a request it has already enqueued
                    // is not cancelled, so its reply can still arrive.
                    loginThread.interrupt();
                    loginThread = null;
                }
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    // The address list is read when the worker runs. An unusable index returns
                    // with no message at all: with two addresses, index 2 fails on length <= index
                    // and index -1 on index < 0.
                    String[] loginURLAddr = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    if (loginURLAddr == null || loginURLAddr.length <= index || index < 0){//下标无效则返回
                        return;
                    }
                    // With base address B and channel id 7 the URL is B/api/v1/live/epg?id=7.
                    String url = loginURLAddr[index] + "/api/v1/live/epg?id=" + mLive.getId();

                    httpPostData(index,url);
                }
            };
            loginThread.start();
        }else{
            if(mHandler != null){
                Message message = mHandler.obtainMessage();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }
}
