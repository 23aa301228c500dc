/*
 * Holds one listed pet product as plain mutable fields with getters and setters: descriptive text,
 * media, price, engagement counts and flags, several timestamps kept as raw strings, a status code
 * and a nested category. No method derives or checks anything, so counts and flags can disagree;
 * for example, praised can be true while praise_num is 0. The nested PetCategory is a bare struct
 * of public fields that are read and written directly, not through accessors.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ProductPet {

    private String birthdate;
    /**
     * category and category_name are stored separately, and nothing keeps the name equal to
     * category.name.
     */
    private PetCategory category;
    private String category_name;
    private String desc;
    private int id;
    /**
     * photos is null until set, so callers must check it before iterating or calling size().
     */
    private List<String> photos;
    private double price;
    private String remarks;
    private String video;
    private int collect_num, praise_num, footprint_num;// 被收藏  点赞  访问 数量
    /**
     * praised and collected are independent of praise_num and collect_num. Toggling a flag does
     * not change a count, so code that updates both must adjust each one itself.
     */
    private boolean praised;
    private boolean collected;
    private String title;
    /**
     * sold_time, public_time and created_at are raw strings, so ordering or formatting them
     * requires parsing first.
     */
    private String sold_time;
    private String public_time;
    private String created_at;
    /**
     * isSelect starts false. It is read through isSelect() and written through setSelect(), not
     * setIsSelect.
     */
    private boolean isSelect = false;
    /**
     * status is a raw int with no constants here, so a default-constructed object reports 0.
     */
    private int status;

    public String getBirthdate() {
        return birthdate;
    }

    public PetCategory getCategory() {
        return category;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getFootprint_num() {
        return footprint_num;
    }

    public int getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public double getPrice() {
        return price;
    }

    public String getPublic_time() {
        return public_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSold_time() {
        return sold_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCategory(PetCategory category) {
        this.category = category;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFootprint_num(int footprint_num) {
        this.footprint_num = footprint_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSold_time(String sold_time) {
        this.sold_time = sold_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * PetCategory repeats most of PetDetailsCategory's fields but has no id, no min/max ranges and
     * no accessors. Its public fields can be assigned from anywhere.
     */
    public static class PetCategory {
        public String created_at;
        public String image;
        public boolean is_active;
        public int level;
        public String name;
        public boolean need_vaccine;
        public int parent;
        public int sort;
        public String tag;
        public String updated_at;
    }
}
