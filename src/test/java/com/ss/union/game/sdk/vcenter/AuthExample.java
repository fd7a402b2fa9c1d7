/*
 * Runs as a JUnit test under Robolectric but asserts nothing. It initialises the SDK and gets the
 * RemoteAuthStub that RemoteAuthService.onBind returns. It then calls startAuthorization and
 * authorizeAndBind with the same receipt, printing each listener's result and the current user
 * after it. The bind uses the user that the login made current, so the two calls must stay in this
 * order.
 */
package com.ss.union.game.sdk.vcenter;

import android.content.Intent;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.vcenter.account.remote.RemoteAuthStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the authorizing app: binds RemoteAuthService in process, logs in with the receipt given, then
 * binds the game account to it, printing what its listener gets. Start the game-server stand-in first:
 * java stubs/gameserver/GameServer.java 8765
 * mvn -B -ntp test -Dtest=AuthExample -Dreceipt=my-receipt -Dlg.base.url=http://localhost:8765
 */
@RunWith(RobolectricTestRunner.class)
public class AuthExample {
    @Test
    public void loginThenBind() throws Exception {
        // Initialisation comes before the service is built; the init callbacks only print.
        LGSDKCore.init(RuntimeEnvironment.getApplication(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String deviceID, String installID, String ssID, String uuID) {
                System.out.println("SDK initialised, device_id=" + deviceID);
            }

            @Override
            public void onInitFailed(int code, String msg) {
                System.out.println("SDK init failed: " + code + " " + msg);
            }
        });
        // Robolectric creates the service so that onBind can be called directly, without a real
        // binding.
        RemoteAuthStub stub = (RemoteAuthStub) Robolectric.buildService(RemoteAuthService.class).create().get()
                .onBind(new Intent());
        // -Dreceipt overrides the default receipt.
        String receipt = System.getProperty("receipt", "demo-receipt");

        RecordingAuthListener login = new RecordingAuthListener();
        stub.startAuthorization(receipt, login);
        // await runs the main looper until the answer arrives or 10 s pass, and only then is the
        // current user read.
        System.out.println("startAuthorization(" + receipt + "): " + login.await() + ", user " + describe(UserManager.getCurrentUser()));

        RecordingAuthListener bind = new RecordingAuthListener();
        // Sends the current user's open_id and token along with the receipt, as
        // RemoteAuthServiceTest checks.
        stub.authorizeAndBind(receipt, bind);
        System.out.println("authorizeAndBind(" + receipt + "): " + bind.await() + ", user " + describe(UserManager.getCurrentUser()));
    }

    private static String describe(User user) {
        return user == null ? "none" : "open_id=" + user.open_id + " token=" + user.token;
    }
}
