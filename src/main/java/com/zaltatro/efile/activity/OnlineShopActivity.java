/*
 * Hosts an AgentWeb-managed WebView that opens a home page; the home and shop addresses come from
 * shared preferences, with the field values as fallbacks. The WebViewClient logs load times and
 * errors, keeps every navigation inside the same view, and switches to the shop page when the home
 * request gets a 404 or 505 status. The back key closes the screen at the home or shop page and
 * walks back through history elsewhere. Otherwise it needs a second press within two seconds. File
 * chooser requests start an ACTION_PICK activity, and onActivityResult hands the picked Uri to
 * whichever callback is pending.
 */
package com.zaltatro.efile.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.SettingsMainOnlineshopBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.google.gson.Gson;
// com.just.agentweb.WebChromeClient is written out in full below: android.webkit.WebChromeClient is imported above
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.DefaultWebClient;

import java.util.HashMap;

public class OnlineShopActivity extends BaseActivity {
   private static final String TAG = "OnlineShopActivity";
    private SettingsMainOnlineshopBinding ShopBinding;
    /**
     * These are fallbacks: onCreate passes them as defaults when reading the shop_home_url and
     * shop_url preferences. Checks below compare them with equalsIgnoreCase.
     */
    String homeUrl = "https://portal.example/";
    String shopUrl = "http://vendor.example/store/buycode.html";
    /**
     * Pending chooser callbacks. onActivityResult answers each one at most once and then clears
     * it.
     */
    ValueCallback<Uri> mFilePathCallback;
    ValueCallback<Uri[]> mFilePathCallbackArray;

   private final int PICK_REQUEST = 10001;

    private WebView webView;


    protected AgentWeb mAgentWeb;
    /**
     * Both chooser paths start the same ACTION_PICK intent for any MIME type under PICK_REQUEST.
     * The callback is kept in a field, not passed to the picker.
     */
    protected com.just.agentweb.WebChromeClient mWebChromeClient = new com.just.agentweb.WebChromeClient() {
        private void handle(ValueCallback<Uri> valueCallback) {
            Intent intent = new Intent(Intent.ACTION_PICK);

            intent.setType("*/*");
            OnlineShopActivity.this.startActivityForResult(intent, PICK_REQUEST);
        }

        private void handleup(ValueCallback<Uri[]> valueCallback) {
            Intent intent = new Intent(Intent.ACTION_PICK);

            intent.setType("*/*");
            OnlineShopActivity.this.startActivityForResult(intent, PICK_REQUEST);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            // A still-pending array callback is completed with null before being replaced, so the
            // earlier request is not left unanswered. Returning true tells the WebView that the
            // result comes later through the stored callback.
            if (mFilePathCallbackArray != null)
                mFilePathCallbackArray.onReceiveValue(null);
            mFilePathCallbackArray = filePathCallback;
            handleup(filePathCallback);
            return true;

        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            mFilePathCallback = valueCallback;
            handle(valueCallback);
        }
    };
    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Maps each URL to the time its load started so onPageFinished can log elapsed
        // milliseconds. Entries are overwritten on reload and never removed.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            LogsOut.v(TAG + " WebView", " onPageCommitVisible");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogsOut.v(TAG + " WebView", " onPageFinished");
            // Only URLs seen in onPageStarted are timed. Example: a page started at 1000 ms and
            // finished at 1350 ms logs a used time of 350.
            if (timer.get(url) != null) {
                LogsOut.v(TAG + " WebView", "   page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogsOut.v(TAG + " WebView", " mUrl:" + url + " onPageStarted");
            timer.put(url, System.currentTimeMillis());
        }

        //api<23时执行
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The early return keeps this older overload from logging on API 23 and later, where
            // the request-based overload below handles errors.
            if (Build.VERSION.SDK_INT >= 23) return;
            LogsOut.v(TAG + " WebView", "onReceivedError:" + errorCode + "  description:" + description + "\n  errorResponse:" + failingUrl);
        }

