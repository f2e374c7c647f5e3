// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (AgentWeb is not served by the registry):
// only the option type that OnlineShopActivity passes to AgentWeb.CommonBuilder.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
