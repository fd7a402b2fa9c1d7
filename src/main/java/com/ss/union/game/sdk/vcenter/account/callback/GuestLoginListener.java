package com.ss.union.game.sdk.vcenter.account.callback;

import android.os.RemoteException;

import com.ss.union.game.sdk.vcenter.RemoteAuthListener;

/**
 * Logins that the authorizing app asks for without a receipt.
 */
public interface GuestLoginListener {
  void onGuestNormalLogin(RemoteAuthListener listener) throws RemoteException;

  void onContinueAutoLogin(RemoteAuthListener listener) throws RemoteException;
}
