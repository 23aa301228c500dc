/*
 * Pairs a creator's application condition with that creator's user info, each a nested bean held
 * by reference; both start null, and the setters store the passed object without copying it.
 */
package cn.qualator.app.model.bean;

public class CreatorExpert {

    private CreatorExpertCondition applyCondition;
    private CreatorUserInfo userInfo;

    public CreatorExpertCondition getApplyCondition() {
        return applyCondition;
    }

    public CreatorUserInfo getUserInfo() {
        return userInfo;
    }

    public void setApplyCondition(CreatorExpertCondition applyCondition) {
        this.applyCondition = applyCondition;
    }

    public void setUserInfo(CreatorUserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
