/*
 * Groups FootprintGoods under one footDate String; setProductList stores the given list reference,
 * so changes to that list are seen through getProductList.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class FootprintGoodsList {

    private String footDate;
    private List<FootprintGoods> productList;

    public String getFootDate() {
        return footDate;
    }

    public List<FootprintGoods> getProductList() {
        return productList;
    }

    public void setFootDate(String footDate) {
        this.footDate = footDate;
    }

    public void setProductList(List<FootprintGoods> productList) {
        this.productList = productList;
    }
}
