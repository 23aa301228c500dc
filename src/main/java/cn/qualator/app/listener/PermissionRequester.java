package cn.qualator.app.listener;

import android.graphics.Bitmap;

/**
 * 网页通过 JavascriptBridge 回调页面
 */
public interface PermissionRequester {

    /**
     * 网页加载完成
     */
    void onLoadComplete();

    /**
     * 网页内广告被点击
     */
    void onAdvertiseClick(int pos, int total);

    /**
     * 网页请求保存图片（需先申请存储权限）
     */
    void requestSaveBitmap(Bitmap bitmap);
}
