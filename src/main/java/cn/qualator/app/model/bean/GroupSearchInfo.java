/*
 * Wraps a search response: a data payload holding moment and topic lists, plus order_by and
 * timestamp strings, each with a plain getter and setter.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GroupSearchInfo {

    private GroupSearchInfoList data;
    private String order_by;
    private String timestamp;

    public GroupSearchInfoList getData() {
        return data;
    }

    public String getOrder_by() {
        return order_by;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setData(GroupSearchInfoList data) {
        this.data = data;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * This class is not static, so each instance holds a hidden reference to a GroupSearchInfo and
     * must be created through an enclosing instance rather than a plain new.
     */
    public class GroupSearchInfoList{
        public List<Trend> moments;
        public List<TopicList> moments_topic;
    }
}
