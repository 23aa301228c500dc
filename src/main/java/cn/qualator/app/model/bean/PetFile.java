/*
 * A pet profile read from the payload, with a nested category and an add flag; the class has only
 * getters, so none of these values can be changed through it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 我的宠物档案；add 为列表末尾“添加”项的本地标记
 */
public class PetFile implements Serializable {
    private int id;
    private String name;
    private String avatar;
    /**
     * An int code; this class gives its values no meaning.
     */
    private int sex;
    private String birthdate;
    /**
     * Kept as text, not a number, so no unit or parsing is applied here.
     */
    private String weight;
    private PetCategory category;
    /**
     * A flat name string, separate from the category object.
     */
    private String thirdCategoryName;
    private boolean add;

    /**
     * Unlike the outer class, public mutable fields: the id and name of the pet's category.
     */
    public static class PetCategory implements Serializable {
        public int id;
        public String name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getWeight() {
        return weight;
    }

    public PetCategory getCategory() {
        return category;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    public boolean isAdd() {
        return add;
    }
}
