package com.hyphenate.easeui.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat members known to the app, keyed by user id.
 */
public class EaseGlobal {
    public static Map<Integer, EaseUserBean> memberList = new HashMap<>();
}
