// Stand-in for the SDK's HTTP client (outside code, not served): hands out form POST requests.
package com.ss.union.game.sdk.common.net;

import com.ss.union.game.sdk.common.net.http.core.request.HttpRequest;

public class HttpClient {
    public static HttpRequest newRequest(String url) {
        return new HttpRequest(url);
    }
}
