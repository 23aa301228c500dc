/*
 * One topic on a post: a read-only id and name, the same shape as TrendCategory.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 帖子所带的话题
 */
public class TrendTopics implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
