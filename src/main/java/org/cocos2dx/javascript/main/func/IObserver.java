package org.cocos2dx.javascript.main.func;

/**
 * Told of every input row's text through ObserverProxy; code is the row's func code.
 */
public interface IObserver {
    void onChange(String msg, int code);
}
