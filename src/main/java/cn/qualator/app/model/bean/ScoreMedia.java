/*
 * Describes one picture for an item, with ids, a type code, a size and a URL, as a Serializable
 * mutable bean with direct accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 积分商品媒体实体类
 */

public class ScoreMedia implements Serializable {

    private int pictureId;
    private int spuId;
    private int pictureType;
    /**
     * wide and high read 0 until set. A caller computing an aspect ratio such as wide / high must
     * guard against high being 0, since int division by zero throws ArithmeticException.
     */
    private int wide;
    private int high;
    private String pictureUrl;

    public int getHigh() {
        return high;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getPictureType() {
        return pictureType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getWide() {
        return wide;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }
}
