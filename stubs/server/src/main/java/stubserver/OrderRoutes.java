// Stands in for the app's backend order and contract paths. Tables: Products{id,products_name}, OrderMainInfo{id,fk_customer,workflowId,order_pay_state,Is_finish,remark2 (number),remark4 (entry time),... as OrderMainInfoEntity names them}, OrderSubInfo{id,fk_main_orderID,buy_product (name),buy_product_id,quantity,unit_price,deposits_quantity,real_quantity,sented_quantity,...}, OrderPayInfo{id,fk_main_orderID,add_time,card_consume_amount,cash_consume_amount,payment_amount,to_account_time,remark1,order_pay_state,subProducrtLsit[{product_name,real_quantity}]}, OrderAuditLog{fk_main_orderID,start_by,comments,app_time}, Compact{compactId,fk_customer,number,compact_title,customer_name,money,submittime,compacttime,expiretime,filepath,ext,imgList}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class OrderRoutes {

    private static final String ORDER_INFO = "orderInfo.";
    private static final String PAY_INFO = "orderPayInfo.";

    private OrderRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/Products/GetProcutList", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", db.rows("Products"));
        });

        s.route("POST", "/api/OrderMainInfo/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonArray subs = body(r);
            if (subs.size() == 0) return fail("至少选择一种商品");
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : subs) {
                JsonObject p = db.find("Products", "id", s(e.getAsJsonObject(), "buy_product"));
                if (p == null) return fail("请选择商品");
                products.add(p);
            }
            JsonObject order = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet())
                if (e.getKey().startsWith(ORDER_INFO)) order.add(e.getKey().substring(ORDER_INFO.length()), value(e.getValue()));
            order.addProperty("workflowId", r.num("workflowId", 0));
            order.addProperty("Is_finish", 0);
            order.addProperty("app_by", checker(db, r.num("workflowId", 0)));
            order.addProperty("order_pay_state", state(r.num("workflowId", 0)));
            db.add("OrderMainInfo", "id", "remark4", order);
            String id = s(order, "id");
            order.addProperty("remark2", "DD" + s(order, "remark4").substring(0, 10).replace("-", "") + id);
            JsonArray shipped = new JsonArray();
            for (int i = 0; i < subs.size(); i++) {
                JsonObject sub = subs.get(i).getAsJsonObject();
                sub.add("buy_product_id", sub.get("buy_product"));
                sub.add("buy_product", products.get(i).get("products_name"));
                sub.addProperty("fk_main_orderID", Integer.parseInt(id));
                db.add("OrderSubInfo", "id", null, sub);
                shipped.add(shipped(sub, sub.get("real_quantity")));
            }
            JsonObject pay = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet())
                if (e.getKey().startsWith(PAY_INFO)) pay.add(e.getKey().substring(PAY_INFO.length()), value(e.getValue()));
            pay(db, order, pay, shipped, s(u, "truename"), "提交订单", r.num("workflowId", 0));
            return result("添加成功", Integer.parseInt(id));
        });

        s.route("GET", "/api/OrderMainInfo/List", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject order : db.rows("OrderMainInfo")) {
                if (!String.valueOf(r.str("id")).equals(s(order, "fk_customer"))) continue;
                JsonObject o = new JsonObject();
                o.add("orderMainInfo", order);
                o.add("orderSubInfoList", rows(db, "OrderSubInfo", s(order, "id")));
                o.add("order_pay_state", order.get("order_pay_state"));
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("GET", "/api/OrderMainInfo/Show", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject order = db.find("OrderMainInfo", "id", r.str("orderid"));
            if (order == null) return fail("订单不存在");
            double card = 0, cash = 0, cardFlow = 0, cashFlow = 0, paid = 0;
            for (JsonElement e : rows(db, "OrderPayInfo", s(order, "id"))) {
                JsonObject pay = e.getAsJsonObject();
                if ("审核中".equals(s(pay, "order_pay_state"))) {
                    cardFlow += number(pay, "card_consume_amount");
                    cashFlow += number(pay, "cash_consume_amount");
                } else if ("审批通过".equals(s(pay, "order_pay_state"))) {
                    card += number(pay, "card_consume_amount");
                    cash += number(pay, "cash_consume_amount");
                }
                if (!"作废".equals(s(pay, "order_pay_state"))) paid += number(pay, "payment_amount");
            }
            JsonArray subs = new JsonArray();
            for (JsonElement e : rows(db, "OrderSubInfo", s(order, "id"))) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String f : new String[]{"Id", "Buy_product", "Remark1", "Remark3", "Remark4", "actual_amount", "all_price_after",
                        "integral", "is_member_price", "privilege_amount", "quantity", "sented_quantity", "unit_price"})
                    o.add("orderSubInfo_" + f, sub.get(Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                o.add("orderRealQuantityInfo_deposits_quantity", sub.get("deposits_quantity"));
                o.add("orderRealQuantityInfo_real_quantity", sub.get("real_quantity"));
                subs.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("orderMainInfo", order);
            d.add("orderSubInfo", subs);
            d.add("auditLogList", rows(db, "OrderAuditLog", s(order, "id")));
            d.addProperty("card_consume_amount", String.valueOf(card));
            d.addProperty("cash_consume_amount", String.valueOf(cash));
            d.addProperty("card_consume_flow", String.valueOf(cardFlow));
            d.addProperty("cash_consume_flow", String.valueOf(cashFlow));
            d.addProperty("weiapp_by", String.valueOf(number(order, "actual_amount") - paid));
            d.addProperty("confirm", ApprovalRoutes.orderTurn(db, order, u));
            return result("获取成功", d);
        });

        s.route("POST", "/api/OrderMainInfo/PayLsit", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", rows(db, "OrderPayInfo", r.str("orderId")));
        });

        s.route("POST", "/api/OrderMainInfo/SetProduct", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject order = db.find("OrderMainInfo", "id", r.str("orderid"));
            if (order == null) return fail("订单不存在");
            if (number(order, "Is_finish") == 1) return fail("订单已完成");
            JsonArray shipped = new JsonArray();
            for (JsonElement e : body(r)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sub = db.find("OrderSubInfo", "id", s(item, "productid"));
                if (sub == null || !s(sub, "fk_main_orderID").equals(s(order, "id"))) return fail("商品不在此订单中");
                int quantity = item.get("quantity").getAsInt();
                if (quantity == 0) continue;
                sub.addProperty("sented_quantity", (int) number(sub, "sented_quantity") + quantity);
                shipped.add(shipped(sub, item.get("quantity")));
            }
            JsonObject pay = new JsonObject();
            double card = Double.parseDouble(r.str("card_consume_amountPay"));
            double cash = Double.parseDouble(r.str("cash_consume_amountPay"));
            pay.addProperty("card_consume_amount", card);
            pay.addProperty("cash_consume_amount", cash);
            pay.addProperty("payment_amount", card + cash);
            pay.addProperty("to_account_time", r.str("to_account_time"));
            pay.addProperty("remark1", r.str("remark"));
            pay(db, order, pay, shipped, s(u, "truename"), "添加付款信息", r.num("workflow", 0));
            return result("添加成功", null);
        });

        s.route("POST", "/api/Compact/List", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : db.rows("Compact"))
                if (String.valueOf(r.str("customerId")).equals(s(c, "fk_customer"))) found.add(c);
            return compacts(found, r);
        });

        s.route("POST", "/api/Compact/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : db.rows("Compact")) {
                if (r.str("number") != null && !s(c, "number").contains(r.str("number"))) continue;
                if (r.str("customerName") != null && !s(c, "customer_name").contains(r.str("customerName"))) continue;
                if (r.str("startTime") != null && s(c, "submittime").compareTo(r.str("startTime")) < 0) continue;
                found.add(c);
            }
            return compacts(found, r);
        });

        s.route("POST", "/api/Compact/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Compact", "compactId", r.str("id"));
            if (c == null) return fail("合同不存在");
            // files are kept under this server's address
            String host = "http://" + r.header("Host");
            JsonObject m = c.deepCopy();
            m.addProperty("filepath", host + s(c, "filepath"));
            JsonArray images = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("imgList")) images.add(host + e.getAsString());
            JsonArray model = new JsonArray();
            model.add(m);
            JsonObject d = new JsonObject();
            d.add("model", model);
            d.add("ext", c.get("ext"));
            d.add("imgList", images);
            return result("获取成功", d);
        });
    }

    /** The JSON array the request body carries (empty when it carries none). */
    private static JsonArray body(StubServer.Req r) {
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        return text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray();
    }

    /** A query value as a JSON number when it reads as one, else as text. */
    private static JsonElement value(String v) {
        try {
            return new JsonPrimitive(new BigDecimal(v));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(v);
        }
    }

    private static double number(JsonObject o, String field) {
        String v = s(o, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** A workflow sends the entry to review; without one it is approved at once. */
    private static String state(int workflowId) {
        return workflowId > 0 ? "审核中" : "审批通过";
    }

    /** The name of the workflow's first reviewer, or "" without a workflow. */
    private static String checker(Store db, int workflowId) {
        JsonObject w = db.find("MainWorkflow", "mainWorkflowid", String.valueOf(workflowId));
        return w == null || w.getAsJsonArray("steps").size() == 0 ? "" : s(w.getAsJsonArray("steps").get(0).getAsJsonObject(), "truename");
    }

    private static JsonObject shipped(JsonObject sub, JsonElement quantity) {
        JsonObject o = new JsonObject();
        o.add("product_name", sub.get("buy_product"));
        o.add("real_quantity", quantity);
        return o;
    }

    /** Keeps a payment entry of the order and its line in the approval history. */
    private static void pay(Store db, JsonObject order, JsonObject pay, JsonArray shipped, String by, String comments, int workflowId) {
        pay.addProperty("fk_main_orderID", s(order, "id"));
        pay.addProperty("order_pay_state", state(workflowId));
        pay.add("subProducrtLsit", shipped);
        db.add("OrderPayInfo", "id", "add_time", pay);
        JsonObject log = new JsonObject();
        log.addProperty("fk_main_orderID", s(order, "id"));
        log.addProperty("start_by", by);
        log.addProperty("comments", comments);
        db.add("OrderAuditLog", "id", "app_time", log);
    }

    /** The rows of a table that belong to the order. */
    private static JsonArray rows(Store db, String table, String orderId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : db.rows(table))
            if (s(o, "fk_main_orderID").equals(orderId)) a.add(o);
        return a;
    }

    private static JsonObject compacts(List<JsonObject> found, StubServer.Req r) {
        JsonObject d = new JsonObject();
        d.add("ds", Store.page(found, r.num("pageIndex", 1), r.num("pageSize", 0)));
        return result("获取成功", d);
    }
}
