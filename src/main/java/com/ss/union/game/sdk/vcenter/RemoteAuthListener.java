package com.ss.union.game.sdk.vcenter;

import android.os.RemoteException;

/**
 * The authorizing app's listener for one call; message is empty on success.
 */
public interface RemoteAuthListener {
  void onResult(boolean success, int code, String message) throws RemoteException;
}
