// Stands in for the app's backend message and friend paths: system messages, friend search, requests and the friend list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.s;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        // Type 1 system, 3 paid help; newest first. A paid-help message names the other member and the task's commission.
        s.route("GET", "/api/SystemMessage/GetMessage", r -> {
            JsonObject me = s.member(r);
            if (me == null) return fail("请先登陆");
            String type = String.valueOf(r.num("Type", 1));
            JsonArray out = new JsonArray();
            List<JsonObject> rows = db.rows("SystemMessage");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject m = rows.get(i);
                if (!s(me, "ID").equals(s(m, "MemberID")) || !type.equals(s(m, "Type"))) continue;
                JsonObject o = m.deepCopy();
                JsonObject other = db.find("Member", "ID", s(m, "FkMemberID"));
                if (other != null) {
                    o.addProperty("MemberName", s(other, "UserName"));
                    o.addProperty("School", s(other, "School"));
                    o.addProperty("Photo", s.address(s(other, "Photo")));
                }
                JsonObject task = db.find("RaiseFunds", "ID", s(m, "FkID"));
                if (task != null) o.addProperty("Commission", s(task, "Commission"));
                out.add(o);
            }
            return ok("", out);
        });

        // Friend rows: MemberID asked FriendID; Status 0 waiting, 1 friends, -1 refused.
        s.route("GET", "/api/Friend/List", r -> {
            JsonObject me = s.member(r);
            if (me == null) return fail("请先登陆");
            JsonArray out = new JsonArray();
            for (JsonObject f : db.rows("Friend")) {
                if (!"1".equals(s(f, "Status"))) continue;
                String other = s(me, "ID").equals(s(f, "MemberID")) ? s(f, "FriendID")
                        : s(me, "ID").equals(s(f, "FriendID")) ? s(f, "MemberID") : null;
                if (other != null) out.add(entry(s, db.find("Member", "ID", other), f, 1));
            }
            return ok("", out);
        });

        // By phone or user name; no match answers no Data.
        s.route("GET", "/api/Friend/So", r -> {
            JsonObject me = s.member(r);
            String key = r.str("PhoneOrName");
            JsonArray out = new JsonArray();
            for (JsonObject m : db.rows("Member"))
                if (key != null && (key.equals(s(m, "Phone")) || key.equals(s(m, "UserName"))))
                    out.add(entry(s, m, null, me != null && friends(db, s(me, "ID"), s(m, "ID")) ? 1 : 0));
            return ok("", out.size() == 0 ? null : out);
        });

        s.route("GET", "/api/Friend/Add", r -> {
            JsonObject me = s.member(r);
            if (me == null) return fail("请先登陆");
            JsonObject other = db.find("Member", "ID", r.str("FriendID"));
            if (other == null) return fail("该用户不存在");
            String a = s(me, "ID"), b = s(other, "ID");
            if (a.equals(b)) return fail("不能添加自己为好友");
            if (friends(db, a, b)) return fail("你们已经是好友了");
            for (JsonObject f : db.rows("Friend"))
                if (a.equals(s(f, "MemberID")) && b.equals(s(f, "FriendID")) && "0".equals(s(f, "Status")))
                    return fail("已发送过好友请求，请等待对方同意");
            JsonObject f = new JsonObject();
            f.addProperty("MemberID", a);
            f.addProperty("FriendID", b);
            f.addProperty("Status", 0);
            db.add("Friend", "ID", "CreateTime", f);
            return ok("好友请求已发送", null);
        });

        s.route("GET", "/api/Friend/NewFriend", r -> {
            JsonObject me = s.member(r);
            if (me == null) return fail("请先登陆");
            JsonArray out = new JsonArray();
            List<JsonObject> rows = db.rows("Friend");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject f = rows.get(i);
                if (!s(me, "ID").equals(s(f, "FriendID"))) continue;
                out.add(entry(s, db.find("Member", "ID", s(f, "MemberID")), f, friends(db, s(me, "ID"), s(f, "MemberID")) ? 1 : 0));
            }
            return ok("", out);
        });

        s.route("GET", "/api/Friend/ConfirmFriend", r -> {
            JsonObject me = s.member(r);
            if (me == null) return fail("请先登陆");
            JsonObject f = db.find("Friend", "ID", r.str("ID"));
            if (f == null || !s(me, "ID").equals(s(f, "FriendID"))) return fail("好友请求不存在");
            int status = r.num("Status", 0);
            if (status != 1 && status != -1) return fail("参数错误");
            if (!"0".equals(s(f, "Status"))) return fail("该请求已处理");
            f.addProperty("Status", status);
            return ok(status == 1 ? "已添加好友" : "已拒绝好友请求", null);
        });

    }

    private static boolean friends(Store db, String a, String b) {
        for (JsonObject f : db.rows("Friend"))
            if ("1".equals(s(f, "Status")) && (a.equals(s(f, "MemberID")) && b.equals(s(f, "FriendID"))
                    || b.equals(s(f, "MemberID")) && a.equals(s(f, "FriendID"))))
                return true;
        return false;
    }

    /** A member as FriendInfomationResponse.ResultBean reads it; ID and Status are the friend row's. */
    private static JsonObject entry(StubServer s, JsonObject m, JsonObject link, int isFriend) {
        JsonObject o = new JsonObject();
        o.addProperty("MemberID", s(m, "ID"));
        o.addProperty("MemberName", s(m, "UserName"));
        o.addProperty("MemberPhoto", s.address(s(m, "Photo")));
        o.addProperty("SchoolName", s(m, "School"));
        o.addProperty("IsFriend", isFriend);
        if (link != null) {
            o.addProperty("ID", s(link, "ID"));
            o.addProperty("Status", link.get("Status").getAsInt());
        }
        return o;
    }
}
