/*
 * Two callbacks a host gets to end its refresh indicator and its load-more indicator.
 */
package cn.qualator.app.listener;

/**
 * 子页面数据加载完成后，通知宿主结束刷新/加载更多
 */
public interface RefreshCallback {

    void finishRefresh();

    void finishLoadMore();
}
