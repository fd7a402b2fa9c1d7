// Stand-in for the SDK's account callback (outside code, not served).
package com.ss.union.game.sdk.account.callback;

public interface IUnbindAccountCallback {
    void onSuccess(String message);

    void onFail(int code, String message);
}
