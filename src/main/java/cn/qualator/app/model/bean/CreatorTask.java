/*
 * Holds a task type code, a button type code and a point value; neither code has a defined set of
 * values here.
 */
package cn.qualator.app.model.bean;

public class CreatorTask {

    /**
     * 任务类型
     */
    private int taskType;

    /**
     * 按钮类型
     */
    private int buttonType;

    /**
     * Boxed Float, so it is null when unset, and unboxing it in arithmetic would throw
     * NullPointerException.
     */
    private Float point;

    public int getButtonType() {
        return buttonType;
    }

    public Float getPoint() {
        return point;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
