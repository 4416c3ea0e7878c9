// Stands in for the app's backend account paths: login, SMS code, register, passwords, agreement, school binding.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.s;

final class AccountRoutes {

    /** The key ChangePasswordActivity signs /api/password/update with. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("POST", "/api/Authorize/GetTokenByPassword", r -> {
            JsonObject m = db.find("Member", "Phone", r.str("Phone"));
            if (m == null) return fail("该手机号未注册");
            if (r.str("Code") == null || !r.str("Code").equals(s(m, "Password"))) return fail("密码错误");
            return s.login(m, "登录成功");
        });

        s.route("POST", "/api/Authorize/SendValidateCode", r -> {
            String tel = r.str("Tel");
            if (tel == null) return fail("请输入手机号");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            // This stub does not text the code to the phone: it only keeps it in s.codes for the
            // later checks and prints it to standard output, though the reply says it was sent.
            s.codes.put(tel, code);
            System.out.println("[StubServer] SMS code for " + tel + ": " + code);
            return ok("验证码已发送", null);
        });

        s.route("GET", "/debug/lastCode", r -> {
            String code = r.str("phone") == null ? null : s.codes.get(r.str("phone"));
            if (code == null) return new StubServer.Reply(404, fail("没有发给该手机号的验证码"));
            JsonObject o = new JsonObject();
            o.addProperty("Phone", r.str("phone"));
            o.addProperty("Code", code);
            return o;
        });

        s.route("POST", "/api/Authorize/Token", r -> {
            String phone = r.str("Phone");
            if (!codeMatches(s, phone, r.str("Code"))) return fail("验证码错误");
            JsonObject m = db.find("Member", "Phone", phone);
            if (m == null) return fail("该手机号未注册");
            s.codes.remove(phone);
            return s.login(m, "登录成功");
        });

        // loginType 2 is QQ, otherwise WeChat; the OpenID travels as "code".
        s.route("GET", "/api/Authorize/WeChatAndroidLogin", r -> {
            String openid = r.str("code");
            if (openid == null) return fail("登录失败");
            JsonObject m = db.find("Member", openIdField(r), openid);
            if (m != null) return s.login(m, "登录成功");
            JsonObject d = new JsonObject();
            d.addProperty("openid", openid);
            return StubServer.answer(2, "该账号未绑定手机号，请先绑定", d);
        });

        StubServer.Handler bind = r -> {
            if (r.str("OpenID") == null) return fail("绑定失败");
            JsonObject m = db.find("Member", "Phone", r.str("Phone"));
            if (m == null) return fail("该手机号未注册");
            if (r.str("Code") == null || !r.str("Code").equals(s(m, "Password"))) return fail("密码错误");
            m.addProperty(openIdField(r), r.str("OpenID"));
            return s.login(m, "绑定成功");
        };
        s.route("POST", "/api/Authorize/WeChatBandAndroid", bind);
        s.route("POST", "/api/Authorize/WeChatBand", bind);

        s.route("POST", "/api/Authorize/CheckPhone", r -> {
            String phone = r.str("phone");
            if (phone == null) return fail("请输入手机号");
            return db.find("Member", "Phone", phone) != null ? fail("该手机号已注册") : ok("该手机号可以注册", null);
        });

        s.route("POST", "/api/Authorize/CheckUserName", r -> {
            String name = r.str("userName");
            if (name == null) return fail("请输入用户名");
            return db.find("Member", "UserName", name) != null ? fail("该用户名已存在") : ok("该用户名可以使用", null);
        });

        // Data carries the checked code on to Register / UpdatePassword (RegisterActivity's "dataCode").
        s.route("GET", "/api/Authorize/CheckCode", r -> {
            if (!codeMatches(s, r.str("phone"), r.str("code"))) return fail("验证码错误");
            return ok("验证成功", r.str("code"));
        });

        s.route("POST", "/api/Authorize/Register", r -> {
            String phone = r.str("Phone");
            if (!codeMatches(s, phone, r.str("Code"))) return fail("验证码错误");
            if (db.find("Member", "Phone", phone) != null) return fail("该手机号已注册");
            if (r.str("UserName") == null) return fail("请输入用户名");
            if (db.find("Member", "UserName", r.str("UserName")) != null) return fail("该用户名已存在");
            if (r.str("Password") == null) return fail("请输入密码");
            JsonObject m = new JsonObject();
            m.addProperty("Phone", phone);
            m.addProperty("UserName", r.str("UserName"));
            m.addProperty("Password", r.str("Password"));
            for (String f : new String[]{"School", "Professional", "StudentCode", "Photo", "Sex", "Signature", "VipEndTime", "ForbidEndTime", "QQOpenID"})
                m.addProperty(f, "");
            m.addProperty("WeChatOpenID", r.str("OpenID") == null ? "" : r.str("OpenID"));
            for (String f : new String[]{"IsStudent", "IsSchoolSuperMan", "DoNotDisturb"})
                m.addProperty(f, 0);
            db.add("Member", "ID", "CreateTime", m);
            s.codes.remove(phone);
            return ok("注册成功", null);
        });

        s.route("POST", "/api/Member/UpdatePassword", r -> {
            String phone = r.str("phone");
            if (!codeMatches(s, phone, r.str("code"))) return fail("验证码错误");
            JsonObject m = db.find("Member", "Phone", phone);
            if (m == null) return fail("该手机号未注册");
            if (r.str("password") == null) return fail("请输入新密码");
            m.addProperty("Password", r.str("password"));
            s.codes.remove(phone);
            return ok("密码修改成功", null);
        });

        s.route("GET", "/api/password/update", r -> {
            String name = r.str("loginname"), pwd = r.str("pwd"), newpwd = r.str("newpwd");
            String sign = md5("loginname=" + name + "&pwd=" + pwd + "&newpwd=" + newpwd + "&key=" + SIGN_KEY);
            if (!sign.equalsIgnoreCase(String.valueOf(r.str("sign")))) return fail("签名错误");
            JsonObject m = db.find("Member", "UserName", name);
            if (m == null) m = db.find("Member", "Phone", name);
            if (m == null) return fail("用户不存在");
            if (pwd == null || !pwd.equals(s(m, "Password"))) return fail("原密码错误");
            if (newpwd == null) return fail("新密码不能为空");
            m.addProperty("Password", newpwd);
            return ok("密码修改成功", null);
        });

        s.route("GET", "/api/AboutUs/Get", r -> {
            JsonObject a = db.find("AboutUs", "AboutUs_Type", r.str("AboutUs_Type"));
            return a == null ? fail("暂无内容") : ok("", a);
        });

        // The old token stays valid beside the new one: requests already sent with it are still the member's.
        s.route("POST", "/api/Authorize/RefreshToken", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("登录已失效，请重新登录");
            return s.login(m, "刷新成功");
        });

        s.route("GET", "/api/School/GetList", r -> {
            Map<String, JsonObject> provinces = new LinkedHashMap<>();
            for (JsonObject sc : db.rows("School")) {
                JsonObject p = provinces.get(s(sc, "ProvinceID"));
                if (p == null) {
                    p = new JsonObject();
                    p.addProperty("ProvinceName", s(sc, "ProvinceName"));
                    p.addProperty("ProvinceID", s(sc, "ProvinceID"));
                    p.add("Schools", new JsonArray());
                    provinces.put(s(sc, "ProvinceID"), p);
                }
                JsonObject b = new JsonObject();
                b.addProperty("SchoolNmae", s(sc, "SchoolNmae"));
                b.addProperty("SchoolID", s(sc, "SchoolID"));
                p.getAsJsonArray("Schools").add(b);
            }
            return ok("", provinces.values());
        });

        s.route("GET", "/api/School/GetProfessionalList", r -> ok("", db.rows("Professional")));

        s.route("POST", "/api/Member/BindSchool", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            if (db.find("School", "SchoolNmae", r.str("SchoolName")) == null) return fail("请选择学校");
            if (db.find("Professional", "Professional_Name", r.str("Professional")) == null) return fail("请选择专业");
            String code = r.str("StudentCode") == null ? "" : r.str("StudentCode");
            m.addProperty("School", r.str("SchoolName"));
            m.addProperty("Professional", r.str("Professional"));
            m.addProperty("StudentCode", code);
            JsonObject d = new JsonObject();
            d.addProperty("SchoolName", r.str("SchoolName"));
            d.addProperty("StudentCode", code);
            d.addProperty("Professional", r.str("Professional"));
            return ok("绑定成功", d);
        });
    }

    private static String openIdField(StubServer.Req r) {
        return r.num("loginType", 1) == 2 ? "QQOpenID" : "WeChatOpenID";
    }

    private static boolean codeMatches(StubServer s, String phone, String code) {
        return phone != null && code != null && code.equals(s.codes.get(phone));
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
