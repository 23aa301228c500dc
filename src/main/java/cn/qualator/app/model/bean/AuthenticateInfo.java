/*
 * Carries a shop's certification profile: location codes and names, a contact person, storefront
 * images and text, two certification flags, and a list of picture groups. It is a plain mutable
 * holder whose getters return exactly what the setters stored, with no validation, copying or
 * derived values. Fields may therefore be set in any order, and any of them may still hold its
 * default.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class AuthenticateInfo {

    /**
     * Each code is held beside its name as two independent strings. Setting one never updates the
     * other, so callers must keep each pair consistent themselves.
     */
    private String areaCode;  //区县码
    private String areaName;  //区县名称
    /**
     * This is a plain int with no range check, so any value is accepted and an unset role reads as
     * 0.
     */
    private int authRole;  //认证角色
    private String backgroundUrl;  //店铺背景图
    /**
     * Both certification flags are separate primitives that default to false and are set
     * independently; nothing here ties certified to platformCertified.
     */
    private boolean certified;
    private String cityCode;
    private String cityName;
    private String detailAddress;  //详细地址
    private String homepage;  //店铺链接地址
    private String intro;  //店铺简介
    private String managerMobile;  //联系电话
    private String managerName;  //负责人姓名
    /**
     * Each AuthenticatePicture in this list holds its own list of pictures, so the data is two
     * levels deep. The list stays null until setPictureTypes is called.
     */
    private List<AuthenticatePicture> pictureTypes;  //认证图片集合
    private boolean platformCertified;
    private String provinceCode;  //省份码
    private String provinceName;  //省份名称
    private String remark;
    private int shopId;
    private String shopLogo;  //店铺LOGO
    private String shopName;  //店铺名称
    private int userId;


    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAuthRole() {
        return authRole;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getIntro() {
        return intro;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public String getManagerName() {
        return managerName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by this object and by anyone else holding it.
     */
    public List<AuthenticatePicture> getPictureTypes() {
        return pictureTypes;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The boolean getters use the is prefix rather than get, following the usual bean naming for
     * primitive boolean fields.
     */
    public boolean isCertified() {
        return certified;
    }

    public boolean isPlatformCertified() {
        return platformCertified;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setPictureTypes(List<AuthenticatePicture> pictureTypes) {
        this.pictureTypes = pictureTypes;
    }

    public void setPlatformCertified(boolean platformCertified) {
        this.platformCertified = platformCertified;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
