/*
 * Carries one short-link address string, which is null until setShortLinkUrl is called.
 */
package cn.qualator.app.model.bean;

public class LinkTarget {
    private String shortLinkUrl;

    public String getShortLinkUrl() {
        return shortLinkUrl;
    }

    public void setShortLinkUrl(String shortLinkUrl) {
        this.shortLinkUrl = shortLinkUrl;
    }
}
