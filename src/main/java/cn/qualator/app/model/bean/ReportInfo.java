/*
 * Holds only a category name, read-only, with no id.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 举报类型
 */
public class ReportInfo implements Serializable {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
