/*
 * A flat review record: int references to goods and sku, three float scores and an int anonymity
 * flag, with a getter and setter for each field.
 */
package cn.qualator.app.model.bean;

public class CommentGoodsInfo {
    /**
     * An int rather than a boolean as in CommentGoods; no range is enforced, so any int is stored.
     */
    private int is_anonymous;
    private int sku;
    private int goods;
    /**
     * The scores are floats with no bounds check.
     */
    private float quality_score;
    private float apply_score;
    private float server_score;

    public float getApply_score() {
        return apply_score;
    }

    public int getGoods() {
        return goods;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public float getQuality_score() {
        return quality_score;
    }

    public float getServer_score() {
        return server_score;
    }

    public int getSku() {
        return sku;
    }

    public void setApply_score(float apply_score) {
        this.apply_score = apply_score;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setQuality_score(float quality_score) {
        this.quality_score = quality_score;
    }

    public void setServer_score(float server_score) {
        this.server_score = server_score;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }
}
