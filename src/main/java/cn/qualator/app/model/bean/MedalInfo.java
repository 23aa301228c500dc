/*
 * Serializable record of one medal: numeric id and type, name, meaning, script text, cover and
 * picture addresses, and a creation time, each kept exactly as set.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class MedalInfo implements Serializable {

    /**
     * Kept as a String, so no date parsing or validation happens here; callers comparing or
     * formatting it must parse it themselves.
     */
    private String createDateTime;
    /**
     * Cover and picture are separate String fields, and nothing here falls back from one to the
     * other when one is null.
     */
    private String medalCover;
    /**
     * medalId and medalType are primitives, so an unset value reads as 0 rather than null.
     */
    private int medalId;
    private String medalMeaning;
    private String medalName;
    private String medalPicture;
    private String medalScript;
    private int medalType;

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getMedalCover() {
        return medalCover;
    }

    public int getMedalId() {
        return medalId;
    }

    public String getMedalMeaning() {
        return medalMeaning;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalPicture() {
        return medalPicture;
    }

    public String getMedalScript() {
        return medalScript;
    }

    public int getMedalType() {
        return medalType;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setMedalCover(String medalCover) {
        this.medalCover = medalCover;
    }

    public void setMedalId(int medalId) {
        this.medalId = medalId;
    }

    public void setMedalMeaning(String medalMeaning) {
        this.medalMeaning = medalMeaning;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalPicture(String medalPicture) {
        this.medalPicture = medalPicture;
    }

    public void setMedalScript(String medalScript) {
        this.medalScript = medalScript;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

}
