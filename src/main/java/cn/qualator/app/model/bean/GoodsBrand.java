/*
 * Holds one brand's display data as a mutable bean: ids, texts, image addresses, counts kept as
 * text, the reader's subscription flag and a list of GoodsBrandSpu entries. Each getter returns
 * its field unchanged and each setter overwrites it with no checks, so callers may fill the fields
 * in any order.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GoodsBrand {

    private String bgPictureUrl;
    /**
     * brandId and supplierId are ints, so an id that was never set reads as 0.
     */
    private int brandId;
    private String brandIntro;
    private String brandLogo;
    private String brandName;
    private String firstLetter;
    private String slogan;
    /**
     * Both counts are held as strings, so a caller doing arithmetic must parse them first; an
     * unset count is null, not zero.
     */
    private String spuQuantity;
    private String subscribeQuantity;
    private boolean subscribed;
    private int supplierId;
    /**
     * setSpus stores the given list itself and getSpus hands back that same list, so changes made
     * through either side are shared; it is null until set.
     */
    private List<GoodsBrandSpu> spus;

    public String getBgPictureUrl() {
        return bgPictureUrl;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandIntro() {
        return brandIntro;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSpuQuantity() {
        return spuQuantity;
    }

    public List<GoodsBrandSpu> getSpus() {
        return spus;
    }

    public String getSubscribeQuantity() {
        return subscribeQuantity;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setBgPictureUrl(String bgPictureUrl) {
        this.bgPictureUrl = bgPictureUrl;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandIntro(String brandIntro) {
        this.brandIntro = brandIntro;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSpuQuantity(String spuQuantity) {
        this.spuQuantity = spuQuantity;
    }

    public void setSpus(List<GoodsBrandSpu> spus) {
        this.spus = spus;
    }

    public void setSubscribeQuantity(String subscribeQuantity) {
        this.subscribeQuantity = subscribeQuantity;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }
}
