/*
 * Groups a user id with two BindInfo records; the getters return the stored references as they
 * are, so both records stay null until their setters run.
 */
package cn.qualator.app.model.bean;

/**
 * 第三方账号信息
 */
public class AccountBind {

    private int userId;
    private BindInfo wechatBindInfo;
    private BindInfo qqBindInfo;

    public BindInfo getQqBindInfo() {
        return qqBindInfo;
    }

    public int getUserId() {
        return userId;
    }

    public BindInfo getWechatBindInfo() {
        return wechatBindInfo;
    }

    public void setQqBindInfo(BindInfo qqBindInfo) {
        this.qqBindInfo = qqBindInfo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWechatBindInfo(BindInfo wechatBindInfo) {
        this.wechatBindInfo = wechatBindInfo;
    }

    /**
     * Static nested, so instances need no enclosing AccountBind; its public fields are read and
     * written directly, with no accessors.
     */
    public static class BindInfo {

        public boolean isBind;
        public String accountNo;
        public int authType;
    }
}
