/*
 * Built in code through its constructor rather than filled from a payload; the id and reason are
 * fixed once it is made.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 退款原因
 */
public class RefundReason implements Serializable {
    private int id;
    private String reason;

    public RefundReason(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
