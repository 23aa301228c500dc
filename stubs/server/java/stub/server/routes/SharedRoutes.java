// Backend stand-in routes for the shared UI: the tracking endpoint the web screen reports ad clicks to;
// STS tokens for uploads (sts_tokens) and the object storage the OSS client puts them in (oss_objects: path
// "bucket/key", bytes), served again at the same path, the public URL that -Doss.base.url points at.
package stub.server.routes;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import stub.server.BackendServer;
import stub.server.BackendServer.Raw;

public class SharedRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) {
        // one tracking event (event_id, event_type, object_id, extend), kept with the user who sent it (null: visitor)
        s.post("api/buried_point/", r -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("event_id", r.intParam("event_id", 0));
            row.put("event_type", r.intParam("event_type", 0));
            row.put("object_id", r.intParam("object_id", 0));
            row.put("extend", r.json.get("extend"));
            row.put("user_id", r.userId());
            s.store.insert("buried_points", row);
            return null;
        });

        // a signed-in user's temporary upload credentials (OssConfig's AccessKeyId, AccessKeySecret, token)
        s.get("api/server/sts_token/", r -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            row.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            row.put("token", UUID.randomUUID().toString());
            row.put("user_id", r.requireUser());
            s.store.insert("sts_tokens", row);
            return Collections.singletonList(row);
        });
        // PutObject, path style (http://127.0.0.1:port/bucket/key), with credentials of an issued STS token
        s.route("PUT", "app-bucket/.+", r -> {
            String auth = r.header("Authorization");
            Map<String, Object> sts = null;
            for (Map<String, Object> t : s.store.where("sts_tokens", "token", r.header("x-oss-security-token"))) {
                if (auth != null && auth.startsWith("OSS " + t.get("AccessKeyId") + ":")) sts = t;
            }
            if (sts == null) return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.");
            String path = r.path.substring(1);
            s.store.table("oss_objects").removeIf(o -> path.equals(o.get("path")));
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("path", path);
            object.put("bytes", r.bytes);
            object.put("content_type", r.header("Content-Type"));
            object.put("user_id", sts.get("user_id"));
            s.store.insert("oss_objects", object);
            Raw raw = new Raw(200, new byte[0]);
            raw.headers.put("ETag", "\"" + md5(r.bytes) + "\"");
            raw.headers.put("x-oss-request-id", String.valueOf(object.get("id")));
            return raw;
        });
        // the object at its public URL
        s.get("app-bucket/.+", r -> {
            for (Map<String, Object> o : s.store.where("oss_objects", "path", r.path.substring(1))) {
                Raw raw = new Raw(200, (byte[]) o.get("bytes"));
                if (o.get("content_type") != null) raw.headers.put("Content-Type", (String) o.get("content_type"));
                return raw;
            }
            return error(404, "NoSuchKey", "The specified key does not exist.");
        });
    }

    private static Raw error(int status, String code, String message) {
        return new Raw(status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId></RequestId><HostId></HostId></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
