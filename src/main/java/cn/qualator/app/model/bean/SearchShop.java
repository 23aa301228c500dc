/*
 * Holds one shop entry with numeric ids and role, text fields for name, intro and logo, and a list
 * of PetInfo items; each field has a plain getter and setter with nothing checked or derived.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class SearchShop {

    private int      authRole;
    private String   intro;
    private int      shopId;
    private String   shopLogo;
    private String   shopName;
    /**
     * The getter and setter pass this list reference straight through, so edits made through
     * either side show on the other; it stays null until set.
     */
    private List<PetInfo> spus;
    private int      userId;

    public int getAuthRole() {
        return authRole;
    }

    public String getIntro() {
        return intro;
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

    public List<PetInfo> getSpus() {
        return spus;
    }

    public int getUserId() {
        return userId;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public void setSpus(List<PetInfo> spus) {
        this.spus = spus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
