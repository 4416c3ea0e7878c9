// Stands in for the app's backend client paths: clients with server-defined fields, follow-ups, social relations, call recordings. Tables: CustomerField{filedname,filedtitle,sorts,texttype,ismustwrite,isreadonly,isuse,dataDictionary[{chinese_name}]}, Customer{ID,owner,photo,AddTime,<filedname>...} (other areas read a client by ID), TrackidRecord, SocialRelation, SubDataDictionary{fieldName,chinese_name}, CallRobot.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class ClientRoutes {

    private ClientRoutes() {
    }

    static void register(final StubServer s) {
        registerRelations(s);
        registerFollows(s);
        registerCalls(s);
        final Store db = s.store;

        s.route("GET", "/api/CustomerInfo/GetFiledManger", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", fields(db));
        });

        s.route("GET", "/api/CustomerInfo/GetSeachFiledManger", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray ds = new JsonArray();
            for (JsonObject f : fields(db)) {
                JsonObject o = new JsonObject();
                o.add("filedname", f.get("filedname"));
                o.add("filedtitle", f.get("filedtitle"));
                ds.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("ds", ds);
            return result("获取成功", d);
        });

        s.route("POST", "/api/CustomerInfo/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject c = new JsonObject();
            c.addProperty("owner", s(u, "loginName"));
            for (JsonObject f : fields(db)) c.addProperty(s(f, "filedname"), "");
            String refused = fill(db, c, array(r), r.str("photo"));
            if (refused != null) return fail(refused);
            db.add("Customer", "ID", "AddTime", c);
            return result("添加成功", Integer.parseInt(s(c, "ID")));
        });

        s.route("GET", "/api/CustomerInfo/BussinessList", r -> clientList(db, r, false, false));
        s.route("GET", "/api/CustomerInfo/MyProduct", r -> clientList(db, r, true, false));

        s.route("POST", "/api/CustomerInfo/AddCustomers", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            int added = 0;
            for (JsonElement e : array(r)) {
                String phone = s(e.getAsJsonObject(), "Tel");
                if (phone == null || db.find("Customer", "phone", phone) != null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("owner", s(u, "loginName"));
                c.addProperty("customer_name", s(e.getAsJsonObject(), "CustomerName"));
                c.addProperty("phone", phone);
                db.add("Customer", "ID", "AddTime", c);
                added++;
            }
            return result("成功导入" + added + "个客户", added);
        });

        s.route("POST", "/api/CustomerInfo/Edit", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", r.str("id"));
            if (c == null) return fail("客户不存在");
            JsonObject edited = c.deepCopy();
            String refused = fill(db, edited, array(r), r.str("photo"));
            if (refused != null) return fail(refused);
            for (String k : edited.keySet()) c.add(k, edited.get(k));
            return result("修改成功", Integer.parseInt(s(c, "ID")));
        });

        s.route("GET", "/api/CustomerInfo/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", r.str("id"));
            if (c == null) return fail("客户不存在");
            JsonArray info = new JsonArray();
            for (JsonObject f : fields(db)) {
                JsonObject o = new JsonObject();
                o.add("filedname", f.get("filedname"));
                o.add("filedtitle", f.get("filedtitle"));
                o.addProperty("value", s(c, s(f, "filedname")));
                info.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("customerName", s(c, "customer_name"));
            d.addProperty("customerPhoto", s(c, "photo"));
            d.add("customerInfo", info);
            return result("获取成功", d);
        });

        s.route("GET", "/api/CustomerInfo/GetEditFiledManger", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", r.str("id"));
            if (c == null) return fail("客户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject f : fields(db)) {
                JsonObject o = f.deepCopy();
                o.addProperty("value", s(c, s(f, "filedname")));
                o.addProperty("isshow", 1);
                list.add(o);
            }
            return result("获取成功", list);
        });
    }

    static void registerRelations(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/SubDataDictionary/Add", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray ds = new JsonArray();
            for (JsonObject o : db.rows("SubDataDictionary"))
                if (String.valueOf(r.str("fieldName")).equals(s(o, "fieldName"))) ds.add(o);
            JsonObject d = new JsonObject();
            d.add("ds", ds);
            return result("获取成功", d);
        });

        s.route("GET", "/api/SocialRelations/List", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            return result("获取成功", of(db, "SocialRelation", "fk_customerID", r.str("customerId")));
        });

        s.route("GET", "/api/SocialRelations/GetRelation", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : of(db, "SocialRelation", "fk_customerID", r.str("customerId"))) {
                JsonObject o = new JsonObject();
                o.add("name", e.getAsJsonObject().get("name"));
                o.add("relationType", e.getAsJsonObject().get("type"));
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("POST", "/api/SocialRelations/Add", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            if (db.find("Customer", "ID", s(r.body, "fk_customerID")) == null) return fail("客户不存在");
            JsonObject row = r.body.deepCopy();
            row.remove("id");
            return result("添加成功", db.add("SocialRelation", "id", null, row).get("id").getAsInt());
        });

        s.route("GET", "/api/SocialRelations/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("SocialRelation", "id", r.str("id"));
            return row == null ? fail("社会关系不存在") : result("获取成功", row);
        });

        s.route("POST", "/api/SocialRelations/Edit", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("SocialRelation", "id", s(r.body, "id"));
            if (row == null) return fail("社会关系不存在");
            for (String k : r.body.keySet()) if (!k.equals("id")) row.add(k, r.body.get(k));
            return result("修改成功", row.get("id").getAsInt());
        });
    }

    static void registerFollows(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/TrackidRecord/Index", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : of(db, "TrackidRecord", "fk_customerID", r.str("customerId"))) rows.add(0, e.getAsJsonObject());
            return result("获取成功", Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 0)));
        });

        s.route("POST", "/api/TrackidRecord/Add", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", s(r.body, "fk_customerID"));
            if (c == null) return fail("客户不存在");
            JsonObject row = r.body.deepCopy();
            row.addProperty("customer_name", s(c, "customer_name"));
            row.addProperty("customertype", r.str("customertype"));
            row.addProperty("userids", r.str("userids"));
            JsonArray images = new JsonArray();
            if (r.str("images") != null) for (String i : r.str("images").split(",")) images.add(i);
            row.add("imgList", images);
            row.add("TrackidCommentList", new JsonArray());
            return result("添加成功", db.add("TrackidRecord", "id", null, row).get("id").getAsInt());
        });

        s.route("POST", "/api/TrackidRecord/Edit", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("TrackidRecord", "id", s(r.body, "id"));
            if (row == null) return fail("跟进记录不存在");
            for (String k : r.body.keySet()) if (!k.equals("id")) row.add(k, r.body.get(k));
            if (r.str("customertype") != null) row.addProperty("customertype", r.str("customertype"));
            return result("修改成功", row);
        });

        s.route("GET", "/api/TrackidRecord/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject row = db.find("TrackidRecord", "id", r.str("id"));
            return row == null ? fail("跟进记录不存在") : result("获取成功", row);
        });

        s.route("POST", "/api/TrackidRecord/Comment", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            JsonObject row = db.find("TrackidRecord", "id", r.str("id"));
            if (row == null) return fail("跟进记录不存在");
            if (r.str("strComment") == null) return fail("请输入评论内容");
            JsonArray comments = row.getAsJsonArray("TrackidCommentList");
            JsonObject c = new JsonObject();
            c.addProperty("id", comments.size() + 1);
            c.add("tk_id", row.get("id"));
            c.addProperty("addtime", Store.now());
            c.add("adduser", u.get("truename"));
            c.addProperty("Is_comment", 1);
            c.addProperty("Comment", r.str("strComment"));
            comments.add(c);
            return result("评论成功", c.get("id").getAsInt());
        });

        s.route("GET", "/api/TrackidRecord/GetCustomerType", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            String type = "";
            for (JsonElement e : of(db, "TrackidRecord", "fk_customerID", r.str("id")))
                if (s(e.getAsJsonObject(), "customertype") != null) type = s(e.getAsJsonObject(), "customertype");
            return result("获取成功", type);
        });

        s.route("GET", "/api/CustomerInfo/GetSrelations_People", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("Customer", "ID", r.str("customerid"));
            if (c == null) return fail("客户不存在");
            JsonArray people = new JsonArray();
            JsonObject self = new JsonObject();
            self.addProperty("chinese_name", s(c, "customer_name"));
            people.add(self);
            for (JsonElement e : of(db, "SocialRelation", "fk_customerID", r.str("customerid"))) {
                JsonObject o = new JsonObject();
                o.add("chinese_name", e.getAsJsonObject().get("name"));
                people.add(o);
            }
            return result("获取成功", people);
        });

        s.route("GET", "/api/CustomerInfo/GetOpportunity", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject d = new JsonObject();
            d.add("data", opportunities(db, r.str("customerid")));
            return result("获取成功", d);
        });

        // The client page's 销售机会 page (ClientFragmentClient's web view): the client's chances by stage, as GetOpportunity counts them.
        s.route("GET", "/AppPage/Costomer/Opportunity.aspx", r -> {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>销售机会</h3><table>");
            for (JsonElement e : opportunities(db, r.str("id")))
                page.append("<tr><td>").append(s(e.getAsJsonObject(), "name")).append("</td><td>").append(s(e.getAsJsonObject(), "value")).append("</td></tr>");
            return page.append("</table></body></html>").toString();
        });
    }

    /** A client's sale chances: its follow-ups counted by the stage (customer_type) they name, one {name, value} per stage. */
    static JsonArray opportunities(Store db, String customerId) {
        JsonArray data = new JsonArray();
        for (JsonObject stage : db.rows("SubDataDictionary")) {
            if (!"customer_type".equals(s(stage, "fieldName"))) continue;
            int n = 0;
            for (JsonElement e : of(db, "TrackidRecord", "fk_customerID", customerId))
                if (String.valueOf(s(stage, "chinese_name")).equals(s(e.getAsJsonObject(), "customertype"))) n++;
            JsonObject o = new JsonObject();
            o.add("name", stage.get("chinese_name"));
            o.addProperty("value", n);
            data.add(o);
        }
        return data;
    }

    static void registerCalls(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/CallRobot/List", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.rows("CallRobot")) {
                if (r.num("customerId", 0) != 0 && !String.valueOf(r.num("customerId", 0)).equals(s(c, "fk_customerID"))) continue;
                if (r.str("name") != null && !String.valueOf(s(c, "customer_name")).contains(r.str("name"))) continue;
                if (r.str("callResultNumber") != null && !r.str("callResultNumber").equals(s(c, "call_result_number"))) continue;
                if (r.str("customerLevel") != null && !r.str("customerLevel").equals(s(c, "customer_level"))) continue;
                if (r.str("starttime") != null && String.valueOf(s(c, "calltime")).compareTo(r.str("starttime")) < 0) continue;
                if (r.str("endtime") != null && String.valueOf(s(c, "calltime")).compareTo(r.str("endtime") + " 23:59:59") > 0) continue;
                rows.add(c);
            }
            return result("获取成功", Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 0)));
        });

        s.route("POST", "/api/CallRobot/Show", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonObject c = db.find("CallRobot", "id", r.str("id"));
            if (c == null) return fail("录音记录不存在");
            JsonObject d = c.deepCopy();
            d.addProperty("recordurl", s.address(s(c, "recordurl")));
            return result("获取成功", d);
        });
    }

    /** The rows of a table whose field holds the value. */
    static JsonArray of(Store db, String table, String field, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject o : db.rows(table))
            if (value != null && value.equals(s(o, field))) a.add(o);
        return a;
    }

    /** The caller's clients (with a product only, for the product list; without an owner, for the public pool), filtered by field, relation and value, sorted as the list names. */
    static Object clientList(Store db, StubServer.Req r, boolean withProduct, boolean pool) {
        JsonObject u = staff(db, r);
        if (u == null) return fail("用户不存在");
        String field = r.str("filedName"), nexus = r.str("nexus"), value = r.str("value");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.rows("Customer")) {
            if (pool ? s(c, "owner") != null && !s(c, "owner").isEmpty() : !String.valueOf(s(u, "loginName")).equals(s(c, "owner"))) continue;
            if (withProduct && (s(c, "product") == null || s(c, "product").isEmpty())) continue;
            if (nexus == null || field == null) {
                if (value != null && !String.valueOf(s(c, "customer_name")).contains(value) && !String.valueOf(s(c, "phone")).contains(value)) continue;
            } else if (!matches(s(c, field), nexus, value == null ? "" : value)) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("id", Integer.parseInt(s(c, "ID")));
            rows.add(o);
        }
        String sorts = String.valueOf(r.str("sorts"));
        String[][] keys = {{"录入时间", "AddTime"}, {"累计金额", "total_money"}, {"购买日期", "buy_date"}, {"回访日期", "visit_date"}, {"首字母", "customer_name"}};
        for (String[] k : keys)
            if (sorts.startsWith(k[0])) {
                Collator pinyin = Collator.getInstance(Locale.CHINA);
                Comparator<JsonObject> by = (a, b) -> k[1].equals("total_money")
                        ? Double.compare(number(s(a, k[1])), number(s(b, k[1])))
                        : pinyin.compare(String.valueOf(s(a, k[1])), String.valueOf(s(b, k[1])));
                rows.sort(sorts.contains("升序") ? by : by.reversed());
            }
        return result("获取成功", Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 0)));
    }

    /** Whether the field's value stands in the relation (包含, 等于, 大于 ...) to the given value. */
    private static boolean matches(String have, String nexus, String value) {
        String v = have == null ? "" : have;
        int cmp = Double.isNaN(number(v)) || Double.isNaN(number(value)) ? v.compareTo(value) : Double.compare(number(v), number(value));
        switch (nexus) {
            case "包含": return v.contains(value);
            case "不包含": return !v.contains(value);
            case "等于": return cmp == 0;
            case "不等于": return cmp != 0;
            case "大于等于": return cmp >= 0;
            case "小于等于": return cmp <= 0;
            case "大于": return cmp > 0;
            case "小于": return cmp < 0;
            case "为空值": return v.isEmpty();
            case "不为空值": return !v.isEmpty();
            default: return true;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** The fields in use, in their sort order. */
    static List<JsonObject> fields(Store db) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : db.rows("CustomerField"))
            if (!"0".equals(s(f, "isuse"))) l.add(f);
        l.sort(Comparator.comparingInt(f -> f.get("sorts").getAsInt()));
        return l;
    }

    /** Writes the sent [{filedname, value}] into the client; the refusal text when a required field ends up empty. */
    private static String fill(Store db, JsonObject c, JsonArray values, String photo) {
        for (JsonElement e : values) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("filedname") && db.find("CustomerField", "filedname", s(v, "filedname")) != null)
                c.addProperty(s(v, "filedname"), s(v, "value"));
        }
        for (JsonObject f : fields(db)) {
            String value = s(c, s(f, "filedname"));
            if ("1".equals(s(f, "ismustwrite")) && (value == null || value.trim().isEmpty()))
                return "请填写" + s(f, "filedtitle");
        }
        if (photo != null) c.addProperty("photo", photo);
        return null;
    }

    /** The request body as a JSON array. */
    static JsonArray array(StubServer.Req r) {
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        return text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray();
    }
}
