/*
 * Share content that can come from a payload or be filled by code through its setters.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    /**
     * url and imgUrl are separate values: the link and the image address.
     */
    private String url;
    private String imgUrl;
    /**
     * type is a free string; this class checks no values.
     */
    private String type;
    /**
     * Snake case, unlike the other fields, and it has a setter but no getter.
     */
    private String wx_friend;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWx_friend(String wx_friend) {
        this.wx_friend = wx_friend;
    }
}
