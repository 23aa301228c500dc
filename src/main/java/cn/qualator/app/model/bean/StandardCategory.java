/*
 * Read-only id and name; id is 0 when the payload omits it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 标准品分类
 */
public class StandardCategory implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
