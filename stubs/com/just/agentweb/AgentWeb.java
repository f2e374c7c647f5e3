// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which the registry does not serve. It has only
// the members OnlineShopActivity calls and hands the page to the platform android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final ViewGroup mParent;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final View mErrorView;

    private AgentWeb(CommonBuilder builder) {
        Activity activity = builder.mActivity;
        mParent = builder.mParent;
        mWebView = builder.mWebView;
        mFrame = new FrameLayout(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));

        int height = (int) (builder.mIndicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
        mIndicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        mIndicator.setMax(100);
        mIndicator.setProgressTintList(ColorStateList.valueOf(builder.mIndicatorColor));
        mIndicator.setVisibility(View.GONE);
        mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));

        mErrorView = LayoutInflater.from(activity).inflate(builder.mErrorLayout, mFrame, false);
        View clickView = builder.mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(builder.mErrorClickId);
        clickView.setFocusable(true);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            }
        });
        mErrorView.setVisibility(View.GONE);
        mFrame.addView(mErrorView);

        builder.mWebViewClient.mAgentWeb = this;
        builder.mWebChromeClient.mAgentWeb = this;
        mWebView.setWebViewClient(builder.mWebViewClient);
        mWebView.setWebChromeClient(builder.mWebChromeClient);
        mParent.addView(mFrame, builder.mIndex, builder.mLayoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                // This stub only passes onResume and onPause to the WebView, unlike AgentWeb,
                // whose lifecycle also resumes and pauses the WebView's timers.
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                // This stub only stops loading and detaches the frame, unlike AgentWeb, whose
                // onDestroy also clears and destroys the WebView.
                mWebView.stopLoading();
                mParent.removeView(mFrame);
            }
        };
    }

    // Called from WebChromeClient.onProgressChanged: the indicator shows while a page loads.
    void setProgress(int progress) {
        mIndicator.setProgress(progress);
        mIndicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    // Called from WebViewClient.onPageFinished: the error page covers a main frame that failed; a click reloads.
    void showErrorView(boolean show) {
        mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mErrorView.requestFocus();
        }
    }

    public static class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(mActivity);
            builder.mParent = parent;
            builder.mIndex = index;
            builder.mLayoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return mBuilder;
        }
    }

    public static class CommonBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private int mIndex;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private int mErrorLayout;
        private int mErrorClickId;
        private WebView mWebView;

        CommonBuilder(Activity activity) {
            mActivity = activity;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        // The stand-in adds no JavaScript interface to the page, so both check levels come to the same.
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickViewId;
            return this;
        }

        // The stand-in never hands a link to another app: every page opens in its own WebView.
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        // Links of unknown schemes stay in the WebView too (see setOpenOtherPageWays).
        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final CommonBuilder mBuilder;
        private AgentWeb mAgentWeb;

        PreAgentWeb(CommonBuilder builder) {
            mBuilder = builder;
        }

        public PreAgentWeb ready() {
            if (mAgentWeb == null) {
                mAgentWeb = new AgentWeb(mBuilder);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
