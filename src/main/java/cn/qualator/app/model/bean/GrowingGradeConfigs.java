/*
 * Describes one grade level as a list entry. It has the same grade, threshold and image fields as
 * GrowingGrade, plus a state code and its text, the next grade's name, current and remaining
 * values, and the privileges attached to the grade. All members are plain accessors. The values
 * that look derived, such as the remaining amounts, are stored as supplied and are not computed
 * from the thresholds or the current value.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GrowingGradeConfigs {

    private int grade;
    private int gradeConfigId;
    private int gradeProtectionDay;
    private float minThreshold;
    private float maxThreshold;
    private String gradeName;
    private String iconUrl;
    private String pictureUrl;
    private String stateText;
    private String nextGradeName;
    /**
     * An int code kept beside stateText; nothing in this class maps one to the other, so each can
     * be set without changing the other.
     */
    private int state;
    /**
     * For example, with minThreshold 100 and currentGpetValue 40, getSubtractGpetValue() still
     * returns whatever was last set rather than a difference such as 100 minus 40. Any such
     * arithmetic belongs to the caller or to whatever supplies the values.
     */
    private float currentGpetValue;
    private float subtractGpetValue;
    private float nextSubtractGpetValue;
    /**
     * Null until set, and the setter keeps the given list reference. Each GrowingGradePrivilege
     * carries its own gradeConfigId, and nothing here checks that it equals this entry's id.
     */
    private List<GrowingGradePrivilege> gradeConfigEquitys;

    public int getGrade() {
        return grade;
    }

    public int getGradeConfigId() {
        return gradeConfigId;
    }

    public int getGradeProtectionDay() {
        return gradeProtectionDay;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public float getMaxThreshold() {
        return maxThreshold;
    }

    public float getMinThreshold() {
        return minThreshold;
    }

    public List<GrowingGradePrivilege> getGradeConfigEquitys() {
        return gradeConfigEquitys;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeConfigEquitys(
            List<GrowingGradePrivilege> gradeConfigEquitys) {
        this.gradeConfigEquitys = gradeConfigEquitys;
    }

    public void setGradeConfigId(int gradeConfigId) {
        this.gradeConfigId = gradeConfigId;
    }

    public void setGradeProtectionDay(int gradeProtectionDay) {
        this.gradeProtectionDay = gradeProtectionDay;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMaxThreshold(float maxThreshold) {
        this.maxThreshold = maxThreshold;
    }

    public void setMinThreshold(float minThreshold) {
        this.minThreshold = minThreshold;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getStateText() {
        return stateText;
    }

    public int getState() {
        return state;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public float getCurrentGpetValue() {
        return currentGpetValue;
    }

    public float getSubtractGpetValue() {
        return subtractGpetValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setCurrentGpetValue(float currentGpetValue) {
        this.currentGpetValue = currentGpetValue;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public void setSubtractGpetValue(float subtractGpetValue) {
        this.subtractGpetValue = subtractGpetValue;
    }

    public float getNextSubtractGpetValue() {
        return nextSubtractGpetValue;
    }

    public void setNextSubtractGpetValue(float nextSubtractGpetValue) {
        this.nextSubtractGpetValue = nextSubtractGpetValue;
    }
}
