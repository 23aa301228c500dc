/*
 * Describes one tag with an id, a display name, an icon URL and an int sort value, as a mutable
 * Serializable bean with no ordering logic of its own. The sort value is only stored, so any
 * ordering by it happens in callers.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class TrendTag implements Serializable {
    private String iconUrl;
    private int sort;
    private int tagId;
    private String tagName;

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getSort() {
        return this.sort;
    }

    public int getTagId() {
        return this.tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
