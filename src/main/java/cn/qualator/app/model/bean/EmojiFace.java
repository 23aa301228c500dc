/*
 * A face's name and image address, read-only; nothing here checks that the URL is set.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 表情
 */
public class EmojiFace implements Serializable {
    private String name;
    private String faceUrl;

    public String getName() {
        return name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
