/*
 * Carries one keyword with its numeric id and an int sort value, read and written only through
 * plain accessors.
 */
package cn.qualator.app.model.bean;

public class SearchTrendHot {

    private String keyword;
    private int    searchKeywordId;
    /**
     * If never set, sort reads 0, the same as an explicit 0.
     */
    private int    sort;

    public String getKeyword() {
        return keyword;
    }

    public int getSearchKeywordId() {
        return searchKeywordId;
    }

    public int getSort() {
        return sort;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchKeywordId(int searchKeywordId) {
        this.searchKeywordId = searchKeywordId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
