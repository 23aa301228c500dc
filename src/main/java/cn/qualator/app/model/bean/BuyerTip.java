/*
 * A serializable bean with an id, a type, a text and a redirect URL, read and written through
 * plain accessors with no checks. tipId and tipType start at 0 and the two strings at null until
 * set.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class BuyerTip implements Serializable {
    private String redirectUrl;
    private int tipId;
    private String tipText;
    private int tipType;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getTipId() {
        return tipId;
    }

    public String getTipText() {
        return tipText;
    }

    public int getTipType() {
        return tipType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }
}
