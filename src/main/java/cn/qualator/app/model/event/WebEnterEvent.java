/*
 * A mutable bean holding an id, a key and a certification type. The id and key start null.
 */
package cn.qualator.app.model.event;

public class WebEnterEvent {

    private String id;
    private String key;
    /**
     * Starts at 99 rather than 0 until setCertification_type is called.
     */
    private int certification_type = 99;    // 认证类型

    public int getCertification_type() {
        return certification_type;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
