/*
 * Read-only id and name pair for one tag, with no setters or constructor.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 联盟标签
 */
public class CommunityTag implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
