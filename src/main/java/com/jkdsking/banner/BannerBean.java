/*
 * A data holder shared by carousel, icon and brand entries. Each field is a nullable string with a
 * getter and setter, and no field is checked or derived.
 */
package com.jkdsking.banner;

/**
 * 轮播/图标/品牌 数据
 */
public class BannerBean {

    private String name;
    private String image;
    private String logo;
    private String jump_url;
    /**
     * The top and bottom cupboard images are set separately, and either may be null while the
     * other is present.
     */
    private String cupboard_top_image;
    private String cupboard_bottom_image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getCupboard_top_image() {
        return cupboard_top_image;
    }

    public void setCupboard_top_image(String cupboard_top_image) {
        this.cupboard_top_image = cupboard_top_image;
    }

    public String getCupboard_bottom_image() {
        return cupboard_bottom_image;
    }

    public void setCupboard_bottom_image(String cupboard_bottom_image) {
        this.cupboard_bottom_image = cupboard_bottom_image;
    }
}
