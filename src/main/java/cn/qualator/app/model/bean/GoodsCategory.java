/*
 * A category tree node that also serves as a row in a multi-type list of the
 * BaseRecyclerViewAdapterHelper library: getItemType reports the row kind, and setItemType is the
 * only setter, so the kind is decided by whoever builds the rows.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类，children 为子分类；itemType 供分类页的多类型列表区分标题和子项
 */
public class GoodsCategory implements Serializable, MultiItemEntity {
    private int id;
    private String name;
    private String image_url;
    /**
     * Same type as the parent, so categories can nest to any depth; null when the payload has
     * none.
     */
    private List<GoodsCategory> children;
    /**
     * 0 until setItemType is called.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<GoodsCategory> getChildren() {
        return children;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
