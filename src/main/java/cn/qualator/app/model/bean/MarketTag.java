/*
 * Groups a list of MarketTagInfo entries under one numeric tag type and its display text.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class MarketTag {
    private List<MarketTagInfo> tags;
    private int tagType;
    private String tagTypeText;

    public int getTagType() {
        return tagType;
    }

    public String getTagTypeText() {
        return tagTypeText;
    }

    public List<MarketTagInfo> getTags() {
        return tags;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTagTypeText(String tagTypeText) {
        this.tagTypeText = tagTypeText;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<MarketTagInfo> tags) {
        this.tags = tags;
    }
}
