/*
 * One tracking step as three strings, time, status and description text; nothing is parsed, so the
 * time keeps the payload's format.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 一条物流轨迹
 */
public class LogisticsInfo implements Serializable {
    private String time;
    private String status;
    private String context;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getContext() {
        return context;
    }
}
