/*
 * Holds a store's header data. Every accessor reads or assigns its field directly except
 * getAvatar, which passes the stored avatar through AppUtils.resizeOssImageUrl. Counts such as
 * collected_num and comments_num are plain stored ints and are not derived from the other fields.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

public class StoreHomepage {
    private String avatar;
    private boolean can_edit;
    private int certification_type;
    private boolean collected;
    private int collected_num;
    private int comments_num;
    private int id;
    private String nickname;
    private String region;
    private int sold_product_num;
    /**
     * Stored as a String, not a number.
     */
    private String starts;
    private String uuid;

    /**
     * The result is computed on every call and never cached. setAvatar stores the raw value, so
     * what getAvatar returns can differ from what was set. If a caller sets a value it got from
     * getAvatar, the next read passes that value through resizeOssImageUrl again.
     */
    public String getAvatar() {
        return AppUtils.resizeOssImageUrl(this.avatar);
    }

    public int getCertification_type() {
        return this.certification_type;
    }

    public int getCollected_num() {
        return this.collected_num;
    }

    public int getComments_num() {
        return this.comments_num;
    }

    public int getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getRegion() {
        return this.region;
    }

    public int getSold_product_num() {
        return this.sold_product_num;
    }

    public String getStarts() {
        return this.starts;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isCan_edit() {
        return this.can_edit;
    }

    public boolean isCollected() {
        return this.collected;
    }

    /**
     * Stores the value as given, with no resizing.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollected_num(int collected_num) {
        this.collected_num = collected_num;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSold_product_num(int sold_product_num) {
        this.sold_product_num = sold_product_num;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
