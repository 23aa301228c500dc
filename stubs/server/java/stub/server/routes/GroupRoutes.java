// Backend stand-in routes for group / community: the group feeds, topics, trends with their
// comments, likes and collects, follows, group search, circles with their knowledge articles and Q&A.
// Tables: moments, moment_comments, moment_sub_comments, topics, trend_categories, hot_words, follows
// (user follows follow), states (user, state 1 like / 2 collect, type = body key, obj; collected goods go to MineRoutes'
// favorites), reports, communities, community_tags, community_members, community_articles, knowledge_tags,
// questions, answers, sub_answers, problem_reviews (the newer Q&A's answers and replies); the newer version's
// circles are MessageRoutes' group_chats.
package stub.server.routes;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

public class GroupRoutes implements BackendServer.Routes {

    /** Body keys of api/server/state/ and the tables they name; the first key with ids (one or a list) is the target. */
    private static final String[][] STATE_TARGETS = {
            {"moments", "moments"}, {"moments_comment", "moment_comments"}, {"sub_moments_comment", "moment_sub_comments"},
            {"comment", "moment_comments"}, {"question", "questions"}, {"answer", "answers"}, {"sub_answer", "sub_answers"},
            {"article", "articles"}, {"article_comment", "article_comments"}, {"sub_article_comment", "article_sub_comments"},
            {"pet_product", "pets"}, {"goods", "goods"}, {"app_user", "users"}};

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- group tab: scene 1 followed users, 2 official accounts, 3 one trend category ----
        s.get("api/moments/v2/circle/list/", r -> {
            Integer viewer = r.userId();
            int scene = r.intParam("scene", 3);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(s.store.table("moments"))) {
                if (scene == 1) {
                    if (viewer == null || !following(viewer, num(m.get("user")))) continue;
                } else if (scene == 2) {
                    Map<String, Object> author = s.store.find("users", m.get("user"));
                    if (author == null || !bool(author.get("is_official"))) continue;
                } else if (r.intParam("category", 0) != 0 && num(m.get("category")) != r.intParam("category", 0)) {
                    continue;
                }
                list.add(trend(m, viewer));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", slice(list, r));
            page.put("order_by", "-created_at");
            return Collections.singletonList(page);
        });
        s.get("api/moments_comment/category/", r -> s.store.table("trend_categories"));

