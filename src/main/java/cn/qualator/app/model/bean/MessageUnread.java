package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class MessageUnread implements Serializable {
    /**
     * The total arrives as a string, so callers parse it before counting.
     */
    private String total;

    public String getTotal() {
        return total;
    }
}
