// Stands in for the app's backend work paths: work diaries and their comments, company news and who read them, shared folders and file uploads, target plans and the department tree. Tables: Workdiary{id,loginName,addname,addtime,start_time,end_time,work_content,work_comment,remark1,remark2,report_to,WorkdiaryCommentList[{adduser,addtime,comment,userids}]}, News{id,news_title,news_content,add_user,add_time,click_rate}, NewsRead{newsId,loginName}, ShareFolder{id,folderName,classifyid,isFolder,url,downuser,remark,loginName,addtime}, TargetPlan{id,fk_userid,fk_username,fkid_type,yearmonth,salestarget,saleforecast,remark,addtime}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class WorkRoutes {

    /** Target plan executor types, as the department tree gives them. */
    private static final int DEPARTMENT = 0;
    private static final int STAFF = 1;

    private WorkRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        // ---- work diary ----

        s.route("GET", "/api/Workdiary/GetListWorkdiary", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : db.rows("Workdiary"))
                if ((s(u, "loginName").equals(s(d, "loginName")) || ids(s(d, "report_to")).contains(s(u, "userid")))
                        && contains(d, "work_content", r.str("Content")) && contains(d, "addname", r.str("name"))
                        && contains(d, "remark2", r.str("auditor")) && within(s(d, "addtime"), r.str("startTime"), r.str("endTime")))
                    found.add(0, d);
            return result("获取成功", Store.page(found, r.num("PageNow", 1), r.num("PageSize", 20)));
        });

        s.route("POST", "/api/Workdiary/AddWorkdiary", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String refused = diaryRefusal(r);
            if (refused != null) return fail(refused);
            if (r.str("work_content") == null) return fail("请填写日志内容");
            JsonObject d = new JsonObject();
            d.addProperty("loginName", s(u, "loginName"));
            d.addProperty("addname", s(u, "truename"));
            for (String f : new String[]{"start_time", "end_time", "work_content", "work_comment", "remark1", "remark2"})
                d.addProperty(f, r.str(f));
            d.addProperty("report_to", r.str("userids") != null ? r.str("userids") : r.str("report_to"));
            d.add("WorkdiaryCommentList", new JsonArray());
            db.add("Workdiary", "id", "addtime", d);
            return result("添加成功", Integer.parseInt(s(d, "id")));
        });

        s.route("GET", "/api/Workdiary/Show/", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject d = db.find("Workdiary", "id", r.str("id"));
            return d == null ? fail("日志不存在") : result("获取成功", d);
        });

        s.route("POST", "/api/Workdiary/Comment/", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject d = db.find("Workdiary", "id", r.str("id"));
            if (d == null) return fail("日志不存在");
            if (r.str("strComment") == null) return fail("回复内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("adduser", s(u, "truename"));
            c.addProperty("addtime", Store.now());
            c.addProperty("comment", r.str("strComment"));
            c.addProperty("userids", r.str("userids"));
            d.getAsJsonArray("WorkdiaryCommentList").add(c);
            return result("评论成功", null);
        });

        s.route("POST", "/api/Workdiary/Edit", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject d = db.find("Workdiary", "id", r.str("id"));
            if (d == null) return fail("日志不存在");
            if (!s(u, "loginName").equals(s(d, "loginName"))) return fail("只能修改自己的日志");
            String refused = diaryRefusal(r);
            if (refused != null) return fail(refused);
            for (String f : new String[]{"start_time", "end_time", "remark2", "work_comment"})
                d.addProperty(f, r.str(f));
            return result("修改成功", Integer.parseInt(s(d, "id")));
        });

        // ---- company news ----

        s.route("GET", "/api/News/List", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String title = r.str("title") == null ? null : r.str("title").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : db.rows("News")) {
                if (!contains(n, "news_title", title)) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "news_title", "news_content", "click_rate"}) o.add(f, n.get(f));
                o.add("user_name", n.get("add_user"));
                o.addProperty("is_look", hasRead(db, n, u) ? 1 : 0);
                found.add(0, o);
            }
            return result("获取成功", Store.page(found, r.num("pageindex", 1), r.num("pagesize", 20)));
        });

        // Opening a news item counts a click and marks it read for this staff member.
        s.route("GET", "/api/News/Show/", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject n = db.find("News", "id", r.str("id"));
            if (n == null) return fail("新闻不存在");
            n.addProperty("click_rate", Integer.parseInt(s(n, "click_rate")) + 1);
            if (!hasRead(db, n, u)) {
                JsonObject read = new JsonObject();
                read.addProperty("newsId", s(n, "id"));
                read.addProperty("loginName", s(u, "loginName"));
                db.rows("NewsRead").add(read);
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"news_title", "add_user", "add_time", "news_content"}) o.add(f, n.get(f));
            return result("获取成功", o);
        });

        // ---- shared folders ----

        s.route("GET", "/api/ShareFolder/List", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String folder = r.str("folderId") == null ? "0" : r.str("folderId");
            JsonArray list = new JsonArray();
            for (JsonObject f : db.rows("ShareFolder")) {
                if (!folder.equals(s(f, "classifyid")) || !mayOpen(f, u)) continue;
                JsonObject o = f.deepCopy();
                if (s(f, "url") != null) o.addProperty("url", "http://" + r.header("Host") + s(f, "url"));
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("POST", "/api/ShareFolder/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String folder = r.str("folderId") == null ? "0" : r.str("folderId");
            JsonObject parent = db.find("ShareFolder", "id", folder);
            if (!"0".equals(folder) && (parent == null || !parent.get("isFolder").getAsBoolean())) return fail("文件夹不存在");
            if (r.str("downuser") == null) return fail("请选择可查看对象");
            for (CrmRoutes.Part p : CrmRoutes.parts(r)) {
                if (p.fileName == null) continue;
                JsonObject saved = CrmRoutes.save(db, s(u, "loginName"), p);
                JsonObject f = new JsonObject();
                f.addProperty("folderName", p.fileName);
                f.addProperty("classifyid", Integer.parseInt(folder));
                f.addProperty("isFolder", false);
                f.addProperty("url", s(saved, "url"));
                f.addProperty("downuser", r.str("downuser"));
                f.addProperty("remark", r.str("remark"));
                f.addProperty("loginName", s(u, "loginName"));
                db.add("ShareFolder", "id", "addtime", f);
                return result("上传成功", null);
            }
            return fail("请选择上传文件");
        });

        // A stored upload at the url it was given (a shared file's download, a photo, a call recording).
        s.route("GET", "/Upload/*", r -> {
            JsonObject f = db.find("UploadFile", "url", r.path);
            return f == null ? new StubServer.Reply(404, fail("文件不存在")) : Files.readAllBytes(Paths.get(s(f, "localPath")));
        });

        // ---- target plans ----

        s.route("POST", "/api/TargetPlan/GetTargetPlanList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : db.rows("TargetPlan"))
                if ((r.str("yearMonth") == null || r.str("yearMonth").equals(s(t, "yearmonth")))
                        && contains(t, "fk_username", r.str("username")) && within(s(t, "addtime"), r.str("startTime"), r.str("endTime")))
                    found.add(0, t);
            return result("获取成功", Store.page(found, r.num("index", 1), r.num("pageSize", 20)));
        });

        // The months a target can be set for: those of the current year.
        s.route("GET", "/api/TargetPlan/GetTargetPlanType", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray months = new JsonArray();
            for (int m = 1; m <= 12; m++) months.add(YearMonth.now().withMonth(m).toString());
            return result("获取成功", months);
        });

        s.route("POST", "/api/TargetPlan/AddTargetPlan", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject t = new JsonObject();
            String refused = fillTarget(db, r, t);
            if (refused != null) return fail(refused);
            db.add("TargetPlan", "id", "addtime", t);
            return result("添加成功", null);
        });

        s.route("POST", "/api/TargetPlan/UpdateTargetPlan/", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject t = db.find("TargetPlan", "id", r.str("id"));
            if (t == null) return fail("目标不存在");
            String refused = fillTarget(db, r, t);
            return refused != null ? fail(refused) : result("修改成功", null);
        });

        // The department tree: each department (type 0, with its head count) and each staff member (type 1) under it.
        s.route("GET", "/api/DepartmentInfo/GetUserDepartmentInfoAll", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray tree = new JsonArray();
            for (JsonObject d : db.rows("Department")) {
                int total = 0;
                for (JsonObject u : db.rows("AccountsUser"))
                    if (s(d, "name").equals(s(u, "department_name"))) total++;
                tree.add(node(s(d, "id"), d.get("parentId").getAsInt(), s(d, "name"), DEPARTMENT));
                tree.get(tree.size() - 1).getAsJsonObject().addProperty("total", String.valueOf(total));
            }
            for (JsonObject u : db.rows("AccountsUser")) {
                JsonObject dept = db.find("Department", "name", s(u, "department_name"));
                JsonObject o = node(s(u, "userid"), dept == null ? 0 : Integer.parseInt(s(dept, "id")), s(u, "truename"), STAFF);
                o.addProperty("sex", s(u, "sex"));
                tree.add(o);
            }
            return result("获取成功", tree);
        });
    }

    private static JsonObject node(String id, int parentId, String name, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("parentId", parentId);
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    /** Sets a target plan's fields from the request; the executor is a department or a staff member by type. */
    private static String fillTarget(Store db, StubServer.Req r, JsonObject t) {
        int type = r.num("fkid_type", -1);
        JsonObject who = type == DEPARTMENT ? db.find("Department", "id", r.str("fk_userid"))
                : type == STAFF ? db.find("AccountsUser", "userid", r.str("fk_userid")) : null;
        if (who == null) return "请选择执行人";
        if (r.str("yearmonth") == null) return "请选择月份";
        t.addProperty("fk_userid", r.str("fk_userid"));
        t.addProperty("fk_username", s(who, type == DEPARTMENT ? "name" : "truename"));
        t.addProperty("fkid_type", type);
        t.addProperty("yearmonth", r.str("yearmonth"));
        t.addProperty("salestarget", r.num("salestarget", 0));
        t.addProperty("saleforecast", r.num("saleforecast", 0));
        t.addProperty("remark", r.str("remark"));
        return null;
    }

    /** Why a diary's times are refused, or null: both are needed and the end may not come before the start. */
    private static String diaryRefusal(StubServer.Req r) {
        if (r.str("start_time") == null) return "请选择开始时间";
        if (r.str("end_time") == null) return "请选择结束时间";
        if (r.str("start_time").compareTo(r.str("end_time")) > 0) return "请填写正确的开始时间或结束时间";
        return null;
    }

    /** A folder is open to all; a file to its uploader and the staff it was shared with. */
    private static boolean mayOpen(JsonObject f, JsonObject u) {
        return f.get("isFolder").getAsBoolean() || s(u, "loginName").equals(s(f, "loginName")) || ids(s(f, "downuser")).contains(s(u, "userid"));
    }

    static boolean hasRead(Store db, JsonObject news, JsonObject u) {
        for (JsonObject read : db.rows("NewsRead"))
            if (s(news, "id").equals(s(read, "newsId")) && s(u, "loginName").equals(s(read, "loginName"))) return true;
        return false;
    }

    private static List<String> ids(String list) {
        return list == null ? new ArrayList<>() : Arrays.asList(list.split(","));
    }

    /** True when no filter is given or the field holds it. */
    private static boolean contains(JsonObject row, String field, String filter) {
        return filter == null || (s(row, field) != null && s(row, field).contains(filter));
    }

    /** True when the time is on or after the from day and on or before the to day (each optional). */
    private static boolean within(String time, String from, String to) {
        return (from == null || time.compareTo(from) >= 0) && (to == null || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0);
    }
}
