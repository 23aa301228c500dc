/*
 * Describes one growth rule: rule and category ids, names and code, an intro, a value, a maximum
 * count, a button label and link, and a boolean state. Members are plain accessors, except that
 * the setter for the value takes an int.
 */
package cn.qualator.app.model.bean;

public class GrowingGuide {

    private String appSkipUrl;
    private String buttonName;
    /**
     * Stored as a float but set only through setGpetValue(int), which widens its argument, so any
     * value written through this class is a whole number. For example, setGpetValue(5) makes
     * getGpetValue() return 5.0f.
     */
    private float gpetValue;
    /**
     * Nothing here counts completions against maxNum; it is stored as given and defaults to 0.
     */
    private int maxNum;
    private int ruleCategoryId;
    private String ruleCategoryName;
    private String ruleCode;
    private int ruleConfigId;
    private String ruleIntro;
    private String ruleName;
    /**
     * Read through isState(), the boolean accessor form; it defaults to false when never set.
     */
    private boolean state;

    public String getAppSkipUrl() {
        return appSkipUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public float getGpetValue() {
        return gpetValue;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getRuleCategoryId() {
        return ruleCategoryId;
    }

    public String getRuleCategoryName() {
        return ruleCategoryName;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public int getRuleConfigId() {
        return ruleConfigId;
    }

    public String getRuleIntro() {
        return ruleIntro;
    }

    public String getRuleName() {
        return ruleName;
    }

    public boolean isState() {
        return state;
    }

    public void setAppSkipUrl(String appSkipUrl) {
        this.appSkipUrl = appSkipUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setGpetValue(int gpetValue) {
        this.gpetValue = gpetValue;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setRuleCategoryId(int ruleCategoryId) {
        this.ruleCategoryId = ruleCategoryId;
    }

    public void setRuleCategoryName(String ruleCategoryName) {
        this.ruleCategoryName = ruleCategoryName;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public void setRuleConfigId(int ruleConfigId) {
        this.ruleConfigId = ruleConfigId;
    }

    public void setRuleIntro(String ruleIntro) {
        this.ruleIntro = ruleIntro;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
