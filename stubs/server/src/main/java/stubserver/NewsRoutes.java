// Stands in for the app's backend news, post, topic, comment and upload paths: keeps what is sent and answers each list from it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.s;

final class NewsRoutes {

    private static final String LOGIN = "请先登录";

    private NewsRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        // ---- news (Information), types 1-3 are the three pages of the 资讯 tab ----

        s.route("POST", "/api/Information/List", r -> {
            String me = id(s.member(r));
            int kind = r.num("InfoType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.rows("Information"))
                if (kind > 0 ? mine(db, kind, s(o, "ID"), null, me, "Info", "Comment_", "Comment_InfoID", "CommentInfo")
                        : String.valueOf(r.num("type", 1)).equals(s(o, "Type"))) rows.add(o);
            rows.sort(Comparator.comparing((JsonObject o) -> -num(o, "Info_IsTop")).thenComparing(o -> -num(o, "ID")));
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 20))) {
                JsonObject o = e.getAsJsonObject(), b = new JsonObject();
                for (String f : new String[]{"ID", "Info_Title", "Info_Info", "Info_Image", "Info_IsTop", "Info_School", "Info_ReadCount"})
                    b.add(f, o.get(f));
                b.addProperty("FeedDate", s(o, "Info_CreateTime"));
                b.addProperty("CommentCount", count(db, "CommentInfo", "Comment_InfoID", s(o, "ID")));
                b.addProperty("LikeCount", marks(db, "InfoLike", s(o, "ID")));
                b.addProperty("IsLike", marked(db, "InfoLike", s(o, "ID"), me));
                list.add(b);
            }
            return ok("", paged(list, rows.size(), r.num("pageSize", 20)));
        });

        s.route("GET", "/api/Information/Show", r -> {
            JsonObject o = db.find("Information", "ID", r.str("ID"));
            if (o == null) return fail("该资讯不存在");
            o.addProperty("Info_ReadCount", num(o, "Info_ReadCount") + 1);
            JsonObject d = o.deepCopy();
            d.addProperty("Info_ID", s(o, "ID"));
            d.addProperty("IsLike", marked(db, "InfoLike", s(o, "ID"), id(s.member(r))));
            d.addProperty("IsCollectionInfo", marked(db, "InfoCollection", s(o, "ID"), id(s.member(r))));
            return ok("", d);
        });

        s.route("GET", "/api/Information/LikeInfo", r -> like(s, r, "InfoLike", key(db, "Information", "ID", r.str("ID"))));
        s.route("GET", "/api/Information/CollectionInfo", r -> collect(s, r, "InfoCollection", key(db, "Information", "ID", r.str("ID"))));

        s.route("POST", "/api/CommentInfo/List", r -> ok("", comments(s, r, "Comment_", "Comment_InfoID", "CommentInfo", r.str("ID"))));
        s.route("POST", "/api/CommentInfo/Add", r -> addComment(s, r, "Comment_", "Comment_InfoID", "CommentInfo", db.find("Information", "ID", r.str("Comment_InfoID"))));
        s.route("GET", "/api/CommentInfo/LikeComment", r -> like(s, r, "CommentInfoLike", key(db, "CommentInfo", "Comment_ID", r.str("ID"))));

        // ---- posts (Activity): type 1 the member's school, 2 all schools, 3 whom the member follows ----

        s.route("GET", "/api/Activity/List", r -> {
            JsonObject m = s.member(r);
            String me = id(m), topic = r.str("Topic");
            int type = r.num("type", 1), kind = r.num("ActivityType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.rows("Activity")) {
                if (marked(db, "ActivityBlack", s(o, "Activity_ID"), me) > 0 || marked(db, "SchoolBlack", s(o, "SchoolName"), me) > 0)
                    continue;
                boolean in = kind > 0 ? mine(db, kind, s(o, "Activity_ID"), s(o, "MemberID"), me, "Activity", "ActivityComment_", "ActivityComment_ActivityID", "ActivityComment")
                        : topic != null ? topics(o).contains(topic)
                        : type == 1 ? m != null && s(m, "School") != null && s(m, "School").equals(s(o, "SchoolName"))
                        : type == 2 || me != null && (marked(db, "MemberFollow", s(o, "MemberID"), me) > 0
                        || marked(db, "SchoolFollow", s(o, "SchoolName"), me) > 0 || topics(o).stream().anyMatch(t -> marked(db, "TopicFollow", t, me) > 0));
                if (in) rows.add(o);
            }
            Comparator<JsonObject> newest = Comparator.comparing(o -> -num(o, "Activity_ID"));
            rows.sort(r.num("SortType", 2) == 1 ? Comparator.comparing((JsonObject o) -> -heat(db, o)).thenComparing(newest) : newest);
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 20)))
                list.add(post(s, e.getAsJsonObject(), me));
            return ok("", paged(list, rows.size(), r.num("pageSize", 20)));
        });

        s.route("GET", "/api/Activity/Show", r -> {
            JsonObject o = db.find("Activity", "Activity_ID", r.str("ID"));
            if (o == null) return fail("该动态不存在");
            o.addProperty("ReadCount", num(o, "ReadCount") + 1);
            return ok("", post(s, o, id(s.member(r))));
        });

        s.route("POST", "/api/Activity/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail(LOGIN);
            if (r.str("Contents") == null || r.str("Contents").trim().isEmpty()) return fail("请输入内容");
            JsonObject o = new JsonObject();
            String contents = r.str("Contents");
            o.addProperty("Title", contents.length() > 20 ? contents.substring(0, 20) : contents);
            o.addProperty("Contents", contents);
            o.add("Images", r.body != null && r.body.has("Images") ? r.body.get("Images") : new JsonArray());
            o.add("Topic", r.body != null && r.body.has("Topic") ? r.body.get("Topic") : new JsonArray());
            o.addProperty("IsAnonymous", r.num("Anonymous", 0) == 1);
            o.addProperty("MemberID", s(m, "ID"));
            o.addProperty("SchoolName", s(m, "School"));
            o.addProperty("ReadCount", 0);
            db.add("Activity", "Activity_ID", "Activity_CreateTime", o);
            return ok("发布成功", null);
        });

        s.route("GET", "/api/Activity/LikeActivity", r -> like(s, r, "ActivityLike", key(db, "Activity", "Activity_ID", r.str("ActivityID"))));
        s.route("GET", "/api/Activity/CollectionActivity", r -> collect(s, r, "ActivityCollection", key(db, "Activity", "Activity_ID", r.str("ID"))));
        s.route("GET", "/api/Activity/BlacklistActivity", r -> follow(s, r, "ActivityBlack", key(db, "Activity", "Activity_ID", r.str("ID")), 1, "已屏蔽该动态"));
        s.route("GET", "/api/School/BlacklistSchool", r -> follow(s, r, "SchoolBlack", key(db, "School", "SchoolNmae", r.str("SchoolName")), 1, "已屏蔽该学校"));
        s.route("GET", "/api/School/FollowSchool", r -> follow(s, r, "SchoolFollow", key(db, "School", "SchoolNmae", r.str("SchoolName")), 1, "关注成功"));
        s.route("GET", "/api/Member/FollowMember", r -> {
            JsonObject m = s.member(r), other = db.find("Member", "ID", r.str("MemberID"));
            if (m != null && other == m) return fail("不能关注自己");
            return follow(s, r, "MemberFollow", other == null ? null : s(other, "ID"), 1, "关注成功");
        });

        s.route("GET", "/api/Activity/GetComplaintTypeList", r -> ok("", db.rows("ComplaintType")));
        s.route("POST", "/api/Activity/ComplaintActivity", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail(LOGIN);
            if (db.find("Activity", "Activity_ID", r.str("ActivityID")) == null) return fail("该动态不存在");
            if (db.find("ComplaintType", "ComplaintType_ID", r.str("ComplaintType")) == null) return fail("请选择举报类型");
            if (r.str("Contents") == null) return fail("请输入内容");
            JsonObject o = r.body == null ? new JsonObject() : r.body.deepCopy();
            o.addProperty("MemberID", s(m, "ID"));
            db.add("Complaint", "Complaint_ID", "Complaint_CreateTime", o);
            if (r.num("IsShield", 0) == 1) mark(db, "ActivityBlack", r.str("ActivityID"), s(m, "ID"), true);
            return ok("举报成功", null);
        });

        s.route("POST", "/api/ActivityComment/GetList", r -> ok("", comments(s, r, "ActivityComment_", "ActivityComment_ActivityID", "ActivityComment", r.str("ActivityID"))));
        s.route("POST", "/api/ActivityComment/Add", r -> addComment(s, r, "ActivityComment_", "ActivityComment_ActivityID", "ActivityComment",
                db.find("Activity", "Activity_ID", r.str("ActivityComment_ActivityID"))));
        s.route("GET", "/api/ActivityComment/LikeComment", r -> like(s, r, "ActivityCommentLike", key(db, "ActivityComment", "ActivityComment_ID", r.str("ActivityID"))));

        // ---- topics: Type 1 follows, 2 unfollows ----

        s.route("POST", "/api/Topic/List", r -> {
            String me = id(s.member(r));
            JsonArray groups = new JsonArray();
            for (JsonObject t : db.rows("TopicType")) {
                JsonObject g = t.deepCopy();
                JsonArray list = new JsonArray();
                for (JsonObject o : db.rows("Topic"))
                    if (s(t, "TopicTypeID").equals(s(o, "Topic_TypeID"))) {
                        JsonObject b = new JsonObject();
                        b.addProperty("TopicID", s(o, "Topic_ID"));
                        b.addProperty("Name", s(o, "Topic_Name"));
                        b.addProperty("Image", s(o, "Topic_Image"));
                        b.addProperty("IsFollow", marked(db, "TopicFollow", s(o, "Topic_Name"), me));
                        list.add(b);
                    }
                g.add("List", list);
                groups.add(g);
            }
            return ok("", groups);
        });

        s.route("GET", "/api/Topic/Show", r -> {
            JsonObject o = db.find("Topic", "Topic_Name", r.str("TopicName"));
            if (o == null) return fail("该话题不存在");
            JsonObject d = o.deepCopy();
            d.addProperty("Topic_FollowCount", String.valueOf(marks(db, "TopicFollow", s(o, "Topic_Name"))));
            d.addProperty("IsFollow", marked(db, "TopicFollow", s(o, "Topic_Name"), id(s.member(r))) > 0);
            return ok("", d);
        });

        s.route("GET", "/api/Topic/FollowTopic", r -> {
            JsonObject o = db.find("Topic", "Topic_Name", r.str("TopicName"));
            return follow(s, r, "TopicFollow", o == null ? null : s(o, "Topic_Name"), r.num("Type", 1), r.num("Type", 1) == 1 ? "关注成功" : "取消关注成功");
        });

        // ---- uploads: keeps the multipart file part in the server's one upload store and answers the path it is served at ----

        s.route("POST", "/Admin/Upload/Save", r -> {
            for (CrmRoutes.Part p : CrmRoutes.parts(r)) {
                if (p.fileName == null) continue;
                JsonObject a = ok("上传成功", s(CrmRoutes.save(db, null, p), "url"));
                a.addProperty("Status", 1);
                return a;
            }
            return fail("请选择文件");
        });
    }

    private static String id(JsonObject member) {
        return member == null ? null : s(member, "ID");
    }

    private static long num(JsonObject o, String field) {
        try {
            return Long.parseLong(s(o, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject paged(JsonArray list, int counts, int size) {
        JsonObject d = new JsonObject();
        d.add("List", list);
        d.addProperty("Counts", counts);
        d.addProperty("PageCount", size <= 0 ? 1 : (counts + size - 1) / size);
        return d;
    }

    private static int count(Store db, String table, String field, String value) {
        int n = 0;
        for (JsonObject o : db.rows(table))
            if (value != null && value.equals(s(o, field))) n++;
        return n;
    }

    // ---- marks: a member's like, collection, follow or block of one target, kept in table Mark ----

    /** How many members marked the target. */
    private static int marks(Store db, String kind, String target) {
        int n = 0;
        for (JsonObject o : db.rows("Mark"))
            if (kind.equals(s(o, "Kind")) && String.valueOf(target).equals(s(o, "Target"))) n++;
        return n;
    }

    /** 1 when this member (null for a guest) marked the target, else 0. */
    private static int marked(Store db, String kind, String target, String member) {
        for (JsonObject o : db.rows("Mark"))
            if (kind.equals(s(o, "Kind")) && String.valueOf(target).equals(s(o, "Target")) && String.valueOf(member).equals(s(o, "MemberID")))
                return 1;
        return 0;
    }

    private static void mark(Store db, String kind, String target, String member, boolean on) {
        db.rows("Mark").removeIf(o -> kind.equals(s(o, "Kind")) && target.equals(s(o, "Target")) && member.equals(s(o, "MemberID")));
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("Kind", kind);
            o.addProperty("Target", target);
            o.addProperty("MemberID", member);
            db.rows("Mark").add(o);
        }
    }

    private static Object like(StubServer s, StubServer.Req r, String kind, String key) {
        JsonObject m = s.member(r);
        if (m == null) return fail(LOGIN);
        if (key == null) return fail("内容不存在");
        if (marked(s.store, kind, key, s(m, "ID")) > 0) return fail("已点赞");
        mark(s.store, kind, key, s(m, "ID"), true);
        return ok("点赞成功", null);
    }

    private static Object collect(StubServer s, StubServer.Req r, String kind, String key) {
        JsonObject m = s.member(r);
        if (m == null) return fail(LOGIN);
        if (key == null) return fail("内容不存在");
        boolean on = r.num("type", 1) == 1;
        mark(s.store, kind, key, s(m, "ID"), on);
        return ok(on ? "收藏成功" : "取消收藏成功", null);
    }

    /** Whether the member has the target as a list's kind asks: 1 posted it, 2 commented on it, 3 collected it, 4 liked it. */
    private static boolean mine(Store db, int kind, String target, String author, String me, String marks, String prefix, String targetField, String table) {
        switch (kind) {
            case 1: // 我的发布
                return String.valueOf(me).equals(author);
            case 2: // 我回复的
                for (JsonObject c : db.rows(table))
                    if (target.equals(s(c, targetField)) && String.valueOf(me).equals(s(c, prefix + "MemberID"))) return true;
                return false;
            case 3: // 我的收藏
                return marked(db, marks + "Collection", target, me) > 0;
            case 4: // 我赞过的
                return marked(db, marks + "Like", target, me) > 0;
            default:
                return false;
        }
    }

    /** Type 1 marks the target for the member, any other type takes the mark away. */
    private static Object follow(StubServer s, StubServer.Req r, String kind, String target, int type, String msg) {
        JsonObject m = s.member(r);
        if (m == null) return fail(LOGIN);
        if (target == null) return fail("对象不存在");
        mark(s.store, kind, target, s(m, "ID"), type == 1);
        return ok(msg, null);
    }

    /** The value when a row of the table holds it in the field, else null. */
    private static String key(Store db, String table, String field, String value) {
        return db.find(table, field, value) == null ? null : value;
    }

    private static List<String> topics(JsonObject o) {
        List<String> l = new ArrayList<>();
        if (o.has("Topic") && o.get("Topic").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("Topic")) l.add(e.getAsString());
        return l;
    }

    private static long heat(Store db, JsonObject o) {
        return marks(db, "ActivityLike", s(o, "Activity_ID")) + count(db, "ActivityComment", "ActivityComment_ActivityID", s(o, "Activity_ID"));
    }

    /** A post as ZoneBean reads it; an anonymous post shows no author. */
    private static JsonObject post(StubServer s, JsonObject o, String me) {
        Store db = s.store;
        String id = s(o, "Activity_ID");
        JsonObject b = o.deepCopy();
        JsonObject author = db.find("Member", "ID", s(o, "MemberID"));
        boolean anonymous = o.has("IsAnonymous") && o.get("IsAnonymous").getAsBoolean();
        b.addProperty("MemberName", anonymous || author == null ? "匿名用户" : s(author, "UserName"));
        b.addProperty("MemberPhoto", anonymous || author == null ? "" : s.address(s(author, "Photo")));
        if (anonymous) b.remove("MemberID");
        JsonArray images = new JsonArray();
        if (o.has("Images"))
            for (JsonElement e : o.getAsJsonArray("Images")) images.add(s.address(e.getAsString()));
        b.add("Images", images);
        b.addProperty("Activity_Topic", String.join(",", topics(o)));
        b.addProperty("LikeCount", marks(db, "ActivityLike", id));
        b.addProperty("IsLike", marked(db, "ActivityLike", id, me) > 0);
        b.addProperty("IsCollectionActivity", marked(db, "ActivityCollection", id, me) > 0);
        b.addProperty("CommentCount", count(db, "ActivityComment", "ActivityComment_ActivityID", id));
        b.add("CommentList", comments(s, me, "ActivityComment_", "ActivityComment_ActivityID", "ActivityComment", id));
        return b;
    }

    // ---- comments, for news (prefix Comment_) and posts (prefix ActivityComment_) alike ----

    private static JsonArray comments(StubServer s, StubServer.Req r, String prefix, String targetField, String table, String target) {
        return comments(s, id(s.member(r)), prefix, targetField, table, target);
    }

    /** The target's top-level comments, oldest first, each with all its replies in Childrens. */
    private static JsonArray comments(StubServer s, String me, String prefix, String targetField, String table, String target) {
        Store db = s.store;
        JsonArray out = new JsonArray();
        for (JsonObject o : db.rows(table)) {
            if (target == null || !target.equals(s(o, targetField)) || s(o, prefix + "ParentID") != null) continue;
            JsonObject c = comment(s, o, prefix, table, me);
            JsonArray children = new JsonArray();
            for (JsonObject k : db.rows(table))
                if (s(o, prefix + "ID").equals(root(db, k, prefix, table))) children.add(comment(s, k, prefix, table, me));
            c.add("Childrens", children);
            out.add(c);
        }
        return out;
    }

    private static JsonObject comment(StubServer s, JsonObject o, String prefix, String table, String me) {
        Store db = s.store;
        JsonObject c = o.deepCopy();
        JsonObject author = db.find("Member", "ID", s(o, prefix + "MemberID"));
        c.addProperty("Member_Name", author == null ? "" : s(author, "UserName"));
        c.addProperty("Member_Photo", author == null ? "" : s.address(s(author, "Photo")));
        c.addProperty("Member_Sex", author == null ? "" : s(author, "Sex"));
        JsonObject parent = db.find(table, prefix + "ID", s(o, prefix + "ParentID"));
        if (parent != null) {
            JsonObject pa = db.find("Member", "ID", s(parent, prefix + "MemberID"));
            c.addProperty("Parent", s(parent, prefix + "Content"));
            c.addProperty("Parent_Member_Name", pa == null ? "" : s(pa, "UserName"));
        }
        c.addProperty("IsLike", marked(db, table + "Like", s(o, prefix + "ID"), me));
        return c;
    }

    /** The ID of the top-level comment a reply hangs under, or null for a top-level comment. */
    private static String root(Store db, JsonObject o, String prefix, String table) {
        String parent = s(o, prefix + "ParentID");
        if (parent == null) return null;
        JsonObject p = db.find(table, prefix + "ID", parent);
        return p == null || s(p, prefix + "ParentID") == null ? parent : root(db, p, prefix, table);
    }

    private static Object addComment(StubServer s, StubServer.Req r, String prefix, String targetField, String table, JsonObject target) {
        JsonObject m = s.member(r);
        if (m == null) return fail(LOGIN);
        if (target == null) return fail("评论的内容不存在");
        String content = r.str(prefix + "Content");
        if (content == null || content.trim().isEmpty()) return fail("请输入评论内容");
        String parent = r.str(prefix + "ParentID");
        if (parent != null && s.store.find(table, prefix + "ID", parent) == null) return fail("回复的评论不存在");
        JsonObject o = new JsonObject();
        o.addProperty(targetField, r.str(targetField));
        if (prefix.equals("Comment_")) o.addProperty("Comment_InfoTitle", s(target, "Info_Title"));
        o.addProperty(prefix + "ParentID", parent);
        o.addProperty(prefix + "Content", content);
        o.addProperty(prefix + "MemberID", s(m, "ID"));
        s.store.add(table, prefix + "ID", prefix + "CreateTime", o);
        return ok("评论成功", null);
    }
}
