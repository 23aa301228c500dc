/*
 * Describes one grade with integer counts, an id and a grade number, a display name, a locked
 * flag, and a CreatorGradeStyle for its pictures and colours. CreatorUserInfo holds one of these,
 * and CreatorGradeEquity holds a list of them.
 */
package cn.qualator.app.model.bean;

public class CreatorGrade {

    private int equityQuantity;
    private int fansQuantity;
    private int grade;
    private int gradeConfigId;
    private String gradeName;
    /**
     * The style is a separate bean held by reference and is null until set, so callers reading its
     * fields must check it first.
     */
    private CreatorGradeStyle pictureStyle;
    private int publishedQuantity;
    /**
     * Starts false, so a grade built without setting this flag reads as not unlocked.
     */
    private boolean unlocked;

    public int getEquityQuantity() {
        return equityQuantity;
    }

    public int getFansQuantity() {
        return fansQuantity;
    }

    public int getGrade() {
        return grade;
    }

    public int getGradeConfigId() {
        return gradeConfigId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public CreatorGradeStyle getPictureStyle() {
        return pictureStyle;
    }

    public int getPublishedQuantity() {
        return publishedQuantity;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setEquityQuantity(int equityQuantity) {
        this.equityQuantity = equityQuantity;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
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

    public void setPictureStyle(CreatorGradeStyle pictureStyle) {
        this.pictureStyle = pictureStyle;
    }

    public void setPublishedQuantity(int publishedQuantity) {
        this.publishedQuantity = publishedQuantity;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
