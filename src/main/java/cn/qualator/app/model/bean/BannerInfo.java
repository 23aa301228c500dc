/*
 * Pairs a banner URL with an int view type, both passed to its only constructor.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable{

    public String url;
    public int viewType;

    public BannerInfo(String url, int viewType) {
        this.url = url;
        this.viewType = viewType;
    }
}
