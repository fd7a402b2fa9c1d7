/*
 * Pins down the lower-level rules the demo jobs rest on. It covers how a click code picks its
 * handler and which input the payment handler accepts. It also covers that rebuilding the launcher
 * or its list keeps state without leaving extra registrations, how the multiple-click listener
 * counts, and how stored mail read state merges with the ack flags in a mail list.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.DemoScreen.idle;
import static org.cocos2dx.javascript.DemoScreen.lastTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qh.desertroad.R;

import java.util.List;

import org.cocos2dx.javascript.listener.OnMultipleClickListener;
import org.cocos2dx.javascript.mail.LGMailUtils;
import org.cocos2dx.javascript.mail.MailActivity;
import org.cocos2dx.javascript.main.adapter.FuncAdapter;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.bean.FunctionTitle;
import org.cocos2dx.javascript.main.func.ObserverProxy;
import org.cocos2dx.javascript.main.func.impl.PayImpl;
import org.cocos2dx.javascript.utils.DemoFunctionUtils;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules that the demo's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRulesTest {
    @Rule
    public final DemoScreen screen = new DemoScreen();

    @Test
    public void aClickGoesToTheHandlerOfItsCodeDividedBy1000() {
        // A code is routed by its thousands: 2003 / 1000 = 2 belongs to payment, while 3002 gives
        // 3 and 12003 gives 12, and both are refused. A null title is refused too, and 11001 is
        // also accepted by this handler.
        PayImpl pay = new PayImpl();
        assertTrue(pay.handleClick(FunctionSubTitle.get("", 2003)));
        assertFalse(pay.handleClick(FunctionSubTitle.get("", 3002)));
        assertFalse(pay.handleClick(FunctionSubTitle.get("", 12003)));
        assertFalse(pay.handleClick(null));
        assertTrue(pay.handleClick(FunctionSubTitle.get("", 11001)));
    }

    @Test
    public void payTakesOnlyItsOwnInputAsAWholeAmount() {
        PayImpl pay = new PayImpl();
        // A change tagged with another code, 17001, is ignored, so the amount stays 0 and the
        // query reports it invalid. 6.5 from the payment input 2001 is refused as not whole, while
        // 650 is accepted and reported as 650分.
        pay.onChange("600", 17001);
        pay.onClick(FunctionSubTitle.get("", 2003));
        assertEquals("code=-3002 || msg =支付金额无效：0", lastTip());
        pay.onChange("6.5", 2001);
        pay.onClick(FunctionSubTitle.get("", 2003));
        assertEquals("code=-3002 || msg =支付金额无效：0", lastTip());
        pay.onChange("650", 2001);
        pay.onClick(FunctionSubTitle.get("", 2003));
        assertEquals("code=0 || msg =支持支付650分", lastTip());
    }

    @Test
    public void aRecreatedLauncherLeavesNoRegistrationOfTheOldOne() {
        // Both lists are read once by reflection and kept. After recreate the same list objects
        // are checked, so a callback or observer left by the old launcher would raise their sizes.
        List<?> callbacks = ReflectionHelpers.getField(screen.activity.getApplication(), "mActivityLifecycleCallbacks");
        List<?> observers = ReflectionHelpers.getField(ObserverProxy.getInstance(), "observers");
        int callbackCount = callbacks.size();
        int observerCount = observers.size();
        screen.recreate();
        assertEquals(callbackCount, callbacks.size());
        assertEquals(observerCount, observers.size());
        // The recreated launcher must still take input and answer the payment query.
        screen.type("支付", "请输入支付金额", "650");
        screen.tap("支付", "查询是否支持支付");
        assertEquals("code=0 || msg =支持支付650分", lastTip());
    }

    @Test
    public void adapterUpdateKeepsFoldsByPositionAndInputsByCode() {
        FuncAdapter adapter = (FuncAdapter) screen.list.getAdapter();
        List<Object> shown = DemoFunctionUtils.build(screen.activity);
        // The adapter first gets one built list. Changes made to its items must then carry over
        // into a second, freshly built list.
        adapter.update(shown);
        FunctionTitle payment = (FunctionTitle) shown.get(3);
        payment.setFolded(false);
        payment.getFunctionSubTitles().get(0).setInput("600");

        List<Object> rebuilt = DemoFunctionUtils.build(screen.activity);
        // Fold state follows the item position, with index 3 being payment, while an input follows
        // its sub-title's code. So only the first payment sub-title gets 600 back, and the group
        // at index 2 stays folded.
        adapter.update(rebuilt);
        FunctionTitle newPayment = (FunctionTitle) rebuilt.get(3);
        assertFalse(newPayment.isFolded());
        assertEquals("600", newPayment.getFunctionSubTitles().get(0).getInput());
        assertEquals(null, newPayment.getFunctionSubTitles().get(1).getInput());
        assertTrue(((FunctionTitle) rebuilt.get(2)).isFolded());
    }

    @Test
    public void multipleClickNeedsAllClicksWithinTheWindowThenCountsAfresh() {
        // A one-element array lets the anonymous listener count its firings.
        final int[] fired = {0};
        View view = new View(screen.activity);
        view.setOnClickListener(new OnMultipleClickListener(3, 3000L) {
            @Override
            public void multipleClick(View originalView) {
                fired[0]++;
            }
        });
        view.performClick();
        view.performClick();
        // Moving the clock 3001 ms ahead puts the third click outside the 3000 ms window, so it
        // starts a new count at one instead of firing. Two more clicks complete that count and
        // fire once, and the next two start afresh without firing.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 3001);
        view.performClick();
        assertEquals(0, fired[0]);
        view.performClick();
        view.performClick();
        assertEquals(1, fired[0]);
        view.performClick();
        view.performClick();
        assertEquals(1, fired[0]);
    }

    @Test
    public void mailReadStateWinsOverTheServersAckAndDropsOtherMails() throws Exception {
        // Stored state marks 1 read, 2 unread and 9 read, while the mail list acks 2 and 3.
        LGMailUtils.saveReadState(screen.activity, new JSONObject("{\"1\":true,\"2\":false,\"9\":true}"));
        String json = "[{\"id\":1,\"title\":\"a\"},{\"id\":2,\"title\":\"b\",\"ack\":true},{\"id\":3,\"title\":\"c\",\"ack\":true}]";
        MailActivity.go(screen.activity, json);
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        MailActivity mails = Robolectric.buildActivity(MailActivity.class, intent).setup().get();
        idle();
        ViewGroup list = mails.findViewById(R.id.demo_mail_panel_rv);
        // Mail 1's dot is hidden by its stored read flag, and mail 2's shows because the stored
        // false beats its ack. Mail 3's is hidden by its ack.
        int[] dots = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < dots.length; i++) {
            assertEquals(dots[i], list.getChildAt(i).findViewById(R.id.iv_mail_red_dot).getVisibility());
        }
        // The stored map now holds exactly the listed mails: 9 is gone and 3 is present as read,
        // giving 3 entries.
        JSONObject stored = LGMailUtils.loadReadState(mails);
        assertEquals(3, stored.length());
        assertTrue(stored.getBoolean("1") && !stored.getBoolean("2") && stored.getBoolean("3"));
        // Text that is not JSON yields an empty mail list.
        assertTrue(LGMailUtils.buildMails("not json").isEmpty());
    }
}
