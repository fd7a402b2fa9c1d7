// Stand-in for the SDK's billing callback (outside code, not served).
package com.ss.union.game.sdk.pay.callback;

public interface LGPayCallback {
    void onPayResult(int code, String msg);
}
