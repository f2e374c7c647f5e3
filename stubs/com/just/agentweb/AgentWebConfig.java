// Stand-in for AgentWeb's com.just.agentweb.AgentWebConfig (AgentWeb is not served by the registry).
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {

    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
