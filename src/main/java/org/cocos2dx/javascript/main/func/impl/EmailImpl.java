/*
 * Fetches the player's system mail through the SDK and opens MailActivity only when the result
 * parses as a non-empty JSON array. An empty array, unparsable data and a fetch failure each end
 * in a short tip instead of navigation. The JSON is parsed only for this check; MailActivity
 * receives the original string, not the parsed array.
 */
package org.cocos2dx.javascript.main.func.impl;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.mail.callback.LGMailFetchCallBack;

import org.cocos2dx.javascript.mail.MailActivity;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;
import org.json.JSONArray;

public class EmailImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            case CODE_EMAIL_SYSTEM:
                LGAccountManager.getMailService().fetchMail(act, new LGMailFetchCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Any exception here, including one from a null or non-array string,
                            // lands in the catch below and returns before the list is opened.
                            JSONArray jsonArray = new JSONArray(data);
                            if (jsonArray.length() <= 0) {
                                DemoTips.getInstance().show("获取成功，邮件数量为0，不显示");
                                return;
                            }
                        } catch (Exception e) {
                            DemoTips.getInstance().show("获取成功，邮件解析失败，邮件列表不是合法的json数组");
                            return;
                        }

                        // The fetch completes asynchronously, so act is checked at callback time;
                        // if it is null, a successful non-empty result is dropped without any tip.
                        if (act != null) {
                            MailActivity.go(act, data);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        DemoTips.getInstance().show("查询邮件失败，code=" + code + ",msg=" + message);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_EMAIL;
    }
}
