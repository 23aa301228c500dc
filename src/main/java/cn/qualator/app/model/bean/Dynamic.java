/*
 * Carries one feed entry: text content, an optional video, a photo list, the posting user's
 * numeric id plus a nested UserInfo, and a favorite flag, all read and written through plain
 * accessors.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class Dynamic {
    private String content;
    private boolean favorite;
    private int id;
    /**
     * The setter stores the given List reference, so changes a caller makes through getPhotos show
     * up in this object; it is null until set.
     */
    private List<String> photos;
    private int user;
    private UserInfo user_info;
    private String video;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getUser() {
        return user;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getVideo() {
        return video;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
