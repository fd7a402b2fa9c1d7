// Stand-in for the SDK's account entry (outside code, not served). The sign-in stand-in keeps the
// current user in UserManager and shows each login as the SDK's own toast; feedback, customer system,
// mail and redemption codes are plain local versions. The mailbox is the JSON file named by the
// system property lg.mail.file ("[]" without it).
package com.ss.union.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ss.union.game.sdk.account.callback.ICloseAccountCallback;
import com.ss.union.game.sdk.account.callback.INickNameUpdate;
import com.ss.union.game.sdk.account.callback.IQueryAccountInfoCallback;
import com.ss.union.game.sdk.account.callback.IUnbindAccountCallback;
import com.ss.union.game.sdk.core.base.account.UserManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.customerSystem.callback.OpenCustomerSystemCallback;
import com.ss.union.game.sdk.feedback.callback.LGUserFeedbackCallback;
import com.ss.union.game.sdk.mail.callback.LGMailFetchCallBack;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeConfirmCallback;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeInquireCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class LGAccountManager {
    public static final int CODE_NOT_LOGGED_IN = -1001;
    public static final int CODE_NOT_BOUND = -1002;
    private static final AccountService ACCOUNT_SERVICE = new AccountService();
    private static final MailService MAIL_SERVICE = new MailService();
    private static final FeedbackService FEEDBACK_SERVICE = new FeedbackService();
    private static final CustomerSystemService CUSTOMER_SYSTEM_SERVICE = new CustomerSystemService();
    private static final RedemptionService REDEMPTION_SERVICE = new RedemptionService();

    public static AccountService getAccountService() {
        return ACCOUNT_SERVICE;
    }

    public static MailService getMailService() {
        return MAIL_SERVICE;
    }

    public static FeedbackService getFeedbackService() {
        return FEEDBACK_SERVICE;
    }

    public static CustomerSystemService getCustomerSystemService() {
        return CUSTOMER_SYSTEM_SERVICE;
    }

    public static RedemptionService getRedemptionService() {
        return REDEMPTION_SERVICE;
    }

    public static class AccountService {
        private int nickNameVersion;

        public void loginNormal(Activity activity) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                user = UserManager.loginGuest();
            }
            Toast.makeText(activity, "登录成功：" + user.nick_name + "（" + user.open_id + "）", Toast.LENGTH_SHORT).show();
        }

        public void switchAccount(Activity activity) {
            User user = UserManager.loginGuest();
            Toast.makeText(activity, "已切换账号：" + user.nick_name + "（" + user.open_id + "）", Toast.LENGTH_SHORT).show();
        }

        public void visitorBindAccount(Activity activity) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                Toast.makeText(activity, "绑定失败：未登录", Toast.LENGTH_SHORT).show();
            } else if (!user.is_visitor) {
                Toast.makeText(activity, "绑定失败：账号已绑定", Toast.LENGTH_SHORT).show();
            } else {
                user.is_visitor = false;
                Toast.makeText(activity, "绑定成功：" + user.open_id, Toast.LENGTH_SHORT).show();
            }
        }

        public boolean isVisitor() {
            User user = UserManager.getCurrentUser();
            return user != null && user.is_visitor;
        }

        public void queryAccountInfo(IQueryAccountInfoCallback callback) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                callback.onFail(CODE_NOT_LOGGED_IN, "未登录");
            } else {
                callback.onQuerySuccess(user.toJson().toString());
            }
        }

        public void updateNickName(INickNameUpdate callback) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                callback.onFail(CODE_NOT_LOGGED_IN, "未登录");
                return;
            }
            user.nick_name = "玩家" + user.open_id.substring(user.open_id.length() - 4) + "_" + (++nickNameVersion);
            callback.onSuccess(user.nick_name);
        }

        public void closeAccount(ICloseAccountCallback callback) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                callback.onFail(CODE_NOT_LOGGED_IN, "未登录");
                return;
            }
            UserManager.setCurrentUser(null);
            callback.onSuccess(user.open_id);
        }

        public void unbindAccount(IUnbindAccountCallback callback) {
            User user = UserManager.getCurrentUser();
            if (user == null) {
                callback.onFail(CODE_NOT_LOGGED_IN, "未登录");
            } else if (user.is_visitor) {
                callback.onFail(CODE_NOT_BOUND, "账号未绑定");
            } else {
                user.is_visitor = true;
                callback.onSuccess(user.open_id);
            }
        }
    }

    public static class MailService {
        public void fetchMail(Activity activity, LGMailFetchCallBack callBack) {
            String file = System.getProperty("lg.mail.file");
            if (TextUtils.isEmpty(file)) {
                callBack.onSuccess("[]");
                return;
            }
            try {
                callBack.onSuccess(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                callBack.onFail(-1, e.toString());
            }
        }
    }

    /**
     * A dialog takes the player's feedback; it is a success when some text was submitted.
     */
    public static class FeedbackService {
        public void openUserFeedback(Activity activity, final LGUserFeedbackCallback callback) {
            final EditText input = new EditText(activity);
            final boolean[] submitted = {false};
            new AlertDialog.Builder(activity)
                    .setTitle("用户反馈")
                    .setView(input)
                    .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitted[0] = !TextUtils.isEmpty(input.getText().toString().trim());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            callback.onClose(submitted[0]);
                        }
                    })
                    .show();
            callback.onOpenSuccess();
        }
    }

    public static class CustomerSystemService {
        public void openCustomerSystem(Activity activity, OpenCustomerSystemCallback callback) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LGUris.path("/customer_system"))));
                callback.onSuc();
            } catch (RuntimeException e) {
                callback.onFail(-1, e.toString());
            }
        }
    }

    /**
     * Every code is valid once: a confirmed code is used up.
     */
    public static class RedemptionService {
        public static final int CODE_INVALID = -2001;
        public static final int CODE_USED = -2002;
        private final Set<String> usedCodes = new HashSet<>();

        public void inquireRedeemCode(String code, LGRedemptionCodeInquireCallback callback) {
            String error = check(code);
            if (error != null) {
                callback.onFail(usedCodes.contains(code) ? CODE_USED : CODE_INVALID, error);
            } else {
                callback.onSuccess("兑换码" + code + "可用，奖励：金币x" + coinsOf(code));
            }
        }

        public void confirmRedeemCode(String code, LGRedemptionCodeConfirmCallback callback) {
            String error = check(code);
            if (error != null) {
                callback.onFail(usedCodes.contains(code) ? CODE_USED : CODE_INVALID, error);
            } else {
                usedCodes.add(code);
                callback.onSuccess("兑换码" + code + "已使用，发放金币x" + coinsOf(code));
            }
        }

        /**
         * Each code is worth 100 to 999 coins, the same at inquiry and at use.
         */
        private static int coinsOf(String code) {
            return 100 + Math.abs(code.hashCode() % 900);
        }

        private String check(String code) {
            if (TextUtils.isEmpty(code)) {
                return "兑换码为空";
            } else if (usedCodes.contains(code)) {
                return "兑换码已被使用";
            }
            return null;
        }
    }
}
