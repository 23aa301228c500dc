/*
 * Bundles the lists behind one home screen load: banners, community items, trade broadcast entries
 * and pet categories. Each getter returns the stored list, or null if it was never set.
 */
package cn.qualator.app.model.bean;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public class HomeInfo {

    /**
     * BannerBean comes from the imported banner package, and the list is kept as passed.
     */
    private List<BannerBean> banner;
    private List<Community> community;
    /**
     * Field and accessor names keep their underscores. Renaming them changes the accessor names
     * too, so every place that uses those names needs the same change.
     */
    private List<TradePet> order_broadcast;
    private List<PetCategory> pet_categories;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<Community> getCommunity() {
        return community;
    }

    public void setCommunity(List<Community> community) {
        this.community = community;
    }

    public List<TradePet> getOrder_broadcast() {
        return order_broadcast;
    }

    public void setOrder_broadcast(List<TradePet> order_broadcast) {
        this.order_broadcast = order_broadcast;
    }

    public List<PetCategory> getPet_categories() {
        return pet_categories;
    }

    public void setPet_categories(List<PetCategory> pet_categories) {
        this.pet_categories = pet_categories;
    }
}
