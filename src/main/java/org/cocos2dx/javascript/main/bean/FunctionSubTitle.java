/*
 * Holds one second-level button: a display name, an integer function code that handlers match on,
 * an optional tip text and a single-line input value that starts empty and is filled later through
 * setInput.
 */
package org.cocos2dx.javascript.main.bean;

public class FunctionSubTitle {
    private String input;   //单行input
    private String name;    //二级接口名称
    /**
     * Handlers read the type from this code by integer division by CODE_INTERVAL, so 4002 belongs
     * to type 4.
     */
    private int funcCode; //二级接口实现code
    private String enTips;  //英文描述 点击按钮弹Toast提示


    /**
     * 创建二级标题
     *
     * @param name    名称
     * @param enTips  英文描述
     * @param funcCode code
     * @return FunctionSubTitle
     */
    public static FunctionSubTitle get(String name, String enTips, int funcCode) {
        // The factories leave input null until setInput is called.
        final FunctionSubTitle title = new FunctionSubTitle();
        title.name = name;
        title.enTips = enTips;
        title.funcCode = funcCode;
        return title;
    }

    public static FunctionSubTitle get(String name, int funcCode) {
        // Passes an empty tip rather than null, so titles built this way carry an empty tip text.
        return get(name, "", funcCode);
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(int funcCode) {
        this.funcCode = funcCode;
    }

    public String getEnTips() {
        return enTips;
    }

    public void setEnTips(String enTips) {
        this.enTips = enTips;
    }
}
