/*
 * Exposes three methods to page scripts and turns each call into a PermissionRequester callback on
 * the activity's UI thread. WebView invokes @JavascriptInterface methods on a background thread,
 * which is why every callback is wrapped in runOnUiThread.
 */
package cn.qualator.app.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import cn.qualator.app.listener.PermissionRequester;

/**
 * 网页调用的 window.android 接口，回调在主线程执行
 */
public class JavascriptBridge {

    private final Activity activity;
    private final PermissionRequester requester;

    public JavascriptBridge(Activity activity, PermissionRequester requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @JavascriptInterface
    public void loadComplete() {
        activity.runOnUiThread(requester::onLoadComplete);
    }

    @JavascriptInterface
    public void advertiseClick(final int pos, final int total) {
        activity.runOnUiThread(() -> requester.onAdvertiseClick(pos, total));
    }

    /**
     * base64 图片（可带 data:image/...;base64, 前缀）保存到相册
     */
    @JavascriptInterface
    public void saveImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        // Everything up to the first comma is dropped, so both raw base64 and a data-URL prefix
        // work. Decoding runs on the bridge thread, not the UI thread. Bytes that are not an image
        // give a null bitmap, and then nothing is saved.
        int comma = base64.indexOf(',');
        byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            activity.runOnUiThread(() -> requester.requestSaveBitmap(bitmap));
        }
    }
}
