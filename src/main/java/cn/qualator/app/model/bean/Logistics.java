/*
 * A carrier with an id and a name from the payload, plus a pinYin field that only a caller's
 * setPinYin fills.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 物流公司；pinYin 由名称在本地算出，用于排序和检索
 */
public class Logistics implements Serializable {
    private int id;
    private String name;
    /**
     * null until setPinYin is called, so code that sorts on it must set it first.
     */
    private String pinYin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
