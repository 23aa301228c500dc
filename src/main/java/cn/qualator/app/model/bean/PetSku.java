/*
 * A pet spec node with price, activity, pictures and a same-type children list, so specs nest
 * level by level.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物规格，children 为下一级规格
 */
public class PetSku implements Serializable {
    private int skuId;
    private String name;
    /**
     * Boxed Float: null when no price is given, so unboxing it unchecked throws
     * NullPointerException.
     */
    private Float salePrice;
    private ProductActivityInfo activity;
    private List<String> skuPictureUrls;
    private String specificationPictureUrl;
    private List<PetSku> children;

    public int getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public ProductActivityInfo getActivity() {
        return activity;
    }

    public List<String> getSkuPictureUrls() {
        return skuPictureUrls;
    }

    public String getSpecificationPictureUrl() {
        return specificationPictureUrl;
    }

    public List<PetSku> getChildren() {
        return children;
    }

    /**
     * The only setter: callers can replace the child list, for instance with an empty list to make
     * this node a leaf.
     */
    public void setChildren(List<PetSku> children) {
        this.children = children;
    }
}
