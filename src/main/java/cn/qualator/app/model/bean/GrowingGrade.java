/*
 * Holds a member's current grade: the grade number and config id, its name and images, the
 * threshold range for the grade, the member's total value, and a user id and version. Every method
 * only reads or writes a single field.
 */
package cn.qualator.app.model.bean;

public class GrowingGrade {

    private int grade;
    private int gradeConfigId;
    private int gradeProtectionDay;
    private String gradeName;
    private String iconUrl;
    private String pictureUrl;
    /**
     * Both thresholds are stored as given; nothing checks that minThreshold is at most
     * maxThreshold, or that the total lies between them.
     */
    private float maxThreshold;
    private float minThreshold;
    /**
     * A boxed Float, unlike the primitive floats beside it, so it stays null until set. Assigning
     * getTotalGpetValue() to a float while it is null throws NullPointerException through
     * auto-unboxing, so test for null first.
     */
    private Float totalGpetValue;
    /**
     * The int fields default to 0 when never set, so a zero id cannot be told apart from a missing
     * one.
     */
    private int userId;
    private int userVersion;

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

    public Float getTotalGpetValue() {
        return totalGpetValue;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserVersion() {
        return userVersion;
    }

    public void setGrade(int grade) {
        this.grade = grade;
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

    public void setTotalGpetValue(Float totalGpetValue) {
        this.totalGpetValue = totalGpetValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserVersion(int userVersion) {
        this.userVersion = userVersion;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
