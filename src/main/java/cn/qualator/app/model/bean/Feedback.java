/*
 * Holds a single category name, read-only, with no id alongside it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 反馈类型
 */
public class Feedback implements Serializable {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
