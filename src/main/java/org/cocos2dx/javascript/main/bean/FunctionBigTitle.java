package org.cocos2dx.javascript.main.bean;

/**
 * Section heading of the function list.
 */
public class FunctionBigTitle {
    public String name;

    public FunctionBigTitle(String name) {
        this.name = name;
    }
}
