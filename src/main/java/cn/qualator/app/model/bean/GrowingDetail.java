/*
 * Carries one growth-value breakdown: a total value, two display strings and a list of
 * per-category entries, each a GrowingDetailCategory with its own list of items. Every member only
 * reads or writes one field, so nothing is derived or checked here.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GrowingDetail {

    private String tipsText;
    private String gpetValueIntro;
    private float totalGpetValue;
    /**
     * Null until setCategoryDetail runs; the setter keeps the list reference it is given, so later
     * changes to that list show through the getter.
     */
    private List<GrowingDetailCategory> categoryDetail;

    public List<GrowingDetailCategory> getCategoryDetail() {
        return categoryDetail;
    }

    public void setCategoryDetail(List<GrowingDetailCategory> categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    public String getGpetValueIntro() {
        return gpetValueIntro;
    }

    public String getTipsText() {
        return tipsText;
    }

    public float getTotalGpetValue() {
        return totalGpetValue;
    }

    public void setGpetValueIntro(String gpetValueIntro) {
        this.gpetValueIntro = gpetValueIntro;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public void setTotalGpetValue(float totalGpetValue) {
        this.totalGpetValue = totalGpetValue;
    }


}
