/*
 * Holds an account's id, username, avatar and refresh token, with snake_case accessors that mirror
 * the field names.
 */
package cn.qualator.app.model.bean;

public class UserAccount {
    private String avatar;
    private String refresh_token;
    private int user_id;
    private String username;

    /**
     * The empty constructor leaves user_id at 0 and the three strings null, so the object can then
     * be filled through its setters.
     */
    public UserAccount() {

    }

    /**
     * The parameters run id, username, avatar, token, which differs from the field declaration
     * order, so positional calls must follow this signature.
     */
    public UserAccount(int user_id, String username, String avatar, String refresh_token) {
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
        this.refresh_token = refresh_token;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
