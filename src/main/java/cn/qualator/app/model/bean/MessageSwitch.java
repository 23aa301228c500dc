/*
 * One notification switch: a category name and whether it is on, false when absent.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 消息通知开关
 */
public class MessageSwitch implements Serializable {
    private String categoryName;
    private boolean enabled;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
