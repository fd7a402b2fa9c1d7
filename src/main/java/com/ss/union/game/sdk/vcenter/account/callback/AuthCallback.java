package com.ss.union.game.sdk.vcenter.account.callback;

import com.ss.union.game.sdk.core.base.account.model.User;

/**
 * Outcome of an authorized login (type 1) or bind (type 2).
 */
public interface AuthCallback {
  void onSuccess(int type, User user);

  void onFailure(int type, int errorCode, String errorMsg, String ext);
}
