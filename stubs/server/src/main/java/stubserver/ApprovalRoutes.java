// Stands in for the app's backend approval paths: leave, overtime, business trip, apply-for-money and expense requests moved along their workflow's steps, done items, order review rounds, static field values. Tables: AskForLeave/WorkOvertime/BusinessTrip/RequestFunds/Reimbursement{id,workflowId,step,is_approved,loginName,userid,name,worknumber,start_time,end_time,add_time,remark1,remark2,remark5,<type field>,<reason field>,images[]}, AuditLog{workflowtype,fk_id,loginName,start_by,comments,app_time}, SubDataDictionary{fieldName,chinese_name,background_name}; orders use OrderMainInfo{step,cishu,is_approved}, OrderPayInfo and OrderAuditLog.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class ApprovalRoutes {

    /** is_approved: 退回, 待审批, 审批中, 已通过, 已作废; a review's type: 0 退回, 1 通过, 2 作废. */
    private static final int BACK = -1, WAITING = 0, GOING = 1, PASSED = 3, VOID = 4;

    /** One kind of request: its workflow type, table (also its path), review id parameter and the fields the detail shows. */
    static final String[][] KINDS = {
            {"请假", "AskForLeavel", "AskForLeave", "Auding", "askleaveId", "leave_type", "leave_reason"},
            {"加班", "WorkOvertime", "WorkOvertime", "Audting", "timeid", "time_type", "leave_reason"},
            {"出差", "BusinessTrip", "BusinessTrip", "Auding", "tripId", "trip_type", "trip_reason"},
            {"请款", "RequestFunds", "RequestFunds", "Auding", "requestid", "funds_type", "funds_reason"},
            {"报销", "Reimbursement", "Reimbursement", "Auding", "id", "reim_type", "leave_reason"}};

    private ApprovalRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;
        for (final String[] k : KINDS) {
            final String type = k[0], table = k[2];

            s.route("POST", "/api/" + k[1] + "/Add", r -> {
                JsonObject u = staff(db, r);
                if (u == null) return fail("用户不存在");
                JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", r.str("FlowId"));
                if (flow == null || !type.equals(s(flow, "workflowType"))) return fail("请选择流程");
                JsonObject row = new JsonObject();
                for (String f : new String[]{"name", "worknumber", "start_time", "end_time", "add_time", "remark1", "remark2", k[5], k[6]})
                    row.addProperty(f, r.body == null ? null : s(r.body, f));
                row.addProperty("workflowId", s(flow, "mainWorkflowid"));
                row.addProperty("step", 1);
                row.addProperty("is_approved", WAITING);
                row.addProperty("loginName", s(u, "loginName"));
                row.addProperty("userid", s(u, "userid"));
                row.addProperty("remark5", hours(s(row, "start_time"), s(row, "end_time")));
                JsonArray images = new JsonArray();
                if (r.str("images") != null) for (String i : r.str("images").split(",")) images.add(i);
                row.add("images", images);
                db.add(table, "id", null, row);
                return result("提交成功", null);
            });

            s.route("GET", "/api/" + k[1] + "/show", r -> {
                JsonObject u = staff(db, r);
                if (u == null) return fail("用户不存在");
                JsonObject row = db.find(table, "id", r.str("id"));
                if (row == null) return fail("申请不存在");
                JsonObject shown = row.deepCopy();
                shown.remove("images");
                JsonArray lst = new JsonArray();
                lst.add(shown);
                JsonArray images = new JsonArray();
                for (JsonElement e : row.getAsJsonArray("images")) images.add("http://" + r.header("Host") + e.getAsString());
                JsonObject d = new JsonObject();
                d.add("lst", lst);
                d.add("auditLogList", logs(db, type, s(row, "id")));
                d.add("imgList", images);
                d.addProperty("comfirm", turn(db, row, s(row, "userid"), u) || finished(db, row, s(row, "userid"), u));
                return result("获取成功", d);
            });

            s.route("GET", "/api/" + k[1] + "/" + k[3], r -> {
                JsonObject u = staff(db, r);
                if (u == null) return fail("用户不存在");
                JsonObject row = db.find(table, "id", r.str(k[4]));
                if (row == null) return fail("申请不存在");
                if (!turn(db, row, s(row, "userid"), u)) return fail("您不是当前审批人");
                if (!review(db, row, r.num("type", -1))) return fail("审核类型错误");
                JsonObject log = new JsonObject();
                log.addProperty("workflowtype", type);
                log.addProperty("fk_id", s(row, "id"));
                log.addProperty("loginName", s(u, "loginName"));
                history(db, "AuditLog", log, u, r);
                return result("审核成功", null);
            });
        }

        s.route("GET", "/api/DoneWork/List", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (String[] k : KINDS) {
                if (r.str("workflowtype") != null && !k[0].equals(r.str("workflowtype"))) continue;
                for (JsonObject row : db.rows(k[2])) {
                    String day = s(row, "add_time").substring(0, 10);
                    if (r.str("start_time") != null && day.compareTo(r.str("start_time")) < 0) continue;
                    if (r.str("end_time") != null && day.compareTo(r.str("end_time")) > 0) continue;
                    if (r.str("proposer") != null && !s(row, "name").contains(r.str("proposer"))) continue;
                    boolean reviewed = false;
                    for (JsonElement e : logs(db, k[0], s(row, "id")))
                        reviewed |= s(u, "loginName").equals(s(e.getAsJsonObject(), "loginName"));
                    if (!reviewed) continue;
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"id", "add_time", "name"}) o.add(f, row.get(f));
                    o.add("reason", row.get(k[6]));
                    o.addProperty("workflowtype", k[0]);
                    list.add(o);
                }
            }
            return result("获取成功", list);
        });

        s.route("GET", "/api/OrderMainInfo/Audting", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject order = db.find("OrderMainInfo", "id", r.str("orderid"));
            if (order == null) return fail("订单不存在");
            if (!orderTurn(db, order, u)) return fail("您不是当前审批人");
            if (!String.valueOf(round(order)).equals(r.str("cishu"))) return fail("该轮审批已处理");
            if (!review(db, order, r.num("type", -1))) return fail("审核类型错误");
            int state = order.get("is_approved").getAsInt();
            order.addProperty("Is_finish", state == PASSED ? 1 : state == VOID ? 3 : state == BACK ? -1 : 0);
            if (state == BACK && order.get("step").getAsInt() == 0) order.addProperty("cishu", round(order) + 1);
            String payState = state == PASSED ? "审批通过" : state == VOID ? "作废" : null;
            for (JsonObject pay : db.rows("OrderPayInfo"))
                if (payState != null && s(order, "id").equals(s(pay, "fk_main_orderID")) && "审核中".equals(s(pay, "order_pay_state")))
                    pay.addProperty("order_pay_state", payState);
            if (payState != null) order.addProperty("order_pay_state", payState);
            JsonObject handler = handler(db, order, s(order, "salesman"));
            order.addProperty("app_by", handler == null ? "" : s(handler, "truename"));
            JsonObject log = new JsonObject();
            log.addProperty("fk_main_orderID", s(order, "id"));
            history(db, "OrderAuditLog", log, u, r);
            return result("审核成功", null);
        });
    }

    /** True when the order waits for this staff member's review (the order detail's confirm). */
    static boolean orderTurn(Store db, JsonObject order, JsonObject u) {
        return turn(db, order, s(order, "salesman"), u);
    }

    /** The order's current approval round (cishu): a new round starts when a returned order goes back to its salesman. */
    static int round(JsonObject order) {
        return order.has("cishu") ? order.get("cishu").getAsInt() : 1;
    }

    /** True when the entry waits for this staff member: the reviewer of its current step, or its applicant once it is returned to step 0. */
    static boolean turn(Store db, JsonObject row, String applicant, JsonObject u) {
        int state = row.has("is_approved") ? row.get("is_approved").getAsInt() : WAITING;
        JsonObject h = handler(db, row, applicant);
        return state != PASSED && state != VOID && h != null && s(h, "userid").equals(s(u, "userid"));
    }

    /** True when the entry is passed or voided and this staff member is its applicant or a reviewer of its workflow (a detail shows them its state). */
    static boolean finished(Store db, JsonObject row, String applicant, JsonObject u) {
        int state = row.has("is_approved") ? row.get("is_approved").getAsInt() : WAITING;
        JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", s(row, "workflowId"));
        boolean theirs = s(u, "userid").equals(applicant);
        for (JsonElement e : flow.getAsJsonArray("steps")) theirs |= s(u, "userid").equals(s(e.getAsJsonObject(), "userid"));
        return (state == PASSED || state == VOID) && theirs;
    }

    private static JsonObject handler(Store db, JsonObject row, String applicant) {
        int step = row.has("step") ? row.get("step").getAsInt() : 1;
        if (step == 0) return db.find("AccountsUser", "userid", applicant);
        JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", s(row, "workflowId"));
        JsonArray steps = flow == null ? new JsonArray() : flow.getAsJsonArray("steps");
        return step > steps.size() ? null : db.find("AccountsUser", "userid", s(steps.get(step - 1).getAsJsonObject(), "userid"));
    }

    /** Moves the entry as the review says: a pass goes to the next step (or ends it passed), a return goes one step back, a void ends it; false for another type. */
    private static boolean review(Store db, JsonObject row, int type) {
        int step = row.has("step") ? row.get("step").getAsInt() : 1;
        JsonObject flow = db.find("MainWorkflow", "mainWorkflowid", s(row, "workflowId"));
        if (type == 1 && step >= flow.getAsJsonArray("steps").size()) {
            row.addProperty("is_approved", PASSED);
        } else if (type == 1) {
            row.addProperty("step", step + 1);
            row.addProperty("is_approved", GOING);
        } else if (type == 0) {
            row.addProperty("step", Math.max(0, step - 1));
            row.addProperty("is_approved", BACK);
        } else if (type == 2) {
            row.addProperty("is_approved", VOID);
        }
        return type >= 0 && type <= 2;
    }

    /** Keeps the review's line (reviewer, comment) in the entry's approval history. */
    private static void history(Store db, String table, JsonObject log, JsonObject u, StubServer.Req r) {
        log.addProperty("start_by", s(u, "truename"));
        log.addProperty("comments", r.str("comment") == null ? "通过" : r.str("comment"));
        db.add(table, "id", "app_time", log);
    }

    private static JsonArray logs(Store db, String type, String id) {
        JsonArray a = new JsonArray();
        for (JsonObject o : db.rows("AuditLog"))
            if (type.equals(s(o, "workflowtype")) && id.equals(s(o, "fk_id"))) a.add(o);
        return a;
    }

    /** The hours from start to end ("yyyy-MM-dd HH:mm"), as the detail's total time. */
    private static String hours(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long minutes = (f.parse(end).getTime() - f.parse(start).getTime()) / 60000;
            return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "小时";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
