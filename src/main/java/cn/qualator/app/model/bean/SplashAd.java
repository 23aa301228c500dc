/*
 * Holds the settings for one splash advert: an image, a title, a jump target, a display duration
 * and a show flag. Each accessor reads or assigns its field directly.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class SplashAd implements Serializable {
    /**
     * The unit of this int is not defined in this class.
     */
    private int duration;
    private String image;
    private boolean is_show;
    private String jump_url;
    private String title;

    public int getDuration() {
        return this.duration;
    }

    public String getImage() {
        return this.image;
    }

    /**
     * This boolean getter uses the "get" prefix rather than "is".
     */
    public boolean getIs_show() {
        return this.is_show;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
