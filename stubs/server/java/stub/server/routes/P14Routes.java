// Backend stand-in routes of part P14 (shared UI): the tracking endpoint the web screen reports ad clicks to.
package stub.server.routes;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.BackendServer;

public class P14Routes implements BackendServer.Routes {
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
    }
}
