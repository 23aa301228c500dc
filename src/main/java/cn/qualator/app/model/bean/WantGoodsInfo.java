/*
 * Mutable holder pairing a cart product id and a SKU id with a like flag, exposed through plain
 * getters and setters.
 */
package cn.qualator.app.model.bean;

public class WantGoodsInfo {

    private int cartProductId;
    /**
     * Read through isLikeFlag; it is false until set.
     */
    private boolean likeFlag;
    private int skuId;

    public int getCartProductId() {
        return cartProductId;
    }

    public int getSkuId() {
        return skuId;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setCartProductId(int cartProductId) {
        this.cartProductId = cartProductId;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
