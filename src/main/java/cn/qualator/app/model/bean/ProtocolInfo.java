/*
 * A protocol or rule entry with an id, a title, an image and two text fields, all read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 协议/规则；content 为正文，context 为弹窗文字
 */
public class ProtocolInfo implements Serializable {
    private int id;
    private String title;
    private String image;
    private String content;
    /**
     * Differs from content by one letter; mixing up the two getters shows the wrong text.
     */
    private String context;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getContext() {
        return context;
    }
}
