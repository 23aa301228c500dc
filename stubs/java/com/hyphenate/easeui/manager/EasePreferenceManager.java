// Stand-in for the Easemob UI kit (com.hyphenate.easeui): unsent drafts per conversation, in memory.
package com.hyphenate.easeui.manager;

import java.util.HashMap;
import java.util.Map;

public class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();
    private final Map<String, String> drafts = new HashMap<>();

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drafts are lost when the process ends here, unlike the UI kit, which keeps them in shared
     * preferences.
     */
    public synchronized void setUnSendMsgInfo(String conversationId, String text) {
        if (text == null || text.isEmpty()) {
            drafts.remove(conversationId);
        } else {
            drafts.put(conversationId, text);
        }
    }

    public synchronized String getUnSendMsgInfo(String conversationId) {
        String text = drafts.get(conversationId);
        return text == null ? "" : text;
    }
}
