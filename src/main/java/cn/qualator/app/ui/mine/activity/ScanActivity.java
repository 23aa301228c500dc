/*
 * Runs a QR scanner screen on top of the zxing CaptureActivity, taking codes from the live camera
 * or from a picked image. A camera result arrives in onResultCallback. An image returns through
 * onActivityResult with request code 0 and is decoded on a worker thread, with the outcome handled
 * on the UI thread. Both paths put the text in a "scan_code" extra as this activity's result,
 * finish, and pass the text to handleScanResult. That method opens an in-app web page for an
 * http(s) link whose key parameter is page_manage. Other text is parsed into JSON by
 * QrCodeGenerator, and its path is opened when scene is "1".
 */
package cn.qualator.app.ui.mine.activity;

import app.util.ImageUtils;
import app.util.QrCodeGenerator;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtils;

import cn.qualator.app.R;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

import com.king.zxing.CaptureActivity;
import com.king.zxing.util.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends CaptureActivity {

    TextView rightTitle;
    ImageView backImage;

    private static Handler handler = new Handler();

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is treated as a picked image; any other result is ignored here.
        if (resultCode == RESULT_OK && data != null && requestCode == 0) {
            decodeImageFromIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backImage = (ImageView) findViewById(R.id.img_back);
        rightTitle = findViewById(R.id.txt_right_title);

        backImage.setImageResource(R.drawable.icon_back_white);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.setStatusBarPadding(this, findViewById(R.id.fl_title));
        // Configures the capture helper to beep and vibrate when a code is recognised.
        getCaptureHelper().playBeep(true).vibrate(true);
        backImage.setOnClickListener(view -> finish());
    }

    @Override
    public boolean onResultCallback(String result) {
        LogUtils.log("onResultCallback:" + result);
        // On empty text no result is set and the screen stays open, showing only the toast.
        if (result != null && !TextUtils.isEmpty(result)) {
            Intent intent = new Intent();
            intent.putExtra("scan_code", result);
            setResult(RESULT_OK, intent);
            this.finish();
            handleScanResult(result);
        } else {
            AppUtils.showToast("无效二维码");
        }
        return super.onResultCallback(result);
    }


    private void decodeImageFromIntent(Intent data) {
        // Turns the picked-image intent into a file path. If no path resolves, the method returns
        // without any toast.
        final String path = ImageUtils.resolve(this, data);
        LogUtils.log("path:" + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Decoding the image runs off the main thread; runOnUiThread is needed because setResult,
        // toasts and startActivity must run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String code = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code != null && !TextUtils.isEmpty(code)) {
                            Intent intent = new Intent();
                            intent.putExtra("scan_code", code);
                            setResult(RESULT_OK, intent);
                            finish();
                            handleScanResult(code);
                        } else {
                            AppUtils.showToast("无效二维码");
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


    private void handleScanResult(String result) {
        Uri uri = Uri.parse(result);
        if (uri != null) {
            uri.getQueryParameter("path");
        }
        // Query parameters are read from the whole scanned string parsed as a Uri. Links whose key
        // is anything other than page_manage open nothing.
        if (result.startsWith("https://") || result.startsWith("http://")) {
            String key = uri.getQueryParameter("key");
            String noHeader = uri.getQueryParameter("no_header");
            String pageId = uri.getQueryParameter("activity_page");
            if ("page_manage".equals(key)) {
                String url = "https://d.mall.example/page_manage?activity_page=" + pageId;
                Intent webIntent;
                // no_header equal to "1" selects the title-less web view; any other or missing
                // value uses the titled one.
                if (!TextUtils.isEmpty(noHeader) && "1".equals(noHeader)) {
                    webIntent = WebViewNoTitleActivity.createIntent(this, url, 0);
                } else {
                    webIntent = WebViewActivity.createUrlIntent(this, url);
                }
                startActivity(webIntent);
            }
        } else {
            try {
                // Non-link text goes through QrCodeGenerator.parse. An empty result counts as an
                // invalid code.
                String json = QrCodeGenerator.parse(result);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when scene or path is absent, which the catch
                    // below reports with the invalid-code toast. A scene other than "1" opens
                    // nothing.
                    String scene = jsonObject.getString("scene");
                    if ("1".equals(scene)) {
                        startActivity(WebViewNoTitleActivity.createIntent(this, jsonObject.getString("path"), 0));
                    }
                } else {
                    AppUtils.showToast("无效二维码");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.showToast("无效二维码");
            }
        }
    }
}
