/*
 * Groups brands under one first-letter heading; the list is stored and returned by reference, and
 * both fields stay null until set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GoodsBrandList {

    private String firstLetter;
    private List<GoodsBrand> brands;

    public List<GoodsBrand> getBrands() {
        return brands;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setBrands(List<GoodsBrand> brands) {
        this.brands = brands;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
