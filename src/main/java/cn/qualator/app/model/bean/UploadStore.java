/*
 * Groups a category code, a list of URL strings and a description.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class UploadStore {
    private int category;
    private List<String> url;
    private String desc;

    /**
     * The only constructor, so every instance is built with all three values. The list is kept by
     * reference, so later changes the caller makes to it show through getUrl.
     */
    public UploadStore(int category, List<String> url, String desc) {
        this.category = category;
        this.url = url;
        this.desc = desc;
    }

    public int getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
