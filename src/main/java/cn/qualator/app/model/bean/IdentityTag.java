/*
 * Holds one identity tag: its name, its user tag id and a selected flag stored alongside them.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class IdentityTag implements Serializable {

    private String tagName;
    private String userTagId;

    /**
     * Reads the isSelected field declared further down. It defaults to false, so a tag reads as
     * unselected until setSelected(true) is called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getUserTagId() {
        return userTagId;
    }

    public void setUserTagId(String userTagId) {
        this.userTagId = userTagId;
    }
}
