/*
 * Serializable media entry with an id, type code, address, sort value and optional size. Unlike
 * MediaInfo, its size uses Integer, so an absent size stays null.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class MediasInfo implements Serializable {

    /**
     * The fields are public, so writes can bypass the setters. high and wide are Integer and throw
     * NullPointerException if unboxed while null.
     */
    public Integer high;
    public int mediaId;
    public int mediaType;
    public String mediaUrl;
    public int sort;
    public Integer wide;

    public Integer getHigh() {
        return high;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getSort() {
        return sort;
    }

    public Integer getWide() {
        return wide;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWide(Integer wide) {
        this.wide = wide;
    }

}
