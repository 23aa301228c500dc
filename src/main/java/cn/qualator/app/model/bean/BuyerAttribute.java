/*
 * A serializable bean that describes one attribute entry through getters and setters. Its items
 * list holds more BuyerAttribute objects, so one instance can be the root of a tree of any depth.
 * The class has no logic of its own: values go in through the setters and come back unchanged
 * through the getters, so any check on ids, types or prices is left to the code that uses it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerAttribute implements Serializable {
    private int attributeItemId;
    private String attributeItemName;
    private int attributeItemType;
    private String attributeItemTypeName;
    /**
     * Child entries of the same type; this stays null until setItems is called, and the setter
     * keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up here. Java serialization of the tree also needs the list implementation and every nested
     * element to be serializable.
     */
    private List<BuyerAttribute> items;
    private boolean limited;
    /**
     * The boxed Double holds null until it is set, unlike the int fields, which start at 0;
     * reading it into a primitive double while it is null throws NullPointerException.
     */
    private Double maxPrice;
    private Double minPrice;
    private String pictureUrl;
    private String remark;
    private int templateId;

    public int getAttributeItemId() {
        return attributeItemId;
    }

    public String getAttributeItemName() {
        return attributeItemName;
    }

    public int getAttributeItemType() {
        return attributeItemType;
    }

    public String getAttributeItemTypeName() {
        return attributeItemTypeName;
    }

    public List<BuyerAttribute> getItems() {
        return items;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getTemplateId() {
        return templateId;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see this property as limited.
     */
    public boolean isLimited() {
        return limited;
    }

    public void setAttributeItemId(int attributeItemId) {
        this.attributeItemId = attributeItemId;
    }

    public void setAttributeItemName(String attributeItemName) {
        this.attributeItemName = attributeItemName;
    }

    public void setAttributeItemType(int attributeItemType) {
        this.attributeItemType = attributeItemType;
    }

    public void setAttributeItemTypeName(String attributeItemTypeName) {
        this.attributeItemTypeName = attributeItemTypeName;
    }

    public void setItems(List<BuyerAttribute> items) {
        this.items = items;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
