// Stand-in for the SDK's HTTP client (outside code, not served): a request's answer, its body as text.
package com.ss.union.game.sdk.common.net.http.core.response;

public class HttpResult<T, R> {
    public String body;
    private int errorCode;
    private String errorMessage = "";

    public void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * The HTTP status of a failed answer, -1 when no answer came, 0 on success.
     */
    public int errorCode() {
        return errorCode;
    }

    public String errorMessage() {
        return errorMessage;
    }
}
