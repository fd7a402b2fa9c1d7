package com.ss.union.game.sdk.vcenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;

/**
 * The authorizing app's listener: keeps what it was told, where, and the user current at that time.
 */
public class RecordingAuthListener implements RemoteAuthListener {
    public Boolean success;
    public int code;
    public String message;
    public boolean onMainThread;
    public User userWhenTold;

    @Override
    public void onResult(boolean success, int code, String message) {
        this.code = code;
        this.message = message;
        this.onMainThread = Looper.myLooper() == Looper.getMainLooper();
        this.userWhenTold = UserManager.getCurrentUser();
        this.success = success;
    }

    /**
     * Runs the main looper until the answer arrives, at most 10 s.
     */
    public RecordingAuthListener await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (success == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (success == null) {
            throw new AssertionError("no answer");
        }
        return this;
    }

    @Override
    public String toString() {
        return "success=" + success + " code=" + code + " message=" + message;
    }
}
