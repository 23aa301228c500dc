/*
 * Only an int id, which is 0 when the payload leaves it out.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 商品标签
 */
public class GoodsTags implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