        // ---- topics ----
        s.get("api/moments/topics/", r -> {
            int state = r.intParam("state", 0);
            String name = r.param("name");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("topics")) {
                if (name != null && !name.isEmpty() && !String.valueOf(t.get("name")).contains(name)) continue;
                list.add(topic(t));
            }
            if (state == 1) {
                list.sort(Comparator.comparingInt((Map<String, Object> t) -> num(t.get("page_view"))).reversed());
            } else if (state == 3) {
                list.sort(Comparator.comparingInt((Map<String, Object> t) -> num(t.get("id"))).reversed());
            }
            return BackendServer.page(list, r);
        });
        // a topic with a page of its trends; order_by 2 (最热) most liked first, otherwise (1 最新) newest first
        s.get("api/moments/topic/{pk}/", r -> {
            Map<String, Object> t = s.store.get("topics", r.require("pk"));
            t.put("page_view", num(t.get("page_view")) + 1);
            List<Map<String, Object>> trends = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(s.store.table("moments"))) {
                if (ids(m.get("topics")).contains(num(t.get("id")))) trends.add(trend(m, r.userId()));
            }
            if (r.intParam("order_by", 0) == 2) {
                trends.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("praise_num"))).reversed());
            }
            Map<String, Object> details = topic(t);
            details.put("actor_num", actors(t));
            details.put("activity_info", t.get("activity_info"));
            details.put("moments", slice(trends, r));
            return Collections.singletonList(details);
        });

        // ---- a trend, its comments and replies ----
        s.get("api/moments/(?=\\d+$){pk}/", r -> Collections.singletonList(trend(s.store.get("moments", r.require("pk")), r.userId())));
        s.get("api/moments_comment/comment/list/{pk}/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.store.where("moment_comments", "moments", r.require("pk")))) {
                Map<String, Object> v = copy(c);
                v.put("user_info", userInfo(num(c.get("user")), viewer));
                v.put("sub_comments_num", s.store.where("moment_sub_comments", "primary_comment", c.get("id")).size());
                v.put("praised", stateOn(viewer, 1, "moments_comment", c.get("id")));
                out.add(v);
            }
            return out;
        });
        s.get("api/moments_comment/sub_comment/list/{pk}/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("moment_sub_comments", "primary_comment", r.require("pk"))) {
                Map<String, Object> v = copy(c);
                v.put("from_user_info", userInfo(num(c.get("from_user")), viewer));
                v.put("to_user_info", userInfo(num(c.get("to_user")), viewer));
                v.put("praised", stateOn(viewer, 1, "sub_moments_comment", c.get("id")));
                out.add(v);
            }
            return BackendServer.page(out, r);
        });
        s.post("api/moments_comment/", r -> {
            int user = r.requireUser();
            Map<String, Object> m = s.store.get("moments", r.require("moments"));
            Map<String, Object> c = row("moments", num(m.get("id")), "user", user, "content", content(r),
                    "is_top", false, "praise_num", 0, "created_at", now());
            s.store.insert("moment_comments", c);
            m.put("comments_num", num(m.get("comments_num")) + 1);
            return null;
        });
        s.post("api/moments_comment/sub_comment/", r -> {
            int user = r.requireUser();
            Map<String, Object> parent = s.store.get("moment_comments", r.require("primary_comment"));
            s.store.insert("moment_sub_comments", row("primary_comment", num(parent.get("id")), "from_user", user,
                    "to_user", r.intParam("to_user", 0), "content", content(r), "praise_num", 0, "created_at", now()));
            Map<String, Object> m = s.store.find("moments", parent.get("moments"));
            if (m != null) m.put("comments_num", num(m.get("comments_num")) + 1);
            return null;
        });
        // a comment goes with its replies; its author or the trend's author may delete it
        s.post("api/moments/comment/delete/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("moment_comments", r.require("pk"));
            Map<String, Object> m = s.store.find("moments", c.get("moments"));
            if (num(c.get("user")) != user && (m == null || num(m.get("user")) != user)) throw new ApiError("0", "无权删除");
            List<Map<String, Object>> replies = s.store.where("moment_sub_comments", "primary_comment", c.get("id"));
            s.store.table("moment_sub_comments").removeAll(replies);
            s.store.delete("moment_comments", c.get("id"));
            if (m != null) m.put("comments_num", Math.max(0, num(m.get("comments_num")) - 1 - replies.size()));
            return null;
        });
        s.post("api/moments/sub_comment/delete/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("moment_sub_comments", r.require("pk"));
            if (num(c.get("from_user")) != user) throw new ApiError("0", "无权删除");
            s.store.delete("moment_sub_comments", c.get("id"));
            Map<String, Object> parent = s.store.find("moment_comments", c.get("primary_comment"));
            Map<String, Object> m = parent == null ? null : s.store.find("moments", parent.get("moments"));
            if (m != null) m.put("comments_num", Math.max(0, num(m.get("comments_num")) - 1));
            return null;
        });
        // the trend details screen deletes the signed-in user's own trends through this call
        s.post("api/moments_comment/del/", r -> {
            int user = r.requireUser();
            List<Integer> gone = new ArrayList<>();
            for (Integer id : ids(r.json.get("ids"))) {
                Map<String, Object> m = s.store.get("moments", id);
                if (num(m.get("user")) != user) throw new ApiError("0", "无权删除");
                gone.add(id);
            }
            for (Integer id : gone) s.store.delete("moments", id);
            return null;
        });
        // like (state 1) or collect (state 2) with action 1, undone with action 2, on each id of the target
        s.post("api/server/state/", r -> {
            int user = r.requireUser();
            int state = r.intParam("state", 0);
            boolean on = r.intParam("action", 1) == 1;
            for (String[] target : STATE_TARGETS) {
                List<Map<String, Object>> records = new ArrayList<>();
                for (Integer id : ids(r.json.containsKey(target[0]) ? r.json.get(target[0]) : r.param(target[0]))) {
                    if (id == 0) continue;
                    Map<String, Object> record = s.store.find(target[1], id);
                    if (record == null) throw new ApiError("0", "记录不存在");
                    records.add(record);
                }
                for (Map<String, Object> record : records) setState(user, state, on, target[0], record);
                if (!records.isEmpty()) return null;
            }
            throw new ApiError("0", "缺少操作对象");
        });
        s.post("api/server/report/", r -> {
            int user = r.requireUser();
            s.store.insert("reports", row("user", user, "obj_id", r.intParam("obj_id", 0), "state", r.intParam("state", 0),
                    "reason", r.intParam("reason", 0), "desc", r.param("desc"), "pictures", r.json.get("pictures"), "created_at", now()));
            return null;
        });

        // ---- follows ----
        s.post("api/user/relevance/{pk}/", r -> {
            int user = r.requireUser();
            int target = num(s.store.get("users", r.require("pk")).get("id"));
            if (target == user) throw new ApiError("0", "不能关注自己");
            boolean follow = Boolean.parseBoolean(r.require("follow"));
            Map<String, Object> existing = followRow(user, target);
            if (follow && existing == null) {
                s.store.insert("follows", row("user", user, "follow", target, "created_at", now()));
            } else if (!follow && existing != null) {
                s.store.table("follows").remove(existing);
            }
            return null;
        });
        // state "following": whom pk follows; otherwise pk's followers
        s.get("api/user/relationships/{pk}/", r -> {
            int pk = num(s.store.get("users", r.require("pk")).get("id"));
            boolean following = "following".equals(r.param("state"));
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(s.store.where("follows", following ? "user" : "follow", pk))) {
                Map<String, Object> u = s.store.find("users", following ? f.get("follow") : f.get("user"));
                if (u == null) continue;
                Map<String, Object> v = userInfo(num(u.get("id")), viewer);
                // followed marks a mutual follow (互相关注): the viewer and the user follow each other
                v.put("followed", bool(v.get("followed")) && following(num(u.get("id")), viewer));
                v.put("is_expert", bool(u.get("is_expert")));
                out.add(v);
            }
            return BackendServer.page(out, r);
        });

        // ---- search and the video feed: column 1 all, 2 videos, 3 topics ----
        s.get("api/server/hot_word/list/", r -> {
            List<Map<String, Object>> words = new ArrayList<>(s.store.where("hot_words", "location_name", r.param("location_name")));
            if ("true".equals(r.param("is_random"))) Collections.shuffle(words);
            return BackendServer.page(words, r);
        });
        s.get("api/moments/search", r -> {
            String wd = r.param("wd") == null ? "" : r.param("wd");
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> c : s.store.table("trend_categories")) {
                if (!wd.isEmpty() && String.valueOf(c.get("name")).contains(wd)) categories.add(row("name", c.get("name")));
            }
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("topics")) {
                if (!wd.isEmpty() && String.valueOf(t.get("name")).contains(wd)) {
                    topics.add(row("name", t.get("name"), "page_view", String.valueOf(t.get("page_view")),
                            "moments_num", String.valueOf(trendsOfTopic(t)), "activity_num", String.valueOf(num(t.get("activity_num"))),
                            "is_hot", String.valueOf(bool(t.get("is_hot")))));
                }
            }
            return Collections.singletonList(row("moments_category", categories, "moments_topic", topics));
        });
        s.get("api/moments/search/collection/", r -> {
            String wd = r.param("wd") == null ? "" : r.param("wd");
            int column = r.intParam("column", 1);
            Integer viewer = r.userId();
            List<Map<String, Object>> trends = new ArrayList<>();
            List<Map<String, Object>> topics = new ArrayList<>();
            if (column != 3) {
                List<Integer> front = ids(r.param("front_ids"));
                List<Map<String, Object>> all = newestFirst(s.store.table("moments"));
                all.sort(Comparator.comparingInt((Map<String, Object> m) -> front.contains(num(m.get("id"))) ? 0 : 1));
                for (Map<String, Object> m : all) {
                    if (column == 2 && empty(m.get("video"))) continue;
                    if (!wd.isEmpty() && !String.valueOf(m.get("content")).contains(wd)) continue;
                    trends.add(trend(m, viewer));
                }
            }
            if (column != 2) {
                for (Map<String, Object> t : s.store.table("topics")) {
                    if (wd.isEmpty() || String.valueOf(t.get("name")).contains(wd)) topics.add(topic(t));
                }
            }
            Map<String, Object> data = row("moments", slice(trends, r), "moments_topic", column == 3 ? slice(topics, r)
                    : r.intParam("page_number", 1) == 1 ? topics : new ArrayList<>());
            return Collections.singletonList(row("data", data, "order_by", "-created_at", "timestamp",
                    r.param("timestamp") == null || r.param("timestamp").isEmpty() ? now() : r.param("timestamp")));
        });

        // ---- circles ----
        s.get("api/community/tag/list/", r -> s.store.table("community_tags"));
        // tag -1 or 0 lists every circle
        s.get("api/community/list/", r -> {
            int tag = r.intParam("tag", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.table("communities")) {
                if (tag > 0 && num(c.get("tag")) != tag) continue;
                out.add(community(c, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/community/(?=\\d+$){pk}/", r -> Collections.singletonList(community(s.store.get("communities", r.require("pk")), r.userId())));
        s.get("api/community/members/{pk}/", r -> BackendServer.page(members(num(s.store.get("communities", r.require("pk")).get("id"))), r));
        // joins, or leaves when already a member; answers the new membership
        s.post("api/community/toggle_join/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("communities", r.require("pk"));
            Map<String, Object> member = membership(num(c.get("id")), user);
            if (member == null) {
                s.store.insert("community_members", row("community", num(c.get("id")), "user", user, "date_joined", now()));
            } else {
                s.store.table("community_members").remove(member);
            }
            return Collections.singletonList(row("is_member", member == null));
        });

        // ---- circles as chat groups of the newer version: MessageRoutes' group_chats (groupId, member_ids, leader_id) ----
        // tag 1 lists the viewer's circles, otherwise all
        s.get("api/group/list/", r -> {
            boolean mine = r.intParam("tag", 0) == 1;
            Integer viewer = mine ? Integer.valueOf(r.requireUser()) : r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("group_chats")) {
                if (mine && !groupMembers(g).contains((long) viewer)) continue;
                out.add(groupInfo(g, viewer));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/group/join/{group_id}/", r -> {
            int user = r.requireUser();
            List<Object> members = groupMembers(group(r.require("group_id")));
            if (members.contains((long) user)) throw new ApiError("0", "已加入该社群");
            members.add((long) user);
            return null;
        });
        // only members enter the circle's chat room
        s.post("api/group/chat_room/join/{group_id}/", r -> {
            int user = r.requireUser();
            if (!groupMembers(group(r.require("group_id"))).contains((long) user)) throw new ApiError("0", "请先加入社群");
            return null;
        });

        // ---- a circle's trends, knowledge articles and Q&A ----
        s.get("api/moments/circle/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(s.store.where("moments", "community", r.intParam("community", 0)))) {
                out.add(trend(m, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/community/article/tag/list/", r -> s.store.where("knowledge_tags", "community", r.intParam("community", 0)));
        s.get("api/community/article/list/", r -> {
            int community = r.intParam("community", 0);
            int tag = r.intParam("tag", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("community_articles")) {
                if (community != 0 && num(a.get("community")) != community) continue;
                if (tag > 0 && num(a.get("tag")) != tag) continue;
                out.add(a);
            }
            return BackendServer.page(out, r);
        });
        s.get("api/community/article/{pk}/", r -> Collections.singletonList(s.store.get("community_articles", r.require("pk"))));
        s.get("api/community/question/list/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(s.store.where("questions", "community", r.intParam("community", 0)))) {
                out.add(question(q, viewer));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/community/question/(?=\\d+$){pk}/", r -> Collections.singletonList(question(s.store.get("questions", r.require("pk")), r.userId())));
        s.post("api/community/question/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("communities", r.require("community"));
            s.store.insert("questions", row("community", num(c.get("id")), "user", user, "content", content(r),
                    "photos", r.json.get("photos") == null ? new ArrayList<>() : r.json.get("photos"), "praise_num", 0, "created_at", now()));
            c.put("question_num", num(c.get("question_num")) + 1);
            return null;
        });
        s.get("api/community/question/answer/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : answersOf(r.intParam("question", 0))) out.add(answer(a, r.userId()));
            return BackendServer.page(out, r);
        });
        s.get("api/community/question/sub_answer/list/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.where("sub_answers", "primary_answer", r.intParam("answer", 0))) {
                Map<String, Object> v = copy(a);
                v.put("from_user_info", userInfo(num(a.get("from_user")), viewer));
                v.put("to_user_info", userInfo(num(a.get("to_user")), viewer));
                v.put("praised", stateOn(viewer, 1, "sub_answer", a.get("id")));
                out.add(v);
            }
            return BackendServer.page(out, r);
        });
        // answers a question; the answer comes back in a list
        s.post("api/community/question_answer/", r -> {
            int user = r.requireUser();
            Map<String, Object> q = s.store.get("questions", r.require("question"));
            Map<String, Object> a = s.store.insert("answers", row("question", num(q.get("id")), "user", user, "content", content(r),
                    "is_top", "true".equals(r.param("is_top")), "praise_num", 0, "created_at", now()));
            return Collections.singletonList(answer(a, user));
        });
        s.post("api/community/sub_question_answer/", r -> {
            int user = r.requireUser();
            Map<String, Object> a = s.store.get("answers", r.require("primary_answer"));
            s.store.insert("sub_answers", row("primary_answer", num(a.get("id")), "from_user", user,
                    "to_user", r.intParam("to_user", 0), "content", content(r), "praise_num", 0, "created_at", now()));
            return null;
        });
        s.post("api/community/answer/delete/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> a = s.store.get("answers", r.require("pk"));
            Map<String, Object> q = s.store.find("questions", a.get("question"));
            Map<String, Object> c = q == null ? null : s.store.find("communities", q.get("community"));
            if (num(a.get("user")) != user && (c == null || num(c.get("director")) != user)) throw new ApiError("0", "无权删除");
            s.store.table("sub_answers").removeAll(s.store.where("sub_answers", "primary_answer", a.get("id")));
            s.store.delete("answers", a.get("id"));
            return null;
        });

        // ---- the newer version's Q&A detail: a question ("problem") of the questions table, its answers and their
        // replies in problem_reviews (problem, user, be_user, super: 0 for an answer, else the answer replied to) ----
        s.get("api/problem/{problem_id}/", r -> Collections.singletonList(problem(s.store.get("questions", r.require("problem_id")), r.userId())));
        s.get("api/problem/reviewed/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : reviewsOf(r.intParam("problem_id", 0), r.intParam("super_problem_reviewed_id", 0))) {
                out.add(review(v, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/problem/reviewed/", r -> {
            int user = r.requireUser();
            Map<String, Object> q = s.store.get("questions", r.require("problem_id"));
            int parent = r.intParam("super_problem_reviewed_id", 0);
            if (parent != 0 && num(s.store.get("problem_reviews", parent).get("problem")) != num(q.get("id"))) {
                throw new ApiError("0", "回复的回答不在该问答下");
            }
            Map<String, Object> v = s.store.insert("problem_reviews", row("problem", num(q.get("id")), "user", user,
                    "be_user", r.intParam("be_user_id", 0), "super", parent, "content", content(r), "praise_num", 0, "created_at", now()));
            return Collections.singletonList(review(v, user));
        });
        // the author of the answer or of the question deletes it; an answer goes with its replies
        s.post("api/problem/reviewed/delete/{problem_reviewed_id}/", r -> {
            int user = r.requireUser();
            Map<String, Object> v = s.store.get("problem_reviews", r.require("problem_reviewed_id"));
            Map<String, Object> q = s.store.find("questions", v.get("problem"));
            if (num(v.get("user")) != user && (q == null || num(q.get("user")) != user)) throw new ApiError("0", "无权删除");
            s.store.table("problem_reviews").removeAll(s.store.where("problem_reviews", "super", v.get("id")));
            s.store.delete("problem_reviews", v.get("id"));
            return null;
        });
        s.post("api/problem/delete/{problem_id}/", r -> {
            int user = r.requireUser();
            Map<String, Object> q = s.store.get("questions", r.require("problem_id"));
            if (num(q.get("user")) != user) throw new ApiError("0", "无权删除");
            s.store.table("problem_reviews").removeAll(s.store.where("problem_reviews", "problem", q.get("id")));
            s.store.delete("questions", q.get("id"));
            return null;
        });
        s.post("api/problem/like/", r -> likeProblem(r, true));
        s.post("api/problem/unlike/", r -> likeProblem(r, false));
        s.post("api/problem/share/{problem_id}/", r -> {
            Map<String, Object> q = s.store.get("questions", r.require("problem_id"));
            q.put("share_num", num(q.get("share_num")) + 1);
            return null;
        });
    }

    // ---- views of the records, in the shapes the beans read ----

    private Map<String, Object> trend(Map<String, Object> m, Integer viewer) {
        Map<String, Object> v = copy(m);
        v.put("user_info", userInfo(num(m.get("user")), viewer));
        v.put("comment_num", num(m.get("comments_num")));
        v.put("praised", stateOn(viewer, 1, "moments", m.get("id")));
        v.put("favorite", v.get("praised"));
        boolean collected = stateOn(viewer, 2, "moments", m.get("id"));
        v.put("collect", collected);
        v.put("collected", collected);
        List<String> names = new ArrayList<>();
        List<Map<String, Object>> info = new ArrayList<>();
        for (Integer id : ids(m.get("topics"))) {
            Map<String, Object> t = s.store.find("topics", id);
            if (t == null) continue;
            names.add(String.valueOf(t.get("name")));
            info.add(row("id", id, "name", t.get("name")));
        }
        v.put("topics", ids(m.get("topics")));
        v.put("topic_names", names);
        v.put("topics_info", info);
        if (v.get("photos") == null) v.put("photos", new ArrayList<>());
        return v;
    }

    private Map<String, Object> topic(Map<String, Object> t) {
        Map<String, Object> v = copy(t);
        v.remove("activity_info");
        v.put("moments_num", String.valueOf(trendsOfTopic(t)));
        // the newer hot-topic cards: the activity's name, the latest three trends with their first picture or video
        if (t.get("activity_info") instanceof Map) v.put("activityLabel", ((Map<?, ?>) t.get("activity_info")).get("name"));
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(s.store.table("moments"))) {
            if (latest.size() == 3) break;
            if (!ids(m.get("topics")).contains(num(t.get("id")))) continue;
            List<Object> photos = m.get("photos") instanceof List ? (List<Object>) m.get("photos") : new ArrayList<>();
            boolean video = !empty(m.get("video"));
            Map<String, Object> media = video || !photos.isEmpty()
                    ? row("mediaId", num(m.get("id")), "mediaType", video ? 2 : 1, "mediaUrl", video ? m.get("video") : photos.get(0)) : null;
            latest.add(row("dynamicId", num(m.get("id")), "content", m.get("content"), "topicId", String.valueOf(t.get("id")), "media", media));
        }
        v.put("dynamicList", latest);
        return v;
    }

    private Map<String, Object> community(Map<String, Object> c, Integer viewer) {
        Map<String, Object> v = copy(c);
        int id = num(c.get("id"));
        v.put("member_count", String.valueOf(s.store.where("community_members", "community", id).size()));
        v.put("is_member", viewer != null && membership(id, viewer) != null);
        v.put("is_owner", viewer != null && num(c.get("director")) == viewer);
        Map<String, Object> leader = s.store.find("users", c.get("director"));
        if (leader != null) {
            v.put("leader_info", row("id", leader.get("id"), "nickname", leader.get("nickname"), "avatar", leader.get("avatar"),
                    "desc", leader.get("desc"), "moments_count", s.store.where("moments", "user", leader.get("id")).size()));
        }
        v.put("followed", viewer != null && leader != null && following(viewer, num(leader.get("id"))));
        v.put("member_list", members(id));
        return v;
    }

    /** The members of a circle as CommunityMember reads them. */
    private List<Map<String, Object>> members(int community) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.store.where("community_members", "community", community)) {
            Map<String, Object> u = s.store.find("users", m.get("user"));
            if (u == null) continue;
            out.add(row("date_joined", m.get("date_joined"), "member",
                    row("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "desc", u.get("desc"))));
        }
        return out;
    }

    /** A circle in the shape CommunityInfo reads, with its first three members. */
    private Map<String, Object> groupInfo(Map<String, Object> g, Integer viewer) {
        List<Object> members = groupMembers(g);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object id : members.subList(0, Math.min(3, members.size()))) users.add(groupUser(id));
        return row("groupId", num(g.get("groupId")), "groupName", g.get("groupName"), "groupCode", g.get("groupCode"),
                "avatarUrl", g.get("avatarUrl"), "backgroundUrl", g.get("backgroundUrl"), "chatRoomId", g.get("chatRoomId"),
                "intro", g.get("intro"), "joined", viewer != null && members.contains((long) viewer),
                "memberQuantity", members.size(), "chatQuantity", members.size(), "leader", groupUser(g.get("leader_id")), "users", users);
    }

    private Map<String, Object> groupUser(Object id) {
        Map<String, Object> u = s.store.find("users", id);
        return row("userId", num(id), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.get("avatar"));
    }

    private Map<String, Object> group(String groupId) {
        for (Map<String, Object> g : s.store.where("group_chats", "groupId", num(groupId))) return g;
        throw new ApiError("0", "社群不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> groupMembers(Map<String, Object> g) {
        List<Object> ids = (List<Object>) g.computeIfAbsent("member_ids", k -> new ArrayList<>());
        ids.replaceAll(id -> (long) num(id));
        return ids;
    }

    private Map<String, Object> question(Map<String, Object> q, Integer viewer) {
        Map<String, Object> v = copy(q);
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> a : answersOf(num(q.get("id")))) answers.add(answer(a, viewer));
        v.put("answers", answers);
        v.put("answer_num", answers.size());
        v.put("user_info", userInfo(num(q.get("user")), viewer));
        v.put("praised", stateOn(viewer, 1, "question", q.get("id")));
        return v;
    }

    private Map<String, Object> answer(Map<String, Object> a, Integer viewer) {
        Map<String, Object> v = copy(a);
        v.put("user_info", userInfo(num(a.get("user")), viewer));
        v.put("sub_answer_num", s.store.where("sub_answers", "primary_answer", a.get("id")).size());
        v.put("praised", stateOn(viewer, 1, "answer", a.get("id")));
        return v;
    }

    /** The question, or one of its answers or replies when problem_reviewed_id is given. */
    private Object likeProblem(Request r, boolean on) {
        int user = r.requireUser();
        int review = r.intParam("problem_reviewed_id", 0);
        if (review != 0) {
            setState(user, 1, on, "problem_review", s.store.get("problem_reviews", review));
        } else {
            setState(user, 1, on, "question", s.store.get("questions", r.require("problem_id")));
        }
        return null;
    }

    private List<Map<String, Object>> reviewsOf(int problem, int parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.store.where("problem_reviews", "problem", problem)) {
            if (num(v.get("super")) == parent) out.add(v);
        }
        return out;
    }

    /** A question in the shape QuestionInfo reads. */
    private Map<String, Object> problem(Map<String, Object> q, Integer viewer) {
        int id = num(q.get("id"));
        return row("problemId", id, "groupId", num(q.get("community")), "content", q.get("content"), "description", q.get("desc"),
                "createDateTime", q.get("created_at"), "pictureUrls", q.get("photos"), "liked", stateOn(viewer, 1, "question", id),
                "likedQuantity", num(q.get("praise_num")), "reviewedQuantity", s.store.where("problem_reviews", "problem", id).size(),
                "sharedQuantity", num(q.get("share_num")), "userId", num(q.get("user")), "user", problemUser(q.get("user"), viewer));
    }

    /** An answer or reply in the shape QuestionComment reads. */
    private Map<String, Object> review(Map<String, Object> v, Integer viewer) {
        int id = num(v.get("id"));
        return row("problemId", num(v.get("problem")), "problemReviewedId", id, "superProblemReviewedId", num(v.get("super")),
                "content", v.get("content"), "dateTime", v.get("created_at"), "liked", stateOn(viewer, 1, "problem_review", id),
                "likedQuantity", num(v.get("praise_num")), "reviewedQuantity", s.store.where("problem_reviews", "super", id).size(),
                "user", problemUser(v.get("user"), viewer), "beUser", num(v.get("be_user")) == 0 ? null : problemUser(v.get("be_user"), viewer));
    }

    private Map<String, Object> problemUser(Object id, Integer viewer) {
        Map<String, Object> u = s.store.find("users", id);
        return row("userId", num(id), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null || u.get("avatar") == null ? "" : u.get("avatar"),
                "followed", viewer != null && following(viewer, num(id)));
    }

    /** Answers of a question, the pinned ones first. */
    private List<Map<String, Object>> answersOf(int question) {
        List<Map<String, Object>> list = new ArrayList<>(s.store.where("answers", "question", question));
        list.sort(Comparator.comparingInt((Map<String, Object> a) -> bool(a.get("is_top")) ? 0 : 1));
        return list;
    }

    private Map<String, Object> userInfo(int id, Integer viewer) {
        Map<String, Object> u = s.store.find("users", id);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", id);
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null || u.get("avatar") == null ? "" : u.get("avatar"));
        v.put("certification_type", u == null ? 0 : num(u.get("certification_type")));
        v.put("is_official", u != null && bool(u.get("is_official")));
        v.put("followed", viewer != null && following(viewer, id));
        v.put("merchant_info", null);
        return v;
    }

    // ---- state ----

    /** Collected goods are the favourites that the goods screens read (MallRoutes, MineRoutes); the rest are rows of states. */
    private void setState(int user, int state, boolean on, String type, Map<String, Object> record) {
        int obj = num(record.get("id"));
        boolean favorite = state == 2 && "goods".equals(type);
        String table = favorite ? "favorites" : "states";
        Map<String, Object> existing = null;
        for (Map<String, Object> st : s.store.where(table, "user", user)) {
            if ((favorite || num(st.get("state")) == state) && type.equals(st.get("type")) && num(st.get("obj")) == obj) existing = st;
        }
        String counter = state == 1 ? "praise_num" : "collect_num";
        if (on && existing == null) {
            s.store.insert(table, favorite ? row("user", user, "type", type, "obj", obj, "created_at", now())
                    : row("user", user, "state", state, "type", type, "obj", obj));
            record.put(counter, num(record.get(counter)) + 1);
        } else if (!on && existing != null) {
            s.store.table(table).remove(existing);
            record.put(counter, Math.max(0, num(record.get(counter)) - 1));
        }
    }

    private boolean following(int user, int target) {
        return followRow(user, target) != null;
    }

    private Map<String, Object> followRow(int user, int target) {
        for (Map<String, Object> f : s.store.where("follows", "user", user)) {
            if (num(f.get("follow")) == target) return f;
        }
        return null;
    }

    private Map<String, Object> membership(int community, int user) {
        for (Map<String, Object> m : s.store.where("community_members", "community", community)) {
            if (num(m.get("user")) == user) return m;
        }
        return null;
    }

    private boolean stateOn(Integer viewer, int state, String type, Object obj) {
        if (viewer == null) return false;
        for (Map<String, Object> st : s.store.where("states", "user", viewer)) {
            if (num(st.get("state")) == state && type.equals(st.get("type")) && num(st.get("obj")) == num(obj)) return true;
        }
        return false;
    }

    private int trendsOfTopic(Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> m : s.store.table("moments")) {
            if (ids(m.get("topics")).contains(num(t.get("id")))) n++;
        }
        return n;
    }

    private int actors(Map<String, Object> t) {
        List<Integer> users = new ArrayList<>();
        for (Map<String, Object> m : s.store.table("moments")) {
            if (ids(m.get("topics")).contains(num(t.get("id"))) && !users.contains(num(m.get("user")))) users.add(num(m.get("user")));
        }
        return users.size();
    }

    // ---- helpers ----

    private static String content(Request r) {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError("0", "内容不能为空");
        return content;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("id"))).reversed());
        return list;
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> list, Request r) {
        int number = r.intParam("page_number", 1);
        int size = r.intParam("page_size", 20);
        int from = Math.min(list.size(), Math.max(0, (number - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Ids from a JSON list, or from a comma-separated string. */
    private static List<Integer> ids(Object value) {
        List<Integer> out = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<?>) value) out.add(num(o));
        } else if (value != null) {
            for (String part : Arrays.asList(String.valueOf(value).split(","))) {
                if (!part.trim().isEmpty()) out.add(num(part.trim()));
            }
        }
        return out;
    }

    private static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equals(String.valueOf(o));
    }

    private static boolean empty(Object o) {
        return o == null || String.valueOf(o).isEmpty();
    }

    private static Map<String, Object> copy(Map<String, Object> m) {
        return new LinkedHashMap<>(m);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
