/*
 * Keeps one selectable tag's name, numeric id, icon address and selected flag behind plain
 * accessors that do no checks.
 */
package cn.qualator.app.model.bean;

public class Label {
    private String tagName = "";

    private int tagId;

    private boolean isSelected;

    private String iconUrl = "";

    /**
     * This is the only constructor, so each Label needs a name. It overwrites the empty-string
     * default, so passing null leaves tagName null.
     */
    public Label(String tagName){
        this.tagName = tagName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

}
