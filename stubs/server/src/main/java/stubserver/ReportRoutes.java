// Stands in for the app's backend company-wide lists, important items and reports. Reads the tables the other areas write, in their shapes: OrderMainInfo/OrderSubInfo (OrderRoutes), Customer{ID,owner,customer_name,phone,sex,photo,company_address,AddTime,<filedname>...} and TrackidRecord{id,fk_customerID,entry_date,track_mode,track_people,...} (ClientRoutes), IntegralReward{id,fk_customerID,entry_people,remark1 (time),remark4 (state)}, CustomerTopUpRecord{id,remark2 (client),remark4 (time),is_approved,applicant (userid)}, IntegralExchange{id,fk_customer,addtime,adduser,salesmanName,use_integral,is_finish} and Meeting{id,fkCustomer,inviter,writetime} (ClientServiceRoutes, which also serves the meeting list); keeps SeniorSolution{id,module,solutionname,field,value}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.OrderRoutes.number;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class ReportRoutes {

    /** The table each important-item module lists. */
    private static final Map<String, String> MODULES = new HashMap<>();
    /** The Customer field each customer-type report counts by. */
    private static final Map<String, String> CUSTOMER_GROUPS = new HashMap<>();

    static {
        MODULES.put("客户信息", "Customer");
        MODULES.put("订单信息", "OrderMainInfo");
        MODULES.put("跟踪信息", "TrackidRecord");
        MODULES.put("积分奖励信息", "IntegralReward");
        MODULES.put("客户充值记录", "CustomerTopUpRecord");
        MODULES.put("赠送兑换记录", "IntegralExchange");
        CUSTOMER_GROUPS.put("销售机会", "sales_opportunity");
        CUSTOMER_GROUPS.put("会员类型", "member_type");
        CUSTOMER_GROUPS.put("客户来源", "customer_source");
        CUSTOMER_GROUPS.put("客户爱好", "hobby");
    }

    /** One counted record of a report: its date, its person, its own group (or null) and its amount. */
    private static final class Fact {
        final String date, person, group;
        final double value;

        Fact(String date, String person, String group, double value) {
            this.date = date == null ? "" : date;
            this.person = person;
            this.group = group;
            this.value = value;
        }
    }

    private ReportRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/OrderMainInfo/AllList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : db.rows("OrderMainInfo")) {
                if (!starts(o, "order_purchase_date", r.str("startTime")) || !starts(o, "next_trace_time", r.str("next_trace_time"))
                        || !contains(s(o, "salesmanname"), r.str("salesmanname"))) continue;
                JsonObject row = new JsonObject();
                row.add("orderMainInfo", o);
                row.add("orderSubInfoList", OrderRoutes.rows(db, "OrderSubInfo", s(o, "id")));
                row.add("order_pay_state", o.get("order_pay_state"));
                found.add(row);
            }
            return result("获取成功", Store.page(found, r.num("pageIndex", 1), r.num("pageSize", 0)));
        });

        s.route("GET", "/api/TrackidRecord/AllList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : db.rows("TrackidRecord"))
                if (starts(o, "entry_date", r.str("startTime")) && contains(s(o, "track_mode"), r.str("track_mode"))
                        && contains(s(o, "track_people"), r.str("track_people"))) found.add(o);
            return result("获取成功", Store.page(found, r.num("pageIndex", 1), r.num("pageSize", 0)));
        });

        s.route("POST", "/api/IntegralReward/AllList", r -> clientRecords(db, r, "IntegralReward", "fk_customerID", "remark1", false));
        s.route("POST", "/api/CustomerTopUpRecord/AllList", r -> clientRecords(db, r, "CustomerTopUpRecord", "remark2", "remark4", false));
        s.route("GET", "/api/IntegralExchange/AllList", r -> clientRecords(db, r, "IntegralExchange", "fk_customer", "addtime", true));

        s.route("POST", "/api/Report/SeniorBar/", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject solution : db.rows("SeniorSolution")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "module", "solutionname"}) o.add(f, solution.get(f));
                o.addProperty("count", String.valueOf(matches(db, solution).size()));
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("POST", "/api/Report/SeniorReportList/", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject solution = db.find("SeniorSolution", "id", r.str("id"));
            if (solution == null) return fail("该重要事项不存在");
            JsonArray ds = new JsonArray();
            for (JsonObject o : matches(db, solution)) {
                JsonObject row = o.deepCopy();
                if ("Customer".equals(MODULES.get(s(solution, "module")))) {
                    row.addProperty("id", Integer.parseInt(s(o, "ID")));
                    row.add("mobile_phone", o.get("phone"));
                    row.add("disease_status", o.get("company_address"));
                }
                if ("OrderMainInfo".equals(MODULES.get(s(solution, "module")))) {
                    row.add("is_finish", o.get("Is_finish"));
                    row.addProperty("actual_amount", s(o, "actual_amount"));
                }
                ds.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("ds", ds);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return result("获取成功", d);
        });

        s.route("POST", "/api/Report/Report", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            String type = String.valueOf(r.str("reporttype"));
            String department = null;
            if ("1".equals(r.str("deptype"))) {
                JsonObject dep = db.find("Department", "id", r.str("department"));
                department = dep != null ? s(dep, "name") : s(u, "department_name");
            }
            Map<String, Double> sums = new TreeMap<>();
            for (Fact f : facts(db, String.valueOf(r.str("btn")), type)) {
                if (!inRange(date(f.date), r.str("starttime"), r.str("endtime"))) continue;
                String personDepartment = departmentOf(db, f.person);
                if (department != null && !department.equals(personDepartment)) continue;
                String key = f.group != null ? f.group
                        : type.startsWith("部门") ? personDepartment
                        : type.startsWith("员工") || type.equals("排行榜") ? f.person
                        : period(f.date, r.str("datetype"));
                if (key == null || key.isEmpty()) key = "未填";
                sums.merge(key, f.value, Double::sum);
            }
            JsonArray category = new JsonArray();
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Double> e : sums.entrySet()) {
                category.add(e.getKey());
                data.add(BigDecimal.valueOf(e.getValue()).stripTrailingZeros().toPlainString());
            }
            JsonObject series = new JsonObject();
            series.addProperty("name", type);
            series.add("data", data);
            JsonArray seriesList = new JsonArray();
            seriesList.add(series);
            JsonObject d = new JsonObject();
            d.add("category", category);
            d.add("series", seriesList);
            d.addProperty("title", type);
            return result("获取成功", d);
        });
    }

    /** A client's records filtered by entry date, client name and entry person; exchanges are wrapped as the list reads them. */
    private static JsonObject clientRecords(Store db, StubServer.Req r, String table, String clientField, String dateField, boolean wrap) {
        if (staff(db, r) == null) return fail("用户不存在");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : db.rows(table)) {
            JsonObject client = db.find("Customer", "ID", s(o, clientField));
            if (!starts(o, dateField, r.str("startTime")) || !contains(enteredBy(db, o), r.str("entry_people"))
                    || !contains(client == null ? null : s(client, "customer_name"), r.str("customerName"))) continue;
            JsonObject row = o;
            if (wrap) {
                row = new JsonObject();
                row.add("integralExchange", o);
            }
            found.add(row);
        }
        return result("获取成功", Store.page(found, r.num("pageIndex", 1), r.num("pageSize", 0)));
    }

    /** The records an important-item solution picks: its module's rows whose field holds its value. */
    private static List<JsonObject> matches(Store db, JsonObject solution) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : db.rows(MODULES.get(s(solution, "module"))))
            if (String.valueOf(s(o, s(solution, "field"))).equals(s(solution, "value"))) found.add(o);
        return found;
    }

    /** The records a report counts (btn groups the entries as ReportActivity sends them). */
    private static List<Fact> facts(Store db, String btn, String type) {
        List<Fact> facts = new ArrayList<>();
        if (btn.equals("1") || btn.equals("2")) {
            for (JsonObject o : db.rows("Customer"))
                facts.add(new Fact(s(o, "AddTime"), truename(db, "loginName", s(o, "owner")),
                        btn.equals("2") ? Objects.toString(s(o, CUSTOMER_GROUPS.get(type)), "") : null, 1));
        } else if (btn.equals("4")) {
            for (JsonObject o : db.rows("TrackidRecord")) facts.add(new Fact(s(o, "entry_date"), s(o, "track_people"), null, 1));
        } else if (type.startsWith("参会")) {
            for (JsonObject o : db.rows("Meeting")) facts.add(new Fact(s(o, "writetime"), s(o, "inviter"), null, 1));
        } else if (type.startsWith("赠品")) {
            for (JsonObject o : db.rows("IntegralExchange"))
                facts.add(new Fact(s(o, "addtime"), s(o, "salesmanName"), null, number(o, "use_integral")));
        } else if (btn.equals("6") || type.contains("寄存") || type.startsWith("产品")) {
            String field = btn.equals("6") ? "sented_quantity" : type.contains("寄存") ? "deposits_quantity" : "quantity";
            for (JsonObject sub : db.rows("OrderSubInfo")) {
                JsonObject order = db.find("OrderMainInfo", "id", s(sub, "fk_main_orderID"));
                if (order == null) continue;
                facts.add(new Fact(s(order, "order_purchase_date"), s(order, "salesmanname"),
                        type.startsWith("产品") ? s(sub, "buy_product") : null, number(sub, field)));
            }
        } else {
            for (JsonObject o : db.rows("OrderMainInfo"))
                facts.add(new Fact(s(o, "order_purchase_date"), s(o, "salesmanname"), null, number(o, "actual_amount")));
        }
        return facts;
    }

    /** Who entered a client's record: its entry person, its adder, or the staff member who applied for it. */
    private static String enteredBy(Store db, JsonObject o) {
        return o.has("entry_people") ? s(o, "entry_people") : o.has("adduser") ? s(o, "adduser") : truename(db, "userid", s(o, "applicant"));
    }

    private static String truename(Store db, String field, String value) {
        JsonObject staff = db.find("AccountsUser", field, value);
        return staff == null ? null : s(staff, "truename");
    }

    private static String departmentOf(Store db, String person) {
        JsonObject staff = db.find("AccountsUser", "truename", person);
        return staff == null ? null : s(staff, "department_name");
    }

    /** The period a date falls in: its day, month or year. */
    private static String period(String date, String dateType) {
        int length = "日".equals(dateType) ? 10 : "年".equals(dateType) ? 4 : 7;
        return date.length() < length ? date : date.substring(0, length);
    }

    private static String date(String time) {
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static boolean inRange(String day, String start, String end) {
        return (start == null || day.compareTo(date(start)) >= 0) && (end == null || day.compareTo(date(end)) <= 0);
    }

    private static boolean starts(JsonObject o, String field, String prefix) {
        return prefix == null || String.valueOf(s(o, field)).startsWith(prefix);
    }

    private static boolean contains(String value, String part) {
        return part == null || value != null && value.contains(part);
    }
}
