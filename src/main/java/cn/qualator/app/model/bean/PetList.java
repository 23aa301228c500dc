/*
 * Models one entry of a pet feed: either pet data (seller info, text, media, counts, price) or a
 * carrier for a banner list. It implements the multi-item entity interface of the
 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter reads getItemType to choose the
 * row layout. The int constructor builds an entry with only its type set.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jkdsking.banner.BannerBean;

import java.util.List;

/**
 * 宠物列表
 */
public class PetList implements MultiItemEntity {
    private int id;
    private UserInfo user_info;
    private String desc, video;
    private List<String> photos;
    private int praise_num, want_num;
    /**
     * price is a double, so amounts shown from it can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * isCheck and isAd both start false. Their setters drop the is prefix (setCheck, setAd), while
     * their getters keep it.
     */
    private boolean isCheck = false;
    /**
     * itemType stays 0 when the no-arg constructor is used and nothing calls setItemType, so the
     * adapter then treats the item as type 0.
     */
    private int itemType;
    private boolean isAd = false;
    /**
     * bannerList is null until setBannerList is called. Nothing ties it to isAd, so a caller
     * checking one should not assume the other.
     */
    private List<BannerBean> bannerList;
    private String send_address;
    private boolean praised;
    private String title;
    private boolean allow_buy;

    public PetList() {}

    public PetList(int itemType) {
        this.itemType = itemType;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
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

    public String getSend_address() {
        return send_address;
    }

    /**
     * allow_buy has a getter but no setter, so outside this class only reflective field access can
     * set it.
     */
    public boolean isAllow_buy() {
        return allow_buy;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getVideo() {
        return video;
    }

    public int getWant_num() {
        return want_num;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWant_num(int want_num) {
        this.want_num = want_num;
    }
}
