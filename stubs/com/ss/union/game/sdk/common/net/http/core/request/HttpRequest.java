// Stand-in for the SDK's HTTP client (outside code, not served): a form-encoded POST, sent off the
// main thread with java.net. A 2xx answer is a success; any other status or an I/O error a failure.
package com.ss.union.game.sdk.common.net.http.core.request;

import com.ss.union.game.sdk.common.net.http.core.response.HttpResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpRequest implements HttpCall {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * A null value is sent empty.
     */
    public HttpRequest addParam(String key, String value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(encode(key)).append('=').append(encode(value == null ? "" : value));
        return this;
    }

    public void enqueue(final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResult<String, HttpRequest> result = new HttpResult<>();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int status = connection.getResponseCode();
                    boolean ok = status >= 200 && status < 300;
                    result.body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                    result.setError(ok ? 0 : status, ok ? "" : "HTTP " + status + " " + connection.getResponseMessage());
                    connection.disconnect();
                    if (ok) {
                        callback.onSuccess(HttpRequest.this, result);
                        return;
                    }
                } catch (IOException e) {
                    result.setError(-1, e.toString());
                }
                callback.onFailure(HttpRequest.this, result);
            }
        }, "lg-http").start();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
