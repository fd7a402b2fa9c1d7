// Stand-in for the SDK's mail callback (outside code, not served).
package com.ss.union.game.sdk.mail.callback;

public interface LGMailFetchCallBack {
    void onSuccess(String data);

    void onFail(int code, String message);
}
