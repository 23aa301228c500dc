/*
 * Describes one equity item tied to a grade: id, grade and its name, intro text, a jump URL,
 * separate pictures for locked and unlocked display, and an unlocked flag. All accessors store and
 * return values unchanged.
 */
package cn.qualator.app.model.bean;

public class CreatorEquity {
    private String equityId;
    private int grade;
    private String gradeName;
    private String intro;
    private String jumpUrl;
    private String lockedPictureUrl;
    private String name;
    /**
     * Only a flag; no getter here chooses between the locked and unlocked picture URLs, so that
     * choice is made by the caller.
     */
    private boolean unlocked;
    private String unlockedPictureUrl;

    public String getEquityId() {
        return equityId;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIntro() {
        return intro;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLockedPictureUrl() {
        return lockedPictureUrl;
    }

    public String getName() {
        return name;
    }

    public String getUnlockedPictureUrl() {
        return unlockedPictureUrl;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setEquityId(String equityId) {
        this.equityId = equityId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLockedPictureUrl(String lockedPictureUrl) {
        this.lockedPictureUrl = lockedPictureUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Flipping this does not touch either picture URL or the grade; the fields stay independent.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setUnlockedPictureUrl(String unlockedPictureUrl) {
        this.unlockedPictureUrl = unlockedPictureUrl;
    }
}
