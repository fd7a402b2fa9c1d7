/*
 * Sends an authorization receipt to the server and reports the result on the main thread, first to
 * a per-call AuthCallback and then to the subclass's own AuthCallback methods. authorize builds
 * the request, picks the path with pathFor and, for type 2, adds the current user's open id and
 * token. The response is parsed into a User, and any outcome without a User goes through
 * notifyFailure, including an exception thrown while building the request. The two path fields are
 * static and shared by every instance.
 */
package com.ss.union.game.sdk.vcenter.account.auth;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.net.HttpClient;
import com.ss.union.game.sdk.common.net.http.core.request.HttpCall;
import com.ss.union.game.sdk.common.net.http.core.request.HttpCallback;
import com.ss.union.game.sdk.common.net.http.core.request.HttpRequest;
import com.ss.union.game.sdk.common.net.http.core.response.HttpResult;
import com.ss.union.game.sdk.common.util.AppContext;
import com.ss.union.game.sdk.common.util.MainThread;
import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.vapp.SdkLogs;
import com.ss.union.game.sdk.vcenter.receipt.AuthReceipt;
import com.ss.union.game.sdk.vcenter.account.callback.AuthCallback;

import java.util.Objects;

import org.json.JSONObject;

public abstract class AccountAuthorizer implements AuthCallback {
  private static String loginPath = LGUris.path("/game_sdk/light_game/galaxy/authorized_login");
  private static String bindPath = LGUris.path("/game_sdk/light_game/galaxy/authorized_bind");

  public final void authorize(final AuthReceipt receipt, final int type, final AuthCallback callback) {
    try {
      HttpRequest request = HttpClient.newRequest(pathFor(type));
      request.addParam("app_id", AppIdManager.lgAppID());

      request.addParam("package", AppContext.get().getPackageName());

      request.addParam("device_id", AppLog.getDid());

      request.addParam("receipt", receipt.getReceipt());

      // Bind requests carry the signed-in user's credentials; with no current user the request is
      // still sent, just without them.
      if (type == 2) {
        User currentUser = UserManager.getCurrentUser();
        if (currentUser != null) {
          request.addParam("game_open_id", currentUser.open_id);
          request.addParam("game_token", currentUser.token);
        }
      }

      request.enqueue(new HttpCallback() {
        @Override
        public void onSuccess(HttpCall input, HttpResult output) {
          parseResponse((HttpRequest) input, output);
        }

        @Override
        public void onFailure(HttpCall input, HttpResult output) {
          onRequestFailed((HttpRequest) input, output);
        }

        public void onRequestFailed(HttpRequest request, HttpResult<JSONObject, HttpRequest> result) {
          notifyFailure(type, result.errorCode(), "请求失败: " + result.errorMessage(),
              "请求失败: " + result.errorMessage(),
              callback);
        }

        // Any outcome other than a parsed User is a failure. An empty body gives code -1 with the
        // default message. A message other than success gives error_code and error_msg, which
        // become 0 and an empty string when absent. A success without a data object makes
        // requireNonNull throw; the catch prints it, and the result is code -1 with the default
        // message.
        public void parseResponse(HttpRequest request, HttpResult<JSONObject, HttpRequest> result) {
          int errorCode = -1;
          String message = "请求成功，解析成user=null";
          User user = null;
          if (!TextUtils.isEmpty(result.body)) {
            try {
              JSONObject jo = new JSONObject(result.body);
              if ("success".equals(jo.getString("message"))) {
                user = User.parseUser(Objects.requireNonNull(jo.optJSONObject("data")));
              } else {
                errorCode = jo.optInt("error_code");
                message = jo.optString("error_msg");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          if (user == null) {
            notifyFailure(type, errorCode, message, message, callback);
          } else {
            notifySuccess(type, user, callback);
          }
        }
      });
    } catch (Exception e) {
      // Failures raised before the call is queued are reported with code -1 through the same path
      // as network failures, for example a null receipt dereferenced above.
      SdkLogs.Logger.log("执行网络请求错误: " + e.getMessage());
      notifyFailure(type, -1, "请求执行失败: " + e.getMessage(),
          "请求执行失败: " + e.getMessage(),
          callback);
    }
  }

  /**
   * The caller's callback runs first, then this object's onFailure. An exception from the caller's
   * callback is printed and does not stop the second call.
   */
  private void notifyFailure(final int type, final int errorCode, final String errorMsg, final String ext,
      final AuthCallback callback) {
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        try {
          callback.onFailure(type, errorCode, errorMsg, ext);
        } catch (Exception e) {
          e.printStackTrace();
        }
        onFailure(type, errorCode, errorMsg, ext);
      }
    });
  }

  /**
   * Same order as notifyFailure: the caller's callback first, then this object's onSuccess, each
   * on the main thread.
   */
  private void notifySuccess(final int type, final User user, final AuthCallback callback) {
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        try {
          callback.onSuccess(type, user);
        } catch (Exception e) {
          e.printStackTrace();
        }
        onSuccess(type, user);
      }
    });
  }

  // 2 为授权绑定，其余为授权登录
  private String pathFor(int type) {
    if (type == 2) {
      return bindPath;
    } else {
      return loginPath;
    }
  }
}
