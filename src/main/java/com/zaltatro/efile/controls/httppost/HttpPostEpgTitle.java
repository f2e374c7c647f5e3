/*
 * Fetches the programme title list for one live channel and stores it on the Live object, using
 * the Live's EPG-downloading flag to mark a fetch in progress. The constructor raises the flag;
 * toEpgTitleForPostV4 starts a worker that picks a base address by index and calls httpPostData,
 * which enqueues an asynchronous OkHttp GET with the hid, version and token headers. A 200 reply
 * is parsed as a list of EpgData, and a non-empty list gets formatted date, start, end and weekday
 * text and replaces the Live's list. The offline, bad-index, transport-failure, build-failure and
 * response paths each lower the flag again.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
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
 * 获取节目EPG标题列表
 */
public class HttpPostEpgTitle implements DtvMsgWhat {
    private static final String TAG = "HttpPostEpgTitle:abc";
    private Handler mHandler;
    private Context mContext;
    /**
     * Channel whose id is appended to the URL and which receives the title list and the
     * downloading flag; it must be non-null, since the constructor dereferences it.
     */
    private Live mLive;
    /**
     * Most recent worker started by toEpgTitleForPostV4; a still-running one is interrupted before
     * a new one replaces it.
     */
    private Thread loginThread;

    /**
     * 构造
     */
    public HttpPostEpgTitle(Context context,
                            Handler handler,
                            Live live ) {
        LogsOut.v(TAG, "HttpPostEpgTitle,stp=" + live);
        mContext = context;
        // The next statement raises the downloading flag, and construction is the only place it
        // goes true; every request path below only ever sets it back to false.
        mLive = live;
        // handler 不保存，结果写入 mLive
        mLive.setIsEpgDowning(true);
        LogsOut.v(TAG, "节目："+mLive.toString());
    }
    /**
     * 增加请求json
     */
    private RequestBody addBodyOkhttp(){
        //构建表单
        JSONObject body = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());

        LogsOut.v(TAG, "epg下载标题头体："+body.toString());
        return requestBody;
    }

    /**
     * 组合请求需要的头
     * x-hid、x-version、x-token
     */
    private Headers addHeadOkhttp(){
        Headers.Builder headBuilder = new Headers.Builder();
        // Same three headers as the guide detail request; set keeps one value per name, and the
        // token is read from SeparateS1Product on every call.
        headBuilder.set("x-hid",Contant.getXHid(mContext));
        headBuilder.set("x-version",Contant.getXVserion(mContext));
        headBuilder.set("x-token", SeparateS1Product.getToken());
        Headers headers = headBuilder.build();
        LogsOut.v(TAG, "epg下载标题头："+headers.toString());

        return headers;
    }

    /**
     * 打印响应头
     */
    private void getOkhttpLoginHeader200(Response response){
        LogsOut.v(TAG, "epg下载标题头结果："+response.headers().toString());
    }


    /**
     * 发送异步请求-okhttp
     */
    private void  httpPostData(final int indexUrl, String url){
            LogsOut.v(TAG, "okhttp下载epg标题接口->url="+url);

            // Only builds and enqueues; the reply is handled later on an OkHttp thread. If
            // building throws, for example on a malformed URL, no callback will ever run, so the
            // catch below is what lowers the flag.
            try {
                OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .headers(addHeadOkhttp())
                        .get()
                        .build();

                //异步请求
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogsOut.v(TAG, "=============onFailure===============");
                        // OkHttp calls exactly one of onFailure and onResponse per call, so the
                        // flag is lowered here for transport errors and in the finally block for
                        // replies.
                        mLive.setIsEpgDowning(false);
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
                            LogsOut.v(TAG, "下载epg标题返回 code1 ="+code+";message="+response.message().trim());
                            // Only 200 is parsed; any other status, e.g. 500, leaves the Live's
                            // title list untouched and only lowers the flag in finally.
                            if (code == 200) {

                                //服务器返回值解析
                                String bodyStr = ResponseBody.string();

                                // The whole body is read once and parsed as a JSON array of
                                // EpgData; a null result means the parse failed and the Live keeps
                                // its previous list.
                                List<EpgData> epgDataList = GsonUtil.parseListJsonWithGson(bodyStr);
                                if (epgDataList != null){
                                    LogsOut.v(TAG, "数据解析成功:"+epgDataList.toString());

                                    // An empty but non-null reply still counts as success yet
                                    // leaves the previous list in place; only a non-empty reply
                                    // replaces it, e.g. a reply with three entries becomes a new
                                    // list of those three.
                                    if (!ListUtil.isEmpty(epgDataList)){
                                        List<EpgData> list = new ArrayList<>();
                                        // Entries are formatted in place and added in reply order;
                                        // unlike the guide detail request they get no channel id
                                        // and no subscription flag.
                                        for (EpgData data : epgDataList) {
                                            data.setTime_date(TimeUtils.getMDTime(data.getStart()));
                                            data.setTime_start(TimeUtils.getHMTime(data.getStart()));
                                            data.setTime_end(TimeUtils.getHMTime(data.getStop()));
                                            data.setTime_week(TimeUtils.getWeek(data.getStart()));
                                            list.add(data);
                                        }

                                        // Set before the finally block lowers the flag, so the new
                                        // list is already stored when the fetch is marked
                                        // finished.
                                        mLive.setEpgList(list);
                                    }

                                    LogsOut.v(TAG, "数据解析成功");
                                    if (mHandler != null) {
                                        message = mHandler.obtainMessage();
                                        message.what = 200;
                                        message.obj = epgDataList;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("indexUrl", indexUrl);
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                    }
                                }else{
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
                            // A failure while reading, parsing or formatting leaves the Live's
                            // list as it was; the flag is still lowered in finally.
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
                            // Runs after every response branch, including the exception path, so a
                            // reply of any status ends the download state.
                            mLive.setIsEpgDowning(false);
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
                mLive.setIsEpgDowning(false);
            }
    }


    /**
     * 清除
     */
    public void clear() {
        // removeCallbacksAndMessages(null) drops every pending message on the handler; clear()
        // itself leaves the downloading flag as it is.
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
     * epg标题获取方法
     * 开启线程，按地址下标请求
     */
    public void toEpgTitleForPostV4(final int index) {
        // When offline, no worker starts. Because mHandler is null, nothing is sent either, and
        // the downloading flag is cleared.
        if(NetworkUtil.isConnectingToInternet(mContext)){
            // Interrupting only signals the old worker; a request it has already enqueued is not
            // cancelled and still updates mLive when its reply arrives.
            if (loginThread != null){
                if (loginThread.isAlive()){
                    loginThread.interrupt();
                    loginThread = null;
                }
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    // The address list is read when the worker runs. An unusable index lowers the
                    // flag and returns, e.g. with three addresses index 3 fails on length <= index
                    // and index -1 on index < 0.
                    String[] loginURLAddr = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    if (loginURLAddr == null || loginURLAddr.length <= index || index < 0){//下标无效则返回
                        mLive.setIsEpgDowning(false);
                        return;
                    }
                    // With base address B and channel id 7 the URL is
                    // B/api/v1/live/epg/title?id=7.
                    String url = loginURLAddr[index] + "/api/v1/live/epg/title?id=" + mLive.getId();

                    httpPostData(index,url);
                }
            };
            loginThread.start();
        }else{
            mLive.setIsEpgDowning(false);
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
