// Stand-in for the SDK's server addresses (outside code, not served): the base address is the system
// property lg.base.url, by default the game-server stand-in on this machine.
package com.ss.union.game.sdk.core.base.constant;

public class LGUris {
    public static String path(String path) {
        return System.getProperty("lg.base.url", "http://localhost:8765") + path;
    }
}
