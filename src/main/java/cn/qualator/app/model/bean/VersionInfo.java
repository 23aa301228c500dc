/*
 * Carries an update check result: a download URL, a jump URL, a description, the version string v,
 * and two flags saying whether an update is needed and whether it is forced.
 */
package cn.qualator.app.model.bean;

public class VersionInfo {
    private String android_package_url;
    private String desc;
    /**
     * force_update and need_update are set independently; nothing here makes one imply the other.
     */
    private boolean force_update;
    private String jump_url;
    private boolean need_update;
    /**
     * A plain string; nothing here parses or compares version values.
     */
    private String v;

    public String getAndroid_package_url() {
        return android_package_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getV() {
        return v;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public boolean isNeed_update() {
        return need_update;
    }

    public void setAndroid_package_url(String android_package_url) {
        this.android_package_url = android_package_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setNeed_update(boolean need_update) {
        this.need_update = need_update;
    }

    public void setV(String v) {
        this.v = v;
    }
}
