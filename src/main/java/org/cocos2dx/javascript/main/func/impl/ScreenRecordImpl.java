package org.cocos2dx.javascript.main.func.impl;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

/**
 * Group 5 entries. Each code only shows a tip; nothing is recorded or shared here.
 */
public class ScreenRecordImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return 5;
    }

    @Override
    public void onClick(FunctionSubTitle functionSubTitle) {
        switch (functionSubTitle.getFuncCode()) {
            case 5001:
                DemoTips.getInstance().show("start");
                break;
            case 5002:
                DemoTips.getInstance().show("pause");
                break;
            case 5003:
                DemoTips.getInstance().show("continue");
                break;
            case 5004:
                DemoTips.getInstance().show("stop");
                break;
            case 5005:
                DemoTips.getInstance().show("视频分享");
                break;
            // Codes outside 5001 to 5005 are ignored.
            default:
                break;
        }
    }
}
