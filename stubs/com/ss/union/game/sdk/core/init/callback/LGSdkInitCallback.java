// Stand-in for the SDK's init callback (outside code, not served).
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String deviceID, String installID, String ssID, String uuID);

    void onInitFailed(int code, String msg);
}
