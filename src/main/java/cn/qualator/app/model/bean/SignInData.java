/*
 * Holds a sign-in status: whether the user has signed, a continuous-day count, and reward points
 * for the next two days. All fields are primitives, so an unset value reads as 0 or false rather
 * than null, and "not provided" cannot be told apart from zero.
 */
package cn.qualator.app.model.bean;

public class SignInData {

    private int afterTomorrowRewardPoint;
    private int continuousFinishDay;
    private boolean signed;
    private int tomorrowRewardPoint;

    public int getAfterTomorrowRewardPoint() {
        return afterTomorrowRewardPoint;
    }

    public int getContinuousFinishDay() {
        return continuousFinishDay;
    }

    public int getTomorrowRewardPoint() {
        return tomorrowRewardPoint;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setAfterTomorrowRewardPoint(int afterTomorrowRewardPoint) {
        this.afterTomorrowRewardPoint = afterTomorrowRewardPoint;
    }

    public void setContinuousFinishDay(int continuousFinishDay) {
        this.continuousFinishDay = continuousFinishDay;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setTomorrowRewardPoint(int tomorrowRewardPoint) {
        this.tomorrowRewardPoint = tomorrowRewardPoint;
    }
}
