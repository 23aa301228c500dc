/*
 * Collects the fields of a pet listing being composed for publishing, exposes them through getters
 * and setters, and renders itself as JSON. toString builds a new Gson instance on each call and
 * serializes every non-transient field under its own name. The JSON keys are therefore exactly the
 * field names, including the camelCase masterCategoryId. The constructor seeds three media strings
 * with empty values and rabies_vaccine with 3; all other fields start at Java defaults.
 */
package cn.qualator.app.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class PublishPet implements Serializable {
    /**
     * By default Gson leaves out fields whose value is null, so an unset birthdate, desc, price,
     * list or deworm record is absent from the output. Because toString encodes the whole object,
     * logging or string concatenation runs a full JSON encode each time.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * These ints start at 0, except rabies_vaccine. A value of 0 therefore cannot be told apart
     * from a value a caller explicitly set to 0.
     */
    private int category, body, consume_state, id, sex, shipping_method,sterilization, rabies_vaccine;
    private int masterCategoryId;
    /**
     * price is a String here, unlike the double price in the listing beans, so it carries the text
     * as given with no numeric parsing or rounding in this class.
     */
    private String birthdate, desc, father_photo, mother_photo, price, send_address, title, video;
    /**
     * Java serialization of an instance succeeds only if the List implementations and Vaccine
     * objects assigned at runtime are themselves serializable.
     */
    private List<String> photos,  vaccination_photos;
    private List<Vaccine> vaccination;
    /**
     * latitude, longitude and freight start at 0.0. Gson writes them as 0.0 rather than omitting
     * them, since primitives are never null.
     */
    private double latitude,longitude, freight;
    private Vaccine inner_deworm, external_deworm;//体内/体外驱虫记录

    public PublishPet() {
        video = "";
        mother_photo = "";
        father_photo = "";
        // Seeding these fields with "" keeps them non-null, so code can call string methods on
        // them without a null check. It also means they appear in the toString JSON as empty
        // strings, until a setter passes null.
        rabies_vaccine = 3;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public int getBody() {
        return body;
    }

    public int getCategory() {
        return category;
    }

    public int getConsume_state() {
        return consume_state;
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

    public double getFreight() {
        return freight;
    }

    public int getId() {
        return id;
    }

    public Vaccine getInner_deworm() {
        return inner_deworm;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMasterCategoryId() {
        return masterCategoryId;
    }

    public String getMother_photo() {
        return mother_photo;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getPrice() {
        return price;
    }

    public int getRabies_vaccine() {
        return rabies_vaccine;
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

    public int getSterilization() {
        return sterilization;
    }

    public String getTitle() {
        return title;
    }

    public List<Vaccine> getVaccination() {
        return vaccination;
    }

    public String getVideo() {
        return video;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setConsume_state(int consume_state) {
        this.consume_state = consume_state;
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

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInner_deworm(Vaccine inner_deworm) {
        this.inner_deworm = inner_deworm;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMasterCategoryId(int masterCategoryId) {
        this.masterCategoryId = masterCategoryId;
    }

    public void setMother_photo(String mother_photo) {
        this.mother_photo = mother_photo;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRabies_vaccine(int rabies_vaccine) {
        this.rabies_vaccine = rabies_vaccine;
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

    public void setSterilization(int sterilization) {
        this.sterilization = sterilization;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVaccination(List<Vaccine> vaccination) {
        this.vaccination = vaccination;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
