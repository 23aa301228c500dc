/*
 * A business item name plus a selected flag that starts false and changes only through
 * setSelected.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 商家经营项目，selected 为本地选中状态
 */
public class MerchantBusiness implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
