/*
 * Describes one privilege tied to a grade: its ids and category, name and intro, icon texts and
 * image, a mark text and colour, a point amount, and two link strings, one named for a locked
 * state and one for an unlocked state. The class only stores these values. Every method reads or
 * writes a single field, with no validation and no defaults beyond Java's own.
 */
package cn.qualator.app.model.bean;

public class GrowingGradePrivilege {

    /**
     * couponPackageId, equityCategory, equityConfigId and gradeConfigId default to 0 if never set,
     * and nothing here treats 0 as absent.
     */
    private int couponPackageId;
    private int equityCategory;
    private int equityConfigId;
    /**
     * Points back to a grade config. GrowingGradeConfigs holds a list of these objects but never
     * verifies that this id equals its own.
     */
    private int gradeConfigId;
    /**
     * A primitive float, so a missing amount reads as 0.0 rather than null.
     */
    private float pointAmount;
    private String equityIntro;
    private String equityName;
    private String iconIntro;
    private String iconName;
    private String iconUrl;
    /**
     * Both link fields are plain strings, and callers decide between lockedSkipUrl and
     * unlockedSkipUrl.
     */
    private String lockedSkipUrl;
    /**
     * Kept as text and never parsed into a colour here, so a malformed string passes through
     * unchanged.
     */
    private String markColor;
    private String markText;
    private String unlockedSkipUrl;

    public int getCouponPackageId() {
        return couponPackageId;
    }

    public int getEquityCategory() {
        return equityCategory;
    }

    public int getEquityConfigId() {
        return equityConfigId;
    }

    public String getEquityIntro() {
        return equityIntro;
    }

    public String getEquityName() {
        return equityName;
    }

    public int getGradeConfigId() {
        return gradeConfigId;
    }

    public String getIconIntro() {
        return iconIntro;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLockedSkipUrl() {
        return lockedSkipUrl;
    }

    public String getMarkColor() {
        return markColor;
    }

    public String getMarkText() {
        return markText;
    }

    public float getPointAmount() {
        return pointAmount;
    }

    public String getUnlockedSkipUrl() {
        return unlockedSkipUrl;
    }

    public void setCouponPackageId(int couponPackageId) {
        this.couponPackageId = couponPackageId;
    }

    public void setEquityCategory(int equityCategory) {
        this.equityCategory = equityCategory;
    }

    public void setEquityConfigId(int equityConfigId) {
        this.equityConfigId = equityConfigId;
    }

    public void setEquityIntro(String equityIntro) {
        this.equityIntro = equityIntro;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public void setGradeConfigId(int gradeConfigId) {
        this.gradeConfigId = gradeConfigId;
    }

    public void setIconIntro(String iconIntro) {
        this.iconIntro = iconIntro;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLockedSkipUrl(String lockedSkipUrl) {
        this.lockedSkipUrl = lockedSkipUrl;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    public void setMarkText(String markText) {
        this.markText = markText;
    }

    public void setPointAmount(float pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setUnlockedSkipUrl(String unlockedSkipUrl) {
        this.unlockedSkipUrl = unlockedSkipUrl;
    }
}
