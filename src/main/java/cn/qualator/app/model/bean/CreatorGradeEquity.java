/*
 * Groups a list of CreatorEquity entries, a Creator object and the list of CreatorGrade entries.
 * Both lists are stored and returned as the same references, so changes a caller makes to a
 * returned list show in this bean.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CreatorGradeEquity {

    private List<CreatorEquity> equitys;

    //当前等级
    private Creator grade;

    //等级列表
    private List<CreatorGrade> grades;

    public List<CreatorEquity> getEquitys() {
        return equitys;
    }

    public Creator getGrade() {
        return grade;
    }

    public List<CreatorGrade> getGrades() {
        return grades;
    }

    public void setEquitys(List<CreatorEquity> equitys) {
        this.equitys = equitys;
    }

    public void setGrade(Creator grade) {
        this.grade = grade;
    }

    public void setGrades(List<CreatorGrade> grades) {
        this.grades = grades;
    }
}
