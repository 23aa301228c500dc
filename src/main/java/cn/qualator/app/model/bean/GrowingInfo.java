/*
 * Pairs the member's current grade with the list of grade configs, so one object carries both.
 * Each getter returns the stored reference, or null if it was never set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GrowingInfo {

    private GrowingGrade memberGrade;
    private List<GrowingGradeConfigs> gradeConfigs;

    public List<GrowingGradeConfigs> getGradeConfigs() {
        return gradeConfigs;
    }

    public void setGradeConfigs(List<GrowingGradeConfigs> gradeConfigs) {
        this.gradeConfigs = gradeConfigs;
    }

    public GrowingGrade getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(GrowingGrade memberGrade) {
        this.memberGrade = memberGrade;
    }

}
