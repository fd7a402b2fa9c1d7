/*
 * Dispatches a clicked sub-title to the first handler that claims it. One lazily created instance
 * holds thirteen handlers. The constructor gives the activity to those extending BaseFunctionClick
 * and registers those implementing IObserver with ObserverProxy. It also ties teardown to that
 * activity's destruction through an Application lifecycle callback. destroy undoes the handler
 * setup and clears the singleton, so the next getInstance builds a fresh set.
 */
package org.cocos2dx.javascript.main.func;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.impl.AdImpl;
import org.cocos2dx.javascript.main.func.impl.AppreciationImpl;
import org.cocos2dx.javascript.main.func.impl.EmailImpl;
import org.cocos2dx.javascript.main.func.impl.FeedbackSystemImpl;
import org.cocos2dx.javascript.main.func.impl.FloatBallImpl;
import org.cocos2dx.javascript.main.func.impl.GameReportImpl;
import org.cocos2dx.javascript.main.func.impl.LoginImpl;
import org.cocos2dx.javascript.main.func.impl.PayImpl;
import org.cocos2dx.javascript.main.func.impl.RealNameImpl;
import org.cocos2dx.javascript.main.func.impl.RedemptionCodeImpl;
import org.cocos2dx.javascript.main.func.impl.ScreenRecordImpl;
import org.cocos2dx.javascript.main.func.impl.SettingsImpl;
import org.cocos2dx.javascript.main.func.impl.ShareImpl;

/**
 * <p>
 * 接口调用
 * </p>
 */
public class FunctionCall {
    /**
     * Set by getInstance and cleared by destroy.
     */
    private static FunctionCall sInstance;
    private List<IFunctionClick> functionClicks = new ArrayList<>();

    /**
     * The activity is used only when no instance exists. Later calls return the instance built
     * with the first activity until destroy resets it.
     */
    public static FunctionCall getInstance(Activity activity) {
        // The second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (sInstance == null) {
            synchronized (FunctionCall.class) {
                if (sInstance == null) {
                    sInstance = new FunctionCall(activity);
                }
            }
        }
        return sInstance;
    }

    /**
     * A direct call builds an instance beside the singleton, which also registers its own
     * observers and lifecycle callback.
     */
    public FunctionCall(Activity activity) {
        // List order decides dispatch, because handleClick stops at the first handler that claims
        // a sub-title. The earliest BaseFunctionClick here therefore receives the test-music
        // codes.
        functionClicks.add(new AdImpl());
        functionClicks.add(new GameReportImpl());
        functionClicks.add(new LoginImpl());
        functionClicks.add(new PayImpl());
        functionClicks.add(new RealNameImpl());
        functionClicks.add(new ScreenRecordImpl());
        functionClicks.add(new ShareImpl());
        // AppreciationImpl is the only handler here that takes the activity in its constructor.
        functionClicks.add(new AppreciationImpl(activity));
        functionClicks.add(new FeedbackSystemImpl());
        functionClicks.add(new SettingsImpl());
        functionClicks.add(new FloatBallImpl());
        functionClicks.add(new EmailImpl());
        functionClicks.add(new RedemptionCodeImpl());

        // Runs after the list is complete, so every handler is set up before the callback below
        // can trigger destroy.
        for (IFunctionClick functionClick : functionClicks) {
            if (functionClick instanceof BaseFunctionClick) {
                ((BaseFunctionClick) functionClick).init(activity);
            }
            if (functionClick instanceof IObserver) {
                // ObserverProxy is process-wide, so destroy removes these entries again.
                ObserverProxy.getInstance().addObserver((IObserver) functionClick);
            }
        }

        // The callback is registered on the Application, so it sees every activity. It unregisters
        // itself when its activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity destroyedActivity) {
                // Compared by reference with the activity captured from the constructor, so
                // destruction of any other activity is ignored.
                if (activity == destroyedActivity) {
                    // Unregistering first keeps the Application from holding this callback, and
                    // through it this FunctionCall, after teardown.
                    destroyedActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // Resets the singleton, so a later getInstance with a new activity builds new
                    // handlers.
                    FunctionCall.this.destroy();
                }
            }
        });

    }

    /**
     * If no handler claims the sub-title, nothing happens. For null, every BaseFunctionClick
     * declines.
     */
    public void handleClick(FunctionSubTitle function) {
        for (IFunctionClick functionClick : functionClicks) {
            if (functionClick.handleClick(function)) {
                functionClick.onClick(function);
                return;
            }
        }
    }

    /**
     * Clears each handler's activity, removes its observers and resets the singleton.
     */
    public void destroy() {
        // Walks the same list in the same order as the constructor, undoing init and observer
        // registration for each handler.
        for (IFunctionClick functionClick : functionClicks) {
            if (functionClick instanceof BaseFunctionClick) {
                ((BaseFunctionClick) functionClick).destroy();
            }
            if (functionClick instanceof IObserver) {
                ObserverProxy.getInstance().removeObserver((IObserver) functionClick);
            }
        }
        // Only the static reference is cleared; a caller still holding this object keeps its
        // handlers, now without an activity.
        sInstance = null;
    }
}
