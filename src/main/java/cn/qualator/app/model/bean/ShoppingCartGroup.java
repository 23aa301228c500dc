/*
 * Groups cart lines under one named entry. items_info holds the ShoppingCart lines, and goods_num
 * is a separate count that nothing here keeps equal to the list's size.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ShoppingCartGroup {
    /**
     * The avatar is an int here, not an image URL string.
     */
    private int avatar;
    private int goods_num;
    private int id;
    private List<ShoppingCart> items_info;
    private String name;

    public int getAvatar() {
        return this.avatar;
    }

    public int getGoods_num() {
        return this.goods_num;
    }

    public int getId() {
        return this.id;
    }

    public List<ShoppingCart> getItems_info() {
        return this.items_info;
    }

    public String getName() {
        return this.name;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the caller's list by reference, not as a copy.
     */
    public void setItems_info(List<ShoppingCart> items_info) {
        this.items_info = items_info;
    }

    public void setName(String name) {
        this.name = name;
    }
}
