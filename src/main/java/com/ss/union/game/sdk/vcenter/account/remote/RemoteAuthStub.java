/*
 * Receives remote authorization calls and forwards them to the AccountAuthorizer given to the
 * constructor, answering each caller through its RemoteAuthListener with a success flag, code and
 * message. Login receipts run as type 1 on that authorizer, so its own hooks fire after the
 * listener is answered. Bind receipts run as type 2 on a throwaway NoopAuthorizer, and the outcome
 * is then relayed to the held authorizer by hand. Guest and auto-login requests reach the
 * authorizer only if it also implements GuestLoginListener, and forceLogout ends the app's
 * processes.
 */
package com.ss.union.game.sdk.vcenter.account.remote;

import android.app.ActivityManager;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ss.union.game.sdk.common.util.AppContext;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.vapp.SdkLogs;
import com.ss.union.game.sdk.vcenter.RemoteAuthListener;
import com.ss.union.game.sdk.vcenter.RemoteAuthService;
import com.ss.union.game.sdk.vcenter.account.auth.AccountAuthorizer;
import com.ss.union.game.sdk.vcenter.account.callback.AuthCallback;
import com.ss.union.game.sdk.vcenter.account.callback.GuestLoginListener;
import com.ss.union.game.sdk.vcenter.receipt.AuthReceipt;

import java.util.List;

public final class RemoteAuthStub extends RemoteAuthService.RemoteAuthStubBase {
  private AccountAuthorizer authorizer;

  public RemoteAuthStub(AccountAuthorizer authorizer) {
    this.authorizer = authorizer;
  }

  @Override
  public void startAuthorization(String receipt, final RemoteAuthListener listener) throws RemoteException {
    SdkLogs.Logger.log("通知sdk，onAuthorizationSuccess: result" + receipt);
    AuthReceipt receiptInfo = AuthReceipt.parse(receipt);
    // Listener exceptions are printed and dropped, so a failed remote reply does not affect the
    // held authorizer's own hook, which runs afterwards.
    authorizer.authorize(receiptInfo, 1, new AuthCallback() {
      @Override
      public void onSuccess(int type, User user) {
        try {
          listener.onResult(true, 0, "");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int type, int errorCode, String errorMsg, String ext) {
        try {
          listener.onResult(false, errorCode, errorMsg);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void reportAuthFailure(int errorCode, String errorMsg, String ext) throws RemoteException {
    SdkLogs.Logger.log("通知sdk，onAuthorizationFail: code" + errorCode + ",message: " + errorMsg + ",ext:" + ext);
    // Calls the held authorizer's hook directly, on whatever thread delivers this call, without
    // the main-thread posting that authorize uses.
    authorizer.onFailure(1, errorCode, errorMsg, ext);
  }

  @Override
  public void guestLogin(RemoteAuthListener listener) throws RemoteException {
    SdkLogs.Logger.log("通知sdk，onGuestNormalLogin");
    // When the authorizer is not a GuestLoginListener nothing happens, and the listener is never
    // answered.
    if (authorizer instanceof GuestLoginListener) {
      ((GuestLoginListener) authorizer).onGuestNormalLogin(listener);
    }
  }

  @Override
  public void continueAutoLogin(RemoteAuthListener listener) throws RemoteException {
    SdkLogs.Logger.log("通知sdk，onContinueAutoLogin");
    if (authorizer instanceof GuestLoginListener) {
      ((GuestLoginListener) authorizer).onContinueAutoLogin(listener);
    }
  }

  @Override
  public void forceLogout() throws RemoteException {
    SdkLogs.Logger.log("通知sdk,账号和摸摸鱼的账号不一致，用户强制退出游戏");

    /**
     * kill当前应用的进程，保证游戏彻底退出
     */
    killAppProcesses(AppContext.get());
  }

  /**
   * Kills other processes whose name starts with the package name, then the current process.
   */
  private void killAppProcesses(Context context) {
    try {
      List<ActivityManager.RunningAppProcessInfo> appProcessInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
      int samePackageCount = 0; //只结束前4个同包名的进程
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
        String processName = appProcess.processName;//进程名
        if (!TextUtils.isEmpty(processName) && processName.startsWith(context.getPackageName())) {
          samePackageCount++;
          // Only counts 1 to 4 pass, so just the first four matching processes in list order are
          // candidates. The current process is skipped here and killed last. Example: matches A,
          // self, B, C, D lead to kills of A, B and C, leave D running, then end self.
          if (samePackageCount < 5) {
            if (appProcess.pid != android.os.Process.myPid()) {
              android.os.Process.killProcess(appProcess.pid);
            }
          }
        }
      }
    } catch (Throwable ignored) {

    } finally {
      // Runs even when listing or killing throws, so the current process always ends.
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }

  @Override
  public void authorizeAndBind(String receipt, final RemoteAuthListener listener) throws RemoteException {
    SdkLogs.Logger.log("通知sdk，做授权绑定，绑定结果需要ipc回给摸摸鱼: " + receipt);
    AuthReceipt receiptInfo = AuthReceipt.parse(receipt);
    // A NoopAuthorizer keeps type 2 results from reaching the held authorizer's hooks on their
    // own; the callback below decides what to relay.
    final AccountAuthorizer authorizer = new NoopAuthorizer();
    authorizer.authorize(receiptInfo, 2, new AuthCallback() {
      @Override
      public void onSuccess(int type, User user) {
        try {
          listener.onResult(true, 0, "");
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        // A successful bind is relayed to the held authorizer as type 1, after the listener is
        // answered.
        RemoteAuthStub.this.authorizer.onSuccess(1, user);
      }

      @Override
      public void onFailure(int type, int errorCode, String errorMsg, String ext) {
        try {
          listener.onResult(false, errorCode, errorMsg);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        // Code 20002 goes only to the listener; every other failure is also relayed to the held
        // authorizer as type 1.
        if (errorCode != 20002) {
          RemoteAuthStub.this.authorizer.onFailure(1, errorCode, errorMsg, ext);
        }
      }
    });
  }

  /**
   * Its hooks are empty, so an authorize call on this instance reports only to the per-call
   * callback.
   */
  private static class NoopAuthorizer extends AccountAuthorizer {
    @Override
    public void onSuccess(int type, User user) {
    }

    @Override
    public void onFailure(int type, int errorCode, String errorMsg, String ext) {
    }
  }
}
