// Backend stand-in routes for the start: splash ads, agreements, user info.
package stub.server.routes;

import java.util.List;
import java.util.Map;

import stub.server.BackendServer;

public class StartRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) {
        // splash ads of one category and type that are switched on
        s.get("api/ad/", r -> {
            List<Map<String, Object>> ads = s.store.where("ads", "category", r.intParam("category", 1));
            ads.removeIf(ad -> !String.valueOf(ad.get("type")).equals(String.valueOf(r.intParam("type", 1))));
            return ads;
        });
        // agreement texts of one type (2: privacy)
        s.get("api/agreement/", r -> s.store.where("agreements", "type", r.intParam("type", 0)));
        s.get("api/user/userinfo/{pk}/", r -> {
            Map<String, Object> user = s.store.get("users", r.require("pk"));
            return java.util.Collections.singletonList(user);
        });
    }
}
