package cn.qualator.app.model.event;

/**
 * status is public and can be reassigned after construction.
 */
public class RefreshGoodsOrderListEvent {

    public int status;

    public RefreshGoodsOrderListEvent(int status) {
        this.status = status;
    }

    /**
     * Every order list reloads (status -1, all).
     */
    public RefreshGoodsOrderListEvent() {
        this(-1);
    }
}
