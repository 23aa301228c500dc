/*
 * Keeps name and keyword apart, so the shown label and the search term can differ.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class SearchHot implements Serializable {
    private String name;
    private String keyword;

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }
}
