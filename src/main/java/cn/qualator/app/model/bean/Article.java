/*
 * Plain holder for one article's title, content, creation time and counters, with a getter and
 * setter for each field and no logic.
 */
package cn.qualator.app.model.bean;

public class Article {

    private int id;
    private String title;
    private String content;
    /**
     * Stored as a raw string and never parsed here.
     */
    private String created_at;
    /**
     * The three counts are independent ints; nothing here changes them when praised or collected
     * changes, so toggling a flag leaves the matching count as it was.
     */
    private int comments_num;
    private int praise_num;
    private int collect_num;
    /**
     * Both flags default to false until set.
     */
    private boolean praised;
    private boolean collected;

    public int getCollect_num() {
        return collect_num;
    }

    public int getComments_num() {
        return comments_num;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
