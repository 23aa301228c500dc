/*
 * Holds a list of OwnBuy entries together with several Integer counters and a Float total, all set
 * and read as given; no count or total is computed here from the list.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class OwnBuyList {

    /**
     * buyerLightNum : 0
     * buyerNum : 0
     * mallNum : 0
     * petNum : 0
     * sellerLightNum : 0
     * sellerNum : 0
     * totalAmount : 0.0
     * totalNum : 0
     */

    private Integer buyerLightNum;
    private Integer buyerNum;
    /**
     * The getter returns this same list reference, so adding or removing through it changes this
     * object's contents.
     */
    private List<OwnBuy> list;
    private Integer mallNum;
    private Integer petNum;
    private Integer sellerLightNum;
    private Integer sellerNum;
    /**
     * Float rather than Double, so the amount keeps about seven significant digits; nothing here
     * rounds it.
     */
    private Float totalAmount;
    private Integer totalNum;

    public Integer getBuyerLightNum() {
        return buyerLightNum;
    }

    public Integer getBuyerNum() {
        return buyerNum;
    }

    public List<OwnBuy> getList() {
        return list;
    }

    public Integer getMallNum() {
        return mallNum;
    }

    public Integer getPetNum() {
        return petNum;
    }

    public Integer getSellerLightNum() {
        return sellerLightNum;
    }

    public Integer getSellerNum() {
        return sellerNum;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setBuyerLightNum(Integer buyerLightNum) {
        this.buyerLightNum = buyerLightNum;
    }

    public void setBuyerNum(Integer buyerNum) {
        this.buyerNum = buyerNum;
    }

    public void setList(List<OwnBuy> list) {
        this.list = list;
    }

    public void setMallNum(Integer mallNum) {
        this.mallNum = mallNum;
    }

    public void setPetNum(Integer petNum) {
        this.petNum = petNum;
    }

    public void setSellerLightNum(Integer sellerLightNum) {
        this.sellerLightNum = sellerLightNum;
    }

    public void setSellerNum(Integer sellerNum) {
        this.sellerNum = sellerNum;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

}
