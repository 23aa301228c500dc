/*
 * Holds one introduction entry for a store: a title, a description, a list of URLs, and int ids
 * for the category and the merchant. Each accessor reads or assigns its field directly.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class StoreIntroduction {
    private boolean can_edit;
    /**
     * These are plain int ids, not nested objects.
     */
    private int category;
    private String desc;
    private int id;
    private int merchant;
    private String title;
    private List<String> url;

    public int getCategory() {
        return this.category;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getId() {
        return this.id;
    }

    public int getMerchant() {
        return this.merchant;
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getUrl() {
        return this.url;
    }

    public boolean isCan_edit() {
        return this.can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
