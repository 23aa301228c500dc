/*
 * Wraps either a map or an org.json object as an okhttp request body with the JSON UTF-8 media
 * type.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.json.JSONObject;

public class JsonBodies {
    public static okhttp3.RequestBody fromMap(Map<String, Object> map) {
        // The map is serialized with fastjson, while the JSONObject path uses its own toString.
        String jsonString = JSON.toJSONString(map);
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonString);
    }

    public static okhttp3.RequestBody fromJsonObject(JSONObject jsonObject) {
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
    }
}
