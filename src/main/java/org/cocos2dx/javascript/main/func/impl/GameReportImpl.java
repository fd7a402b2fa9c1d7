/*
 * Sends one batch of sample analytics when the custom-event entry is clicked. It first sets the
 * common headers, then reads an A/B config value, then fires each predefined game event and
 * finally a free-form custom event. Every value is a fixed placeholder. The headers are all set
 * before any event in the call is sent.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.ss.union.game.sdk.core.applog.header.AppLogHeaderHelper;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;
import org.json.JSONException;
import org.json.JSONObject;

public class GameReportImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        int functionCode = subTitle.getFuncCode();
        // Any other function code is ignored.
        if (functionCode == CODE_GAME_CUSTOM_EVENT_SEND) {
            sendCustomEvent();
        }
    }

    private void sendCustomEvent() {
        AppLogHeaderHelper.setCommonHeader("game_custom_header1","value"); //添加通用的header
        AppLogHeaderHelper.setCommonHeader("game_custom_header2","value"); //添加通用的header
        // Setting and then removing header2 leaves header1 as the only one of the two custom
        // headers still set here.
        AppLogHeaderHelper.removeCommonHeader("game_custom_header2"); //删除通用的header
        AppLogHeaderHelper.setChannel("packageChannelValue");
        AppLogHeaderHelper.setZoneID("zoneIDValue");
        AppLogHeaderHelper.setServerID("serverIDValue");
        AppLogHeaderHelper.setSdkOpenId("sdkOpenIDValue");
        AppLogHeaderHelper.setUserType("0");
        AppLogHeaderHelper.setRoleID("roleIDValue");
        AppLogHeaderHelper.setUserLevel("levelValue");


        // Passed as the default for the test_target lookup; put only throws for a null key or a
        // non-finite number, neither possible here, so the catch stays empty.
        JSONObject defaultGroup = new JSONObject();
        try {
            defaultGroup.put("group", "default");
        } catch (Throwable ignore) {
        }
        // The result is only logged, so the A/B value changes nothing else in this method.
        JSONObject expGroup = AppLog.getAbConfig("test_target", defaultGroup);
        Log.e("GameReportImpl", "AB Test result " + expGroup);

        GameReportHelper.onEventRegister("wechat", true);

        GameReportHelper.onEventLogin("wechat", true);

        GameReportHelper.onEventPurchase("type1","name1","id1",2,"channel1","renminbi",true,100);

        GameReportHelper.onEventAccessAccount("wechat", true);
        GameReportHelper.onEventQuest("quest1","quest_type_1","quest_name_1",3,true,"quest description 1");
        GameReportHelper.onEventUpdateLevel(3);
        GameReportHelper.onEventCreateGameRole("game role 1");
        GameReportHelper.onEventCheckOut("content type 1","content_name 1","content id 1",100,true,"gold","renminbi",true, 10000);
        GameReportHelper.onEventAddToFavorite("content type 1","content_name 1","content id 1",100,true);
        GameReportHelper.onEventAccessPaymentChannel("channel 11",true);
        GameReportHelper.onEventAddCart("content type 1","content_name 1","content id 1",100,true);
        GameReportHelper.onEventViewContent("content type 1","content_name 1","content id 1");


        // Parameters for the free-form event; as above, these string puts cannot throw, and the
        // stack trace would only print if one did.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("param1", "light_game_sdk");
            jsonParams.put("param2", "sdk");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("custom_event3", jsonParams);//自定义事件


        // Shown once every call has returned; it confirms the calls were made, not that any event
        // reached a server.
        DemoTips.getInstance().show("事件发送完成");
    }

    @Override
    protected int getType() {
        return TYPE_GAME_REPORT;
    }
}
