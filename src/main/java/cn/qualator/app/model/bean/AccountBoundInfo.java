/*
 * Plain serializable record of one bound account: three int fields and the account number, each
 * stored and returned through unchecked accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; changing fields or
 * methods alters it, and instances serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class AccountBoundInfo implements Serializable {

    private int accountId;
    private int userId;
    private int accountType;
    private String accountNo;

    public int getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
