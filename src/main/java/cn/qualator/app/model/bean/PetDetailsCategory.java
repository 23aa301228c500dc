/*
 * Holds one pet category record as plain mutable fields, with a getter and a setter for each.
 * Nothing validates or links the values, so a reader gets exactly what was last set or
 * deserialized. Every field is a String or a primitive, so Java serialization of an instance needs
 * nothing beyond the Serializable marker on the class.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class PetDetailsCategory implements Serializable {

    /**
     * created_at and updated_at are kept as raw strings, so any date comparison or formatting must
     * parse them first.
     */
    private String created_at;
    private String image;
    /**
     * The boolean getters keep the field's own prefix, which gives the names isIs_active and
     * isNeed_vaccine.
     */
    private boolean is_active;
    private int level;
    private String name;
    private boolean need_vaccine;
    /**
     * parent and level are plain ints with no check between them, and both start at 0.
     */
    private int parent;
    private int sort;
    private String tag;
    private String updated_at;
    private int id;
    /**
     * The single_ and breed_ pairs are four independent doubles. Nothing here checks that a min is
     * at or below its max, and unset values stay 0.0.
     */
    private double single_min;
    private double single_max;
    private double breed_min;
    private double breed_max;

    public double getBreed_max() {
        return breed_max;
    }

    public double getBreed_min() {
        return breed_min;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParent() {
        return parent;
    }

    public double getSingle_max() {
        return single_max;
    }

    public double getSingle_min() {
        return single_min;
    }

    public int getSort() {
        return sort;
    }

    public String getTag() {
        return tag;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isNeed_vaccine() {
        return need_vaccine;
    }

    public void setBreed_max(double breed_max) {
        this.breed_max = breed_max;
    }

    public void setBreed_min(double breed_min) {
        this.breed_min = breed_min;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_vaccine(boolean need_vaccine) {
        this.need_vaccine = need_vaccine;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setSingle_max(double single_max) {
        this.single_max = single_max;
    }

    public void setSingle_min(double single_min) {
        this.single_min = single_min;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
