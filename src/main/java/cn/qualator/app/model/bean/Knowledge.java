/*
 * Holds one knowledge article: category, group and article ids, a title, description, content,
 * creation time and picture links. It also carries a second set of fields that have getters but no
 * setters.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class Knowledge {

    private int categoryId;
    private String content;
    private String createDateTime;
    private String description;
    private int groupId;
    private int knowledgeId;
    private String title;
    /**
     * Null until setPictureUrls runs, and the list reference is kept as passed.
     */
    private List<String> pictureUrls;

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getDescription() {
        return description;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Fields as the community article list and detail send them.
    private int id;
    /**
     * id, desc, photos and updated_at have no setters, and nothing in this class assigns them.
     * They stay 0 or null unless something outside the class writes them through reflection.
     */
    private String desc;
    private List<String> photos;
    private String updated_at;

    /**
     * Returns the second id field, not knowledgeId. The two are independent, so getId() can be 0
     * while getKnowledgeId() holds a value.
     */
    public int getId() {
        return id;
    }

    /**
     * Does not fall back to description, and getPhotos() does not fall back to pictureUrls; each
     * getter returns only its own field.
     */
    public String getDesc() {
        return desc;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * A string, like createDateTime, and never parsed here.
     */
    public String getUpdated_at() {
        return updated_at;
    }
}
