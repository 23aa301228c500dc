// Stand-in for ZXingLite 1.x (com.king.zxing, jenly1314; 1.x not served here): the members this app calls.
package com.king.zxing;

/** Scan options: beep and vibrate on a decoded code. */
public class CaptureHelper {

    private boolean playBeep;
    private boolean vibrate;

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }
}
