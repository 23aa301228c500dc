// Backend stand-in routes for message & chat: the message centre, message lists of a column,
// message details, marking a column read, the user search the chat list uses for its names, and the newer
// notice centre (categories, notices, read state), group chats (info, members, pin/mute, leaving) and chat
// partners' names.
package stub.server.routes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;

public class MessageRoutes implements BackendServer.Routes {

    /** Message columns: 1 interaction, 2 logistics, 3 official notice, 4 platform notice, 5 wallet. */
    private static final String[][] CENTER_KEYS = {
            {"1", "interactive"}, {"2", "trans_logistics"}, {"3", "qualator_notice"}, {"4", "platform_notice"}, {"5", "wallet_notice"}};

    @Override
    public void register(BackendServer s) {
        // per column the newest message with the column's unread count, and the unread interactions per category
        s.get("api/message/center/", r -> {
            int user = r.requireUser();
            Map<String, Object> center = new LinkedHashMap<>();
            for (String[] key : CENTER_KEYS) {
                List<Map<String, Object>> list = messages(s, user, Integer.parseInt(key[0]), 0);
                List<Object> latest = new ArrayList<>();
                if (!list.isEmpty()) {
                    Map<String, Object> first = new LinkedHashMap<>(list.get(0));
                    first.put("unread_num", unread(list));
                    latest.add(first);
                }
                center.put(key[1], latest);
            }
            Map<String, Object> interactive = new LinkedHashMap<>();
            interactive.put("praise_collect", unread(messages(s, user, 1, 3)));
            interactive.put("comment_at", unread(messages(s, user, 1, 4)));
            interactive.put("follow", unread(messages(s, user, 1, 6)));
            center.put("unread_interactive", interactive);
            return Collections.singletonList(center);
        });
        // the messages of one column (and category, 0 = all), newest first
        s.get("api/message/list/", r -> {
            int user = r.requireUser();
            return BackendServer.page(messages(s, user, r.intParam("column", 0), r.intParam("category", 0)), r);
        });
        // one message of the signed-in user; reading it marks it read
        s.get("api/message/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> message = s.store.get("messages", r.require("pk"));
            if (!String.valueOf(message.get("user_id")).equals(String.valueOf(user))) {
                throw new BackendServer.ApiError("0", "记录不存在");
            }
            message.put("have_read", true);
            return Collections.singletonList(message);
        });
        // marks a column (0 = every column) and category (0 = the whole column) read
        s.post("api/article/column/list/", r -> {
            int user = r.requireUser();
            for (Map<String, Object> message : messages(s, user, r.intParam("column", 0), r.intParam("category", 0))) {
                message.put("have_read", true);
            }
            return null;
        });
        // newer message centre (MessageActivity): unread total, categories with their newest notice, notices of a category
        s.get("api/message/notification/unread/", r -> {
            int user = r.requireUser();
            Map<String, Object> unread = new LinkedHashMap<>();
            unread.put("total", String.valueOf(unread(notifications(s, user, 0), "readState")));
            return Collections.singletonList(unread);
        });
        s.get("api/message/notification/category/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> category : s.store.table("notification_categories")) {
                Map<String, Object> copy = new LinkedHashMap<>(category);
                List<Map<String, Object>> list = notifications(s, user, ((Number) category.get("categoryId")).intValue());
                copy.put("readState", unread(list, "readState") == 0);
                if (!list.isEmpty()) {
                    Map<String, Object> newest = list.get(0);
                    copy.put("dateTime", newest.get("dateTime"));
                    Object extras = newest.get("extras");
                    copy.put("title", extras instanceof Map ? ((Map<?, ?>) extras).get("title") : "");
                }
                categories.add(copy);
            }
            return categories;
        });
        s.get("api/message/notification/category/list/", r -> {
            int user = r.requireUser();
            return BackendServer.page(notifications(s, user, r.intParam("category_id", 0)), r);
        });
        // marks one notice, the notices of some categories, or (neither given) all notices read
        s.post("api/message/notification/read/", r -> {
            int user = r.requireUser();
            Object ids = r.json.get("category_ids");
            String one = r.param("message_notification_id");
            for (Map<String, Object> notice : notifications(s, user, 0)) {
                boolean hit;
                if (one != null) {
                    hit = String.valueOf(notice.get("messageNotificationId")).equals(one);
                } else if (ids instanceof List) {
                    hit = false;
                    for (Object id : (List<?>) ids) {
                        hit |= ((Number) id).intValue() == ((Number) notice.get("categoryId")).intValue();
                    }
                } else {
                    hit = true;
                }
                if (hit) notice.put("readState", true);
            }
            return null;
        });
        // the group chats the signed-in user belongs to
        s.get("api/im/group_chat/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> group : s.store.table("group_chats")) {
                Object members = group.get("member_ids");
                if (members instanceof List && ((List<?>) members).stream().anyMatch(m -> ((Number) m).intValue() == user)) {
                    Map<String, Object> copy = new LinkedHashMap<>(group);
                    copy.remove("member_ids");
                    groups.add(copy);
                }
            }
            return groups;
        });
        // names and avatars of chat partners, by a comma-separated list of user ids
        s.get("api/im/user/list/", r -> {
            r.requireUser();
            List<String> ids = Arrays.asList(r.param("user_ids") == null ? new String[0] : r.param("user_ids").split(","));
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map<String, Object> user : s.store.table("users")) {
                if (ids.contains(String.valueOf(user.get("id")))) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("userId", user.get("id"));
                    info.put("nickname", user.get("nickname"));
                    info.put("avatar", user.get("avatar"));
                    infos.add(info);
                }
            }
            return infos;
        });
        // a group chat of the newer community version: its info, members, the user's pin/mute setting, leaving it
        s.get("api/group/{group_id}/", r -> {
            Integer user = r.userId(); // a visitor may look at a circle (CommunityDetailsActivity)
            Map<String, Object> group = group(s, r.require("group_id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("groupId", group.get("groupId"));
            info.put("groupName", group.get("groupName"));
            info.put("groupCode", group.get("groupCode"));
            info.put("avatarUrl", group.get("avatarUrl"));
            info.put("backgroundUrl", group.get("backgroundUrl"));
            info.put("intro", group.get("intro"));
            info.put("chatRoomId", group.get("chatRoomId"));
            info.put("chatQuantity", members(group).size());
            info.put("memberQuantity", members(group).size());
            info.put("joined", user != null && members(group).contains((long) user));
            Map<String, Object> leader = s.store.find("users", group.get("leader_id"));
            if (leader != null) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("userId", leader.get("id"));
                l.put("avatar", leader.get("avatar"));
                l.put("nickname", leader.get("nickname"));
                info.put("leader", l);
            }
            // the first three members, whose avatars the circle's home shows
            List<Map<String, Object>> users = new ArrayList<>();
            for (Object id : members(group).subList(0, Math.min(3, members(group).size()))) {
                Map<String, Object> u = s.store.find("users", id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", id);
                m.put("nickname", u == null ? "" : u.get("nickname"));
                m.put("avatar", u == null ? "" : u.get("avatar"));
                users.add(m);
            }
            info.put("users", users);
            return Collections.singletonList(info);
        });
        s.get("api/group/members/{group_id}/", r -> {
            r.requireUser();
            Map<String, Object> group = group(s, r.require("group_id"));
            boolean excludeLeader = "true".equals(r.param("exclude_leader"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : members(group)) {
                if (excludeLeader && String.valueOf(id).equals(String.valueOf(group.get("leader_id")))) continue;
                Map<String, Object> u = s.store.find("users", id);
                if (u == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.get("id"));
                m.put("nickname", u.get("nickname"));
                m.put("avatar", u.get("avatar"));
                out.add(m);
            }
            return BackendServer.page(out, r);
        });
        // only the leader removes members
        s.post("api/group/members/remove/{group_id}/", r -> {
            int user = r.requireUser();
            Map<String, Object> group = group(s, r.require("group_id"));
            if (!String.valueOf(group.get("leader_id")).equals(String.valueOf(user))) {
                throw new BackendServer.ApiError("0", "只有群主可以移除成员");
            }
            Object ids = r.json.get("user_ids");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) members(group).remove((long) ((Number) id).intValue());
            }
            return null;
        });
        s.get("api/group/chat_setting/{group_id}/", r -> Collections.singletonList(setting(s, r.requireUser(), r.require("group_id"))));
        // a missing key keeps its value
        s.post("api/group/chat_setting/{group_id}/", r -> {
            Map<String, Object> setting = setting(s, r.requireUser(), r.require("group_id"));
            if (r.param("topped") != null) setting.put("topped", Boolean.parseBoolean(r.param("topped")));
            if (r.param("disturbed") != null) setting.put("disturbed", Boolean.parseBoolean(r.param("disturbed")));
            return null;
        });
        // the leader cannot leave
        s.post("api/group/quit/{group_id}/", r -> {
            int user = r.requireUser();
            Map<String, Object> group = group(s, r.require("group_id"));
            if (String.valueOf(group.get("leader_id")).equals(String.valueOf(user))) {
                throw new BackendServer.ApiError("0", "群主不能退出群聊");
            }
            members(group).remove((long) user);
            return null;
        });
        // whom pk follows ("following") or follows back too ("mutual"), by nickname
        s.get("api/user/relationships/{pk}/search/", r -> {
            int pk = Integer.parseInt(r.require("pk"));
            boolean mutual = "mutual".equals(r.param("state"));
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.store.where("follows", "user", pk)) {
                Object other = f.get("follow");
                if (mutual && s.store.where("follows", "user", other).stream().noneMatch(b -> String.valueOf(b.get("follow")).equals(String.valueOf(pk)))) {
                    continue;
                }
                Map<String, Object> u = s.store.find("users", other);
                if (u == null || !String.valueOf(u.get("nickname")).contains(keyword)) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", u.get("id"));
                a.put("nickname", u.get("nickname"));
                a.put("avatar", u.get("avatar"));
                a.put("certification_type", u.get("certification_type"));
                a.put("followed", true);
                out.add(a);
            }
            return BackendServer.page(out, r);
        });
        // users by nickname, or by a comma-separated list of ids (the chat list asks for its partners so)
        s.get("api/server/search/user/list/", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            List<String> ids = Arrays.asList(keyword.split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : s.store.table("users")) {
                String nickname = String.valueOf(user.get("nickname"));
                if (ids.contains(String.valueOf(user.get("id"))) || (!keyword.isEmpty() && nickname.contains(keyword))) {
                    Map<String, Object> copy = new LinkedHashMap<>(user);
                    copy.remove("password");
                    found.add(copy);
                }
            }
            return BackendServer.page(found, r);
        });
    }

    private static List<Map<String, Object>> messages(BackendServer s, int user, int column, int category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> message : s.store.where("messages", "user_id", user)) {
            if (column != 0 && !String.valueOf(message.get("column")).equals(String.valueOf(column))) continue;
            if (category != 0 && !String.valueOf(message.get("category")).equals(String.valueOf(category))) continue;
            out.add(message);
        }
        out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
        return out;
    }

    private static Map<String, Object> group(BackendServer s, String groupId) {
        for (Map<String, Object> group : s.store.where("group_chats", "groupId", Integer.parseInt(groupId))) return group;
        throw new BackendServer.ApiError("0", "群聊不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> members(Map<String, Object> group) {
        List<Object> ids = (List<Object>) group.get("member_ids");
        for (int i = 0; i < ids.size(); i++) ids.set(i, ((Number) ids.get(i)).longValue());
        return ids;
    }

    /** The user's pin and mute setting of a group, made on first use. */
    private static Map<String, Object> setting(BackendServer s, int user, String groupId) {
        for (Map<String, Object> row : s.store.where("group_chat_settings", "groupId", Integer.parseInt(groupId))) {
            if (String.valueOf(row.get("userId")).equals(String.valueOf(user))) return row;
        }
        group(s, groupId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupId", Integer.parseInt(groupId));
        row.put("userId", user);
        row.put("topped", false);
        row.put("disturbed", false);
        Map<String, Object> saved = s.store.insert("group_chat_settings", row);
        saved.put("chatSettingId", saved.get("id"));
        return saved;
    }

    /** The notices of a user in one category (0 = all), newest first. */
    private static List<Map<String, Object>> notifications(BackendServer s, int user, int category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> notice : s.store.where("message_notifications", "userId", user)) {
            if (category != 0 && ((Number) notice.get("categoryId")).intValue() != category) continue;
            out.add(notice);
        }
        out.sort((a, b) -> String.valueOf(b.get("dateTime")).compareTo(String.valueOf(a.get("dateTime"))));
        return out;
    }

    private static int unread(List<Map<String, Object>> list, String readKey) {
        int count = 0;
        for (Map<String, Object> row : list) {
            if (!Boolean.TRUE.equals(row.get(readKey))) count++;
        }
        return count;
    }

    private static int unread(List<Map<String, Object>> list) {
        return unread(list, "have_read");
    }
}
