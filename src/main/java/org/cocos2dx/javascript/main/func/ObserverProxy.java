/*
 * Process-wide fan-out: one eagerly created instance keeps a list of observers and passes each
 * dispatched message and code to every registered observer.
 */
package org.cocos2dx.javascript.main.func;

import java.util.ArrayList;
import java.util.List;

public class ObserverProxy {
    private List<IObserver> observers = new ArrayList<>();
    private static ObserverProxy instance = new ObserverProxy();

    public static ObserverProxy getInstance() {
        return instance;
    }

    public void addObserver(IObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(IObserver observer) {
        // Removes only the first equal entry, so an observer added twice stays registered once.
        observers.remove(observer);
    }

    public void dispatchResult(String msg, int code) {
        // Observers run in the order they were added, and one added twice is called twice.
        for (IObserver observer : observers) {
            observer.onChange(msg, code);
        }
    }

}
