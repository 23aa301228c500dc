/*
 * Wraps a single boolean check result, which stays false until setCheckResult is called.
 */
package cn.qualator.app.model.bean;

public class MemberCardCheck {
    private boolean checkResult;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
}
