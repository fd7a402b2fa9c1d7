/*
 * Drives the demo's jobs end to end by tapping launcher rows through the DemoScreen rule, then
 * checks the tips, toasts, dialogs, logs and pages that result. A page that a row opens is taken
 * from the launcher's queue of started intents by started(), which builds and settles it. The page
 * is then driven through its button strip with button(). Work that finishes later, such as ad
 * loads, dialog submits and page switches, is checked only after idle() has run what is pending.
 * lastTip() reads the newest tip, and tipShown() finds a tip that a later one has already
 * replaced.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.DemoScreen.idle;
import static org.cocos2dx.javascript.DemoScreen.lastLog;
import static org.cocos2dx.javascript.DemoScreen.lastTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.core.base.account.UserManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.ads.FullScreenActivity;
import org.cocos2dx.javascript.ads.NativeBannerActivity;
import org.cocos2dx.javascript.ads.RewardVideoActivity;
import org.cocos2dx.javascript.ads.SplashSelectActivity;
import org.cocos2dx.javascript.login.DemoUnBindActivity;
import org.cocos2dx.javascript.mail.MailActivity;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.FunctionCall;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the demo, tapped from its row in the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoJobsTest {
    /**
     * JUnit builds a new test object for each method, so each test gets its own DemoScreen. Its
     * activity is the launcher whose started intents the helpers below read.
     */
    @Rule
    public final DemoScreen screen = new DemoScreen();

    /**
     * Takes the next intent the launcher started and fails unless it targets the given class. It
     * then builds that activity with the same intent through create, start and resume, and runs
     * pending work so its views are filled. Each call uses up one queued intent, so a test that
     * opens two pages must call this once per page, in order. With nothing queued the intent is
     * null and the test stops on it.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return page;
    }

    /**
     * Returns the child at the given index in the page's demo_page_buttons strip, in layout order.
     * What each index does differs from page to page, as the tests below show.
     */
    private static View button(Activity page, int index) {
        return ((ViewGroup) page.findViewById(R.id.demo_page_buttons)).getChildAt(index);
    }

    /**
     * Scans every DemoTAG log entry for an exact match, so a tip still counts after later tips
     * have replaced it as the newest.
     */
    private static boolean tipShown(String tip) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DemoTAG")) {
            if (item.msg.equals(tip)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void languageSwitchRebuildsTheListKeepingFoldsAndInputs() {
        // An amount is typed first so the test can show that the rebuilt list still holds the
        // input of the payment group.
        screen.type("支付", "请输入支付金额", "600");
        // Row 0 is the version header. Its language switch rebuilds the list with English titles,
        // and the version row stays first.
        screen.row(0).findViewById(R.id.iv_lan_switch).performClick();
        idle();
        assertEquals(Arrays.asList("SDK 版本：1.0.0", "Basic functions", "Login", "Payment", "Real name", "Ads",
                "Added services", "Operational functions", "Feedback", "User reach", "Redemption code", "Other",
                "Game events", "Settings", "Float ball"), screen.rows());
        // In English the logo is disabled, so the six-tap debug gesture is out of reach. Switching
        // back at the end enables it again.
        assertFalse(screen.row(0).findViewById(R.id.iv_logo).isEnabled());
        // Groups are found by their current title, so the payment group is looked up as Payment
        // after the switch. It must stay unfolded and still hold 600 in its input.
        View payment = screen.group("Payment");
        assertEquals(View.VISIBLE, payment.findViewById(R.id.function_container).getVisibility());
        assertEquals("600", ((EditText) payment.findViewById(R.id.et_function_detail)).getText().toString());

        screen.row(0).findViewById(R.id.iv_lan_switch).performClick();
        idle();
        assertEquals("基础功能", screen.rows().get(1));
        assertTrue(screen.row(0).findViewById(R.id.iv_logo).isEnabled());
    }

    /**
     * Clicks the header logo six times with no clock time passing between clicks. It then runs
     * pending work before the caller reads the tip.
     */
    private void turnDebugOn() {
        View logo = screen.row(0).findViewById(R.id.iv_logo);
        for (int i = 0; i < 6; i++) {
            logo.performClick();
        }
        idle();
    }

    @Test
    public void sixTapsOnTheLogoTurnDebugOn() {
        turnDebugOn();
        assertEquals("开启debug环境", lastTip());
        // With debug on, the logo is disabled, so further taps on it deliver no clicks.
        assertFalse(screen.row(0).findViewById(R.id.iv_logo).isEnabled());
    }

    @Test
    public void groupFoldsAndUnfoldsFromItsHeader() {
        View group = screen.group("登录");
        View container = group.findViewById(R.id.function_container);
        // Groups start folded, with their function container gone.
        assertEquals(View.GONE, container.getVisibility());
        group.findViewById(R.id.rl_function_show_more).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The fold arrow turns to 180 degrees when the group opens. The delta of 0 demands that
        // exact value.
        assertEquals(180f, group.findViewById(R.id.iv_fold).getRotation(), 0f);
        group.findViewById(R.id.rl_function_show_more).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void tipsAreShownAsToasts() {
        // This tip's toast carries a custom view, so its text is read from the tv_toast view
        // inside it.
        screen.tap("设置", "屏蔽个性化广告");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("屏蔽个性化广告推荐", ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void loginSwitchBindAndQueries() {
        // Logging in starts a guest session. Its open_id is kept to prove that switching account
        // yields a different user.
        screen.tap("登录", "登录");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录成功：游客"));
        String guest = UserManager.getCurrentUser().open_id;
        screen.tap("登录", "切换账号");
        assertFalse(guest.equals(UserManager.getCurrentUser().open_id));
        screen.tap("登录", "查询是否游客登录");
        assertEquals("isVisitor:true", lastTip());
        // Binding turns the guest into a bound account, so the visitor query flips from true to
        // false.
        screen.tap("登录", "游客账号绑定");
        assertEquals("绑定成功：" + UserManager.getCurrentUser().open_id, ShadowToast.getTextOfLatestToast());
        screen.tap("登录", "查询是否游客登录");
        assertEquals("isVisitor:false", lastTip());
        screen.tap("登录", "查询账号信息");
        // The account info is a JSON string whose open_id field must match the current user's.
        assertTrue(lastTip().startsWith("QUERY_ACCOUNT_INFO : {\"open_id\":\"" + UserManager.getCurrentUser().open_id));
        screen.tap("登录", "修改昵称");
        assertTrue(lastTip().startsWith("UPDATE_NICK_NAME 修改昵称成功 : 玩家"));
    }

    @Test
    public void unbindPageUnbindsTheBoundAccount() {
        // The account must be logged in and bound before the unbind row opens its page.
        screen.tap("登录", "登录");
        screen.tap("登录", "游客账号绑定");
        screen.tap("登录", "解绑账号");
        Activity page = started(DemoUnBindActivity.class);
        assertEquals("解绑账号", ((TextView) page.findViewById(R.id.demo_page_title)).getText().toString());
        View button = ((ViewGroup) page.findViewById(R.id.demo_page_buttons)).getChildAt(0);
        // The first click unbinds. A second click on the same button gets code -1002, whose
        // message says the account is not bound.
        button.performClick();
        assertEquals("UNBIND_ACCOUNT : 解绑成功-message = " + UserManager.getCurrentUser().open_id, lastTip());
        button.performClick();
        assertEquals("UNBIND_ACCOUNT : --code = -1002---message = 账号未绑定", lastTip());
    }

    @Test
    public void closeAccountThroughTheDialog() {
        screen.tap("登录", "登录");
        String openId = UserManager.getCurrentUser().open_id;
        screen.tap("登录", "注销账号");
        // Pressing lg_sdk_common_enhance_btn in the close-account dialog closes the dialog and
        // reports the former open_id. It also leaves no current user.
        ShadowDialog.getLatestDialog().findViewById(R.id.lg_sdk_common_enhance_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("CLOSE_ACCOUNT : 注销成功-message = " + openId, lastTip());
        assertNull(UserManager.getCurrentUser());
    }

    @Test
    public void accountJobsFailWhenNobodyIsLoggedIn() {
        // With nobody logged in, each of these account jobs answers code -1001, including
        // close-account once its dialog is confirmed.
        screen.tap("登录", "查询账号信息");
        assertEquals("QUERY_ACCOUNT_INFO : --code = -1001---message = 未登录", lastTip());
        screen.tap("登录", "修改昵称");
        assertEquals("UPDATE_NICK_NAME : --code = -1001---message = 未登录", lastTip());
        screen.tap("登录", "注销账号");
        ShadowDialog.getLatestDialog().findViewById(R.id.lg_sdk_common_enhance_btn).performClick();
        assertEquals("CLOSE_ACCOUNT : --code = -1001---message = 未登录", lastTip());
    }

    @Test
    public void deviceInfoAnswersUntilClosed() {
        screen.tap("登录", "查询设备信息");
        assertTrue(lastTip().startsWith("QUERY_DEVICE_INFO : {"));
        screen.tap("登录", "关闭设备信息");
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.demo_common_dialog_title);
        assertEquals("注销设备信息", title.getText().toString());
        // After device info is closed through this dialog, the same query fails with code -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.lg_sdk_common_enhance_btn).performClick();
        assertTrue(lastTip().startsWith("CLOSE_DEVICE_INFO : 注销成功 -message = "));
        screen.tap("登录", "查询设备信息");
        assertTrue(lastTip().startsWith("QUERY_DEVICE_INFO : --code = -1---message = "));
    }

    @Test
    public void payWithTheTypedAmountAnswersUnpaid() {
        // The amount typed into the payment input is the one the pay job uses, so the unpaid
        // answer -3001 echoes it as 600分.
        screen.type("支付", "请输入支付金额", "600");
        screen.tap("支付", "支付");
        // The regex escapes the two pipe signs and accepts any digits after the fixed order
        // prefix, since the order number varies. The first argument makes a failure print the
        // actual tip.
        assertTrue(lastTip(), lastTip().matches("code=-3001 \\|\\| msg =未支付：订单sdk_test_jjofae\\d+（老哥牌猪蹄子，600分）"));
        screen.tap("支付", "查询是否支持支付");
        assertEquals("code=0 || msg =支持支付600分", lastTip());
    }

    @Test
    public void realNameAuthenticationIsThenReported() {
        screen.tap("实名认证", "实名认证");
        assertEquals("实名认证完成", ShadowToast.getTextOfLatestToast());
        screen.tap("实名认证", "查询是否实名认证");
        // After authentication, the query reports both valid and adult as true.
        assertEquals("isRealNameValid onsuc:true.isAdult:true", lastTip());
    }

    @Test
    public void feedbackDialogReportsTheSubmittedFeedback() {
        screen.tap("反馈系统", "用户反馈");
        assertEquals("反馈系统打开成功", lastTip());
        // The feedback dialog's own view is an EditText. Text typed there is submitted by the
        // positive button, and idle lets the closing tip arrive.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("按钮太小");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("反馈系统关闭,用户反馈成功：true", lastTip());
    }

    @Test
    public void customerSystemOpensItsPage() {
        screen.tap("反馈系统", "客服系统");
        // Opening the customer system is checked through its success entry under the
        // LG_CustomSystem log tag rather than through a tip.
        assertEquals("openCustomerSystemSuccess", lastLog("LG_CustomSystem"));
    }

    @Test
    public void customEventsAreRecordedWithTheHeaders() {
        screen.tap("游戏事件验证", "自定义事件报送");
        assertEquals("事件发送完成", lastTip());
        // After the custom-event row, exactly 13 records are logged under AppLog. The last one, at
        // index 12, must carry custom_event3 with its params, the first custom header but not the
        // second, and the zone id.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppLog");
        assertEquals(13, events.size());
        String last = events.get(12).msg;
        assertTrue(last, last.startsWith("event=custom_event3 params={\"param1\":\"light_game_sdk\",\"param2\":\"sdk\"}"));
        assertTrue(last.contains("\"game_custom_header1\":\"value\"") && !last.contains("game_custom_header2"));
        assertTrue(last.contains("\"zone_id\":\"zoneIDValue\""));
    }

    @Test
    public void fullScreenPageRefusesOutOfTurnAndShowsTheLoadedAd() {
        screen.tap("广告", "模板全屏广告");
        // The template row opens the same page. started() uses up that first intent, so the next
        // one belongs to the plain full-screen row.
        started(FullScreenActivity.class);
        screen.tap("广告", "全屏广告");
        FullScreenActivity page = started(FullScreenActivity.class);
        // Showing before any load is refused.
        button(page, 2).performClick();
        assertEquals("请先加载广告", lastTip());
        // While a load is running, both button 1 and the show button report that loading is in
        // progress. Only after idle does the cache report loaded, and button 1 then says the ad is
        // already loaded.
        button(page, 0).performClick();
        button(page, 1).performClick();
        assertEquals("广告正在加载中...", lastTip());
        button(page, 2).performClick();
        assertEquals("广告正在加载中...", lastTip());
        idle();
        assertEquals("FullVideoAd cache loaded", lastTip());
        button(page, 1).performClick();
        assertEquals("广告已经加载", lastTip());
        button(page, 2).performClick();
        // One show runs through show, complete and close. tipShown finds the first two because
        // close is the newest tip.
        assertTrue(tipShown("FullVideoAd show") && tipShown("FullVideoAd complete"));
        assertEquals("FullVideoAd close", lastTip());
        // The shown ad is used up, so showing again asks for a new load.
        button(page, 2).performClick();
        assertEquals("请先加载广告", lastTip());
        assertEquals("YOUR_CODE_ID_VERTICAL", FullScreenActivity.SAMPLE_CODE_ID_VERTICAL);
    }

    @Test
    public void rewardPagesVerifyTheReward() {
        // Both reward rows open RewardVideoActivity. Each pass uses up its own started intent,
        // loads with button 1 and shows with button 2. The show must verify a reward of 3.0 named
        // 金币 before the ad closes.
        for (String row : new String[]{"模板激励广告", "激励广告"}) {
            screen.tap("广告", row);
            RewardVideoActivity page = started(RewardVideoActivity.class);
            button(page, 1).performClick();
            idle();
            assertEquals("RewardVideoAd cache loaded！", lastTip());
            button(page, 2).performClick();
            assertTrue(tipShown("RewardVideoAd verify:true amount:3.0 name:金币"));
            assertEquals("RewardVideoAd close", lastTip());
        }
        assertEquals("945681374", RewardVideoActivity.SAMPLE_CODE_ID_VERTICAL);
    }

    @Test
    public void splashPageShowsTheAdInItsContainerUntilSkipped() {
        screen.tap("广告", "开屏广告");
        SplashSelectActivity page = started(SplashSelectActivity.class);
        // Showing before loading is refused.
        button(page, 1).performClick();
        assertEquals("请先加载广告", lastTip());
        button(page, 0).performClick();
        idle();
        assertEquals("SplashAd loaded", lastTip());
        button(page, 1).performClick();
        assertEquals("SplashAd show", lastTip());
        // The ad is shown inside ad_custom_container. Clicking child 1 of the ad view at index 0
        // dismisses the ad, empties the container and hides it again.
        ViewGroup container = page.findViewById(R.id.ad_custom_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("SplashAd dismiss", lastTip());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannerPageShowsAtTheBottomAndInTheContainer() {
        screen.tap("广告", "Banner广告");
        NativeBannerActivity page = started(NativeBannerActivity.class);
        button(page, 1).performClick();
        assertEquals("请先加载广告", lastTip());
        button(page, 0).performClick();
        idle();
        assertEquals("Banner 广告加载成功", lastTip());
        // The decor's child count is taken before showing, so the banner added to the window is
        // found at that index.
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        int children = decor.getChildCount();
        button(page, 1).performClick();
        assertEquals("BannerAd show", lastTip());
        ViewGroup banner = (ViewGroup) decor.getChildAt(children);
        int screenHeight = page.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // A bottom banner ends exactly at the screen's bottom edge. For example, on a 1920-pixel
        // screen a banner 150 tall must have a top margin of 1770.
        assertEquals(screenHeight, params.topMargin + params.height);
        // While the bottom banner is shown, button 2 is refused with an already-shown tip.
        button(page, 2).performClick();
        assertEquals("广告已经展示", lastTip());
        // Closing through the banner's second child removes it from the decor. The hide-navigation
        // flag must still be set on the decor afterwards.
        banner.getChildAt(1).performClick();
        assertEquals("BannerAd close", lastTip());
        assertEquals(children, decor.getChildCount());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // After a new load, button 2 places the banner inside ad_custom_container instead, as its
        // single child.
        button(page, 0).performClick();
        idle();
        button(page, 2).performClick();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ad_custom_container)).getChildCount());
    }

    @Test
    public void sensitiveWordsTypedAreVerified() {
        // With the input empty, the check only prompts. A harmless sentence then passes and a
        // gambling phrase fails, each read from the input at tap time.
        screen.tap("增值服务", "检测是否敏感词");
        assertEquals("请输入敏感词/语句", lastTip());
        screen.type("增值服务", "请输入敏感词", "今天天气真好");
        screen.tap("增值服务", "检测是否敏感词");
        assertEquals("校验通过", lastTip());
        screen.type("增值服务", "请输入敏感词", "网络赌博");
        screen.tap("增值服务", "检测是否敏感词");
        assertEquals("校验不通过", lastTip());
    }

    @Test
    public void sdkInitThenBrowserAndProtocolsOpenTheirPages() {
        // After SDK init, the H5 row and each protocol row start an activity whose data string is
        // the expected address. The three protocol paths end in user, privacy and identify, in row
        // order.
        screen.tap("设置", "SDK初始化");
        assertEquals("sdk初始化完成", lastTip());
        screen.tap("增值服务", "H5页面浏览");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("https://community.example/uapp/front/community?from=2", app.getNextStartedActivity().getDataString());
        String[] rows = {"用户协议", "隐私协议", "身份识别公示"};
        String[] pages = {"user", "privacy", "identify"};
        for (int i = 0; i < rows.length; i++) {
            screen.tap("设置", rows[i]);
            assertEquals("http://localhost:8765/protocol/" + pages[i], app.getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void redemptionCodeIsInquiredThenUsedUp() {
        // An empty code is refused with -2001 before any inquiry.
        screen.tap("兑换码", "使用兑换码");
        assertEquals("查询兑换码失败:-2001,msg=兑换码为空", lastTip());
        screen.type("兑换码", "请输入兑换码", "GIFT2026");
        screen.tap("兑换码", "使用兑换码");
        // A valid code yields two tips. The inquiry is second to last and must name the code, and
        // the use is last.
        List<ShadowLog.LogItem> tips = ShadowLog.getLogsForTag("DemoTAG");
        String inquiry = tips.get(tips.size() - 2).msg;
        assertTrue(inquiry, inquiry.startsWith("查询兑换码成功:") && inquiry.contains("GIFT2026"));
        assertTrue(lastTip(), lastTip().startsWith("使用兑换码成功，cp在这里发放奖励："));
        // A code works once; the next use is refused with -2002.
        screen.tap("兑换码", "使用兑换码");
        assertEquals("查询兑换码失败:-2002,msg=兑换码已被使用", lastTip());
    }

    @Test
    public void settingsBlockAdsShowTheVersionAndCrashWithTheTags() {
        screen.tap("设置", "取消屏蔽个性化广告");
        assertEquals("不屏蔽个性化广告推荐", lastTip());
        // Debug is turned on before the version and music rows, whose results are read from the
        // LGSDK log rather than as tips.
        turnDebugOn();
        screen.tap("设置", "展示SDK版本号");
        assertEquals("SDK version 1.0.0-stub", lastLog("LGSDK"));
        screen.tap("设置", "测试音乐：开启");
        assertEquals("background music playing: true", lastLog("LGSDK"));
        screen.tap("设置", "测试音乐：关闭");
        assertEquals("background music playing: false", lastLog("LGSDK"));
        // The crash row throws out of the tap itself. fail() catches the case where the tap
        // returns normally, and the message must carry the custom tag pair.
        try {
            screen.tap("设置", "触发崩溃");
            fail();
        } catch (IllegalStateException crash) {
            assertTrue(crash.getMessage().contains("demo_custom_tags=custom_android_value"));
        }
    }


    @Test
    public void floatBallGrantsTheRewardInTheRewardScene() {
        screen.tap("悬浮球", "展示悬浮球");
        assertEquals("展示悬浮球", lastTip());
        ViewGroup decor = (ViewGroup) screen.activity.getWindow().getDecorView();
        // Showing the ball adds it as the decor's last child, so it is taken right after the show.
        View ball = decor.getChildAt(decor.getChildCount() - 1);
        screen.tap("悬浮球", "进入激励视频页面");
        assertEquals("进入激励视频页面", lastTip());
        // Inside the reward scene, a click on the ball posts the reward tip.
        ball.performClick();
        assertEquals("悬浮球激励视频免广告卷使用成功，通知cp发放奖励", lastTip());
        screen.tap("悬浮球", "进入激励视频页面");
        screen.tap("悬浮球", "退出激励视频页面");
        // After leaving the scene, a click adds no tip, so the newest tip is still the one from
        // the exit row.
        ball.performClick();
        assertEquals("退出激励视频页面", lastTip());
    }

    @Test
    public void screenRecordAndShareHaveNoRowsButAreDispatched() {
        // Codes 5001 to 5005 and 7001 to 7003 have no launcher rows, so they go straight to the
        // FunctionCall instance with an empty title. Each must post its own tip, in array order.
        FunctionCall call = FunctionCall.getInstance(screen.activity);
        String[] tips = {"start", "pause", "continue", "stop", "视频分享", "分享图片", "分享视频", "一键分享"};
        int[] codes = {5001, 5002, 5003, 5004, 5005, 7001, 7002, 7003};
        for (int i = 0; i < codes.length; i++) {
            call.handleClick(FunctionSubTitle.get("", codes[i]));
            assertEquals(tips[i], lastTip());
        }
    }

    @Test
    public void mailboxListsMailsAndKeepsWhatWasRead() throws Exception {
        screen.tap("用户触达", "邮件系统");
        // Before lg.mail.file is set, the mail row reports zero mails, and no page is checked.
        assertEquals("获取成功，邮件数量为0，不显示", lastTip());

        Path mailbox = Files.createTempFile("mailbox", ".json");
        // Mail 1 has a start time in seconds and no ack; mail 2 is permanent and already
        // acknowledged.
        Files.write(mailbox, ("[{\"id\":1,\"title\":\"欢迎\",\"content\":\"欢迎来到游戏\",\"start_time\":1767225600},"
                + "{\"id\":2,\"title\":\"补偿\",\"content\":\"维护补偿\",\"forever\":true,\"ack\":true}]").getBytes("UTF-8"));
        // The tapped mail row then lists the mails from the file named by this property. The
        // finally block clears it so later tests run without it.
        System.setProperty("lg.mail.file", mailbox.toString());
        try {
            screen.tap("用户触达", "邮件系统");
            MailActivity mails = started(MailActivity.class);
            ViewGroup list = mails.findViewById(R.id.demo_mail_panel_rv);
            View first = list.getChildAt(0);
            // Unread mail 1 shows a red dot. Its date is the start time times 1000, formatted as
            // M月d日 in the default time zone.
            assertEquals(View.VISIBLE, first.findViewById(R.id.iv_mail_red_dot).getVisibility());
            assertEquals(new SimpleDateFormat("M月d日").format(new Date(1767225600000L)),
                    ((TextView) first.findViewById(R.id.tv_mail_date)).getText().toString());
            // Mail 2 has no dot because of its ack, and its forever flag shows 永久 instead of a
            // date.
            assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_mail_red_dot).getVisibility());
            assertEquals("永久", ((TextView) list.getChildAt(1).findViewById(R.id.tv_mail_date)).getText().toString());

            // Opening mail 1 shows its detail with the full date including the year. Back removes
            // the detail views, so the later lookup returns null.
            first.performClick();
            idle();
            assertEquals("欢迎来到游戏", ((TextView) mails.findViewById(R.id.demo_mail_detail_content)).getText().toString());
            assertEquals(new SimpleDateFormat("yyyy年M月d日").format(new Date(1767225600000L)),
                    ((TextView) mails.findViewById(R.id.demo_mail_detail_date)).getText().toString());
            mails.findViewById(R.id.demo_mail_detail_back).performClick();
            idle();
            assertNull(mails.findViewById(R.id.demo_mail_detail_content));

            // On a fresh page mail 1 has lost its dot, so opening it stored it as read.
            screen.tap("用户触达", "邮件系统");
            ViewGroup again = started(MailActivity.class).findViewById(R.id.demo_mail_panel_rv);
            assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.iv_mail_red_dot).getVisibility());
        } finally {
            System.clearProperty("lg.mail.file");
        }
    }
}
