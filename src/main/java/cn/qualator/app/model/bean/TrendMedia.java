/*
 * Describes one media item attached to a trend and linked back to it through dynamicId, with plain
 * accessors and no validation.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class TrendMedia implements Serializable {
    private int dynamicId;
    /**
     * high and wide are Strings, so callers must parse them before any numeric use; a null or
     * non-numeric value fails at that point.
     */
    private String high;
    private int mediaId;
    /**
     * An int code with no constants defined here; setMediaType accepts any value.
     */
    private int mediaType;
    private String mediaUrl;
    private String wide;

    public int getDynamicId() {
        return this.dynamicId;
    }

    public String getHigh() {
        return this.high;
    }

    public int getMediaId() {
        return this.mediaId;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getWide() {
        return this.wide;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setHigh(String high) {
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

    public void setWide(String wide) {
        this.wide = wide;
    }
}
