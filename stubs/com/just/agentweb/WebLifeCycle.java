// Stand-in for AgentWeb's com.just.agentweb.WebLifeCycle (AgentWeb is not served by the registry).
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
