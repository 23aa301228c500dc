/*
 * Read-only holder for the access and refresh token strings; it neither checks nor stores them
 * anywhere.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 登录返回的令牌
 */
public class LoginResult implements Serializable {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
