// Stand-in for ZXingLite 1.x (com.king.zxing, jenly1314; 1.x not served here): the members this app calls.
package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;

/** Scan screen showing getLayoutId(); a decoded code is delivered to onResultCallback (no camera here). */
public class CaptureActivity extends Activity {

    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper();
    }

    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /** @return true when the result was consumed */
    public boolean onResultCallback(String result) {
        return false;
    }
}
