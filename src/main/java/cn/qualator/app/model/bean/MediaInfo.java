/*
 * Serializable description of one media item by type code, address, picture id, and the two size
 * values high and wide.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    /**
     * Primitive ints, so an unset size reads as 0. Integer division by a wide that was never set
     * throws ArithmeticException.
     */
    private int high;
    private int mediaType;
    private String mediaUrl;
    private int pictureId;
    private int wide;

    public int getHigh() {
        return high;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getWide() {
        return wide;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

}
