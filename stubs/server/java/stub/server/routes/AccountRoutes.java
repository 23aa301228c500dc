// Backend stand-in routes for login and registration, account switching, interest labels.
// Tables: users (mobile/phone, password, wx_openid, qq_openid, tags), sms_codes (mobile, code, used: the SMS the
// stand-in "sends"; tests read the code from here), wx_auth_codes (code -> openid: what WeChat's code exchange
// would answer), qq_tokens (token -> qq_openid), refresh_tokens (token -> user_id, other-version token login),
// labels (tagId, tagName, iconUrl). One-key login tokens are the Base64 of the line's number (the one-key stand-in).
package stub.server.routes;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

public class AccountRoutes implements BackendServer.Routes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- SMS codes ----
        s.post("api/server/verify_code/", r -> {
            String mobile = mobile(r);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mobile", mobile);
            row.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            row.put("used", false);
            s.store.insert("sms_codes", row);
            return new ArrayList<>();
        });
        // checks a code without using it up (the reset screen sends it again with the new password)
        s.post("api/server/verify_code/check/", r -> {
            codeRow(r.param("mobile"), r.require("code"));
            return new ArrayList<>();
        });

        // ---- account cancellation: the signed-in user's own code (used up), then the account is closed and
        // every session of it ends ----
        s.post("api/user/destroy/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            useCode(str(user.get("mobile") != null ? user.get("mobile") : user.get("phone")), r.require("code"));
            user.put("cancelled", true);
            int id = ((Number) user.get("id")).intValue();
            s.tokens.values().removeIf(owner -> owner == id);
            s.store.table("refresh_tokens").removeIf(row -> ((Number) row.get("user_id")).intValue() == id);
            return new ArrayList<>();
        });

        // ---- code login (state 2), password login (state 3), register or reset the password (no state) ----
        s.post("api/user/register/", r -> {
            int state = r.intParam("state", 0);
            String mobile = mobile(r);
            if (state == 2) {
                useCode(mobile, r.require("code"));
                return issue(findOrCreate(mobile, r));
            }
            if (state == 3) {
                Map<String, Object> user = byMobile(mobile);
                if (user == null) throw new ApiError("0", "该手机号未注册");
                String password = r.require("password");
                if (!password.equals(str(user.get("password")))) throw new ApiError("0", "密码错误");
                return issue(user);
            }
            if (state != 0) throw new ApiError("0", "不支持的登录方式");
            String password = r.require("password");
            if (password.length() < 6 || password.length() > 18) throw new ApiError("0", "请输入6-18位密码");
            String confirm = r.param("confirm_password");
            if (confirm != null && !confirm.equals(password)) throw new ApiError("0", "输入的密码不一致");
            useCode(mobile, r.require("code"));
            findOrCreate(mobile, r).put("password", password);
            return new ArrayList<>();
        });

        // ---- one-key (state 1), WeChat (state 5), QQ (state 6); no bound user -> 10005/10006 + openid ----
        s.post("api/user/login/", r -> {
            int state = r.intParam("state", 0);
            if (state == 1) {
                String mobile;
                try {
                    mobile = new String(Base64.getDecoder().decode(r.require("token")), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    throw new ApiError("0", "一键登录失败");
                }
                if (!mobile.matches("1\\d{10}")) throw new ApiError("0", "一键登录失败");
                return issue(findOrCreate(mobile, r));
            }
            if (state == 5) {
                String openid = exchange("wx_auth_codes", "code", r.require("wx_code"), "openid", "微信授权失败");
                return issue(bound("wx_openid", openid, "10005", "openid"));
            }
            if (state == 6) {
                String openid = exchange("qq_tokens", "token", r.require("qq_token"), "qq_openid", "QQ授权失败");
                return issue(bound("qq_openid", openid, "10006", "qq_openid"));
            }
            throw new ApiError("0", "不支持的登录方式");
        });
        // binding a phone after third-party login
        s.post("api/user/wx/register/", r -> issue(bind(r, "wx_openid", r.require("openid"))));
        s.post("api/user/qq/register/", r -> issue(bind(r, "qq_openid", r.require("qq_openid"))));

        // ---- interest labels ----
        s.get("api/user/tags/", r -> {
            Integer userId = r.userId();
            List<Object> chosen = userId == null ? new ArrayList<>() : tags(s.store.get("users", userId));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> label : s.store.table("labels")) {
                Map<String, Object> v = new LinkedHashMap<>(label);
                v.put("isSelected", chosen.contains(((Number) label.get("tagId")).longValue()));
                list.add(v);
            }
            return list;
        });
        s.post("api/user/tags/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            Object raw = r.json.get("tags");
            if (!(raw instanceof List) || ((List<?>) raw).isEmpty()) throw new ApiError("0", "请点亮你的兴趣标签");
            List<Object> ids = new ArrayList<>();
            for (Object id : (List<?>) raw) {
                long tagId = ((Number) id).longValue();
                if (s.store.where("labels", "tagId", tagId).isEmpty()) throw new ApiError("0", "标签不存在");
                if (!ids.contains(tagId)) ids.add(tagId);
            }
            if (ids.size() > 3) throw new ApiError("0", "最多点亮3个兴趣标签");
            user.put("tags", ids);
            return new ArrayList<>();
        });

        // ---- (other version) access + refresh token login (code; openid + code, binding to a new or, for
        // openid_bind, an existing account; a saved refresh token), basic info, profile ----
        s.post("api/user/token/", r -> {
            String grant = r.require("grant_type");
            Map<String, Object> user;
            if ("mobile_code".equals(grant)) {
                String mobile = mobile(r);
                useCode(mobile, r.require("code"));
                user = findOrCreate(mobile, r);
            } else if ("openid_login".equals(grant)) {
                user = bind(r, "wx_openid", r.require("openid"));
            } else if ("openid_bind".equals(grant)) {
                if (byMobile(mobile(r)) == null) throw new ApiError("0", "该手机号未注册");
                user = bind(r, "wx_openid", r.require("openid"));
            } else if ("refresh_token".equals(grant)) {
                List<Map<String, Object>> rows = s.store.where("refresh_tokens", "token", r.require("refresh_token"));
                if (rows.isEmpty()) throw new ApiError("0", "登录已过期，请重新登录");
                user = s.store.get("users", rows.get(0).get("user_id"));
            } else {
                throw new ApiError("0", "不支持的登录方式");
            }
            open(user);
            String access = UUID.randomUUID().toString();
            s.tokens.put(access, ((Number) user.get("id")).intValue());
            Map<String, Object> refresh = new LinkedHashMap<>();
            refresh.put("token", UUID.randomUUID().toString());
            refresh.put("user_id", user.get("id"));
            s.store.insert("refresh_tokens", refresh);
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("access_token", access);
            pair.put("refresh_token", refresh.get("token"));
            return one(pair);
        });
        s.get("api/user/basic_info/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userId", user.get("id"));
            v.put("nickname", user.get("nickname"));
            v.put("avatar", user.get("avatar"));
            v.put("createDateTime", user.get("created_at"));
            return one(v);
        });
        s.get("api/user/profile/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Object id : tags(user)) {
                for (Map<String, Object> label : s.store.where("labels", "tagId", id)) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("userTagId", String.valueOf(id));
                    t.put("tagName", label.get("tagName"));
                    tags.add(t);
                }
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userId", user.get("id"));
            v.put("nickname", user.get("nickname"));
            v.put("avatar", user.get("avatar"));
            v.put("tags", tags);
            return one(v);
        });
    }

    /** The mobile parameter: required, 11 digits from 1. */
    private static String mobile(Request r) {
        String mobile = r.require("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("0", "请输入正确的手机号");
        return mobile;
    }

    /** The newest unused code sent to the mobile must match (with no mobile: any unused code that matches). */
    private Map<String, Object> codeRow(String mobile, String code) {
        boolean anyMobile = mobile == null || mobile.isEmpty();
        List<Map<String, Object>> rows = s.store.table("sms_codes");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> row = rows.get(i);
            if (Boolean.TRUE.equals(row.get("used"))) continue;
            if (anyMobile ? code.equals(row.get("code")) : mobile.equals(row.get("mobile"))) {
                if (code.equals(row.get("code"))) return row;
                break;
            }
        }
        throw new ApiError("0", "验证码错误");
    }

    private void useCode(String mobile, String code) {
        codeRow(mobile, code).put("used", true);
    }

    private Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> user : s.store.table("users")) {
            if (mobile.equals(user.get("mobile")) || mobile.equals(user.get("phone"))) return user;
        }
        return null;
    }

    /** The user of this mobile; a new one (registration) when there is none. */
    private Map<String, Object> findOrCreate(String mobile, Request r) {
        Map<String, Object> user = byMobile(mobile);
        if (user != null) return user;
        user = new LinkedHashMap<>();
        user.put("nickname", "用户" + mobile.substring(7));
        user.put("mobile", mobile);
        user.put("phone", mobile);
        user.put("password", "");
        user.put("avatar", "");
        // the invite code is the inviter's share_code (MineRoutes' invite records read users.inviter)
        String code = r.param("invite_code");
        for (Map<String, Object> u : s.store.table("users")) if (code != null && code.equals(u.get("share_code"))) user.put("inviter", u.get("id"));
        user.put("activity", r.param("activity"));
        user.put("ct", r.param("ct"));
        user.put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        // 99 unverified (PublishRoutes); the 集宠号 and the share code of the invite poster come from the new id
        user.put("certification_type", 99L);
        s.store.insert("users", user);
        long id = ((Number) user.get("id")).longValue();
        user.put("uuid", String.valueOf(id * 1000 + id % 1000));
        user.put("share_code", "INV" + id);
        return user;
    }

    /** What the platform answers for a one-time code/token: the account's openid. */
    private String exchange(String table, String key, String value, String field, String error) {
        List<Map<String, Object>> rows = s.store.where(table, key, value);
        if (rows.isEmpty() || Boolean.TRUE.equals(rows.get(0).get("used"))) throw new ApiError("0", error);
        rows.get(0).put("used", true);
        return str(rows.get(0).get(field));
    }

    /** The user bound to the openid; none -> the bind-phone code with the openid. */
    private Map<String, Object> bound(String field, String openid, String code, String key) {
        List<Map<String, Object>> users = s.store.where("users", field, openid);
        if (!users.isEmpty()) return users.get(0);
        ApiError e = new ApiError(code, "请绑定手机号");
        e.extra.put(key, openid);
        throw e;
    }

    /** Binds the openid to the phone's account (made if new) after the SMS code. */
    private Map<String, Object> bind(Request r, String field, String openid) {
        String mobile = mobile(r);
        useCode(mobile, r.require("code"));
        Map<String, Object> user = findOrCreate(mobile, r);
        Object current = user.get(field);
        if (current != null && !str(current).isEmpty() && !openid.equals(current)) {
            throw new ApiError("0", "该手机号已绑定其他账号");
        }
        user.put(field, openid);
        return user;
    }

    /** A cancelled account signs in no more. */
    private static void open(Map<String, Object> user) {
        if (Boolean.TRUE.equals(user.get("cancelled"))) throw new ApiError("0", "该账号已注销");
    }

    /** The user as the app reads it (UserBean), with a new session token. */
    private List<Object> issue(Map<String, Object> user) {
        open(user);
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, ((Number) user.get("id")).intValue());
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("password");
        v.put("mobile", user.get("mobile") != null ? user.get("mobile") : user.get("phone"));
        v.put("token", token);
        return one(v);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> tags(Map<String, Object> user) {
        Object tags = user.get("tags");
        List<Object> out = new ArrayList<>();
        if (tags instanceof List) {
            for (Object t : (List<Object>) tags) out.add(((Number) t).longValue());
        }
        return out;
    }

    /** A one-row answer (a mutable list: the stand-in's Gson cannot write Collections' own lists on this JDK). */
    private static List<Object> one(Object row) {
        List<Object> list = new ArrayList<>();
        list.add(row);
        return list;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
