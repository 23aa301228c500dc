/*
 * Message carrying a single tab number, fixed at construction.
 */
package cn.qualator.app.model.event;

public class PublishTrendDailyTasksEvent {
    public int tab;

    public PublishTrendDailyTasksEvent(int tab) {
        this.tab = tab;
    }
}
