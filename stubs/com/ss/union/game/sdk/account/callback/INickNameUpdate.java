// Stand-in for the SDK's account callback (outside code, not served).
package com.ss.union.game.sdk.account.callback;

public interface INickNameUpdate {
    void onSuccess(String data);

    void onFail(int code, String message);
}
