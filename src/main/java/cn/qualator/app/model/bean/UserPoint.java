/*
 * Wraps a single boxed Float balance, which stays null until setBalance is called.
 */
package cn.qualator.app.model.bean;

public class UserPoint {
    private Float balance;

    public Float getBalance() {
        return this.balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }
}
