/*
 * Read-only id and title; note the label field is title, not name.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 联盟文章标签
 */
public class KnowledgeTag implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
