/*
 * Pairs an int type code with a name. Declaring the two-argument constructor removes the default
 * one, so every instance must be built with both values.
 */
package cn.qualator.app.model.bean;

public class Delivery {

   private int type;
    private String deliveryName;

    public Delivery(int type, String deliveryName) {
        this.type = type;
        this.deliveryName = deliveryName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public int getType() {
        return type;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
