// Stands in for the app's backend attendance paths: signing in and out by shift and place, field signs with a photo, missed-sign requests and their review, monthly summary and leave lists. Tables: AttendanceShift{frequency,attendanceuptime,attendanceouttime}, AttendancePlace{name,lng,lat,radius (m),mac}, Attendance{id,userid,date,frequency,attendance_type (1 in, 0 out),attendancetime,actualtime,abnormal_type,isapproved,lng,lat,mac,address}, OutsideAttendance{id,userid,customer_name,address,lng,lat,url,addtime}, ReplenishSign{id,userid,name,attendanceId,attendance_time,add_time,reason,workflowId,step,is_approved}, ReplenishSignAuditLog{rsid,start_by,comments,app_time}; a person's leave list reads ApprovalRoutes' AskForLeave.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class AttendanceRoutes {

    private static final String LATE = "迟到";
    private static final String EARLY = "早退";
    private static final String MISSED = "缺卡";
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** ReplenishSign.is_approved: returned, applying, passed, void. */
    static final int RETURNED = -1, APPLYING = 1, PASSED = 3, VOID = 4;

    private AttendanceRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("POST", "/api/Attendance/IsCanAttendance", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject shift = next(db, u);
            JsonObject last = db.rows("AttendanceShift").isEmpty() ? null : db.rows("AttendanceShift").get(db.rows("AttendanceShift").size() - 1);
            boolean in = inPlace(db, r);
            JsonObject o = new JsonObject();
            o.addProperty("frequency", shift != null ? num(shift, "frequency") : last != null ? num(last, "frequency") : 0);
            o.addProperty("attendance_type", shift != null ? num(shift, "attendance_type") : last != null ? 0 : 1);
            o.addProperty("position", in ? 1 : 0);
            o.addProperty("isAttendance", in && shift != null ? 1 : 0);
            return result("获取成功", o);
        });

        s.route("POST", "/api/Attendance/TakeAttendance", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            if (!inPlace(db, r)) return fail("不在考勤范围内");
            JsonObject shift = next(db, u);
            if (shift == null || num(shift, "frequency") != r.num("frequency", -1) || num(shift, "attendance_type") != r.num("attendance_type", -1))
                return fail("暂时不可以签到");
            int type = num(shift, "attendance_type");
            String planned = s(shift, type == 1 ? "attendanceuptime" : "attendanceouttime");
            String now = Store.now();
            String time = now.substring(11);
            JsonObject a = new JsonObject();
            a.addProperty("userid", s(u, "userid"));
            a.addProperty("date", now.substring(0, 10));
            a.addProperty("frequency", num(shift, "frequency"));
            a.addProperty("attendance_type", type);
            a.addProperty("attendancetime", planned);
            a.addProperty("actualtime", time);
            a.addProperty("abnormal_type", type == 1 && time.compareTo(planned) > 0 ? LATE : type == 0 && time.compareTo(planned) < 0 ? EARLY : "");
            a.addProperty("isapproved", 0);
            for (String f : new String[]{"lng", "lat", "mac", "address"}) a.addProperty(f, r.str(f));
            db.add("Attendance", "id", null, a);
            return result(type == 1 ? "签到成功" : "签退成功", time);
        });

        s.route("POST", "/api/Attendance/OutsideAttendance", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            if (r.str("customer_name") == null) return fail("请先填写拜访客户姓名");
            JsonObject photo = null;
            for (CrmRoutes.Part p : CrmRoutes.parts(r))
                if (p.fileName != null && photo == null) photo = CrmRoutes.save(db, s(u, "loginName"), p);
            if (photo == null) return fail("请拍照");
            JsonObject o = new JsonObject();
            o.addProperty("userid", s(u, "userid"));
            for (String f : new String[]{"customer_name", "address", "lng", "lat"}) o.addProperty(f, r.str(f));
            o.add("url", photo.get("url"));
            db.add("OutsideAttendance", "id", "addtime", o);
            return result("签到成功", s(o, "addtime").substring(11));
        });

        s.route("GET", "/api/Attendance/GetSigned", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject o = new JsonObject();
            o.add("attendanceTime", StubServer.GSON.toJsonTree(db.rows("AttendanceShift")));
            o.add("attendanceInfo", StubServer.GSON.toJsonTree(signs(db, u, LocalDate.now().toString())));
            return result("获取成功", o);
        });

        s.route("POST", "/api/Attendance/GetAttSummary", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            String month = r.str("date") != null ? r.str("date") : YearMonth.now().toString();
            JsonObject dept = db.find("Department", "id", String.valueOf(r.num("deptid", 0)));
            JsonArray list = new JsonArray();
            for (JsonObject u : db.rows("AccountsUser")) {
                if (dept != null && !s(dept, "name").equals(s(u, "department_name"))) continue;
                Set<String> worked = new HashSet<>();
                int abnormal = 0, missed = 0;
                for (JsonObject a : month(db, "Attendance", "date", u, month)) {
                    if (s(a, "actualtime") != null) worked.add(s(a, "date"));
                    if (LATE.equals(s(a, "abnormal_type")) || EARLY.equals(s(a, "abnormal_type"))) abnormal++;
                    if (MISSED.equals(s(a, "abnormal_type"))) missed++;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[]{"userid", "truename", "department_name"}) o.add(f, u.get(f));
                o.addProperty("workingday", worked.size());
                o.addProperty("lateleaveearly", abnormal);
                o.addProperty("absenteeismday", missed);
                o.addProperty("outside", month(db, "OutsideAttendance", "addtime", u, month).size());
                o.addProperty("askforleave", month(db, "AskForLeave", "start_time", u, month).size());
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("GET", "/api/ReplenishSign/UserAskForLeaveList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject u = db.find("AccountsUser", "userid", r.str("userid"));
            if (u == null) return fail("用户不存在");
            String month = r.str("year_month") != null ? r.str("year_month") : YearMonth.now().toString();
            return result("获取成功", month(db, "AskForLeave", "start_time", u, month));
        });

        s.route("POST", "/api/ReplenishSign/Abnormal", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String month = r.str("year_month") != null ? r.str("year_month") : YearMonth.now().toString();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            Set<String> worked = new HashSet<>(), late = new HashSet<>(), missed = new HashSet<>();
            for (JsonObject a : month(db, "Attendance", "date", u, month)) {
                String day = s(a, "date");
                if (s(a, "actualtime") != null) worked.add(day);
                if (s(a, "abnormal_type") == null || s(a, "abnormal_type").isEmpty()) continue;
                (MISSED.equals(s(a, "abnormal_type")) ? missed : late).add(day);
                if (!days.containsKey(day)) days.put(day, new JsonArray());
                days.get(day).add(a);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("signindata", e.getKey());
                o.addProperty("week", WEEK[LocalDate.parse(e.getKey()).getDayOfWeek().getValue() - 1]);
                o.add("attendanceinfolist", e.getValue());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("workingday", worked.size());
            o.addProperty("lateleaveearly", late.size());
            o.addProperty("absenteeismday", missed.size());
            o.add("abnormalList", list);
            return result("获取成功", o);
        });

        s.route("POST", "/api/ReplenishSign/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", r.str("workflowId"));
            if (flow == null || !"考勤补签".equals(s(flow, "workflowType"))) return fail("请选择流程");
            if (r.str("reason") == null) return fail("请填写补签理由");
            JsonObject record = null;
            for (JsonObject a : db.rows("Attendance"))
                if (s(u, "userid").equals(s(a, "userid")) && String.valueOf(r.str("attendancetime")).equals(s(a, "date"))
                        && num(a, "frequency") == r.num("frequency", -1) && num(a, "attendance_type") == r.num("attendancetype", -1)
                        && !String.valueOf(s(a, "abnormal_type")).isEmpty()) record = a;
            if (record == null) return fail("没有这条异常考勤");
            if (num(record, "isapproved") == APPLYING) return fail("已经申请补签");
            JsonObject rs = new JsonObject();
            rs.addProperty("userid", s(u, "userid"));
            rs.addProperty("name", s(u, "truename"));
            rs.addProperty("attendanceId", s(record, "id"));
            rs.addProperty("attendance_time", s(record, "date") + " " + s(record, "attendancetime"));
            rs.addProperty("reason", r.str("reason"));
            rs.addProperty("workflowId", s(flow, "mainWorkflowid"));
            rs.addProperty("step", 1);
            rs.addProperty("is_approved", APPLYING);
            db.add("ReplenishSign", "id", "add_time", rs);
            record.addProperty("isapproved", APPLYING);
            log(db, rs, s(u, "truename"), "提交申请");
            return result("提交成功", Integer.parseInt(s(rs, "id")));
        });

        s.route("GET", "/api/ReplenishSign/Show", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject rs = db.find("ReplenishSign", "id", r.str("id"));
            if (rs == null) return fail("补签申请不存在");
            JsonArray lst = new JsonArray();
            lst.add(rs);
            JsonArray logs = new JsonArray();
            for (JsonObject l : db.rows("ReplenishSignAuditLog"))
                if (s(rs, "id").equals(s(l, "rsid"))) logs.add(l);
            JsonObject o = new JsonObject();
            o.add("lst", lst);
            o.add("auditLogList", logs);
            o.addProperty("comfirm", num(rs, "is_approved") == APPLYING && s(u, "userid").equals(checker(db, rs))
                    || ApprovalRoutes.finished(db, rs, s(rs, "userid"), u));
            return result("获取成功", o);
        });

        s.route("GET", "/api/ReplenishSign/Auding", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject rs = db.find("ReplenishSign", "id", r.str("rsid"));
            if (rs == null) return fail("补签申请不存在");
            if (num(rs, "is_approved") != APPLYING || !s(u, "userid").equals(checker(db, rs))) return fail("您不是当前审核人");
            JsonObject record = db.find("Attendance", "id", s(rs, "attendanceId"));
            int type = r.num("type", -1);
            String msg;
            if (type == 1) {
                rs.addProperty("step", num(rs, "step") + 1);
                if (checker(db, rs) == null) {
                    rs.addProperty("is_approved", PASSED);
                    record.addProperty("abnormal_type", "");
                    if (s(record, "actualtime") == null) record.addProperty("actualtime", s(record, "attendancetime"));
                }
                msg = "审核通过";
            } else if (type == 0 || type == 2) {
                rs.addProperty("is_approved", type == 0 ? RETURNED : VOID);
                record.addProperty("isapproved", 0);
                msg = type == 0 ? "已退回" : "已作废";
            } else {
                return fail("审核类型不正确");
            }
            log(db, rs, s(u, "truename"), r.str("comment") != null ? r.str("comment") : msg);
            return result(msg, null);
        });
    }

    /** The user's sign rows of one day that hold a sign time. */
    private static List<JsonObject> signs(Store db, JsonObject u, String day) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.rows("Attendance"))
            if (s(u, "userid").equals(s(a, "userid")) && day.equals(s(a, "date")) && s(a, "actualtime") != null) l.add(a);
        return l;
    }

    /** The user's rows of a table whose date field falls in the month (yyyy-MM). */
    private static List<JsonObject> month(Store db, String table, String dateField, JsonObject u, String month) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.rows(table))
            if (s(u, "userid").equals(s(a, "userid")) && String.valueOf(s(a, dateField)).startsWith(month)) l.add(a);
        return l;
    }

    /** Today's next sign by the shifts in order: the shift with attendance_type 1 (in) or 0 (out), or null when all are done. */
    private static JsonObject next(Store db, JsonObject u) {
        List<JsonObject> today = signs(db, u, LocalDate.now().toString());
        for (JsonObject shift : db.rows("AttendanceShift")) {
            for (int type = 1; type >= 0; type--) {
                boolean done = false;
                for (JsonObject a : today)
                    done |= num(a, "frequency") == num(shift, "frequency") && num(a, "attendance_type") == type;
                if (!done) {
                    JsonObject o = shift.deepCopy();
                    o.addProperty("attendance_type", type);
                    return o;
                }
            }
        }
        return null;
    }

    /** Whether the router's MAC or the position (within the radius, in metres) is one of the company's places. */
    private static boolean inPlace(Store db, StubServer.Req r) {
        for (JsonObject p : db.rows("AttendancePlace")) {
            if (r.str("mac") != null && r.str("mac").trim().equalsIgnoreCase(s(p, "mac"))) return true;
            try {
                double lat1 = Math.toRadians(Double.parseDouble(r.str("lat"))), lat2 = Math.toRadians(p.get("lat").getAsDouble());
                double dLng = Math.toRadians(Double.parseDouble(r.str("lng")) - p.get("lng").getAsDouble());
                double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
                if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= p.get("radius").getAsDouble()) return true;
            } catch (RuntimeException e) {
                // no position sent
            }
        }
        return false;
    }

    /** The userid who reviews the request's current step, or null past the last step. */
    static String checker(Store db, JsonObject rs) {
        JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", s(rs, "workflowId"));
        for (JsonElement e : flow.getAsJsonArray("steps"))
            if (num(e.getAsJsonObject(), "step") == num(rs, "step")) return s(e.getAsJsonObject(), "userid");
        return null;
    }

    private static void log(Store db, JsonObject rs, String by, String comments) {
        JsonObject l = new JsonObject();
        l.addProperty("rsid", s(rs, "id"));
        l.addProperty("start_by", by);
        l.addProperty("comments", comments);
        l.addProperty("app_time", Store.now());
        db.rows("ReplenishSignAuditLog").add(l);
    }

    private static int num(JsonObject o, String field) {
        return o.get(field).getAsInt();
    }
}
