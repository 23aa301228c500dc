/*
 * Middle level of the category tree: a PetCategory lists these, and each one lists PetCategoryList
 * leaves through items_list. Its fields and accessors match PetCategory except for the element
 * type of that list, so a field added to one level does not appear on the others by itself.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PetCategoryType implements Serializable {

    private int id;
    /**
     * is_active defaults to false, so a node whose flag was never set reads as inactive.
     */
    private boolean is_active;
    private double single_max;
    private double single_min;
    private double breed_max;
    private double breed_min;
    private String name;
    private String tag;
    private boolean is_recommend;
    /**
     * The element type is PetCategoryList rather than PetCategoryType, which limits the tree to
     * three levels. The list is null until set and is returned by reference.
     */
    private List<PetCategoryList> items_list;

    public double getBreed_max() {
        return breed_max;
    }

    public double getBreed_min() {
        return breed_min;
    }

    public int getId() {
        return id;
    }

    public List<PetCategoryList> getItems_list() {
        return items_list;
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

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setItems_list(List<PetCategoryList> items_list) {
        this.items_list = items_list;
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
