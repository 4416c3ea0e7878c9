// Stands in for the app's backend paths of the CRM work screen's panels and charts: the sales clues each staff member holds (Clue{id (client),name,workflowtype,userid}), the birthdays of today among clients and their relations (Customer, SocialRelation), the news a staff member has not read (News and NewsRead of WorkRoutes), the work reminders due (Workdiary, OrderMainInfo, TrackidRecord), the ability radar and the month's target against performance, both counted from the records held (Customer, OrderMainInfo, CustomerTopUpRecord, Recommend, TrackidRecord, TargetPlan).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class WorkbenchRoutes {

    /** The radar's seven axes (客户开发, 订单数, 转介绍, 成交数, 线索, 回访量, 订单金额): the staff member's own, then the department average. */
    private static final String[] OWN = {"getIdCount", "getOrderMainInfo", "getmobile_phone", "getactual_amount", "getattention", "getaccounts_user", "getcontract_amountCount"};
    private static final String[] DEPARTMENT = {"getIdfk_customer", "fk_DepartmentIDId", "getFk_salesmanid", "getamountFk", "getfk_Department", "getfk_DepartmentID", "getfk_DepartmentIDCount"};

    private WorkbenchRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/news/newslist", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray unread = new JsonArray();
            List<JsonObject> news = db.rows("News");
            for (int i = news.size() - 1; i >= 0; i--) {
                if (WorkRoutes.hasRead(db, news.get(i), u)) continue;
                JsonObject o = new JsonObject();
                o.add("id", news.get(i).get("id"));
                o.add("news_title", news.get(i).get("news_title"));
                unread.add(o);
            }
            return result("获取成功", unread);
        });

        // What is due for the caller: diaries reported to them that they have not answered, and their open orders
        // and follow-ups whose next trace date is within the days they asked to be reminded ahead (remind_time).
        s.route("GET", "/api/Remind/GetRemindList", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray due = new JsonArray();
            for (JsonObject d : db.rows("Workdiary")) {
                boolean answered = false;
                for (JsonElement c : d.getAsJsonArray("WorkdiaryCommentList"))
                    answered |= s(u, "truename").equals(s(c.getAsJsonObject(), "adduser"));
                if (!answered && s(d, "report_to") != null && Arrays.asList(s(d, "report_to").split(",")).contains(s(u, "userid")))
                    due.add(reminder(s(d, "id"), s(d, "addname"), "工作日志"));
            }
            for (JsonObject order : db.rows("OrderMainInfo"))
                if (s(u, "userid").equals(s(order, "salesman")) && number(order, "Is_finish") != 1 && isDue(order)) {
                    JsonObject client = db.find("Customer", "ID", s(order, "fk_customer"));
                    due.add(reminder(s(order, "id"), client == null ? s(order, "remark2") : s(client, "customer_name"), "订单提醒"));
                }
            for (JsonObject track : db.rows("TrackidRecord"))
                if (s(u, "loginName").equals(s(track, "track_people")) && isDue(track))
                    due.add(reminder(s(track, "id"), s(track, "customer_name"), "跟踪提醒"));
            return result("获取成功", due);
        });

        s.route("GET", "/api/Clue/GetClue", r -> {
            JsonObject u = staff(db, r);
            return u == null ? fail("用户不存在") : result("获取成功", ClientRoutes.of(db, "Clue", "userid", s(u, "userid")));
        });

        // Whose birthday is today: the clients, and the clients' relations (each under the client's id, to open its page).
        s.route("GET", "/api/Birthday/GetBirthday", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            String today = LocalDate.now().toString().substring(4);
            JsonArray born = new JsonArray();
            for (JsonObject c : db.rows("Customer"))
                if (s(c, "birthday") != null && s(c, "birthday").endsWith(today))
                    born.add(birthday(s(c, "ID"), s(c, "customer_name"), s(c, "birthday")));
            for (JsonObject p : db.rows("SocialRelation"))
                if (s(p, "birthday") != null && s(p, "birthday").endsWith(today))
                    born.add(birthday(s(p, "fk_customerID"), s(p, "name"), s(p, "birthday")));
            return result("获取成功", born);
        });

        // The staff member that code names (the caller when absent) against the average of their department.
        s.route("POST", "/api/CharDataRadar/GetEnergyDataAjaxData", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject who = r.str("code") == null ? u : db.find("AccountsUser", "userid", r.str("code"));
            if (who == null) return fail("业务员不存在");
            double[] own = figures(db, who);
            double[] average = new double[own.length];
            int colleagues = 0;
            for (JsonObject v : db.rows("AccountsUser")) {
                if (!s(who, "department_name").equals(s(v, "department_name"))) continue;
                double[] f = figures(db, v);
                for (int i = 0; i < f.length; i++) average[i] += f[i];
                colleagues++;
            }
            JsonObject category = new JsonObject();
            for (int i = 0; i < own.length; i++) {
                category.addProperty(OWN[i], own[i]);
                category.addProperty(DEPARTMENT[i], average[i] / colleagues);
            }
            JsonObject o = new JsonObject();
            o.add("category", category);
            return result("获取成功", o);
        });

        // The month's target and forecast of a staff member (type 1) or department (type 0), and what they sold that month.
        s.route("GET", "/api/TargetPlan/GetHomeTargetPlan/", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            String month = r.str("date");
            List<String> sellers = new ArrayList<>();
            JsonObject department = db.find("Department", "id", r.str("id"));
            for (JsonObject v : db.rows("AccountsUser"))
                if (r.num("type", -1) == 1 ? s(v, "userid").equals(r.str("id"))
                        : r.num("type", -1) == 0 && department != null && s(department, "name").equals(s(v, "department_name")))
                    sellers.add(s(v, "userid"));
            double performance = 0;
            for (JsonObject order : db.rows("OrderMainInfo"))
                if (sellers.contains(s(order, "salesman")) && inMonth(s(order, "order_purchase_date"), month))
                    performance += number(order, "actual_amount");
            for (JsonObject recharge : db.rows(ClientServiceRoutes.RECHARGE.table))
                if (sellers.contains(s(recharge, "applicant")) && passed(recharge) && inMonth(s(recharge, "remark4"), month))
                    performance += number(recharge, "top_up_amount");
            JsonObject o = new JsonObject();
            for (JsonObject plan : db.rows("TargetPlan"))
                if (s(plan, "fk_userid").equals(r.str("id")) && s(plan, "fkid_type").equals(r.str("type")) && s(plan, "yearmonth").equals(month)) {
                    o.add("salestarget", plan.get("salestarget"));
                    o.add("saleforecast", plan.get("saleforecast"));
                }
            double target = o.has("salestarget") ? number(o, "salestarget") : 0;
            o.addProperty("performance", performance);
            o.addProperty("percentage", target > 0 ? Math.round(performance * 10000 / target) / 100.0 : 0);
            return result("获取成功", o);
        });
    }

    /** One staff member's counts, in the radar's axis order. */
    private static double[] figures(Store db, JsonObject u) {
        double[] f = new double[7];
        List<String> clients = new ArrayList<>();
        for (JsonObject c : db.rows("Customer"))
            if (s(u, "loginName").equals(s(c, "owner"))) clients.add(s(c, "ID"));
        f[0] = clients.size();
        for (JsonObject order : db.rows("OrderMainInfo")) {
            if (!s(u, "userid").equals(s(order, "salesman"))) continue;
            f[1]++;
            if (number(order, "Is_finish") == 1) f[3]++;
            f[6] += number(order, "contract_amount");
            clients.remove(s(order, "fk_customer"));
        }
        for (JsonObject recommend : db.rows("Recommend"))
            if (s(u, "truename").equals(s(recommend, "adduser"))) f[2]++;
        for (JsonObject recharge : db.rows(ClientServiceRoutes.RECHARGE.table))
            if (s(u, "userid").equals(s(recharge, "applicant")) && passed(recharge)) f[3]++;
        // A client of theirs that has no order yet is still a lead.
        f[4] = clients.size();
        for (JsonObject track : db.rows("TrackidRecord"))
            if (s(u, "loginName").equals(s(track, "track_people"))) f[5]++;
        return f;
    }

    private static JsonObject reminder(String id, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("workflowtype", type);
        return o;
    }

    private static JsonObject birthday(String clientId, String name, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("id", clientId);
        o.addProperty("customername", name);
        o.addProperty("birthtime", day);
        return o;
    }

    /** Whether today is on or after the row's next trace date less its remind_time days. */
    private static boolean isDue(JsonObject row) {
        String next = s(row, "next_trace_time");
        if (next == null || next.length() < 10) return false;
        long ahead = s(row, "remind_time") == null || s(row, "remind_time").isEmpty() ? 0 : (long) number(row, "remind_time");
        return !LocalDate.now().isBefore(LocalDate.parse(next.substring(0, 10)).minusDays(ahead));
    }

    private static boolean passed(JsonObject recharge) {
        return ClientServiceRoutes.RECHARGE.passed.equals(recharge.get(ClientServiceRoutes.RECHARGE.stateField));
    }

    private static boolean inMonth(String day, String month) {
        return day != null && month != null && day.startsWith(month);
    }

    private static double number(JsonObject o, String field) {
        return s(o, field) == null ? 0 : Double.parseDouble(s(o, field));
    }
}
