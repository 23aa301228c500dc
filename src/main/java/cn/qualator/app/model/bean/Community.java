/*
 * Carries one community's profile: two name fields, a description, logo and background image
 * addresses, a theme colour, a leader summary, a member list and three boolean flags for follow,
 * membership and ownership. It declares Serializable. Its accessors store and return references
 * without copying or checking them. A sort value lets callers order communities.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class Community implements Serializable {
    private String background_url;
    private String created_at;
    private String desc;
    private int director;
    /**
     * followed, is_member and is_owner are independent booleans, and nothing here keeps them
     * consistent; for example, is_owner true with is_member false is accepted.
     */
    private boolean followed;
    private int id;
    private boolean is_member;
    private boolean is_owner;
    private CommunityLeader leader_info;
    private String logo_url;
    /**
     * Kept as a String while question_num is an int, so code that compares or adds to the member
     * count must parse it first.
     */
    private String member_count;
    /**
     * Each element is a CommunityMember wrapping a join date and a MemberInfo; the list stays null
     * if it is never set.
     */
    private List<CommunityMember> member_list;
    private String name_cn;
    private String name_en;
    private int question_num;
    private String theme_color;

    /**
     * A plain int defaulting to 0, so communities never given a sort value all share the same
     * position key.
     */
    private int sort;


    public String getBackground_url() {
        return background_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getDirector() {
        return director;
    }

    public int getId() {
        return id;
    }

    public CommunityLeader getLeader_info() {
        return leader_info;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMember_count() {
        return member_count;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<CommunityMember> getMember_list() {
        return member_list;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public boolean isIs_owner() {
        return is_owner;
    }


    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirector(int director) {
        this.director = director;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setIs_owner(boolean is_owner) {
        this.is_owner = is_owner;
    }

    public void setLeader_info(CommunityLeader leader_info) {
        this.leader_info = leader_info;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public void setMember_list(List<CommunityMember> member_list) {
        this.member_list = member_list;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    /**
     * 排列该社区的顺序
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
