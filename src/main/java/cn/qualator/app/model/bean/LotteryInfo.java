/*
 * Holds one address string, read-only, as the payload gives it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 抽奖信息
 */
public class LotteryInfo implements Serializable {
    private String address;

    public String getAddress() {
        return address;
    }
}
