/*
 * Holds a shipping amount and a validity flag; the underscore names carry into the accessors,
 * giving getShipping_amount and isIs_valid.
 */
package cn.qualator.app.model.bean;

public class GoodsOrderFreight {

    private float shipping_amount;
    private boolean is_valid;

    public float getShipping_amount() {
        return shipping_amount;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public void setShipping_amount(float shipping_amount) {
        this.shipping_amount = shipping_amount;
    }
}
