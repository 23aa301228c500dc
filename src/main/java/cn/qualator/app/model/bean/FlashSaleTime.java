/*
 * Describes one flash-sale time slot with start and end time Strings, a date-period String, a rule
 * id, an int countdown and two flags, all behind plain accessors.
 */
package cn.qualator.app.model.bean;

public class FlashSaleTime {

    private int countDown;
    private String datePeriod;
    /**
     * The flag fields carry an is prefix, but their accessors are isInSecKillTime/setInSecKillTime
     * and isTomorrow/setTomorrow, so accessor-based bean properties are named inSecKillTime and
     * tomorrow while the fields keep the prefixed names; renaming either side can change how these
     * values are mapped.
     */
    private boolean isInSecKillTime;
    private boolean isTomorrow;
    private int ruleId;
    private String secKillEndTime;
    private String secKillStartTime;

    public int getCountDown() {
        return countDown;
    }

    public String getDatePeriod() {
        return datePeriod;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getSecKillEndTime() {
        return secKillEndTime;
    }

    public String getSecKillStartTime() {
        return secKillStartTime;
    }

    public boolean isInSecKillTime() {
        return isInSecKillTime;
    }

    public boolean isTomorrow() {
        return isTomorrow;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setDatePeriod(String datePeriod) {
        this.datePeriod = datePeriod;
    }

    public void setInSecKillTime(boolean isInSecKillTime) {
        this.isInSecKillTime = isInSecKillTime;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setSecKillEndTime(String secKillEndTime) {
        this.secKillEndTime = secKillEndTime;
    }

    public void setSecKillStartTime(String secKillStartTime) {
        this.secKillStartTime = secKillStartTime;
    }

    public void setTomorrow(boolean isTomorrow) {
        this.isTomorrow = isTomorrow;
    }
}
