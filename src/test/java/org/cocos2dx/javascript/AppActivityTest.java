/*
 * Checks under Robolectric that the launcher opened by the DemoScreen rule lists the SDK version
 * row first and then every function group title, in exactly this order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Rule
    public final DemoScreen screen = new DemoScreen();

    @Test
    public void launcherShowsTheHeadSectionsAndGroups() {
        assertEquals(Arrays.asList("SDK 版本：1.0.0", "基础功能", "登录", "支付", "实名认证", "广告", "增值服务",
                "运营功能", "反馈系统", "用户触达", "兑换码", "其他", "游戏事件验证", "设置", "悬浮球"),
                screen.rows());
    }
}
