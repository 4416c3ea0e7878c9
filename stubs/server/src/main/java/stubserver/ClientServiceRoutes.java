// Stands in for the app's backend client-service paths: recharges, bonus coins and gifts/exchanges, each reviewed along its workflow's steps, a client's meetings and recommended business. Tables: CustomerTopUpRecord{id,remark2 (client),top_up_amount,top_up_mode,top_up_user,remark,remark4 (time),is_approved}, IntegralReward{id,fk_customerID,integral,reward_reason,entry_people,remark1 (time),remark4 (state)}, IntegralExchange{id,fk_customer,use_integral,exchange_date,exchange_place,addtime,adduser,salesmanName,app_by,remark,is_finish}, IntegralExchangeSub{id,fk_exchange,...}, AuditLog{kind,recordId,start_by,comments,app_time}, Meeting{id,fkCustomer,meettime,...,writetime}, Recommend{id,customerid,cargoid,businessname,dosage,competitor,competitorcargo,state,adduser,addtime}; a request also keeps workflowid, step and applicant (userid). Reads Customer{ID,customer_name,discount}, MainWorkflow and AccountsUser.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class ClientServiceRoutes {

    /** Where one kind of request keeps its state, and the codes the app reads for each state. */
    static final class Flow {
        final String table;
        final String stateField;
        final JsonPrimitive applying;
        final JsonPrimitive returned;
        final JsonPrimitive passed;
        final JsonPrimitive voided;

        Flow(String table, String stateField, JsonPrimitive applying, JsonPrimitive returned, JsonPrimitive passed, JsonPrimitive voided) {
            this.table = table;
            this.stateField = stateField;
            this.applying = applying;
            this.returned = returned;
            this.passed = passed;
            this.voided = voided;
        }
    }

    static final Flow RECHARGE = new Flow("CustomerTopUpRecord", "is_approved",
            new JsonPrimitive(1), new JsonPrimitive(-1), new JsonPrimitive(3), new JsonPrimitive(4));
    static final Flow REWARD = new Flow("IntegralReward", "remark4",
            new JsonPrimitive("1"), new JsonPrimitive("-1"), new JsonPrimitive("3"), new JsonPrimitive("4"));
    static final Flow EXCHANGE = new Flow("IntegralExchange", "is_finish",
            new JsonPrimitive(0), new JsonPrimitive(-1), new JsonPrimitive(1), new JsonPrimitive(3));

    private ClientServiceRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        // ---- recharges ----
        s.route("POST", "/api/CustomerTopUpRecord/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", Store.page(of(db, RECHARGE.table, "remark2", r.str("customerId")),
                    r.num("pageIndex", 1), r.num("pageSize", 0)));
        });
        s.route("POST", "/api/CustomerTopUpRecord/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = copy(r.body, "top_up_amount", "top_up_mode", "top_up_user", "remark", "remark4");
            row.addProperty("remark2", r.str("customerId"));
            return apply(db, u, RECHARGE, r.str("workflowid"), row);
        });
        s.route("POST", "/api/CustomerTopUpRecord/Show", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = db.find(RECHARGE.table, "id", r.str("topUpRecordid"));
            if (row == null) return fail("充值记录不存在");
            JsonObject d = show(db, u, RECHARGE, row, "comfirm", s(row, "remark2"));
            d.add("customerTopUpRecord", row);
            return result("获取成功", d);
        });
        s.route("POST", "/api/CustomerTopUpRecord/Audting", r ->
                review(db, r, RECHARGE, r.str("topUpRecordid")));

        // ---- bonus coins ----
        s.route("POST", "/api/IntegralReward/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", Store.page(of(db, REWARD.table, "fk_customerID", r.str("customerId")),
                    r.num("pageIndex", 1), r.num("pageSize", 0)));
        });
        s.route("POST", "/api/IntegralReward/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = copy(r.body, "fk_customerID", "integral", "reward_reason");
            row.add("entry_people", u.get("truename"));
            row.addProperty("remark1", Store.now());
            return apply(db, u, REWARD, r.str("workflowid"), row);
        });
        s.route("POST", "/api/IntegralReward/Show", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = db.find(REWARD.table, "id", r.str("integralRewardId"));
            if (row == null) return fail("奖励积分不存在");
            JsonObject d = show(db, u, REWARD, row, "confirm", s(row, "fk_customerID"));
            d.add("integralReward", row);
            return result("获取成功", d);
        });
        s.route("GET", "/api/IntegralReward/Audting", r -> review(db, r, REWARD, r.str("RewardID")));

        // ---- gifts and exchanges ----
        s.route("GET", "/api/IntegralExchange/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject row : of(db, EXCHANGE.table, "fk_customer", r.str("customerid"))) {
                JsonObject o = new JsonObject();
                o.add("integralExchange", row);
                list.add(o);
            }
            return result("获取成功", list);
        });
        s.route("POST", "/api/IntegralExchange/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray subs = r.body.getAsJsonArray("integralExchangeSub");
            JsonObject row = r.body.getAsJsonObject("integralExchange").deepCopy();
            Object answer = apply(db, u, EXCHANGE, r.str("workflowId"), row);
            if (!row.has("id")) return answer;
            for (JsonElement e : subs) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.add("fk_exchange", row.get("id"));
                db.add("IntegralExchangeSub", "id", null, sub);
            }
            return answer;
        });
        s.route("GET", "/api/IntegralExchange/Show", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = db.find(EXCHANGE.table, "id", r.str("ieid"));
            if (row == null) return fail("赠送兑换不存在");
            JsonObject d = show(db, u, EXCHANGE, row, "comfirm", s(row, "fk_customer"));
            d.add("integralExchange", row);
            JsonArray subs = new JsonArray();
            of(db, "IntegralExchangeSub", "fk_exchange", s(row, "id")).forEach(subs::add);
            d.add("integralExchangeSub", subs);
            return result("获取成功", d);
        });
        s.route("GET", "/api/IntegralExchange/Audting", r -> review(db, r, EXCHANGE, r.str("ieid")));

        // ---- the client's member discount ----
        s.route("GET", "/api/CustomerInfo/GetCustomerMemberLevel", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", r.str("uid"));
            if (c == null) return fail("客户不存在");
            return result("获取成功", s(c, "discount") == null ? "100" : s(c, "discount"));
        });

        // ---- meetings ----
        // one client's meetings (fkCustomer), or all of them filtered as the company-wide list sends: 受邀人 (inviter), place, meeting day
        s.route("GET", "/api/Meeting/GetMeetingList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.rows("Meeting")) {
                String time = String.valueOf(s(m, "meettime"));
                if (r.num("fkCustomer", 0) != 0 && !String.valueOf(r.num("fkCustomer", 0)).equals(s(m, "fkCustomer"))) continue;
                if (r.str("inviter") != null && !String.valueOf(s(m, "invited")).contains(r.str("inviter"))) continue;
                if (r.str("meetingAddress") != null && !String.valueOf(s(m, "meetaddress")).contains(r.str("meetingAddress"))) continue;
                if (r.str("startTime") != null && time.compareTo(r.str("startTime")) < 0) continue;
                if (r.str("endTime") != null && time.substring(0, Math.min(time.length(), r.str("endTime").length())).compareTo(r.str("endTime")) > 0) continue;
                rows.add(m);
            }
            return result("获取成功", Store.page(rows, r.num("startPage", 1), r.num("pageSize", 0)));
        });
        s.route("POST", "/api/Meeting/addMeeting", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("添加成功", db.add("Meeting", "id", "writetime", copy(r.body, "fkCustomer", MEETING)).get("id"));
        });
        s.route("POST", "/api/Meeting/GetMeeting", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject m = db.find("Meeting", "id", r.str("id"));
            return m == null ? fail("参会记录不存在") : result("获取成功", m);
        });
        s.route("POST", "/api/Meeting/updMeeting", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject m = db.find("Meeting", "id", r.str("id"));
            if (m == null) return fail("参会记录不存在");
            for (String f : MEETING) m.add(f, r.body.get(f));
            return result("修改成功", m.get("id"));
        });

        // ---- recommended business ----
        s.route("GET", "/api/Recommend/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", Store.page(of(db, "Recommend", "customerid", r.str("customerId")),
                    r.num("pageIndex", 1), r.num("pageSize", 0)));
        });
        s.route("POST", "/api/Recommend/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = copy(r.body, "customerid", RECOMMEND);
            row.add("adduser", u.get("truename"));
            return result("添加成功", db.add("Recommend", "id", "addtime", row).get("id"));
        });
        s.route("GET", "/api/Recommend/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("Recommend", "id", r.str("id"));
            return row == null ? fail("推荐业务不存在") : result("获取成功", row);
        });
        s.route("POST", "/api/Recommend/Edit", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("Recommend", "id", r.str("id"));
            if (row == null) return fail("推荐业务不存在");
            for (String f : RECOMMEND) row.add(f, r.body.get(f));
            return result("修改成功", row.get("id"));
        });
    }

    private static final String[] MEETING = {"meettime", "meeting_type", "inviter", "invited", "meeting_theme",
            "at_info", "meetaddress", "meetMatter", "meetCus", "remark1"};
    private static final String[] RECOMMEND = {"cargoid", "businessname", "dosage", "competitor", "competitorcargo", "state"};

    /** The rows of the table whose field holds the value. */
    private static List<JsonObject> of(Store db, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.rows(table))
            if (String.valueOf(value).equals(s(o, field))) rows.add(o);
        return rows;
    }

    /** A new row with the named fields of the request body. */
    private static JsonObject copy(JsonObject body, String first, String... more) {
        JsonObject row = new JsonObject();
        if (body == null) return row;
        if (body.has(first)) row.add(first, body.get(first));
        for (String f : more) if (body.has(f)) row.add(f, body.get(f));
        return row;
    }

    /** Stores a new request at the first step of the chosen workflow, applied for by the staff member. */
    private static Object apply(Store db, JsonObject staff, Flow f, String workflowId, JsonObject row) {
        if (db.find("MainWorkflow", "mainWorkflowid", workflowId) == null) return fail("请选择流程");
        row.addProperty("workflowid", workflowId);
        row.addProperty("step", 1);
        row.add("applicant", staff.get("userid"));
        row.add(f.stateField, f.applying);
        db.add(f.table, "id", null, row);
        return result("添加成功", row.get("id"));
    }

    /** The workflow step a request waits at, or null. */
    private static JsonObject currentStep(Store db, JsonObject row) {
        JsonObject w = db.find("MainWorkflow", "mainWorkflowid", s(row, "workflowid"));
        if (w == null) return null;
        for (JsonElement e : w.getAsJsonArray("steps"))
            if (String.valueOf(s(row, "step")).equals(s(e.getAsJsonObject(), "step"))) return e.getAsJsonObject();
        return null;
    }

    /** Whether the staff member acts on the request now: its current step's reviewer, or its applicant once returned. */
    static boolean mayReview(Store db, JsonObject staff, Flow f, JsonObject row) {
        String state = s(row, f.stateField);
        String user = s(staff, "userid");
        if (f.returned.getAsString().equals(state)) return user.equals(s(row, "applicant"));
        JsonObject step = currentStep(db, row);
        return f.applying.getAsString().equals(state) && step != null && user.equals(s(step, "userid"));
    }

    /** What every detail answer holds: the client's name, the review log and whether the caller may review. */
    private static JsonObject show(Store db, JsonObject staff, Flow f, JsonObject row, String confirmField, String clientId) {
        JsonObject d = new JsonObject();
        JsonObject c = db.find("Customer", "ID", clientId);
        d.addProperty("customerName", c == null ? "" : s(c, "customer_name"));
        JsonArray log = new JsonArray();
        for (JsonObject a : db.rows("AuditLog"))
            if (f.table.equals(s(a, "kind")) && s(row, "id").equals(s(a, "recordId"))) log.add(a);
        d.add("auditLogList", log);
        d.addProperty(confirmField, mayReview(db, staff, f, row));
        return d;
    }

    /** type 1 passes (on to the next step, or passed at the last; a returned request goes back to step 1), 0 returns, 2 voids. */
    private static Object review(Store db, StubServer.Req r, Flow f, String id) {
        JsonObject u = staff(db, r);
        if (u == null) return fail("用户不存在");
        JsonObject row = db.find(f.table, "id", id);
        if (row == null) return fail("记录不存在");
        if (!mayReview(db, u, f, row)) return fail("您不是当前审批人");
        int type = r.num("type", -1);
        String word;
        if (type == 1 && f.returned.getAsString().equals(s(row, f.stateField))) {
            word = "重新提交";
            row.add(f.stateField, f.applying);
            row.addProperty("step", 1);
        } else if (type == 1) {
            word = "通过";
            row.addProperty("step", Integer.parseInt(s(row, "step")) + 1);
            if (currentStep(db, row) == null) {
                row.add(f.stateField, f.passed);
                row.add("app_by", u.get("truename"));
            }
        } else if (type == 0) {
            word = "退回";
            row.add(f.stateField, f.returned);
        } else if (type == 2) {
            word = "作废";
            row.add(f.stateField, f.voided);
        } else {
            return fail("审核类型错误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("kind", f.table);
        a.add("recordId", row.get("id"));
        a.add("start_by", u.get("truename"));
        String comment = r.str("comment");
        a.addProperty("comments", comment == null ? word : word + "：" + comment);
        a.addProperty("app_time", Store.now());
        db.rows("AuditLog").add(a);
        return result("审核成功", null);
    }
}
