/*
 * One wallet entry: an action code, a double amount and the time as a string, all read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 钱包收支记录，action 1 收入 2 支出
 */
public class WalletRecord implements Serializable {
    private int action;
    private double amount;
    private String created_at;

    public int getAction() {
        return action;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
