/*
 * Describes one first-level entry: a name, an icon resource id, a divider flag, a fold state and
 * its ordered sub-titles. Builder fills a single instance in place through chained calls, and
 * build returns that same object, so a second build call returns it again and any func call made
 * after build still adds to it.
 */
package org.cocos2dx.javascript.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 展示LGSDK实现功能的一级标题，每个标题下包含多个二级按钮
 * </p>
 */
public class FunctionTitle {
    String name;     //左侧一级标题对应的名称
    /**
     * Public and without a getter, so callers read it directly; it stays true unless the builder
     * sets it.
     */
    public boolean showDivideLine = true;     //此布局下是否需要展示分割线
    int iconResId;   //左侧展示的Icon
    /**
     * Each instance gets its own list, and getFunctionSubTitles returns this live list, not a
     * copy.
     */
    List<FunctionSubTitle> functionSubTitles = new ArrayList<>(); // 二级按钮类
    boolean isFolded = true; // 默认折叠


    public int getIconResId() {
        return iconResId;
    }

    public boolean isFolded() {
        return isFolded;
    }

    public void setFolded(boolean folded) {
        isFolded = folded;
    }

    public List<FunctionSubTitle> getFunctionSubTitles() {
        return functionSubTitles;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private FunctionTitle title;

        public Builder() {
            title = new FunctionTitle();
        }

        public Builder name(String name) {
            title.name = name;
            return this;
        }

        public Builder divideLine(boolean showDivideLine) {
            title.showDivideLine = showDivideLine;
            return this;
        }

        public Builder icon(int id) {
            title.iconResId = id;
            return this;
        }

        /**
         * Appends in call order; the ArrayList accepts duplicates and null.
         */
        public Builder func(FunctionSubTitle function) {
            title.functionSubTitles.add(function);
            return this;
        }

        public FunctionTitle build() {
            return title;
        }
    }
}
