/*
 * Models one colour entry of a product's specification tree: its name, id, level and category, a
 * carousel of image strings, a list of size entries as children and the GoodsSku it maps to.
 * Unlike GoodsSku it does not implement Serializable, so Java serialization rejects it.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 商品颜色，子项为尺寸
 */
public class GoodsSkuColor {
    private List<String> carousel;
    private int category;
    private String category_name;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getChildren, and a null list stays null.
     */
    private List<GoodsSkuSize> children;
    private int id;
    private int level;
    private String name;
    /**
     * One spec per colour entry; the sizes under it carry their own data through GoodsSkuSize.
     */
    private GoodsSku sku;

    public List<String> getCarousel() {
        return carousel;
    }

    public int getCategory() {
        return category;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<GoodsSkuSize> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public GoodsSku getSku() {
        return sku;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChildren(List<GoodsSkuSize> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSku(GoodsSku sku) {
        this.sku = sku;
    }
}
