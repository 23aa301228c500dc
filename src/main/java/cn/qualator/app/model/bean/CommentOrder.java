/*
 * Holds one order review: pictures, three float scores, an average score, text content and a
 * creation time, with a getter and setter for each field. It implements Serializable.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentOrder implements Serializable {

    private int id;
    /**
     * getPictures returns this same list reference, and setPictures stores the list it is given.
     */
    private List<String> pictures;
    private float desc_score;
    private float ship_score;
    private float server_score;
    private String content;
    /**
     * Kept as a raw string and never parsed here.
     */
    private String created_at;
    /**
     * Stored on its own rather than computed from desc_score, ship_score and server_score, so
     * setting those leaves it unchanged.
     */
    private float average_score;

    public float getAverage_score() {
        return average_score;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public float getDesc_score() {
        return desc_score;
    }

    public int getId() {
        return id;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public float getServer_score() {
        return server_score;
    }

    public float getShip_score() {
        return ship_score;
    }

    public void setAverage_score(float average_score) {
        this.average_score = average_score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc_score(float desc_score) {
        this.desc_score = desc_score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setServer_score(float server_score) {
        this.server_score = server_score;
    }

    public void setShip_score(float ship_score) {
        this.ship_score = ship_score;
    }
}
