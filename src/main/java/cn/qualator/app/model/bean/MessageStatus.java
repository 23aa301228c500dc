/*
 * Keeps three maps from String keys to status entries, one each for moments, moment comments and
 * moment reply comments. Each map is null until set and is stored and returned by reference.
 */
package cn.qualator.app.model.bean;

import java.util.Map;

public class MessageStatus {
    // 每条消息的状态
    public static class messageStatusInfo {
    }

    private Map<String, messageStatusInfo> moments;
    private Map<String, messageStatusInfo> moments_comments;
    private Map<String, messageStatusInfo> moments_reply_comments;

    public Map<String, messageStatusInfo> getMoments() {
        return moments;
    }

    /**
     * Getter and setter names keep the fields' underscores, so bean property names come out as
     * moments_comments and moments_reply_comments.
     */
    public Map<String, messageStatusInfo> getMoments_comments() {
        return moments_comments;
    }

    public Map<String, messageStatusInfo> getMoments_reply_comments() {
        return moments_reply_comments;
    }

    public void setMoments(Map<String, messageStatusInfo> moments) {
        this.moments = moments;
    }

    public void setMoments_comments(Map<String, messageStatusInfo> moments_comments) {
        this.moments_comments = moments_comments;
    }

    public void setMoments_reply_comments(Map<String, messageStatusInfo> moments_reply_comments) {
        this.moments_reply_comments = moments_reply_comments;
    }
}
