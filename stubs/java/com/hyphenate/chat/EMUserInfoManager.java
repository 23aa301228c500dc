// Stand-in for the Easemob IM SDK (com.hyphenate): profiles of the accounts, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<String, EMUserInfo> infos = new HashMap<>();

    /**
     * Keeps the profile in memory and calls back at once; the SDK uploads it to the server first.
     */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        synchronized (this) {
            infos.put(user, userInfo);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", userInfo.getNickname());
            json.put("avatarurl", userInfo.getAvatarUrl());
        } catch (JSONException ignored) {
        }
        callback.onSuccess(json.toString());
    }

    public synchronized EMUserInfo getUserInfo(String userId) {
        return infos.get(userId);
    }
}
