// Stand-in for the SDK's device info callback (outside code, not served).
package com.ss.union.game.sdk.core.deviceInfo.callback;

public interface IQueryDevicePrivacyInfoCallback {
    void onQuerySuccess(String info);

    void onFail(int code, String message);
}
