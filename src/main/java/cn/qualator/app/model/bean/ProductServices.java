/*
 * Holds one entry of two strings and an int with plain accessors. val defaults to 0 and the
 * strings to null, and nothing validates any of them.
 */
package cn.qualator.app.model.bean;

public class ProductServices {


    //• category:标识 display:描述 val:对应的值
    private String category;
    private String display;
    private int val;

    public String getCategory() {
        return category;
    }

    public String getDisplay() {
        return display;
    }

    public int getVal() {
        return val;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
