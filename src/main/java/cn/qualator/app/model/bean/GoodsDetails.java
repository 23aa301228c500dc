/*
 * Holds the full detail record of one goods item: names and descriptions in plain and _en
 * variants, three category id levels alongside category, photo and detail-photo lists, counters
 * for collections, comments, payments and purchases, the merchant id with a nested GoodsShop, and
 * lists of SKU groups, SKUs and tags. Each setter stores its argument and each getter returns it,
 * with no validation or copying. Because it implements Serializable, a populated instance can be
 * written with Java serialization only if the nested GoodsShop, GoodsSkuColor, GoodsSku and
 * GoodsTags objects and the list implementations are serializable too.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to deserialize.
 */
public class GoodsDetails implements Serializable {
    /**
     * category is stored separately from first, second and third_category_id, and nothing here
     * keeps them in agreement.
     */
    private int category;
    private boolean collected;
    private int collected_num;
    private int comment_num;
    private String created_at;
    private String desc;
    private String desc_en;
    private List<String> detail_photos;
    private int first_category_id;
    private int id;
    private String image_url;
    /**
     * is_deleted and collected are primitive booleans, so an instance whose values were never set
     * reads false for both; their getters are isIs_deleted and isCollected.
     */
    private boolean is_deleted;
    private int merchant;
    private GoodsShop merchant_info;
    private String name;
    private String name_en;
    private int payed_num;
    private List<String> photos;
    private int purchased_num;
    private int second_category_id;
    /**
     * show_price is a String, so comparisons or sums need parsing.
     */
    private String show_price;
    /**
     * sku_groups and skus are separate lists, stored and returned as the same references that were
     * set; the bean does not link a GoodsSku to its GoodsSkuColor group, so any matching is left
     * to the caller.
     */
    private List<GoodsSkuColor> sku_groups;
    private List<GoodsSku> skus;
    private List<GoodsTags> tags;
    private int third_category_id;
    private String updated_at;
    private String video;

    public int getCategory() {
        return category;
    }

    public int getCollected_num() {
        return collected_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public List<String> getDetail_photos() {
        return detail_photos;
    }

    public int getFirst_category_id() {
        return first_category_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMerchant() {
        return merchant;
    }

    public GoodsShop getMerchant_info() {
        return merchant_info;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public int getPayed_num() {
        return payed_num;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getPurchased_num() {
        return purchased_num;
    }

    public int getSecond_category_id() {
        return second_category_id;
    }

    public String getShow_price() {
        return show_price;
    }

    public List<GoodsSkuColor> getSku_groups() {
        return sku_groups;
    }

    public List<GoodsSku> getSkus() {
        return skus;
    }

    public List<GoodsTags> getTags() {
        return tags;
    }

    public int getThird_category_id() {
        return third_category_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVideo() {
        return video;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollected_num(int collected_num) {
        this.collected_num = collected_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public void setDetail_photos(List<String> detail_photos) {
        this.detail_photos = detail_photos;
    }

    public void setFirst_category_id(int first_category_id) {
        this.first_category_id = first_category_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public void setMerchant_info(GoodsShop merchant_info) {
        this.merchant_info = merchant_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setPayed_num(int payed_num) {
        this.payed_num = payed_num;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPurchased_num(int purchased_num) {
        this.purchased_num = purchased_num;
    }

    public void setSecond_category_id(int second_category_id) {
        this.second_category_id = second_category_id;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setSku_groups(List<GoodsSkuColor> sku_groups) {
        this.sku_groups = sku_groups;
    }

    public void setSkus(List<GoodsSku> skus) {
        this.skus = skus;
    }

    public void setTags(List<GoodsTags> tags) {
        this.tags = tags;
    }

    public void setThird_category_id(int third_category_id) {
        this.third_category_id = third_category_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
