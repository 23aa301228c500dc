/*
 * Holds one like record: its id and time, the liking user, and a MomentsInfo summary of the liked
 * moment. MomentsInfo exposes public fields: content, time, id, a photo list, a single video
 * string and the author's UserInfo.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 喜欢列表
 */
public class Like {
    private String created_at;
    private int id;
    private MomentsInfo moments_info;
    private UserInfo user_info;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public MomentsInfo getMoments_info() {
        return moments_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoments_info(MomentsInfo moments_info) {
        this.moments_info = moments_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * Being static, it can be created without a Like instance; photos is a list while video is one
     * string, so a moment carries at most one video here.
     */
    public static class  MomentsInfo{
        public String content;
        public String created_at;
        public int id;
        public List<String> photos;
        public UserInfo user_info;
        public String video;
    }
}
