/*
 * Maps each screen-record entry of the demo list to a DemoTips message: the start, pause, resume,
 * stop and one-click-share codes each show their own label, and any other code does nothing. No
 * recording call is made here; the class only reports which entry was tapped.
 */
package org.cocos2dx.javascript.main.func.impl;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class ScreenRecordImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_SCREEN_RECORD;
    }

    @Override
    public void onClick(FunctionSubTitle functionSubTitle) {
        switch (functionSubTitle.getFuncCode()) {
            case CODE_SCREEN_RECORD_START:
                DemoTips.getInstance().show("start");
                break;
            case CODE_SCREEN_RECORD_PAUSE:
                DemoTips.getInstance().show("pause");
                break;
            case CODE_SCREEN_RECORD_RESUME:
                DemoTips.getInstance().show("continue");
                break;
            case CODE_SCREEN_RECORD_STOP:
                DemoTips.getInstance().show("stop");
                break;
            case CODE_SCREEN_RECORD_ONECLICK_SHARE_TO_DOUYIN:
                DemoTips.getInstance().show("视频分享");
                break;
            default:
                break;
        }
    }
}
