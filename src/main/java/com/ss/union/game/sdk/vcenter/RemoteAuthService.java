/*
 * Binds the authorizing app to an authorizer that lives for the whole process. The first bind
 * lazily creates one SharedAuthorizer, and every bind wraps it in a fresh RemoteAuthStub.
 * RemoteAuthStubBase lists the calls that app makes: login or bind with a receipt, a failure
 * report, guest login, auto-login and forced logout.
 */
package com.ss.union.game.sdk.vcenter;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.ss.union.game.sdk.vcenter.account.auth.AccountAuthorizer;
import com.ss.union.game.sdk.vcenter.account.auth.SharedAuthorizer;
import com.ss.union.game.sdk.vcenter.account.remote.RemoteAuthStub;

/**
 * The service that the authorizing app binds. Every binding shares the process's one authorizer.
 */
public class RemoteAuthService extends Service {
  private static AccountAuthorizer sAuthorizer;

  /**
   * Synchronized, so two binds arriving together cannot each create an authorizer; the instance is
   * made on the first bind and kept in the static field.
   */
  private static synchronized AccountAuthorizer sharedAuthorizer() {
    if (sAuthorizer == null) {
      sAuthorizer = new SharedAuthorizer();
    }
    return sAuthorizer;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Each bind gets its own stub, but every stub wraps the same authorizer.
    return new RemoteAuthStub(sharedAuthorizer());
  }

  /**
   * The calls that the authorizing app makes.
   */
  public abstract static class RemoteAuthStubBase extends Binder {
    public abstract void startAuthorization(String receipt, RemoteAuthListener listener) throws RemoteException;

    public abstract void reportAuthFailure(int errorCode, String errorMsg, String ext) throws RemoteException;

    public abstract void guestLogin(RemoteAuthListener listener) throws RemoteException;

    public abstract void continueAutoLogin(RemoteAuthListener listener) throws RemoteException;

    public abstract void forceLogout() throws RemoteException;

    public abstract void authorizeAndBind(String receipt, RemoteAuthListener listener) throws RemoteException;
  }
}
