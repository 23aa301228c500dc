/*
 * Generic response envelope: code, msg and typed data come from the payload, a set of public
 * fields serves particular endpoints, and success is a flag that code sets after parsing rather
 * than one read from the payload.
 */
package cn.qualator.app.model.response;

import cn.qualator.app.model.bean.GoodsOrderLabelNum;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的外层：{"code":"1","msg":"...","data":[...],"total":0,"visitor":"..."}。
 * code 为 "1" 时成功（ApiObserver 据此设置 success），10002/10003 需要重新登录。
 */
public class BaseResponse<T> implements Serializable {
    private String code;
    private String msg;
    /**
     * T is the caller's payload type, so a list or a single object both fit; it is null when the
     * payload carries no data.
     */
    private T data;
    private int total;
    /**
     * These public fields are read directly, without getters, and stay null or 0 on endpoints that
     * do not send them.
     */
    public String visitor;
    // 第三方登录未绑定手机号时（10005 微信 / 10006 QQ）返回的 openid
    public String openid;
    public String qq_openid;
    // 发布券明细：当月支出 / 收入张数
    public int consume_total;
    public int income_total;
    // 商品订单列表：各状态的订单数
    public List<GoodsOrderLabelNum> status_group;
    // 结算页优惠券列表：可用券的最大优惠额
    public double max_reduction;
    /**
     * transient, so Java serialization skips it; it stays false until setSuccess is called.
     */
    private transient boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
