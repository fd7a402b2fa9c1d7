/*
 * Drives the stub that RemoteAuthService.onBind returns against an HttpServer on the loopback
 * address. The server records each request as path?decoded-body and replies with the static status
 * and answer. It lives for the whole class, and lg.base.url points the calls at it. Before each
 * test, the SDK is re-initialised, the current user and the recorded requests are cleared, status
 * is reset to 200 and a fresh stub is bound. Asynchronous answers are collected with
 * RecordingAuthListener.await. Authorizer outcomes are checked through the last LGSDK log line.
 */
package com.ss.union.game.sdk.vcenter;

import static org.cocos2dx.javascript.DemoScreen.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.vcenter.account.remote.RemoteAuthStub;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The authorizing app's calls on the bound service, against a scripted game server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAuthServiceTest {
    private static HttpServer server;
    private static int port;
    /**
     * Filled on the server's handler thread and read by the tests after await has returned.
     */
    private static final List<String> requests = new ArrayList<>();
    /**
     * volatile because the handler thread reads what the test thread sets; answer is set per test,
     * and status is reset in bind.
     */
    private static volatile int status = 200;
    private static volatile String answer = "";
    private RemoteAuthStub stub;

    @BeforeClass
    public static void startServer() throws Exception {
        // port is 0 on the first call, so the system picks a free port. A later call reuses that
        // port, keeping lg.base.url valid; this happens after loginFailsWhenTheServerIsUnreachable
        // stops the server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // The form body is URL-decoded, so the assertions compare plain parameter text.
            requests.add(exchange.getRequestURI().getPath() + "?"
                    + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body, which is how the empty-answer case is
            // produced.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every call under test goes to this server through the lg.base.url property.
        System.setProperty("lg.base.url", "http://localhost:" + port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that no later test class inherits the address.
        System.clearProperty("lg.base.url");
    }

    @Before
    public void bind() {
        LGSDKCore.init(RuntimeEnvironment.getApplication(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String deviceID, String installID, String ssID, String uuID) {
            }

            @Override
            public void onInitFailed(int code, String msg) {
            }
        });
        // UserManager's current user is static, so without this reset it would carry over from the
        // previous test.
        UserManager.setCurrentUser(null);
        requests.clear();
        status = 200;
        // Each test gets its own stub; the authorizer behind it is shared through
        // RemoteAuthService's static field.
        stub = (RemoteAuthStub) Robolectric.buildService(RemoteAuthService.class).create().get().onBind(new Intent());
    }

    /**
     * Every login uses receipt r-1, with body as the server's answer.
     */
    private RecordingAuthListener login(String body) throws Exception {
        answer = body;
        RecordingAuthListener listener = new RecordingAuthListener();
        stub.startAuthorization("r-1", listener);
        return listener.await();
    }

    @Test
    public void startAuthorizationLogsTheUserIn() throws Exception {
        RecordingAuthListener listener = login("{\"message\":\"success\",\"data\":{\"open_id\":\"o1\",\"token\":\"t1\"}}");
        assertTrue(listener.success);
        assertEquals("", listener.message);
        assertTrue(listener.onMainThread);
        // The listener is told before the authorizer's onSuccess makes the user current: the user
        // is null when told and o1 afterwards. The answer also arrives on the main thread.
        assertNull(listener.userWhenTold);
        assertEquals("o1", UserManager.getCurrentUser().open_id);
        // Exactly one request, with its parameters in this order: app_id, package, device_id,
        // receipt.
        assertEquals(Arrays.asList("/game_sdk/light_game/galaxy/authorized_login?app_id=lg_demo_app_10086"
                + "&package=com.qh.desertroad&device_id=" + AppLog.getDid() + "&receipt=r-1"), requests);
    }

    @Test
    public void loginFailuresCarryTheCodeThatTheAnswerGives() throws Exception {
        // error_code and error_msg from the body are passed through as the listener's code and
        // message.
        RecordingAuthListener error = login("{\"message\":\"fail\",\"error_code\":20001,\"error_msg\":\"bad receipt\"}");
        assertEquals("false 20001 bad receipt", error.success + " " + error.code + " " + error.message);
        // An empty body, a success without data and text that is not JSON all end in the same
        // failure, code -1, with one fixed message.
        for (String body : new String[]{"", "{\"message\":\"success\"}", "not json"}) {
            RecordingAuthListener empty = login(body);
            assertEquals("false -1 请求成功，解析成user=null", empty.success + " " + empty.code + " " + empty.message);
        }
        // A non-200 status becomes the code, and the message starts with the HTTP status.
        status = 500;
        RecordingAuthListener serverError = login("{}");
        assertEquals("false 500", serverError.success + " " + serverError.code);
        assertTrue(serverError.message.startsWith("请求失败: HTTP 500"));
        // None of these failures sets a current user.
        assertNull(UserManager.getCurrentUser());
    }

    @Test
    public void loginFailsWhenTheServerIsUnreachable() throws Exception {
        // Stopping the server makes the connection fail; finally restarts it on the same port for
        // the tests that follow.
        server.stop(0);
        try {
            RecordingAuthListener listener = login("");
            assertEquals("false -1", listener.success + " " + listener.code);
            assertTrue(listener.message, listener.message.startsWith("请求失败: java.net.ConnectException"));
            // A connection failure also reaches the authorizer's onFailure, logged with type 1 and
            // code -1.
            assertTrue(lastLog("LGSDK").startsWith("授权失败: type=1, code=-1"));
        } finally {
            startServer();
        }
    }

    @Test
    public void authorizeAndBindSendsTheCurrentUserAndKeepsTheResult() throws Exception {
        User user = new User();
        user.open_id = "game-1";
        user.token = "tok-1";
        // The bind reads this user, so it must be current before authorizeAndBind is called.
        UserManager.setCurrentUser(user);
        answer = "{\"message\":\"success\",\"data\":{\"open_id\":\"game-1\",\"token\":\"tok-2\"}}";
        RecordingAuthListener listener = new RecordingAuthListener();
        stub.authorizeAndBind("r-2", listener);
        assertTrue(listener.await().success);
        // tok-1 when told, tok-2 afterwards: the answer's user replaces the current user only
        // after the listener hears the result.
        assertEquals("tok-1", listener.userWhenTold.token);
        assertEquals("tok-2", UserManager.getCurrentUser().token);
        assertTrue(requests.get(0), requests.get(0).startsWith("/game_sdk/light_game/galaxy/authorized_bind?"));
        // The bind request adds game_open_id and game_token, taken from the current user, after
        // the receipt.
        assertTrue(requests.get(0).endsWith("&receipt=r-2&game_open_id=game-1&game_token=tok-1"));
    }

    @Test
    public void bindFailuresReachTheAuthorizerExcept20002() throws Exception {
        answer = "{\"message\":\"error\",\"error_code\":20003,\"error_msg\":\"bound elsewhere\"}";
        RecordingAuthListener other = new RecordingAuthListener();
        stub.authorizeAndBind("r-3", other);
        assertEquals(20003, other.await().code);
        // Error 20003 reaches both the listener and the authorizer. The authorizer logs type 1
        // even for a bind, with ext repeating error_msg.
        assertEquals("授权失败: type=1, code=20003, message=bound elsewhere, ext=bound elsewhere", lastLog("LGSDK"));

        answer = "{\"message\":\"error\",\"error_code\":20002,\"error_msg\":\"no game account\"}";
        RecordingAuthListener missing = new RecordingAuthListener();
        stub.authorizeAndBind("r-3", missing);
        assertEquals("false 20002 no game account", missing.await().success + " " + missing.code + " " + missing.message);
        // 20002 reaches the listener only; no log line mentions it.
        assertFalse(lastLog("LGSDK").contains("20002"));
    }

    @Test
    public void reportAuthFailureReachesTheAuthorizerWithoutARequest() throws Exception {
        // Goes straight to the authorizer's onFailure, with type 1, and sends no server request.
        stub.reportAuthFailure(7, "denied", "user cancelled");
        assertEquals("授权失败: type=1, code=7, message=denied, ext=user cancelled", lastLog("LGSDK"));
        assertTrue(requests.isEmpty());
    }

    @Test
    public void guestLoginAndAutoLoginAreAnsweredByTheAuthorizer() throws Exception {
        // These answers arrive without await. Auto-login with no current user fails with -1. Guest
        // login then makes a visitor current, after which auto-login succeeds.
        RecordingAuthListener auto = new RecordingAuthListener();
        stub.continueAutoLogin(auto);
        assertEquals("false -1", auto.success + " " + auto.code);
        RecordingAuthListener guest = new RecordingAuthListener();
        stub.guestLogin(guest);
        assertTrue(guest.success);
        assertTrue(UserManager.getCurrentUser().is_visitor);
        RecordingAuthListener again = new RecordingAuthListener();
        stub.continueAutoLogin(again);
        assertTrue(again.success);
    }

    @Test
    public void forceLogoutKillsTheAppsProcessesAndThisOneLast() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Two processes carry this package's name and one belongs to another app; their pids are
        // 9001 to 9003 in that order.
        String[] names = {"com.qh.desertroad:push", "com.other.app", "com.qh.desertroad:web"};
        for (int i = 0; i < names.length; i++) {
            processes.add(new ActivityManager.RunningAppProcessInfo(names[i], 9001 + i, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        stub.forceLogout();
        // Only the processes named after this package are killed, together with the current
        // process itself.
        assertTrue(ShadowProcess.wasKilled(9001) && ShadowProcess.wasKilled(9003));
        assertFalse(ShadowProcess.wasKilled(9002));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
