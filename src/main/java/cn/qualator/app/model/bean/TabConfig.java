/*
 * Holds one tab's configuration: a name, a jump target, and logo and text-colour values. Each
 * accessor reads or assigns its field directly.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TabConfig {
    private String jump_url;
    /**
     * Kept as lists rather than single values; this class does not fix which index a caller should
     * use.
     */
    private List<String> logo;
    private String name;
    private List<String> text_color;

    public String getJump_url() {
        return this.jump_url;
    }

    public List<String> getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getText_color() {
        return this.text_color;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLogo(List<String> logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText_color(List<String> text_color) {
        this.text_color = text_color;
    }
}
