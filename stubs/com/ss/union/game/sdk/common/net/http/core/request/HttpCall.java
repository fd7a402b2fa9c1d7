// Stand-in for the SDK's HTTP client (outside code, not served): a request as its callback sees it.
package com.ss.union.game.sdk.common.net.http.core.request;

public interface HttpCall {
}
