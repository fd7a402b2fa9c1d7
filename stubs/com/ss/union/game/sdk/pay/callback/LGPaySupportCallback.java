// Stand-in for the SDK's billing callback (outside code, not served).
package com.ss.union.game.sdk.pay.callback;

public interface LGPaySupportCallback {
    void onResponse(int code, String msg);
}
