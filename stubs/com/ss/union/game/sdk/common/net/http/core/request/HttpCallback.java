// Stand-in for the SDK's HTTP client (outside code, not served): the outcome of an enqueued request,
// told on the request's own background thread.
package com.ss.union.game.sdk.common.net.http.core.request;

import com.ss.union.game.sdk.common.net.http.core.response.HttpResult;

public interface HttpCallback {
    void onSuccess(HttpCall input, HttpResult output);

    void onFailure(HttpCall input, HttpResult output);
}
