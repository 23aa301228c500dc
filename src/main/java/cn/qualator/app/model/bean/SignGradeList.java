/*
 * Carries the data for one row in a list that mixes row kinds. It implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-item adapter reads
 * getItemType() to pick the layout for each row. It can also travel through Java serialization.
 * The constructor fixes the row kind and the category name. The display values (colours, icon and
 * background URLs, names, numbers, received flag) are filled in afterwards through setters. Apart
 * from the constructor, each method only reads or writes one field.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or retyping a member changes it, which affects reading back instances written earlier.
 */
public class SignGradeList implements Serializable, MultiItemEntity {

    private String backgroundUrl;
    private String borderColor;
    private String category_name;
    private String defaultIconUrl;
    private int grade;
    private String gradeAnotherName;
    private int gradeId;
    private String gradeName;
    private int gradeType;
    private String iconUrl;
    /**
     * Written only by the constructor or setItemType and returned by getItemType, so it is the
     * value the adapter's layout choice rests on.
     */
    private int itemType;
    private boolean received;
    private String textColor;
    /**
     * threshold and upgradeValue are Integer rather than int, so they can be null when never set.
     * Unboxing either into an int then throws NullPointerException.
     */
    private Integer threshold;
    private Integer upgradeValue;
    private int userId;

    /**
     * This is the only constructor, so there is no no-argument form. Every other field keeps its
     * default (null, 0 or false) until its setter is called.
     */
    public SignGradeList(int itemType, String category_name) {
        this.itemType = itemType;
        this.category_name = category_name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public Integer getUpgradeValue() {
        return upgradeValue;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isReceived() {
        return received;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReceived(boolean received) {
        this.received = received;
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
        this.userId = userId;
    }
}
