/*
 * Maps the share entries of the demo list to DemoTips messages: picture, video and one-click
 * quality-video sharing each show their own label, and other codes are ignored. No share call is
 * made here.
 */
package org.cocos2dx.javascript.main.func.impl;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class ShareImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_SHARE;
    }

    @Override
    public void onClick(FunctionSubTitle functionSubTitle) {
        switch (functionSubTitle.getFuncCode()) {
            case CODE_SHARE_PIC:
                DemoTips.getInstance().show("分享图片");
                break;
            case CODE_SHARE_VIDEO:
                DemoTips.getInstance().show("分享视频");
                break;
            case CODE_SHARE_QUALITY_VIDEO_ONE_CLICK:
                DemoTips.getInstance().show("一键分享");
                break;
            default:
                break;
        }
    }
}
