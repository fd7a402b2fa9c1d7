/*
 * Maps each account-related menu code to an SDK account or device-info call. Outcomes are reported
 * as an error-level log line under DEMO_ACCOUNT_TAG and an on-screen tip. Login, switch account
 * and bind hand act to the SDK and report nothing here, the query and nickname cases report their
 * callback results, and unbinding opens its own screen. The two destructive actions, closing the
 * account and closing device info, first show a confirmation dialog and call the SDK only from its
 * right-hand button. Codes with no case do nothing, since the switch has no default branch.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;
import android.view.View;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.account.callback.ICloseAccountCallback;
import com.ss.union.game.sdk.account.callback.INickNameUpdate;
import com.ss.union.game.sdk.account.callback.IQueryAccountInfoCallback;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.deviceInfo.callback.ICloseDeviceInfoCallback;
import com.ss.union.game.sdk.core.deviceInfo.callback.IQueryDevicePrivacyInfoCallback;

import org.cocos2dx.javascript.login.DemoUnBindActivity;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoCommonDialog;
import org.cocos2dx.javascript.view.DemoTips;

public class LoginImpl extends BaseFunctionClick {
    /**
     * Tag used by every log line written from this class's callbacks.
     */
    public static final String DEMO_ACCOUNT_TAG = "Demo_Account";

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            // None of these three calls passes a callback, so this class shows nothing about their
            // outcome.
            case CODE_LOGIN:
                LGAccountManager.getAccountService().loginNormal(act);
                break;
            case CODE_SWITCH_ACCOUNT:
                LGAccountManager.getAccountService().switchAccount(act);
                break;
            case CODE_BIND_ACCOUNT:
                LGAccountManager.getAccountService().visitorBindAccount(act);
                break;
            case CODE_QUERY_IF_VISITOR_LOGIN:
                // A synchronous query, so the result is known and shown before the case ends.
                boolean isVisitor = LGAccountManager.getAccountService().isVisitor();
                DemoTips.getInstance().show("isVisitor:" + isVisitor);
                break;
            case CODE_QUERY_ACCOUNT_INFO:
                // Both branches build one message and use it for the log and the tip, so the two
                // always match.
                LGAccountManager.getAccountService().queryAccountInfo(new IQueryAccountInfoCallback() {
                    @Override
                    public void onQuerySuccess(String params) {
                        String msg = "QUERY_ACCOUNT_INFO : " + params;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        String msg = "QUERY_ACCOUNT_INFO : --code = " + code + "---message = " + message;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }
                });
                break;
            case CODE_UNBIND_ACCOUNT:
                DemoUnBindActivity.go(act);
                break;
            case CODE_CLOSE_ACCOUNT:
                // A new dialog is built on every click; with outside touches disabled, tapping
                // beside it cannot cancel the confirmation.
                DemoCommonDialog dialog = new DemoCommonDialog(act);
                dialog.setCanceledOnTouchOutside(false);
                // Only the right button leads to closing. Dismissing first removes the dialog
                // before the asynchronous SDK call, so the same dialog cannot be tapped again to
                // start a second request. The anonymous listener can use dialog because the local
                // is effectively final.
                dialog.setRightOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Both results end in a log line and a tip; this class keeps no state, so
                        // nothing here changes after the account is closed.
                        LGAccountManager.getAccountService().closeAccount(new ICloseAccountCallback() {
                            @Override
                            public void onSuccess(String message) {
                                String msg = "CLOSE_ACCOUNT : 注销成功-message = " + message;
                                Log.e(DEMO_ACCOUNT_TAG, msg);
                                DemoTips.getInstance().show(msg);
                            }

                            @Override
                            public void onFail(int code, String message) {
                                String msg = "CLOSE_ACCOUNT : --code = " + code + "---message = " + message;
                                Log.e(DEMO_ACCOUNT_TAG, msg);
                                DemoTips.getInstance().show(msg);
                            }
                        });
                    }
                }).show();
                break;
            case CODE_QUERY_DEVICE_INFO:
                LGSDKDevKit.getDeviceInfoService().queryDevicePrivacyInfo(new IQueryDevicePrivacyInfoCallback() {
                    @Override
                    public void onQuerySuccess(String info) {
                        String msg = "QUERY_DEVICE_INFO : " + info;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        String msg = "QUERY_DEVICE_INFO : --code = " + code + "---message = " + message;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }
                });
                break;
            case CODE_CLOSE_DEVICE_INFO:
                // Same confirmation flow as closing the account, with its own title. It needs a
                // different local name because variables declared in one case of a switch share
                // the scope of the whole switch block.
                DemoCommonDialog deviceDialog = new DemoCommonDialog(act);
                deviceDialog.setCanceledOnTouchOutside(false);
                deviceDialog.setDialogTitle("注销设备信息");
                deviceDialog.setRightOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deviceDialog.dismiss();
                        // As with closing the account, only the log line and tip record the
                        // result.
                        LGSDKDevKit.getDeviceInfoService().closeDeviceInfo(new ICloseDeviceInfoCallback() {
                            @Override
                            public void onSuccess(String message) {
                                String msg = "CLOSE_DEVICE_INFO : 注销成功 -message = " + message;
                                Log.e(DEMO_ACCOUNT_TAG, msg);
                                DemoTips.getInstance().show(msg);
                            }

                            @Override
                            public void onFail(int code, String message) {
                                String msg = "CLOSE_DEVICE_INFO : --code = " + code + "---message = " + message;
                                Log.e(DEMO_ACCOUNT_TAG, msg);
                                DemoTips.getInstance().show(msg);
                            }
                        });
                    }
                }).show();
                break;
            case CODE_UPDATE_NICK_NAME:
                // No name is passed from here, only the callback; on success, data is shown
                // exactly as the SDK returns it.
                LGAccountManager.getAccountService().updateNickName(new INickNameUpdate() {
                    @Override
                    public void onSuccess(String data) {
                        String msg = "UPDATE_NICK_NAME 修改昵称成功 : " + data;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        String msg = "UPDATE_NICK_NAME : --code = " + code + "---message = " + message;
                        Log.e(DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_LOGIN;
    }
}
