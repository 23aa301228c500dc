/*
 * Leaf of the category tree, reached through PetCategoryType.items_list. Unlike the upper levels,
 * it has an image and no child list, so traversal stops here. The remaining fields mirror
 * PetCategory, with plain accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class PetCategoryList implements Serializable {

    private int id;
    private String name;
    /**
     * image is the only picture field among the category types, and it is returned as stored, with
     * no resizing, unlike the avatar getter in OrderDetails.
     */
    private String image;
    private double single_max;
    private double single_min;
    private double breed_max;
    private double breed_min;
    private boolean is_active;
    /**
     * tag and is_recommend are stored per level, with no inheritance from the parent. Because
     * is_recommend defaults to false, a leaf whose flag was never set reads as not recommended
     * even under a recommended parent.
     */
    private String tag;
    private boolean is_recommend;

    public double getBreed_max() {
        return breed_max;
    }

    public double getBreed_min() {
        return breed_min;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getSingle_max() {
        return single_max;
    }

    public double getSingle_min() {
        return single_min;
    }

    public String getTag() {
        return tag;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setBreed_max(double breed_max) {
        this.breed_max = breed_max;
    }

    public void setBreed_min(double breed_min) {
        this.breed_min = breed_min;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSingle_max(double single_max) {
        this.single_max = single_max;
    }

    public void setSingle_min(double single_min) {
        this.single_min = single_min;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
