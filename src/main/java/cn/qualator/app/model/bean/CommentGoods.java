/*
 * Holds one goods review: three float scores, the reviewed goods and sku objects, an anonymity
 * flag, the reviewer and two timestamps.
 */
package cn.qualator.app.model.bean;

public class CommentGoods {

    private int id;
    /**
     * Full GoodsSku and Goods objects, where CommentGoodsInfo holds only int references.
     */
    private GoodsSku sku;
    /**
     * A boolean here, while CommentGoodsInfo keeps is_anonymous as an int; the accessor is
     * isIs_anonymous.
     */
    private boolean is_anonymous;
    /**
     * The three scores are floats stored as given, with no range check and no average computed
     * here.
     */
    private float quality_score;
    private float apply_score;
    private Goods goods;
    private float server_score;
    /**
     * Kept beside user as a separate string; nothing ties it to the user object.
     */
    private String username;
    private String created_at;
    private String updated_at;
    /**
     * UserInfo here resolves to the package's top-level UserInfo, not to the nested
     * Comment.UserInfo, which needs its qualified name outside Comment.
     */
    private UserInfo user;

    public float getApply_score() {
        return apply_score;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Goods getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public float getQuality_score() {
        return quality_score;
    }

    public float getServer_score() {
        return server_score;
    }

    public GoodsSku getSku() {
        return sku;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIs_anonymous() {
        return is_anonymous;
    }

    public void setApply_score(float apply_score) {
        this.apply_score = apply_score;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_anonymous(boolean is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setQuality_score(float quality_score) {
        this.quality_score = quality_score;
    }

    public void setServer_score(float server_score) {
        this.server_score = server_score;
    }

    public void setSku(GoodsSku sku) {
        this.sku = sku;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
