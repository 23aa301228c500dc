// Stand-in for the ShanYan one-key-login SDK (com.chuanglan.shanyan_sdk): result of the one-key login (1000 = token, 1011 = cancelled).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
