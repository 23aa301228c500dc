/*
 * Holds one post tied to a topic: text content, an int id, a MediasInfo object and a topic id kept
 * as a String. Because it implements Serializable, Java serialization of an instance succeeds only
 * if media is null or its runtime class is also serializable.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class TopicDynamic implements Serializable {

    private String content;
    private int dynamicId;
    private MediasInfo media;
    private String topicId;

    public String getContent() {
        return content;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public MediasInfo getMedia() {
        return media;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setMedia(MediasInfo media) {
        this.media = media;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
