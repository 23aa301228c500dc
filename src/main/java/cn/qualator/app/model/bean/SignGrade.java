/*
 * Describes a user's grade with two parallel sets of fields: one for the current grade and one
 * prefixed next for the following grade, covering name, alternate name, icon, background, border
 * and text colour, and threshold. upgradeValue and needUpgradeValue sit beside them. Every field
 * has a plain getter and setter, and none is computed from another.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class SignGrade implements Serializable {

    private String  backgroundUrl;
    /**
     * Colours and URLs are plain Strings with no format check.
     */
    private String  borderColor;
    /**
     * The current grade, its id and its type are primitive ints that read 0 when unset, while
     * nextGrade and the thresholds are boxed Integer, so a null nextGrade can be told apart from
     * grade 0.
     */
    private int     grade;
    private String  gradeAnotherName;
    private int     gradeId;
    private String  gradeName;
    private int     gradeType;
    private String  iconUrl;
    /**
     * needUpgradeValue, upgradeValue, threshold and nextThreshold are four separate Integers, and
     * none is derived from the others. A caller that wants a difference, say nextThreshold 500
     * minus upgradeValue 320 giving 180, must compute it and check each value for null first,
     * since unboxing null throws NullPointerException.
     */
    private Integer needUpgradeValue;
    /**
     * The next-prefixed fields mirror the current ones one for one; setting a current value never
     * touches its next counterpart.
     */
    private String  nextBackgroundUrl;
    private String  nextBorderColor;
    private Integer nextGrade;
    private String  nextGradeAnotherName;
    private String  nextGradeName;
    private String  nextIconUrl;
    private String  nextTextColor;
    private Integer nextThreshold;
    private String  textColor;
    private Integer threshold;
    private Integer upgradeValue;
    private int     userId;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeAnotherName() {
        return gradeAnotherName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getGradeType() {
        return gradeType;
    }

    /**
     * 等级图标
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getNeedUpgradeValue() {
        return needUpgradeValue;
    }

    public String getNextBackgroundUrl() {
        return nextBackgroundUrl;
    }

    public String getNextBorderColor() {
        return nextBorderColor;
    }

    public Integer getNextGrade() {
        return nextGrade;
    }

    public String getNextGradeAnotherName() {
        return nextGradeAnotherName;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    /**
     * 下一等级图标
     */
    public String getNextIconUrl() {
        return nextIconUrl;
    }

    public String getNextTextColor() {
        return nextTextColor;
    }

    /**
     * Returns the boxed value, possibly null.
     */
    public Integer getNextThreshold() {
        return nextThreshold;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Null until set, like the other Integer fields.
     */
    public Integer getThreshold() {
        return threshold;
    }

    public Integer getUpgradeValue() {
        return upgradeValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeAnotherName(String gradeAnotherName) {
        this.gradeAnotherName = gradeAnotherName;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNeedUpgradeValue(Integer needUpgradeValue) {
        this.needUpgradeValue = needUpgradeValue;
    }

    public void setNextBackgroundUrl(String nextBackgroundUrl) {
        this.nextBackgroundUrl = nextBackgroundUrl;
    }

    public void setNextBorderColor(String nextBorderColor) {
        this.nextBorderColor = nextBorderColor;
    }

    public void setNextGrade(Integer nextGrade) {
        this.nextGrade = nextGrade;
    }

    public void setNextGradeAnotherName(String nextGradeAnotherName) {
        this.nextGradeAnotherName = nextGradeAnotherName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public void setNextIconUrl(String nextIconUrl) {
        this.nextIconUrl = nextIconUrl;
    }

    public void setNextTextColor(String nextTextColor) {
        this.nextTextColor = nextTextColor;
    }

    public void setNextThreshold(Integer nextThreshold) {
        this.nextThreshold = nextThreshold;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public void setUpgradeValue(Integer upgradeValue) {
        this.upgradeValue = upgradeValue;
    }

    public void setUserId(int userId) {
        // Overwrites the id; an id that was never set reads 0.
        this.userId = userId;
    }

}
