// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (AgentWeb is not served by the registry):
// the platform WebChromeClient, plus the progress indicator of the AgentWeb stand-in.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mAgentWeb != null) {
            mAgentWeb.setProgress(newProgress);
        }
    }
}
