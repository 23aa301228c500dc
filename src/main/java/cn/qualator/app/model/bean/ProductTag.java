/*
 * Describes a tag with its name, picture, jump link, sort position, platform type, two flags and
 * two timestamps. All are plain fields with one getter and one setter each. The class itself
 * neither orders tags by sort nor acts on the flags.
 */
package cn.qualator.app.model.bean;

public class ProductTag {
    /**
     * Both timestamps are plain strings that are never parsed here, so comparing them as dates
     * needs parsing first.
     */
    private String createDateTime;
    /**
     * deleted and enabled are independent booleans, both false by default. A tag can be set to any
     * of the four combinations.
     */
    private boolean deleted;
    private boolean enabled;
    private String	jumpUrl;
    private int	platformType;
    private 	String	remark;
    /**
     * sort is only stored. Its value has no effect unless something orders tags by it.
     */
    private int	sort;
    private int	tagId;
    private		String	tagName;
    private String	tagPictureUrl;
    private String updateDateTime;

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagPictureUrl() {
        return tagPictureUrl;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagPictureUrl(String tagPictureUrl) {
        this.tagPictureUrl = tagPictureUrl;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
