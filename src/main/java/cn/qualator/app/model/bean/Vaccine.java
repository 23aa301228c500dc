/*
 * A mutable record of one vaccine or deworming entry that code builds through one of three
 * constructors and edits through setters.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 疫苗/驱虫记录：日期、品牌名称和凭证照片
 */
public class Vaccine implements Serializable {
    private String date;
    private String name;
    private List<String> photos;

    /**
     * Leaves all three fields null, for filling through the setters.
     */
    public Vaccine() {
    }

    /**
     * Leaves photos null, so code that reads getPhotos must check for null before iterating.
     */
    public Vaccine(String date, String name) {
        this.date = date;
        this.name = name;
    }

    public Vaccine(String date, String name, List<String> photos) {
        this.date = date;
        this.name = name;
        // Keeps the given list itself, not a copy, so later changes to that list show here too.
        this.photos = photos;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
