/*
 * Message asking a collection list to load; jumpType carries one of the three LOAD_COLLECT
 * constants, 1 to 3.
 */
package cn.qualator.app.model.event;

public class CollectListLoadEvent {
    public static final int LOAD_COLLECT_TREND = 1;
    public static final int LOAD_COLLECT_PRODUCT = 2;
    public static final int LOAD_COLLECT_PET = 3;

    public int jumpType;

    public CollectListLoadEvent(int jumpType) {
        this.jumpType = jumpType;
    }
}
