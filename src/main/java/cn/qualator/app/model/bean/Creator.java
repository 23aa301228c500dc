/*
 * Holds one user's creator status: user id, grade with its config id and name, a date-time string,
 * a disabled flag and materState, each a plain property without checks.
 */
package cn.qualator.app.model.bean;

public class Creator {

    private boolean disabled;
    /**
     * grade, gradeConfigId and gradeName are set separately, so nothing keeps the name in step
     * with the numeric grade.
     */
    private int grade;
    private int gradeConfigId;
    private String gradeName;
    private String masterDateTime;
    /**
     * materState is a primitive boolean read through isMaterState, and it stays false until set.
     */
    private boolean materState;
    private int userId;

    public int getGrade() {
        return grade;
    }

    public int getGradeConfigId() {
        return gradeConfigId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getMasterDateTime() {
        return masterDateTime;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isMaterState() {
        return materState;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeConfigId(int gradeConfigId) {
        this.gradeConfigId = gradeConfigId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setMasterDateTime(String masterDateTime) {
        this.masterDateTime = masterDateTime;
    }

    public void setMaterState(boolean materState) {
        this.materState = materState;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
