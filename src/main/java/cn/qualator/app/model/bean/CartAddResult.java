/*
 * Holds one cart entry's id, its goods, sku and user ints, a quantity and two timestamps, with a
 * getter and setter for each field.
 */
package cn.qualator.app.model.bean;

public class CartAddResult {

    /**
     * Both timestamps are kept as raw strings and never parsed here.
     */
    private String created_at;
    private int goods;
    private int id;
    /**
     * A plain int with no bounds check, so any value, including 0 or a negative number, is
     * accepted.
     */
    private int quantity;
    /**
     * An int reference only; the sku's details are not held here.
     */
    private int sku;
    private String updated_at;
    private int user;

    public String getCreated_at() {
        return created_at;
    }

    public int getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku() {
        return sku;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser() {
        return user;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
