/*
 * A data holder for one ad material: its id, name, jump URL and list of media entries.
 */
package com.jkdsking.banner;

import java.util.List;

/**
 * 广告素材
 */
public class AdvertBannerInfo {

    private int materialId;
    private String materialName;
    private String jumpUrl;
    /**
     * Null unless set; each entry carries only a media URL.
     */
    private List<MaterialMedias> materialMedias;

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<MaterialMedias> getMaterialMedias() {
        return materialMedias;
    }

    public void setMaterialMedias(List<MaterialMedias> materialMedias) {
        this.materialMedias = materialMedias;
    }

    /**
     * 素材图片/视频
     */
    public static class MaterialMedias {
        /**
         * A public field with no accessors, read and written directly.
         */
        public String mediaUrl;
    }
}
