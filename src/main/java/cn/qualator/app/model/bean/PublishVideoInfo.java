/*
 * Holds the settings of a video post as a Serializable bag of fields: text content, file path and
 * URL strings, a sending city, coordinates, topic and pet id lists, and several int and boolean
 * flags. Nothing here validates values or links fields, so each reader sees exactly what was last
 * set.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布视频信息
 */
public class PublishVideoInfo implements Serializable {
    /**
     * syncCircle, publishType and orderId are plain ints with no constants here, and each reads 0
     * until set.
     */
    private int  syncCircle, publishType,orderId;
    private boolean isCommunity;
    /**
     * videoFile, ossUrl and compressUrl are three separate strings. Setting one leaves the others
     * unchanged, and any never set stays null.
     */
    private String content,  videoFile, ossUrl, sendCity, compressUrl;
    /**
     * Serializing an instance fails with NotSerializableException if either list was assigned a
     * List implementation that is not Serializable; ArrayList works.
     */
    private List<Integer> topicIdList, petSelectIdList;
    private double latitude, longitude;

    public String getCompressUrl() {
        return compressUrl;
    }

    public String getContent() {
        return content;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public List<Integer> getPetSelectIdList() {
        return petSelectIdList;
    }

    public int getPublishType() {
        return publishType;
    }

    public String getSendCity() {
        return sendCity;
    }

    public int getSyncCircle() {
        return syncCircle;
    }

    public List<Integer> getTopicIdList() {
        return topicIdList;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public boolean isCommunity() {
        return isCommunity;
    }

    /**
     * The boolean field isCommunity is read by isCommunity() and written by setCommunity().
     */
    public void setCommunity(boolean community) {
        isCommunity = community;
    }

    public void setCompressUrl(String compressUrl) {
        this.compressUrl = compressUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPetSelectIdList(List<Integer> petSelectIdList) {
        this.petSelectIdList = petSelectIdList;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSyncCircle(int syncCircle) {
        this.syncCircle = syncCircle;
    }

    public void setTopicIdList(List<Integer> topicIdList) {
        this.topicIdList = topicIdList;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }
}
