// Stand-in for AgentWeb's com.just.agentweb.IUrlLoader (AgentWeb is not served by the registry).
package com.just.agentweb;

public interface IUrlLoader {

    void reload();
}
