// Stands in for the app's backend to-do path: each pending request whose current workflow step waits for the caller, read from the tables of ApprovalRoutes (leave, overtime, business trip, money, expense, orders), ClientServiceRoutes (recharges, bonus coins, gifts/exchanges) and AttendanceRoutes (missed-sign requests), as {id, name (the applicant), workflowtype, frequency (an order's review round)}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class TodoRoutes {

    private TodoRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/Approve/GetApproveList", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray todo = new JsonArray();
            for (String[] k : ApprovalRoutes.KINDS)
                for (JsonObject row : db.rows(k[2]))
                    if (ApprovalRoutes.turn(db, row, s(row, "userid"), u)) item(todo, db, row, s(row, "userid"), k[0]);
            String[] types = {"充值", "奖励积分", "赠送/兑换"};
            ClientServiceRoutes.Flow[] flows = {ClientServiceRoutes.RECHARGE, ClientServiceRoutes.REWARD, ClientServiceRoutes.EXCHANGE};
            for (int i = 0; i < flows.length; i++)
                for (JsonObject row : db.rows(flows[i].table))
                    if (ClientServiceRoutes.mayReview(db, u, flows[i], row)) item(todo, db, row, s(row, "applicant"), types[i]);
            for (JsonObject rs : db.rows("ReplenishSign"))
                if (rs.get("is_approved").getAsInt() == AttendanceRoutes.APPLYING && s(u, "userid").equals(AttendanceRoutes.checker(db, rs)))
                    item(todo, db, rs, s(rs, "userid"), "考勤补签");
            for (JsonObject order : db.rows("OrderMainInfo"))
                if (ApprovalRoutes.orderTurn(db, order, u))
                    item(todo, db, order, s(order, "salesman"), "订单").addProperty("frequency", ApprovalRoutes.round(order));
            return result("获取成功", todo);
        });
    }

    /** Adds one to-do row: the record's id, its applicant's name and its workflow type. */
    private static JsonObject item(JsonArray todo, Store db, JsonObject row, String applicant, String type) {
        JsonObject who = db.find("AccountsUser", "userid", applicant);
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.addProperty("name", who == null ? applicant : s(who, "truename"));
        o.addProperty("workflowtype", type);
        todo.add(o);
        return o;
    }
}
