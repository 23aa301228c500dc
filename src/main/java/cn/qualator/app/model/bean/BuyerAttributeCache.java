/*
 * Holds one set of chosen values in mutable fields: a breed name and id, a default picture URL,
 * three lists of BuyerAttribute and two int positions. Three int fields start with non-zero
 * defaults, and every other field starts at null or 0 until its setter is called. Unlike
 * BuyerAttribute, this class does not implement Serializable, so Java serialization of an instance
 * fails. No method cross-checks fields, so keeping a position consistent with its list is up to
 * the caller.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class BuyerAttributeCache {
    private String breedName;
    private List<BuyerAttribute> colorList;
    /**
     * A plain int that defaults to 0; nothing here ties it to the size of colorList, so code that
     * indexes the list with it must check the bounds itself, including when the list is null or
     * empty.
     */
    private int colorPosition;
    private String defaultPictureUrl;
    private List<BuyerAttribute> genderList;
    private List<BuyerAttribute> gradeList;
    /**
     * Like colorPosition, this defaults to 0 and is not checked against gradeList.
     */
    private int gradePosition;
    private String selectBreedId;
    /**
     * Starts at 3 rather than 0, so a fresh instance reports 3 from getGenderType until
     * setGenderType replaces it.
     */
    private int genderType = 3;

    /**
     * These two start at 1 and 3; each setter replaces its value with no range check.
     */
    private int ageOptions1 = 1;
    private int ageOptions2 = 3;

    public int getAgeOptions1() {
        return ageOptions1;
    }

    public int getAgeOptions2() {
        return ageOptions2;
    }

    public String getBreedName() {
        return breedName;
    }

    public List<BuyerAttribute> getColorList() {
        return colorList;
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public List<BuyerAttribute> getGenderList() {
        return genderList;
    }

    public int getGenderType() {
        return genderType;
    }

    public List<BuyerAttribute> getGradeList() {
        return gradeList;
    }

    public int getGradePosition() {
        return gradePosition;
    }

    public String getSelectBreedId() {
        return selectBreedId;
    }

    public void setAgeOptions1(int ageOptions1) {
        this.ageOptions1 = ageOptions1;
    }

    public void setAgeOptions2(int ageOptions2) {
        this.ageOptions2 = ageOptions2;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public void setColorList(List<BuyerAttribute> colorList) {
        this.colorList = colorList;
    }

    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setGenderList(List<BuyerAttribute> genderList) {
        this.genderList = genderList;
    }

    public void setGenderType(int genderType) {
        this.genderType = genderType;
    }

    public void setGradeList(List<BuyerAttribute> gradeList) {
        this.gradeList = gradeList;
    }

    public void setGradePosition(int gradePosition) {
        this.gradePosition = gradePosition;
    }

    public void setSelectBreedId(String selectBreedId) {
        this.selectBreedId = selectBreedId;
    }
}
