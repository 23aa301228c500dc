/*
 * A bean whose fields keep snake_case names, and whose accessors keep the underscores too, as in
 * getMedia_type and setMedia_type. Bean tools that derive property names from accessors therefore
 * see names such as media_type and page_element_id. Each setter stores its value as given and no
 * method checks it.
 */
package cn.qualator.app.model.bean;

public class BuyerPageElementsInfo {
    private String analytics_code;
    private String element_code;
    private String element_name;
    private String media_cover_url;
    private String media_jump;
    /**
     * A plain int that is 0 until set; the class does not define or check which values are valid.
     */
    private int media_type;
    private String module_code;
    private String page_code;
    /**
     * The element id is an int, while product_id is a String, so the two kinds of ids can't be
     * compared without a conversion.
     */
    private int page_element_id;
    /**
     * An int that starts at 0 and is not checked; any order among elements is decided by whatever
     * code compares it.
     */
    private int page_module_sort;
    private String product_id;

    public String getAnalytics_code() {
        return analytics_code;
    }

    public String getElement_code() {
        return element_code;
    }

    public String getElement_name() {
        return element_name;
    }

    public String getMedia_cover_url() {
        return media_cover_url;
    }

    public String getMedia_jump() {
        return media_jump;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getModule_code() {
        return module_code;
    }

    public String getPage_code() {
        return page_code;
    }

    public int getPage_element_id() {
        return page_element_id;
    }

    public int getPage_module_sort() {
        return page_module_sort;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setAnalytics_code(String analytics_code) {
        this.analytics_code = analytics_code;
    }

    public void setElement_code(String element_code) {
        this.element_code = element_code;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public void setMedia_cover_url(String media_cover_url) {
        this.media_cover_url = media_cover_url;
    }

    public void setMedia_jump(String media_jump) {
        this.media_jump = media_jump;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    public void setPage_element_id(int page_element_id) {
        this.page_element_id = page_element_id;
    }

    public void setPage_module_sort(int page_module_sort) {
        this.page_module_sort = page_module_sort;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
