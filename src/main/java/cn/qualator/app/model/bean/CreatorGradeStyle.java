/*
 * Carries the visual settings for a grade as nine strings: four are named as URLs, for the banner,
 * background, logo and tag, and five as colours, for the name, explanation text, lock line, and
 * the start and end of the unlock colour. CreatorGrade links to it through its picture style
 * field. Nothing here parses or checks any of the values.
 */
package cn.qualator.app.model.bean;

public class CreatorGradeStyle {

    /**
     * Every field stays null until set, so any reader must handle null for each value left unset.
     */
    private String gradeBannerBgUrl;
    private String gradeBgUrl;
    private String gradeExplainColor;
    private String gradeLockLineColor;
    private String gradeLogoUrl;
    private String gradeNameColor;
    private String gradeTagUrl;
    /**
     * The unlock start and end colours are separate fields with no link between them; setting one
     * leaves the other as it was, so both need setting when they are meant as a pair.
     */
    private String gradeUnlockEndColor;
    private String gradeUnlockStartColor;

    public String getGradeBannerBgUrl() {
        return gradeBannerBgUrl;
    }

    public String getGradeBgUrl() {
        return gradeBgUrl;
    }

    public String getGradeExplainColor() {
        return gradeExplainColor;
    }

    public String getGradeLockLineColor() {
        return gradeLockLineColor;
    }

    public String getGradeLogoUrl() {
        return gradeLogoUrl;
    }

    public String getGradeNameColor() {
        return gradeNameColor;
    }

    public String getGradeTagUrl() {
        return gradeTagUrl;
    }

    public String getGradeUnlockEndColor() {
        return gradeUnlockEndColor;
    }

    public String getGradeUnlockStartColor() {
        return gradeUnlockStartColor;
    }

    public void setGradeBannerBgUrl(String gradeBannerBgUrl) {
        this.gradeBannerBgUrl = gradeBannerBgUrl;
    }

    public void setGradeBgUrl(String gradeBgUrl) {
        this.gradeBgUrl = gradeBgUrl;
    }

    public void setGradeExplainColor(String gradeExplainColor) {
        this.gradeExplainColor = gradeExplainColor;
    }

    public void setGradeLockLineColor(String gradeLockLineColor) {
        this.gradeLockLineColor = gradeLockLineColor;
    }

    public void setGradeLogoUrl(String gradeLogoUrl) {
        this.gradeLogoUrl = gradeLogoUrl;
    }

    public void setGradeNameColor(String gradeNameColor) {
        this.gradeNameColor = gradeNameColor;
    }

    public void setGradeTagUrl(String gradeTagUrl) {
        this.gradeTagUrl = gradeTagUrl;
    }

    public void setGradeUnlockEndColor(String gradeUnlockEndColor) {
        this.gradeUnlockEndColor = gradeUnlockEndColor;
    }

    public void setGradeUnlockStartColor(String gradeUnlockStartColor) {
        this.gradeUnlockStartColor = gradeUnlockStartColor;
    }
}
