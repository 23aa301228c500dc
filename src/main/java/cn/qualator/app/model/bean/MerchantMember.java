/*
 * Pairs an image URL with a default flag. The only constructor requires both values, so there is
 * no no-arg construction, and setDefault changes the flag after creation.
 */
package cn.qualator.app.model.bean;

public class MerchantMember {
    private String url;
    private boolean isDefault;

    public MerchantMember(String url,boolean isDefault){
        this.url = url;
        this.isDefault = isDefault;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
