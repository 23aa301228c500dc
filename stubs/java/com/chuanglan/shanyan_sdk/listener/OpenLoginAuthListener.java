// Stand-in for the ShanYan one-key-login SDK (com.chuanglan.shanyan_sdk): result of opening the carrier's auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
