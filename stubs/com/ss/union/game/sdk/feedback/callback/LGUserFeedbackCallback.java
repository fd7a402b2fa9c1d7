// Stand-in for the SDK's feedback callback (outside code, not served).
package com.ss.union.game.sdk.feedback.callback;

public interface LGUserFeedbackCallback {
    void onOpenSuccess();

    void onOpenFail(int code, String msg);

    void onClose(boolean isFeedbackSuccess);
}
