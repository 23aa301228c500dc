/*
 * A serializable category node with ids, a name, a picture URL and a list of child categories of
 * the same type, so categories can form a tree. The parent link is kept only as an int id,
 * categoryParentId, not as an object reference. As in the other beans, each setter stores its
 * argument directly and no method checks any value.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerCategory implements Serializable {
private int categoryId;
private String categoryName;
private int categoryParentId;
private String categoryPictureUrl;
/**
 * The setter stores the given list itself, not a copy; the list stays null until it is set.
 */
private List<BuyerCategory> children;
    /**
     * The template id is a String here, while BuyerAttribute stores templateId as an int, so
     * comparing the two needs a conversion.
     */
    private String templateId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public String getCategoryPictureUrl() {
        return categoryPictureUrl;
    }

    public List<BuyerCategory> getChildren() {
        return children;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setCategoryPictureUrl(String categoryPictureUrl) {
        this.categoryPictureUrl = categoryPictureUrl;
    }

    public void setChildren(List<BuyerCategory> children) {
        this.children = children;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
