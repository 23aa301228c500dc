/*
 * Holds a dated pet record: a description, a video, two deworm entries, a vaccination list and
 * photo lists, with plain accessors and no checks. Unlike PetDetails, which carries the same kinds
 * of fields, it does not implement Serializable.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class PetAge {

    private int id;
    private String desc;
    private String video;
    /**
     * External and inner deworming reuse the Vaccine type, which is also the element type of
     * vaccination.
     */
    private Vaccine external_deworm;
    private Vaccine inner_deworm;
    private String created_at;
    /**
     * List fields stay null until set, and their getters return the stored list itself, so edits
     * made through a getter change this object.
     */
    private List<String> photos;
    private List<Vaccine> vaccination;
    private List<String> vaccination_photos;

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public Vaccine getExternal_deworm() {
        return external_deworm;
    }

    public int getId() {
        return id;
    }

    public Vaccine getInner_deworm() {
        return inner_deworm;
    }

    public List<String> getPhotos() {
        return photos;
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

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExternal_deworm(Vaccine external_deworm) {
        this.external_deworm = external_deworm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInner_deworm(Vaccine inner_deworm) {
        this.inner_deworm = inner_deworm;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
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
}
