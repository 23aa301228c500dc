/*
 * A size name with its category name and the GoodsSku it maps to, all read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 商品尺寸，属于某一颜色
 */
public class GoodsSkuSize implements Serializable {
    private String name;
    private String category_name;
    /**
     * null when the payload names no SKU.
     */
    private GoodsSku sku;

    public String getName() {
        return name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public GoodsSku getSku() {
        return sku;
    }
}
