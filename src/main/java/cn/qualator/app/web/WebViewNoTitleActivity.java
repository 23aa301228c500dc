/*
 * Shows a web page with WebViewActivity's behavior but hides the title bar once the parent's
 * initView has run.
 */
package cn.qualator.app.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 无标题栏的网页（标题由网页自己显示）
 */
public class WebViewNoTitleActivity extends WebViewActivity {

    public static Intent createIntent(Context context, String url) {
        // The one-argument form always sends advertiseId 0.
        return createIntent(context, url, 0);
    }

    public static Intent createIntent(Context context, String url, int advertiseId) {
        Intent intent = new Intent(context, WebViewNoTitleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("advertiseId", advertiseId);
        return intent;
    }

    @Override
    public void initView() {
        super.initView();
        flTitle.setVisibility(View.GONE);
    }
}
