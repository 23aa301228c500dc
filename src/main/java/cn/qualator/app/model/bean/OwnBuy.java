/*
 * One redeemed item: its image, how many were taken and when, with the time kept as the payload's
 * string.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 已兑换的物品
 */
public class OwnBuy implements Serializable {
    private String spuImage;
    private int productCount;
    private String createTime;

    public String getSpuImage() {
        return spuImage;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
