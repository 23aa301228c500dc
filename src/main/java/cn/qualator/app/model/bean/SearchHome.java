/*
 * Groups four result lists (pets, users, recommend_users and merchant_pets) as a mutable bean
 * whose setters store each list reference without copying.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 热门搜索实体类
 */

public class SearchHome {
    /**
     * A list that was never set reads null rather than empty, so callers must check before
     * iterating. users and recommend_users share the SearchUser element type.
     */
    private List<PetList> pets;
    private List<SearchUser> users;
    private List<SearchUser> recommend_users;
    private List<SearchMerchant> merchant_pets;

    public List<SearchMerchant> getMerchant_pets() {
        return merchant_pets;
    }

    public List<PetList> getPets() {
        return pets;
    }

    public List<SearchUser> getRecommend_users() {
        return recommend_users;
    }

    public List<SearchUser> getUsers() {
        return users;
    }

    public void setMerchant_pets(List<SearchMerchant> merchant_pets) {
        this.merchant_pets = merchant_pets;
    }

    public void setPets(List<PetList> pets) {
        this.pets = pets;
    }

    public void setRecommend_users(List<SearchUser> recommend_users) {
        this.recommend_users = recommend_users;
    }

    public void setUsers(List<SearchUser> users) {
        this.users = users;
    }
}
