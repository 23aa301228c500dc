/*
 * A message category row that nests: children has the same type, so a category can hold
 * sub-categories to any depth.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分类，children 为互动消息的子分类
 */
public class MessageCategory implements Serializable {
    /**
     * The category carries both an int id and a string code; this class gives neither a meaning.
     */
    private int categoryId;
    private String categoryCode;
    private String categoryName;
    private String iconUrl;
    private String title;
    private String dateTime;
    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean readState;
    /**
     * null when the payload gives no sub-categories, so iterate only after a null check.
     */
    private List<MessageCategory> children;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDateTime() {
        return dateTime;
    }

    public boolean isReadState() {
        return readState;
    }

    public List<MessageCategory> getChildren() {
        return children;
    }
}
