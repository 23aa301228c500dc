package cn.qualator.app.ui.center.activity;

/**
 * The "宠物订单" link in a finished service order's status text: opens the customer's agent orders.
 */
class SpanClickListener implements Runnable {

    private final ServiceOrderDetailsUserActivity activity;

    SpanClickListener(ServiceOrderDetailsUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToBuyerOrders();
    }
}
