/*
 * Describes one advert space by id, code and name, with a limit count and the list of
 * AdvertBannerInfo materials for it. Accessors store and return references directly, so the list
 * is shared with whoever set it.
 */
package cn.qualator.app.model.bean;

import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

/**
 * 广告info
 */
public class AdvertBanner {

    private int advertSpaceId;
    private String advertSpaceCode;
    private String advertSpaceName;
    /**
     * Plain int; nothing here trims the materials list to this count, so enforcing the limit falls
     * to the code that reads it.
     */
    private int limitedQuantity;
    private List<AdvertBannerInfo> materials;

    public int getAdvertSpaceId() {
        return advertSpaceId;
    }

    public void setAdvertSpaceId(int advertSpaceId) {
        this.advertSpaceId = advertSpaceId;
    }

    public String getAdvertSpaceCode() {
        return advertSpaceCode;
    }

    public void setAdvertSpaceCode(String advertSpaceCode) {
        this.advertSpaceCode = advertSpaceCode;
    }

    public String getAdvertSpaceName() {
        return advertSpaceName;
    }

    public void setAdvertSpaceName(String advertSpaceName) {
        this.advertSpaceName = advertSpaceName;
    }

    public int getLimitedQuantity() {
        return limitedQuantity;
    }

    public void setLimitedQuantity(int limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
    }

    public List<AdvertBannerInfo> getMaterials() {
        return materials;
    }

    public void setMaterials(List<AdvertBannerInfo> materials) {
        this.materials = materials;
    }

}
