/*
 * Describes one tag by string id and name, plus its Pictures list. It and the nested Pictures are
 * both Serializable, so a tag and its pictures serialize together.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MarketTagInfo implements Serializable {
    private String tagId;
    private String tagName;
    private List<Pictures> tagPictures;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<Pictures> getTagPictures() {
        return tagPictures;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagPictures(List<Pictures> tagPictures) {
        this.tagPictures = tagPictures;
    }

    /**
     * A plain public-field holder with no accessors. Its tagId is a String, like the outer tagId.
     */
    public static class Pictures implements Serializable {
        public int pictureType;
        public String pictureUrl;
        public String skipUrl;
        public String tagId;
        public int tagPictrueId;
    }
}
