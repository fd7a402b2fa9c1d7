// Stand-in for the SDK's customer-system callback (outside code, not served).
package com.ss.union.game.sdk.customerSystem.callback;

public interface OpenCustomerSystemCallback {
    void onSuc();

    void onFail(int code, String message);
}
