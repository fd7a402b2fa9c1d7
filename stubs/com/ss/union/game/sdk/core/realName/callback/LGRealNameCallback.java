// Stand-in for the SDK's real-name callback (outside code, not served).
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {
    void onSuccess(boolean isRealName, boolean isAdult);

    void onFail(int code, String msg);
}
