/*
 * Read-only id and name for one post category; they read as 0 and null when absent.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 帖子分类
 */
public class TrendCategory implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
