/*
 * Builds a page with a single button. A tap asks the SDK's account service to unbind the current
 * account. The outcome is logged under LoginImpl's account tag and shown as a tip: the message on
 * success, or the code and message on failure. No result is kept on the page.
 */
package org.cocos2dx.javascript.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.account.callback.IUnbindAccountCallback;

import org.cocos2dx.javascript.base.BaseAdActivity;
import org.cocos2dx.javascript.main.func.impl.LoginImpl;
import org.cocos2dx.javascript.view.DemoTips;

/**
 * Demo page whose button unbinds the current account from its bound login.
 */
public class DemoUnBindActivity extends BaseAdActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, DemoUnBindActivity.class));
    }

    @Override
    protected void initContent() {
        super.initContent();
        View unbindView = createButton(R.string.demo_unbind_account);
        // The only button in the column drops its divider.
        unbindView.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(unbindView);
        unbindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends its own request, and each answer produces only a log line and a
                // tip.
                LGAccountManager.getAccountService().unbindAccount(new IUnbindAccountCallback() {
                    @Override
                    public void onSuccess(String message) {
                        String msg = "UNBIND_ACCOUNT : 解绑成功-message = " + message;
                        Log.e(LoginImpl.DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        String msg = "UNBIND_ACCOUNT : --code = " + code + "---message = " + message;
                        Log.e(LoginImpl.DEMO_ACCOUNT_TAG, msg);
                        DemoTips.getInstance().show(msg);
                    }
                });
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        // The English title resource is 0, so BaseAdActivity shows this string alone.
        return new DemoPageTitle(R.string.demo_unbind_account, 0);
    }
}
