// Stand-in for the SDK's redemption-code callback (outside code, not served).
package com.ss.union.game.sdk.redemptionCode.callback;

public interface LGRedemptionCodeConfirmCallback {
    void onSuccess(String msg);

    void onFail(int code, String msg);
}
