/*
 * Message asking a collection list to refresh; jumpType holds one of the three REFRESH_COLLECT
 * constants, 1 to 3.
 */
package cn.qualator.app.model.event;

public class CollectListRefreshEvent {
    public static final int REFRESH_COLLECT_TREND = 1;
    public static final int REFRESH_COLLECT_PRODUCT = 2;
    public static final int REFRESH_COLLECT_PET = 3;

    public int jumpType;

    public CollectListRefreshEvent(int jumpType) {
        this.jumpType = jumpType;
    }
}
