/*
 * Base for click handlers that hold an Activity between init and destroy. A handler claims a
 * sub-title when the sub-title's code divided by CODE_INTERVAL equals the subclass's getType. Any
 * handler also claims the two test-music codes, whatever its type. For those codes the check
 * itself starts or stops the music through the debug service.
 */
package org.cocos2dx.javascript.main.func;

import android.app.Activity;

import com.ss.union.game.sdk.core.LGSDKCore;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;

/**
 * <p>
 * FunctionCode 低三位作为function code，除以 CODE_INTERVAL 后的高位作为interval,用于表示一级标题。
 * </p>
 */
public abstract class BaseFunctionClick implements IFunctionClick {
    /**
     * Null before init and again after destroy.
     */
    protected Activity act;

    public void init(Activity activity) {
        this.act = activity;
    }

    public void destroy() {
        this.act = null;
    }

    @Override
    public boolean handleClick(FunctionSubTitle function) {
        // Short-circuit order: the music check runs only when the type test fails, and a null
        // function falls through to it and gets false. A music code returns true, so a caller such
        // as FunctionCall then also calls onClick.
        return (function != null && getFunctionType(function) == getType()) || isCommonFunction(function);
    }

    private int getFunctionType(FunctionSubTitle function) {
        // Integer division drops the low three digits: 4002 / 1000 = 4 and 10001 / 1000 = 10.
        return function.getFuncCode() / CODE_INTERVAL;
    }

    /**
     * For example, concat(0, "ok") gives "code=0 || msg =ok".
     */
    protected String concat(int code, String msg) {
        return "code=" + code + " || msg =" + msg;
    }

    private boolean isCommonFunction(FunctionSubTitle function) {
        // 跨一级标题的通用 function code 在这里处理
        if (function != null) {
            // Codes 11001 and 11002 are caught here for every handler, whatever its type.
            if (CODE_TEST_MUSIC_PLAY == function.getFuncCode()) {
                LGSDKCore.getDebugService().playBackgroundMusic();
                return true;
            } else if (CODE_TEST_MUSIC_STOP == function.getFuncCode()) {
                LGSDKCore.getDebugService().stopBackgroundMusic();
                return true;
            }

        }
        return false;
    }

    /**
     * 返回FunctionClick实例对应Function对应的类型
     *
     * @return interval 类型定义，见 IFunctionClick 中的 TYPE_* 常量
     */
    protected abstract int getType();
}
