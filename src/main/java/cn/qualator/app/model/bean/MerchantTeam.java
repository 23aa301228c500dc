/*
 * Holds a merchant team's leader details, member photo URLs and an edit-permission flag, all
 * behind plain getters and setters with no derived values.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class MerchantTeam {
    private String director_desc;/* 负责人发言 */
    private String director_name;/* 负责人姓名 */
    private String director_photo;/* 负责人照片 */
    /**
     * The id is a String here, unlike the int ids in MerchantInfo and Message, so it must be
     * compared with string equality.
     */
    private String id;
    private List<String> member_photos;/* 成员照片 */
    /**
     * Defaults to false, so a team built without setting this flag reads as not editable.
     */
    private boolean can_edit;

    public String getDirector_desc() {
        return director_desc;
    }

    public String getDirector_name() {
        return director_name;
    }

    public String getDirector_photo() {
        return director_photo;
    }

    public String getId() {
        return id;
    }

    public List<String> getMember_photos() {
        return member_photos;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setDirector_desc(String director_desc) {
        this.director_desc = director_desc;
    }

    public void setDirector_name(String director_name) {
        this.director_name = director_name;
    }

    public void setDirector_photo(String director_photo) {
        this.director_photo = director_photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_photos(List<String> member_photos) {
        this.member_photos = member_photos;
    }
}
