/*
 * Holds two avatar URL strings, each with its own getter and setter. Either stays null until set,
 * and nothing ties the two together.
 */
package cn.qualator.app.model.bean;

public class TeamBuyUserRoll {

    private String avatar_url_1;
    private String avatar_url_2;

    public String getAvatar_url_1() {
        return avatar_url_1;
    }

    public String getAvatar_url_2() {
        return avatar_url_2;
    }

    public void setAvatar_url_1(String avatar_url_1) {
        this.avatar_url_1 = avatar_url_1;
    }

    public void setAvatar_url_2(String avatar_url_2) {
        this.avatar_url_2 = avatar_url_2;
    }
}
