/*
 * Holds one user's profile snapshot: identity strings, counters and amounts that callers read
 * through getters and fill through setters, with no logic between them. Each getter returns
 * exactly the value last stored by its setter, so the object keeps whatever it was given,
 * including negative counts or null strings. Primitive fields start at 0 or false until set, while
 * the boxed amounts and the nested grade start as null.
 */
package cn.qualator.app.model.bean;

public class MineBean {

    /**
     * authRole : 0
     * avatar : avatar
     * brandSubscribedQuantity : 0
     * BuyTotality : 0
     * buyerState : true
     * dynamicTotality : 0
     * fansQuantity : 0
     * followedQuantity : 0
     * footmarkTotality : 0
     * intro : intro
     * likedQuantity : 0
     * mallBuyAmount : 0.0
     * mallBuyQuantity : 0
     * mallLikedQuantity : 0
     * mallShopSubscribeTotality : 0
     * nickname : nickname
     * petBuyAmount : 0.0
     * petBuyQuantity : 0
     * spuQuantity : 0
     * userId : 0
     * uuid : uuid
     */

    private int authRole;
    private String avatar;
    private int brandSubscribedQuantity;
    /**
     * The field name keeps a capital first letter; the accessors below still reach it as
     * getBuyTotality and setBuyTotality.
     */
    private int BuyTotality;
    private boolean buyerState;
    private int dynamicTotality;
    private int fansQuantity;
    private int followedQuantity;
    private int footmarkTotality;
    private String intro;
    private int likedQuantity;
    /**
     * Boxed Double, so this is null until set; unboxing it into a double for sums or comparisons
     * throws NullPointerException when nothing was stored.
     */
    private Double mallBuyAmount;
    private int mallBuyQuantity;
    private int mallLikedQuantity;
    private int mallShopSubscribeTotality;
    /**
     * The only nested bean field here; it stays null until setMemberGrade is called, so callers
     * must check it before reading its members.
     */
    private GrowingGrade memberGrade;
    private String nickname;
    /**
     * Same null rule as mallBuyAmount: boxed and unset means null, not 0.0.
     */
    private Double petBuyAmount;
    private int petBuyQuantity;
    private int spuQuantity;
    private int userId;
    private String uuid;

    public int getAuthRole() {
        return authRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBrandSubscribedQuantity() {
        return brandSubscribedQuantity;
    }

    public int getBuyTotality() {
        return BuyTotality;
    }

    public int getDynamicTotality() {
        return dynamicTotality;
    }

    public int getFansQuantity() {
        return fansQuantity;
    }

    public int getFollowedQuantity() {
        return followedQuantity;
    }

    public int getFootmarkTotality() {
        return footmarkTotality;
    }

    public String getIntro() {
        return intro;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public Double getMallBuyAmount() {
        return mallBuyAmount;
    }

    public int getMallBuyQuantity() {
        return mallBuyQuantity;
    }

    public int getMallLikedQuantity() {
        return mallLikedQuantity;
    }

    public int getMallShopSubscribeTotality() {
        return mallShopSubscribeTotality;
    }

    public GrowingGrade getMemberGrade() {
        return memberGrade;
    }

    public String getNickname() {
        return nickname;
    }

    public Double getPetBuyAmount() {
        return petBuyAmount;
    }

    public int getPetBuyQuantity() {
        return petBuyQuantity;
    }

    public int getSpuQuantity() {
        return spuQuantity;
    }

    public int getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The boolean getter uses the is prefix, unlike the get prefix used by the other getters here.
     */
    public boolean isBuyerState() {
        return buyerState;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrandSubscribedQuantity(int brandSubscribedQuantity) {
        this.brandSubscribedQuantity = brandSubscribedQuantity;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without needing this.
     */
    public void setBuyTotality(int buyTotality) {
        BuyTotality = buyTotality;
    }

    public void setBuyerState(boolean buyerState) {
        this.buyerState = buyerState;
    }

    public void setDynamicTotality(int dynamicTotality) {
        this.dynamicTotality = dynamicTotality;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setFollowedQuantity(int followedQuantity) {
        this.followedQuantity = followedQuantity;
    }

    public void setFootmarkTotality(int footmarkTotality) {
        this.footmarkTotality = footmarkTotality;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setMallBuyAmount(Double mallBuyAmount) {
        this.mallBuyAmount = mallBuyAmount;
    }

    public void setMallBuyQuantity(int mallBuyQuantity) {
        this.mallBuyQuantity = mallBuyQuantity;
    }

    public void setMallLikedQuantity(int mallLikedQuantity) {
        this.mallLikedQuantity = mallLikedQuantity;
    }

    public void setMallShopSubscribeTotality(int mallShopSubscribeTotality) {
        this.mallShopSubscribeTotality = mallShopSubscribeTotality;
    }

    /**
     * Stores the reference as given, so later changes to the passed GrowingGrade object are seen
     * through getMemberGrade; passing null clears it.
     */
    public void setMemberGrade(GrowingGrade memberGrade) {
        this.memberGrade = memberGrade;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPetBuyAmount(Double petBuyAmount) {
        this.petBuyAmount = petBuyAmount;
    }

    public void setPetBuyQuantity(int petBuyQuantity) {
        this.petBuyQuantity = petBuyQuantity;
    }

    public void setSpuQuantity(int spuQuantity) {
        this.spuQuantity = spuQuantity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
