/*
 * Receives the results of authorized logins and binds and answers the two receipt-less logins. A
 * successful authorization becomes UserManager's current user. A failure is only logged. Guest
 * login always reports success. Auto-login succeeds only when a current user already exists, and
 * otherwise answers code -1.
 */
package com.ss.union.game.sdk.vcenter.account.auth;

import android.os.RemoteException;

import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.vapp.SdkLogs;
import com.ss.union.game.sdk.vcenter.RemoteAuthListener;
import com.ss.union.game.sdk.vcenter.account.callback.GuestLoginListener;

/**
 * The process's authorizer, made by RemoteAuthService: an authorized user becomes the SDK's current
 * user, so that a later bind carries its open_id and token.
 */
public class SharedAuthorizer extends AccountAuthorizer implements GuestLoginListener {

  @Override
  public void onSuccess(int type, User user) {
    SdkLogs.Logger.log("授权成功: type=" + type + ", open_id=" + user.open_id);
    // Replaces any earlier user, so the next bind sends this user's open_id and token.
    UserManager.setCurrentUser(user);
  }

  @Override
  public void onFailure(int type, int errorCode, String errorMsg, String ext) {
    SdkLogs.Logger.log("授权失败: type=" + type + ", code=" + errorCode + ", message=" + errorMsg + ", ext=" + ext);
  }

  @Override
  public void onGuestNormalLogin(RemoteAuthListener listener) throws RemoteException {
    // Nothing checks the guest login: the listener is told success with code 0 and an empty
    // message.
    User guest = UserManager.loginGuest();
    SdkLogs.Logger.log("游客登录成功: open_id=" + guest.open_id);
    listener.onResult(true, 0, "");
  }

  @Override
  public void onContinueAutoLogin(RemoteAuthListener listener) throws RemoteException {
    User user = UserManager.getCurrentUser();
    // Depends on what an earlier login, guest login or bind left in UserManager; with none, the
    // answer is false with code -1.
    if (user != null) {
      SdkLogs.Logger.log("继续自动登录: open_id=" + user.open_id);
      listener.onResult(true, 0, "");
    } else {
      listener.onResult(false, -1, "没有已登录的用户，无法自动登录");
    }
  }
}
