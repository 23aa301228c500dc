/*
 * Models one goods entry in a multi-type list: product fields such as name, description, price
 * text, photos and video, plus two flags, select and ad, that start false. The row type passed to
 * the constructor is returned from getItemType, which the adapter library's MultiItemEntity
 * contract uses to choose a row layout.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Goods implements MultiItemEntity {
    private int category;
    private String created_at;
    private String desc;
    private int id;
    private String image_url;
    private String name;
    private int payed_total;
    private List<String> photos;
    /**
     * show_price is held as a String; nothing here parses or formats it, so any numeric use must
     * parse it first.
     */
    private String show_price;
    private String updated_at;
    private String video;

    /**
     * isSelect and isAd change only through setSelect and setAd, and both default to false on
     * every new instance.
     */
    private boolean isSelect = false;
    private boolean isAd = false;
    private int itemType;

    /**
     * This is the only constructor, so an instance cannot be created without an item type; all
     * other fields stay at their defaults until their setters run.
     */
    public Goods(int itemType) {
        this.itemType = itemType;
    }

    public int getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getPayed_total() {
        return payed_total;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVideo() {
        return video;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayed_total(int payed_total) {
        this.payed_total = payed_total;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
