/*
 * Each instance is one row in a multi-type list, whose type comes from the itemType passed to the
 * constructor and is returned by getItemType, which the adapter library's MultiItemEntity contract
 * uses to pick a row layout. Product details live in the nested ProductInfo, and a check flag
 * tracks selection of the row.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Footprint implements MultiItemEntity {
    private String created_at;
    private int id;
    private ProductInfo product_info;
    private int titleItemCount;

    /**
     * isCheck starts false for every new instance and changes only through setCheck.
     */
    private boolean isCheck = false;

    private int itemType;
    private String date;

    /**
     * ProductInfo is an inner, non-static class, so an instance can only be created through an
     * enclosing Footprint, e.g. footprint.new ProductInfo(), and keeps a reference to it.
     */
    public class ProductInfo {
        private String desc;
        private int id;
        private List<String> photos;
        /**
         * price is a float, so a decimal amount such as 0.1 is stored approximately.
         */
        private float price;
        private String video;
        private int want_num;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public float getPrice() {
            return price;
        }

        public String getVideo() {
            return video;
        }

        public int getWant_num() {
            return want_num;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setWant_num(int want_num) {
            this.want_num = want_num;
        }
    }

    /**
     * This is the only constructor, so itemType and date must be supplied; the other fields keep
     * their defaults (null references, 0 for id and titleItemCount, false for isCheck) until set.
     */
    public Footprint(int itemType, String date) {
        this.itemType = itemType;
        this.date = date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ProductInfo getProduct_info() {
        return product_info;
    }

    public int getTitleItemCount() {
        return titleItemCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setProduct_info(ProductInfo product_info) {
        this.product_info = product_info;
    }

    public void setTitleItemCount(int titleItemCount) {
        this.titleItemCount = titleItemCount;
    }
}
