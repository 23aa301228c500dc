/*
 * Pairs a user's nickname and head image URL with a pet name as three strings; the accessors only
 * store and return them, and any field never set reads as null.
 */
package cn.qualator.app.model.bean;

public class PetTradeInfo  {
    private String nickName;
    private String petName;
    private String userHeadImage;

    public String getNickName() {
        return this.nickName;
    }

    public String getPetName() {
        return this.petName;
    }

    public String getUserHeadImage() {
        return this.userHeadImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }
}
