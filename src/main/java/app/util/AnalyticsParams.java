/*
 * Copies the top-level entries of a fastjson object into a new HashMap, which works because that
 * object is itself a Map; a null object gives an empty map. The copy is shallow, so nested values
 * are shared with the source.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件参数：JSONObject 转为 MobclickAgent.onEventObject 所需的 Map
 */
public class AnalyticsParams {

    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            map.putAll(json);
        }
        return map;
    }

    public static Map<String, Object> toParams(JSONObject json) {
        return toMap(json);
    }

    public static Map<String, Object> build(JSONObject json) {
        return toMap(json);
    }

    public static Map<String, Object> build() {
        return new HashMap<>();
    }
}
