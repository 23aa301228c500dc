/*
 * Holds one category name, with a getter and no setter.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 分类标题
 */
public class CategoryTitle implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
