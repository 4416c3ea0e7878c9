// Stands in for the app's backend paid-help and wallet paths: tasks, likes, comments, grabbing, payment orders, top-ups, withdrawals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.s;

final class HelpRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private HelpRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("POST", "/api/RaiseFunds/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            if (r.str("Content") == null) return fail("请输入任务详情");
            double commission = money(r.str("Commission"));
            if (commission <= 0) return fail("佣金输入有误");
            String end = time(r.str("EndTime"));
            if (end == null) return fail("请选择最晚完成任务时间");
            JsonObject t = new JsonObject();
            t.addProperty("MemberID", s(m, "ID"));
            t.addProperty("Type", r.num("Type", 1));
            t.addProperty("Content", r.str("Content"));
            t.addProperty("Commission", commission);
            for (String f : new String[]{"Address", "Tel", "Sex", "Lat", "Lng"})
                t.addProperty(f, r.str(f) == null ? "" : r.str(f));
            t.addProperty("EndTime", end);
            t.addProperty("SchoolName", s(m, "School"));
            t.addProperty("Professional", s(m, "Professional"));
            t.addProperty("Status", 0);
            t.addProperty("IsPay", false);
            t.addProperty("GrabMemberID", "");
            db.add("RaiseFunds", "ID", "CreateTime", t);
            // Data carries the new task's ID on to /api/RaiseFunds/Pay.
            return ok("发布成功，请支付佣金", s(t, "ID"));
        });

        s.route("POST", "/api/RaiseFunds/GetList", r -> {
            JsonObject m = s.member(r);
            int kind = r.num("RaiseFundsType", 0);
            if (m == null && kind != 0) return fail("请先登陆");
            String me = m == null ? "" : s(m, "ID");
            int type = r.num("Type", 0);
            String school = r.str("SchoolName"), text = r.str("Content");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.rows("RaiseFunds")) {
                if (type != 0 && type != num(t, "Type")) continue;
                if (text != null && !s(t, "Content").contains(text)) continue;
                boolean keep;
                switch (kind) {
                    case 1: // 我的发布
                        keep = me.equals(s(t, "MemberID"));
                        break;
                    case 2: // 我评论的
                        keep = has(db, "RaiseFundsComment", c -> s(t, "ID").equals(s(c, "RFC_RaiseFundsID")) && me.equals(s(c, "RFC_MemberID")));
                        break;
                    case 3: // 我的收藏
                        keep = has(db, "RaiseFundsCollection", c -> s(t, "ID").equals(s(c, "RaiseFundsID")) && me.equals(s(c, "MemberID")));
                        break;
                    case 4: // 我赞过的
                        keep = has(db, "RaiseFundsLike", c -> s(t, "ID").equals(s(c, "RaiseFundsID")) && me.equals(s(c, "MemberID")));
                        break;
                    case 5: // 订单: tasks grabbed, by me or from me
                        keep = !s(t, "GrabMemberID").isEmpty() && (me.equals(s(t, "GrabMemberID")) || me.equals(s(t, "MemberID")));
                        break;
                    default:
                        keep = school == null || school.equals(s(t, "SchoolName"));
                }
                if (keep) rows.add(t);
            }
            Collections.reverse(rows);
            JsonArray out = new JsonArray();
            for (Object t : Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 30)))
                out.add(show(s, (JsonObject) t, me));
            return ok("", out);
        });

        s.route("POST", "/api/RaiseFunds/Show", r -> {
            JsonObject t = db.find("RaiseFunds", "ID", r.str("ID"));
            if (t == null) return fail("任务不存在");
            JsonObject m = s.member(r);
            return ok("", show(s, t, m == null ? "" : s(m, "ID")));
        });

        s.route("GET", "/api/RaiseFunds/LikeRaiseFunds", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            String id = r.str("RaiseFundsID");
            if (db.find("RaiseFunds", "ID", id) == null) return fail("任务不存在");
            if (has(db, "RaiseFundsLike", l -> id.equals(s(l, "RaiseFundsID")) && s(m, "ID").equals(s(l, "MemberID"))))
                return fail("已点赞");
            db.rows("RaiseFundsLike").add(link("RaiseFundsID", id, s(m, "ID")));
            return ok("点赞成功", null);
        });

        // type 1 collects, type 2 takes the collection back.
        s.route("GET", "/api/RaiseFunds/CollectionRaiseFunds", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            String id = r.str("ID");
            if (db.find("RaiseFunds", "ID", id) == null) return fail("任务不存在");
            Predicate<JsonObject> mine = c -> id.equals(s(c, "RaiseFundsID")) && s(m, "ID").equals(s(c, "MemberID"));
            db.rows("RaiseFundsCollection").removeIf(mine);
            if (r.num("type", 1) == 2) return ok("已取消收藏", null);
            db.rows("RaiseFundsCollection").add(link("RaiseFundsID", id, s(m, "ID")));
            return ok("收藏成功", null);
        });

        s.route("GET", "/api/RaiseFunds/Grab", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            JsonObject t = db.find("RaiseFunds", "ID", r.str("ID"));
            if (t == null) return fail("任务不存在");
            if (s(m, "ID").equals(s(t, "MemberID"))) return fail("不能抢自己发布的任务");
            if (!t.get("IsPay").getAsBoolean()) return fail("未支付");
            if (num(t, "Status") != 0) return fail("该任务已被抢");
            if (s(t, "EndTime").compareTo(Store.now()) <= 0) return fail("该任务已失效");
            String sex = s(t, "Sex");
            if (("男".equals(sex) || "女".equals(sex)) && !sex.equals(s(m, "Sex"))) return fail("该任务限制为" + sex);
            t.addProperty("Status", 1);
            t.addProperty("GrabMemberID", s(m, "ID"));
            message(db, s(t, "MemberID"), "酬帮接单", "你发布的任务“" + s(t, "Content") + "”已被" + s(m, "UserName") + "抢单，完成后请确认。", s(m, "ID"), s(t, "ID"));
            message(db, s(m, "ID"), "抢单成功", "你已抢到" + s(db.find("Member", "ID", s(t, "MemberID")), "UserName") + "发布的任务，请尽快完成。", s(t, "MemberID"), s(t, "ID"));
            return ok("抢单成功", null);
        });

        // The poster confirms the grabbed task done; its commission goes to the grabber's wallet.
        StubServer.Handler confirm = r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            JsonObject t = db.find("RaiseFunds", "ID", r.str("ID"));
            if (t == null) return fail("任务不存在");
            if (!s(m, "ID").equals(s(t, "MemberID"))) return fail("只有发布者可以确认完成");
            int status = num(t, "Status");
            if (status != 1 && status != 2) return fail("该任务不能确认完成");
            t.addProperty("Status", 3);
            t.addProperty("FinishTime", Store.now());
            return ok("确认完成", null);
        };
        s.route("GET", "/api/RaiseFunds/ConfirmOk", confirm);
        s.route("GET", "/api/RaiseFunds/Finish", confirm);

        s.route("POST", "/api/RaiseFundsComment/GetList", r -> {
            String id = r.str("RaiseFundsID");
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : db.rows("RaiseFundsComment"))
                if (String.valueOf(id).equals(s(c, "RFC_RaiseFundsID")) && s(c, "RFC_ParentID").isEmpty())
                    top.add(comment(s, c));
            for (JsonObject g : top) {
                JsonArray children = new JsonArray();
                for (JsonObject c : db.rows("RaiseFundsComment"))
                    if (s(g, "RFC_ID").equals(root(db, c))) children.add(comment(s, c));
                g.add("Childrens", children);
            }
            return ok("", top);
        });

        s.route("POST", "/api/RaiseFundsComment/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            if (r.str("RFC_Content") == null) return fail("请输入评论内容");
            if (db.find("RaiseFunds", "ID", r.str("RFC_RaiseFundsID")) == null) return fail("任务不存在");
            String parent = r.str("RFC_ParentID");
            if (parent != null && db.find("RaiseFundsComment", "RFC_ID", parent) == null) return fail("评论不存在");
            JsonObject c = new JsonObject();
            c.addProperty("RFC_RaiseFundsID", r.str("RFC_RaiseFundsID"));
            c.addProperty("RFC_MemberID", s(m, "ID"));
            c.addProperty("RFC_Content", r.str("RFC_Content"));
            c.addProperty("RFC_ParentID", parent == null ? "" : parent);
            db.add("RaiseFundsComment", "RFC_ID", "RFC_CreateTime", c);
            return ok("评论成功", null);
        });

        // ---- payment: an order per task or top-up; only the payment service's notice marks it paid ----

        s.route("POST", "/api/RaiseFunds/Pay", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            JsonObject t = db.find("RaiseFunds", "ID", r.str("ID"));
            if (t == null || !s(m, "ID").equals(s(t, "MemberID"))) return fail("任务不存在");
            if (t.get("IsPay").getAsBoolean()) return fail("该任务已支付");
            JsonObject d = new JsonObject();
            d.add("Result", order(s, r, "RaiseFunds", s(t, "ID"), m, t.get("Commission").getAsDouble()));
            return ok("", d);
        });

        s.route("POST", "/api/Recharge/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            double money = money(r.str("Money"));
            if (money <= 0) return fail("金额输入有误");
            JsonObject c = new JsonObject();
            c.addProperty("MemberID", s(m, "ID"));
            c.addProperty("Money", money);
            c.addProperty("PayType", r.str("PayType"));
            c.addProperty("IsPay", false);
            db.add("Recharge", "ID", "CreateTime", c);
            return ok("", order(s, r, "Recharge", s(c, "ID"), m, money));
        });

        // Alipay's notice to the merchant server (the Alipay stand-in posts it once a payment is made).
        s.route("POST", "/api/Pay/AlipayNotify", r -> {
            JsonObject o = db.find("PayOrder", "ID", r.str("out_trade_no"));
            if (o == null || !"TRADE_SUCCESS".equals(r.str("trade_status"))) return new StubServer.Reply(400, fail("fail"));
            if (money(r.str("total_amount")) != o.get("Money").getAsDouble()) return new StubServer.Reply(400, fail("fail"));
            o.addProperty("IsPay", true);
            JsonObject paid = db.find(s(o, "Kind"), "ID", s(o, "RefID"));
            paid.addProperty("IsPay", true);
            paid.addProperty("PayTime", Store.now());
            return ok("success", null);
        });

        s.route("POST", "/api/Member/Wallet", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            return ok("", wallet(db, s(m, "ID")));
        });

        s.route("POST", "/api/WithdrawCashes/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            double money = money(r.str("Money"));
            if (money <= 0) return fail("金额输入有误");
            if (r.str("Name") == null) return fail("请输入您的真实姓名");
            if (r.str("Account") == null) return fail("请输入您的账号");
            if (money > wallet(db, s(m, "ID")).get("AccountBalance").getAsDouble()) return fail("余额不足");
            JsonObject w = new JsonObject();
            w.addProperty("MemberID", s(m, "ID"));
            w.addProperty("MemberName", s(m, "UserName"));
            for (String f : new String[]{"Name", "Account", "Type"}) w.addProperty(f, r.str(f));
            w.addProperty("Money", money);
            w.addProperty("Statu", 0);
            db.add("WithdrawCash", "ID", "CreateTime", w);
            return ok("提现申请已提交", null);
        });

        s.route("POST", "/api/WithdrawCashes/List", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : db.rows("WithdrawCash"))
                if (s(m, "ID").equals(s(w, "MemberID"))) rows.add(0, w);
            int size = r.num("pageSize", 30);
            JsonObject d = new JsonObject();
            d.addProperty("Counts", rows.size());
            d.addProperty("PageCount", size <= 0 ? 1 : (rows.size() + size - 1) / size);
            d.add("List", Store.page(rows, r.num("pageIndex", 1), size));
            return ok("", d);
        });
    }

    /** The member's balance: paid top-ups and commissions earned, less withdrawals; with what was paid out. */
    private static JsonObject wallet(Store db, String me) {
        String month = Store.now().substring(0, 7);
        double income = 0, monthOut = 0, allOut = 0, cash = 0;
        for (JsonObject c : db.rows("Recharge"))
            if (me.equals(s(c, "MemberID")) && c.get("IsPay").getAsBoolean()) income += c.get("Money").getAsDouble();
        for (JsonObject t : db.rows("RaiseFunds")) {
            double v = t.get("Commission").getAsDouble();
            if (me.equals(s(t, "GrabMemberID")) && num(t, "Status") == 3) income += v;
            if (me.equals(s(t, "MemberID")) && t.get("IsPay").getAsBoolean()) {
                allOut += v;
                if (String.valueOf(s(t, "PayTime")).startsWith(month)) monthOut += v;
            }
        }
        for (JsonObject w : db.rows("WithdrawCash"))
            if (me.equals(s(w, "MemberID"))) {
                double v = w.get("Money").getAsDouble();
                cash += v;
                allOut += v;
                if (s(w, "CreateTime").startsWith(month)) monthOut += v;
            }
        JsonObject d = new JsonObject();
        d.addProperty("AccountBalance", round(income - cash));
        d.addProperty("Income", round(income));
        d.addProperty("Expenditure", round(monthOut));
        d.addProperty("CountExpenditure", round(allOut));
        return d;
    }

    /** A task as the list and the detail page read it, seen by the member me ("" for a guest). */
    private static JsonObject show(StubServer s, JsonObject t, String me) {
        Store db = s.store;
        JsonObject o = t.deepCopy();
        JsonObject poster = db.find("Member", "ID", s(t, "MemberID"));
        o.addProperty("MemberName", poster == null ? "" : s(poster, "UserName"));
        o.addProperty("MemberPhoto", poster == null ? "" : s.address(s(poster, "Photo")));
        String id = s(t, "ID");
        int likes = 0, comments = 0;
        boolean liked = false;
        for (JsonObject l : db.rows("RaiseFundsLike"))
            if (id.equals(s(l, "RaiseFundsID"))) {
                likes++;
                liked |= me.equals(s(l, "MemberID"));
            }
        for (JsonObject c : db.rows("RaiseFundsComment"))
            if (id.equals(s(c, "RFC_RaiseFundsID"))) comments++;
        o.addProperty("LikeCount", likes);
        o.addProperty("CommentCount", comments);
        o.addProperty("IsLike", liked);
        o.addProperty("IsCollection", has(db, "RaiseFundsCollection", c -> id.equals(s(c, "RaiseFundsID")) && me.equals(s(c, "MemberID"))));
        return o;
    }

    private static JsonObject comment(StubServer s, JsonObject c) {
        Store db = s.store;
        JsonObject o = c.deepCopy();
        JsonObject m = db.find("Member", "ID", s(c, "RFC_MemberID"));
        o.addProperty("Member_Name", s(m, "UserName"));
        o.addProperty("Member_Photo", s.address(s(m, "Photo")));
        o.addProperty("Member_Sex", s(m, "Sex"));
        JsonObject parent = db.find("RaiseFundsComment", "RFC_ID", s(c, "RFC_ParentID"));
        if (parent != null) {
            o.addProperty("Parent", s(parent, "RFC_Content"));
            o.addProperty("Parent_Member_Name", s(db.find("Member", "ID", s(parent, "RFC_MemberID")), "UserName"));
        }
        return o;
    }

    /** The top-level comment a reply belongs to, or null for a top-level comment. */
    private static String root(Store db, JsonObject c) {
        String root = null;
        for (JsonObject p = db.find("RaiseFundsComment", "RFC_ID", s(c, "RFC_ParentID")); p != null;
             p = db.find("RaiseFundsComment", "RFC_ID", s(p, "RFC_ParentID")))
            root = s(p, "RFC_ID");
        return root;
    }

    /**
     * Creates an unpaid order and answers what the chosen payment SDK needs: WeChat's prepay fields, or
     * Alipay's order string, which names the notice path that marks the order paid.
     */
    private static JsonObject order(StubServer s, StubServer.Req r, String kind, String refId, JsonObject m, double money) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("Kind", kind);
        o.addProperty("RefID", refId);
        o.addProperty("MemberID", s(m, "ID"));
        o.addProperty("Money", money);
        o.addProperty("PayType", r.str("PayType"));
        o.addProperty("IsPay", false);
        s.store.add("PayOrder", "ID", "CreateTime", o);
        JsonObject d = new JsonObject();
        if ("微信".equals(r.str("PayType"))) {
            d.addProperty("appid", "wx0000000000000000");
            d.addProperty("partnerid", "1000000000");
            // The prepay ID is built here from the order's own ID, whereas with WeChat Pay a
            // prepay ID is issued by WeChat's unified order API and is not made by the merchant
            // server itself.
            d.addProperty("prepayid", "wx" + s(o, "ID"));
            d.addProperty("packagesss", "Sign=WXPay");
            d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sign", AccountRoutes.md5("appid=" + s(d, "appid") + "&noncestr=" + s(d, "noncestr") + "&package=Sign=WXPay&partnerid="
                    + s(d, "partnerid") + "&prepayid=" + s(d, "prepayid") + "&timestamp=" + s(d, "timestamp") + "&key=" + AccountRoutes.SIGN_KEY));
            return d;
        }
        // Alipay's app payment expects an order string that the merchant server signs and that
        // carries app_id, method and biz_content, whereas this Body is an unsigned query string
        // holding only the order ID, amount, subject and notice path.
        d.addProperty("Body", "out_trade_no=" + s(o, "ID") + "&total_amount=" + money + "&subject=" + URLEncoder.encode(kind, "UTF-8")
                + "&notify_url=" + URLEncoder.encode("http://" + r.header("Host") + "/api/Pay/AlipayNotify", "UTF-8"));
        return d;
    }

    /** A paid-help message (SystemMessage type 3) to the member, naming the other member and the task. */
    private static void message(Store db, String member, String title, String content, String other, String task) {
        JsonObject o = new JsonObject();
        o.addProperty("MemberID", member);
        o.addProperty("Type", 3);
        o.addProperty("Title", title);
        o.addProperty("Content", content);
        o.addProperty("FkMemberID", other);
        o.addProperty("FkID", task);
        db.add("SystemMessage", "ID", "CreateTime", o);
    }

    private static JsonObject link(String field, String id, String member) {
        JsonObject l = new JsonObject();
        l.addProperty(field, id);
        l.addProperty("MemberID", member);
        return l;
    }

    private static boolean has(Store db, String table, Predicate<JsonObject> p) {
        for (JsonObject o : db.rows(table)) if (p.test(o)) return true;
        return false;
    }

    private static int num(JsonObject o, String field) {
        return o.get(field).getAsInt();
    }

    private static double money(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The time as "yyyy-MM-dd HH:mm:ss" (the app's picker gives minutes only), or null. */
    private static String time(String v) {
        for (String f : new String[]{TIME, "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(TIME).format(new SimpleDateFormat(f).parse(v));
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        return null;
    }
}
