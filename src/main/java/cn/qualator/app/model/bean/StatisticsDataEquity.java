/*
 * Holds one equity entry tied to a grade: a code, a display name, the grade number and grade name,
 * and two availability flags.
 */
package cn.qualator.app.model.bean;

public class StatisticsDataEquity {

    /**
     * disabled and enable are stored separately. Each has its own setter and neither setter
     * touches the other, so both can be true or both false, and readers must decide how to treat
     * those cases.
     */
    private boolean disabled;
    private boolean enable;
    private String equityCode;
    private String equityName;
    private int grade;
    private String gradeName;

    public String getEquityCode() {
        return equityCode;
    }

    public String getEquityName() {
        return equityName;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEquityCode(String equityCode) {
        this.equityCode = equityCode;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
