/*
 * One line of a goods order request: the goods id, the chosen sku id and the quantity. All three
 * are plain ints that default to 0 and are not checked.
 */
package cn.qualator.app.model.bean;

public class CreateGoodInfo {
    private int goods;
    private int quantity;
    private int sku;

    public int getGoods() {
        return goods;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku() {
        return sku;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }
}
