/*
 * Holds one pet hit from a search through plain getters and setters with no logic: description,
 * photo list, video, price, sending address, want count and nested seller info.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class SearchPet {

    private String desc;
    private int id;
    /**
     * photos and video are independent, so a hit may carry either, both or neither. photos is null
     * until set.
     */
    private List<String> photos;
    /**
     * price is a double, so display code should round it when formatting, since a value like 0.1
     * is not exact in binary.
     */
    private double price;
    private String send_address;
    private UserInfo user_info;
    private String video;
    private int want_num;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public double getPrice() {
        return price;
    }

    public String getSend_address() {
        return send_address;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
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
