/*
 * Describes an activity page: its code, name, URL, platform type, effective time window and state,
 * and the modules shown on it. Each PageElements entry is a module holding its own list of
 * BuyerPageElementsInfo items, so the page's content sits two levels deep. Everything is stored
 * and returned as given; nothing here filters by the time window or sorts modules.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 活动页基本信息
 */
public class BuyerActivityInfo {

    private String analytics_code;
    /**
     * The effective window is two unparsed strings, and effective_state is a separate int; nothing
     * here derives the state from the times.
     */
    private String effective_end_time;
    private String effective_start_time;
    private int effective_state;  //生效状态
    private String page_code;
    /**
     * This list field is null until set, and its getter returns the same list object, not a copy.
     */
    private List<PageElements> page_elements;
    private String page_name;  //页面名称
    private String page_url;  //页面链接
    private int platform_type;



    public String getAnalytics_code() {
        return analytics_code;
    }

    public String getEffective_end_time() {
        return effective_end_time;
    }

    public String getEffective_start_time() {
        return effective_start_time;
    }

    public int getEffective_state() {
        return effective_state;
    }

    public String getPage_code() {
        return page_code;
    }

    public List<PageElements> getPage_elements() {
        return page_elements;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getPage_url() {
        return page_url;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setAnalytics_code(String analytics_code) {
        this.analytics_code = analytics_code;
    }

    public void setEffective_end_time(String effective_end_time) {
        this.effective_end_time = effective_end_time;
    }

    public void setEffective_start_time(String effective_start_time) {
        this.effective_start_time = effective_start_time;
    }

    public void setEffective_state(int effective_state) {
        this.effective_state = effective_state;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    public void setPage_elements(List<PageElements> page_elements) {
        this.page_elements = page_elements;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing BuyerActivityInfo, as
     * in info.new PageElements(). Its own fields are independent of the outer ones.
     */
    public class PageElements{

        /**
         * analytics_code and page_code here shadow the outer fields of the same name. Inside this
         * class they mean the module's own values, and the page's values are reached as
         * BuyerActivityInfo.this.analytics_code and BuyerActivityInfo.this.page_code.
         */
        private String analytics_code;
        private List<BuyerPageElementsInfo> items;
        private String module_code;
        private int module_id;
        private String page_code;
        private int page_id;
        private int page_module_id;
        /**
         * This value is only stored. The order of page_elements is whatever the setter received,
         * so a caller wanting modules in this order must sort by it.
         */
        private int page_module_sort;  //模块排序顺序

        public String getAnalytics_code() {
            return analytics_code;
        }

        public List<BuyerPageElementsInfo> getItems() {
            return items;
        }

        public String getModule_code() {
            return module_code;
        }

        public int getModule_id() {
            return module_id;
        }

        public String getPage_code() {
            return page_code;
        }

        public int getPage_id() {
            return page_id;
        }

        public int getPage_module_id() {
            return page_module_id;
        }

        public int getPage_module_sort() {
            return page_module_sort;
        }

        public void setAnalytics_code(String analytics_code) {
            this.analytics_code = analytics_code;
        }

        public void setItems(List<BuyerPageElementsInfo> items) {
            this.items = items;
        }

        public void setModule_code(String module_code) {
            this.module_code = module_code;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        public void setPage_code(String page_code) {
            this.page_code = page_code;
        }

        public void setPage_id(int page_id) {
            this.page_id = page_id;
        }

        public void setPage_module_id(int page_module_id) {
            this.page_module_id = page_module_id;
        }

        public void setPage_module_sort(int page_module_sort) {
            this.page_module_sort = page_module_sort;
        }
    }
}