        //API >= 23 时执行
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogsOut.v(TAG + " WebView", "request:" + request + "  error:" + error);
            request.isForMainFrame();
        }

        //http请求返回错误状态码时回调，首页404/505时改为加载商店页
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            LogsOut.v(TAG + " WebView", "onReceivedHttpError:  request:" + new Gson().toJson(request) + "\n  errorResponse:" + new Gson().toJson(errorResponse));

            String mUrl = request.getUrl().toString();
            int errorCode = errorResponse.getStatusCode();
            String mReasonPhrase = errorResponse.getReasonPhrase().toString();
            LogsOut.v(TAG + " WebView", "onReceivedHttpError: errorCode=" + errorCode + " url=" + mUrl + " mReasonPhrase=" + mReasonPhrase);
            // The page switches only when the status is 404 or 505, the reason phrase is
            // non-empty, and the failing request is the home URL itself, ignoring case. A 404 for
            // an image on the home page has another URL and is only logged. The view loads blank
            // first, then the shop page.
            if (404 == errorCode || 505 == errorCode) {
                if (!TextUtils.isEmpty(mReasonPhrase) && homeUrl.equalsIgnoreCase(mUrl)) {
                    webView.loadUrl("about:blank");
                    webView.loadUrl(shopUrl);
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogsOut.v(TAG + " WebView", " shouldOverrideUrlLoading ");
            return shouldOverrideUrlLoading(view, "" + request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogsOut.v(TAG + " WebView", " view:" + new Gson().toJson(view.getHitTestResult()) + " shouldOverrideUrlLoading:" + url);
            // Both overloads end here, loading the URL in this same view and returning true to
            // tell the WebView the host has handled the navigation.
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * 退出计时
     */
    long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
           if (webView != null) {
                LogsOut.v(TAG + " WebView", "dispatchKeyEvent event.getKeyCode()=" + event.getKeyCode() + " getUrl=" + webView.getUrl());
                // At the home or shop page, by current or original URL, back closes the activity
                // at once and skips the double-press check.
                if (shopUrl.equalsIgnoreCase(webView.getUrl())
                        || shopUrl.equalsIgnoreCase(webView.getOriginalUrl())
                        || homeUrl.equalsIgnoreCase(webView.getUrl())
                        || homeUrl.equalsIgnoreCase(webView.getOriginalUrl())) {
                    finish();
                    return true;
                }
                // Elsewhere, a back press steps back through history. exitActivity runs only when
                // there is no history or no WebView.
                boolean flag = webView.canGoBack();
                LogsOut.v(TAG + " WebView", "goback = " + flag + " webView.getUrl()==" + webView.getUrl() + " webView.getOriginalUrl()==" + webView.getOriginalUrl());
                if (flag) {
                    webView.goBack();
                    return true;
                }
            }
            exitActivity();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Two presses within 2000 ms close the screen. Example: a press at 10000 shows the toast and
     * stores 10000; a press at 11500 differs by 1500 and finishes, while one at 12500 differs by
     * 2500 and shows the toast again. Because exitTime starts at 0, the first press always shows
     * the toast.
     */
    public void exitActivity() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, getString(R.string.quick_exit), Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    /**
     * Reloads the current page through AgentWeb's loader, and does nothing if AgentWeb was never
     * built.
     */
    public void onClick(View v) {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().reload();
            LogsOut.v(TAG + " WebView", "refresh onClick  Url=" + mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopBinding = DataBindingUtil.setContentView(this,R.layout.settings_main_onlineshop);
        homeUrl = com.zaltatro.efile.utils.MySharedPreferences.getString(this, "shop_home_url", homeUrl);
        shopUrl = com.zaltatro.efile.utils.MySharedPreferences.getString(this, "shop_url", shopUrl);
        LinearLayout linearLayout = ShopBinding.agentWeb;
        webView=new WebView(this);
        if(webView!=null){
            // Places AgentWeb's view in the layout's container at full width and height, with this
            // activity's clients and the WebView created above. go(homeUrl) starts the first load,
            // and the settings below are applied afterwards to the WebView that AgentWeb reports.
            AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                    .setAgentWebParent(linearLayout, -1, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(-1, 3);
            builder.setWebViewClient(mWebViewClient);
            builder.setWebChromeClient(mWebChromeClient);
            builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
            builder.setMainFrameErrorView(R.layout.agentweb_error_page, -1);
            builder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW);
            builder.interceptUnkownUrl();
            builder.setWebView(webView);
            builder.setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK);

            AgentWeb.PreAgentWeb builtAgentWeb = builder.createAgentWeb();
            builtAgentWeb.ready();
            mAgentWeb = builtAgentWeb.go(homeUrl);
            AgentWebConfig.debug();
            mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);//不显示越界滚动效果
            mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);//默认不支持JavaScript
            mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);//设置显示图像
            mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);//需要初始焦点
            mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
            mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);//启用 WebView 的缩放功能
            mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);//设置是否显示WebView缩放控件
            mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);//启用或禁用 WebView 访问文件数据
            mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
            mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) return;
        // The Uri is null on cancel or when no data comes back. Example: a picked file gives the
        // array callback a one-element array and the single callback that Uri, while a cancel
        // gives both null.
        Uri result = (resultCode == RESULT_OK && data != null) ? data.getData() : null;
        if (mFilePathCallbackArray != null) {
            mFilePathCallbackArray.onReceiveValue(result != null ? new Uri[]{result} : null);
            mFilePathCallbackArray = null;
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(result);
            mFilePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's lifecycle is torn down before the WebView created here is destroyed and its
        // field cleared, all before super.onDestroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwards pause to AgentWeb before the superclass call, as onResume does for resume. Both
        // depend on onCreate having built mAgentWeb.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
