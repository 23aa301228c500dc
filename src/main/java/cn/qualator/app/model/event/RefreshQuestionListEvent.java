/*
 * Empty marker event; receivers act on its type alone.
 */
package cn.qualator.app.model.event;

public class RefreshQuestionListEvent {
    //刷新提问列表
}
