/*
 * Holds one pet listing in full: category, title, birthdate, body and sex codes, description and
 * media, deworming and vaccination records, price and shipping data, status codes, seller
 * information, and per-viewer flags and counters. Every accessor reads or writes one field
 * directly, with no validation, conversion or derived value, so consistency between fields rests
 * on whoever fills the object. It implements Serializable without a serialVersionUID, and any
 * non-null PetDetailsCategory, UserInfo or Vaccine it references must also be Serializable for an
 * instance to serialize.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PetDetails implements Serializable {

    private int id;
    /**
     * category holds a PetDetailsCategory object, while full_category_name is a separate string.
     * Neither is derived from the other here, so the two can disagree.
     */
    private PetDetailsCategory category;
    private String title;
    /**
     * birthdate is an unparsed string, and the class keeps no age field, so any age calculation
     * must parse it first.
     */
    private String birthdate;
    /**
     * body, sex, sterilization, rabies_vaccine, status, sell_status and shipping_method are raw
     * int codes. Each defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int body;
    private int sex;
    private String desc;
    private String video;
    /**
     * Deworm entries reuse Vaccine, like each element of vaccination, and both stay null until
     * set.
     */
    private Vaccine external_deworm;
    private Vaccine inner_deworm;
    private String send_address;
    /**
     * price and shipping_price are separate doubles, and no total is formed here. Adding 0.1 and
     * 0.2 in floating point gives 0.30000000000000004, so round the sum before showing it.
     */
    private double price;
    private double shipping_price;
    private int shipping_method;
    private int sterilization;
    private int rabies_vaccine;
    private String remarks;
    private int status;
    private int sell_status;
    private String created_at;
    private UserInfo user_info;
    private String full_category_name;
    /**
     * can_edit, collected and praised are booleans that default to false, so an object built
     * without them reads as not editable, not collected and not praised.
     */
    private boolean can_edit;
    /**
     * Counters are ints that default to 0, and none is tied to a flag. Marking a praise locally
     * takes two calls, such as setPraised(true) followed by setPraise_num(getPraise_num() + 1).
     */
    private int reported_count;
    private boolean collected;
    private boolean praised;
    private int praise_num;
    private int want_num;
    private String father_photo;
    private String mother_photo;
    /**
     * photos, vaccination and vaccination_photos stay null until set, and their getters return the
     * stored list itself, so adding to a returned list changes this object. father_photo and
     * mother_photo are single strings, not lists.
     */
    private List<String> photos;
    private List<Vaccine> vaccination;
    private List<String> vaccination_photos;

    public String getBirthdate() {
        return birthdate;
    }

    public int getBody() {
        return body;
    }

    public PetDetailsCategory getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public Vaccine getExternal_deworm() {
        return external_deworm;
    }

    public String getFather_photo() {
        return father_photo;
    }

    public String getFull_category_name() {
        return full_category_name;
    }

    public int getId() {
        return id;
    }

    public Vaccine getInner_deworm() {
        return inner_deworm;
    }

    public String getMother_photo() {
        return mother_photo;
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

    public int getRabies_vaccine() {
        return rabies_vaccine;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getReported_count() {
        return reported_count;
    }

    public int getSell_status() {
        return sell_status;
    }

    public String getSend_address() {
        return send_address;
    }

    public int getSex() {
        return sex;
    }

    public int getShipping_method() {
        return shipping_method;
    }

    public double getShipping_price() {
        return shipping_price;
    }

    public int getStatus() {
        return status;
    }

    public int getSterilization() {
        return sterilization;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<Vaccine> getVaccination() {
        return vaccination;
    }

    public List<String> getVaccination_photos() {
        return vaccination_photos;
    }

    public String getVideo() {
        return video;
    }

    public int getWant_num() {
        return want_num;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setCategory(PetDetailsCategory category) {
        this.category = category;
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

    public void setExternal_deworm(Vaccine external_deworm) {
        this.external_deworm = external_deworm;
    }

    public void setFather_photo(String father_photo) {
        this.father_photo = father_photo;
    }

    public void setFull_category_name(String full_category_name) {
        this.full_category_name = full_category_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInner_deworm(Vaccine inner_deworm) {
        this.inner_deworm = inner_deworm;
    }

    public void setMother_photo(String mother_photo) {
        this.mother_photo = mother_photo;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * Only sets the flag; praise_num keeps its value.
     */
    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRabies_vaccine(int rabies_vaccine) {
        this.rabies_vaccine = rabies_vaccine;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReported_count(int reported_count) {
        this.reported_count = reported_count;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShipping_method(int shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setShipping_price(double shipping_price) {
        this.shipping_price = shipping_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSterilization(int sterilization) {
        this.sterilization = sterilization;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setVaccination(List<Vaccine> vaccination) {
        this.vaccination = vaccination;
    }

    public void setVaccination_photos(List<String> vaccination_photos) {
        this.vaccination_photos = vaccination_photos;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWant_num(int want_num) {
        this.want_num = want_num;
    }

}
