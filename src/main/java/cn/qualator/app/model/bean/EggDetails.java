/*
 * Holds full detail for one item: prices, deduction and exchange codes, a title, an intro, detail
 * text, two picture lists, and a RelatedInfo of linked values. It has every field of EggEntity and
 * adds detailPictureUrls, intro, relatedObject and spuDetail, but the shown code copies nothing
 * between the two. Unlike EggEntity, it implements Serializable, so it can be written through Java
 * serialization.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class EggDetails implements Serializable {
    /**
     * The deduction price is an int while originalPrice and paidPrice are boxed Float, so the
     * prices can be null but the deduction value cannot, and it reads 0 when unset.
     */
    private int deductionPrice;
    private int deductionType;
    /**
     * The two picture lists are separate. Setters keep the caller's list reference and getters
     * return it, so later edits to that list show here.
     */
    private List<String> detailPictureUrls;
    private int exchangeType;
    private String intro;
    private Float originalPrice;
    private Float paidPrice;
    private List<String> pictureUrls;
    private RelatedInfo relatedObject;
    private String spuDetail;
    private String spuId;
    private int spuState;
    private String spuTitle;
    private int spuType;

    public int getDeductionPrice() {
        return deductionPrice;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public List<String> getDetailPictureUrls() {
        return detailPictureUrls;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public String getIntro() {
        return intro;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Float getPaidPrice() {
        return paidPrice;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public RelatedInfo getRelatedObject() {
        return relatedObject;
    }

    public String getSpuDetail() {
        return spuDetail;
    }

    public String getSpuId() {
        return spuId;
    }

    public int getSpuState() {
        return spuState;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getSpuType() {
        return spuType;
    }

    public void setDeductionPrice(int deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public void setDetailPictureUrls(List<String> detailPictureUrls) {
        this.detailPictureUrls = detailPictureUrls;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPaidPrice(Float paidPrice) {
        this.paidPrice = paidPrice;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setRelatedObject(RelatedInfo relatedObject) {
        this.relatedObject = relatedObject;
    }

    public void setSpuDetail(String spuDetail) {
        this.spuDetail = spuDetail;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuState(int spuState) {
        this.spuState = spuState;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    /**
     * Static nested, so it can be created without an EggDetails. It implements Serializable
     * because serializing an EggDetails whose relatedObject is not null would otherwise fail with
     * NotSerializableException. All four fields, including the point amount, are strings, so
     * numeric use needs parsing.
     */
    public static class RelatedInfo implements Serializable {

        public String couponInfoId;
        /**
         * 商城商品id
         */
        public String mallSpuId;

        /**
         * 萌宠id
         */
        public String petSpuId;

        public String pointAmount;

    }
}
