/*
 * Runnable that, when run, calls openGrowingActivityWrapper on the DataCenterNewActivity it was
 * built with.
 */
package cn.qualator.app.ui.mine.activity;

/**
 * 数据中心“查看详情 >”的点击：打开创作者成长中心
 */
public class GrowingClickListener implements Runnable {

    private final DataCenterNewActivity activity;

    public GrowingClickListener(DataCenterNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openGrowingActivityWrapper();
    }
}
