/*
 * Carries a tracking query result: some identifying strings, a status and a list of LogisticsInfo
 * entries, each stored and returned unchanged. It implements Serializable, so it can go through
 * Java serialization as long as the list and its elements are serializable too.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class LookLogistics implements Serializable {
    private String com;
    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<LogisticsInfo> data;
    private String message;
    private String nu;

    private String status;/* 状态 */
    private String trailUrl;

    public String getCom() {
        return com;
    }

    public List<LogisticsInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getNu() {
        return nu;
    }

    public String getStatus() {
        return status;
    }

    public String getTrailUrl() {
        return trailUrl;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setData(List<LogisticsInfo> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrailUrl(String trailUrl) {
        this.trailUrl = trailUrl;
    }
}
