// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (AgentWeb is not served by the registry):
// the platform WebViewClient, plus the main-frame error page of the AgentWeb stand-in.
package com.just.agentweb;

import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;
    private boolean mMainFrameError;

    // The platform calls this form for main-frame errors only, also from the API 23 form.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mMainFrameError = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mAgentWeb != null) {
            mAgentWeb.showErrorView(mMainFrameError);
        }
        mMainFrameError = false;
    }
}
