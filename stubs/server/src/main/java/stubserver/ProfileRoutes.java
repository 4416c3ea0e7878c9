// Stands in for the app's backend profile and support paths: profile, uploads, identification, feedback, service, versions.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.s;

final class ProfileRoutes {

    /** The key VersionHistoryActivity signs /api/SystemVersion/List with. */
    static final String CRM_SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    private ProfileRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("POST", "/api/Member/UpdateUserInfo", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            if (r.str("UserName") == null) return fail("请输入姓名");
            for (String f : new String[]{"UserName", "Signature", "Photo", "Sex"})
                m.addProperty(f, r.str(f) == null ? "" : r.str(f));
            return ok("修改成功", null);
        });

        s.route("POST", "/api/Member/GetMemberIndex", r -> {
            if (s.member(r) == null) return fail("请先登陆");
            JsonObject m = db.find("Member", "ID", r.str("MemberID"));
            if (m == null) return fail("用户不存在");
            JsonObject d = new JsonObject();
            for (String f : new String[]{"ID", "Phone", "UserName", "Photo", "School", "Sex", "Birthday", "Professional"})
                if (m.has(f)) d.add(f, m.get(f));
            d.add("MemberID", m.get("ID"));
            d.add("MemberName", m.get("UserName"));
            d.add("MemberPhoto", m.get("Photo"));
            d.add("SchoolName", m.get("School"));
            return ok("", d);
        });

        s.route("POST", "/api/Member/StudentQualification", r -> qualification(s, r, "StudentQualification",
                "TrueName", "IDCardNumber", "DmissionDate", "DateOfGraduation", "StudentIDCard"));
        s.route("POST", "/api/Member/SchoolSuperManQualification", r -> qualification(s, r, "SchoolSuperManQualification",
                "TrueName", "IDCardNumber", "FrontOfIDCard", "Age", "Sex", "DateOfGraduation", "StudentIDCard", "SchoolName", "Professional"));

        s.route("POST", "/api/Feedback/Add", r -> {
            JsonObject m = s.member(r);
            if (m == null) return fail("请先登陆");
            if (r.str("Feedback_Content") == null) return fail("请输入遇到的问题或建议");
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Feedback_Type", "Feedback_Content", "Feedback_Image", "Feedback_ImageRemark", "Feedback_Tel"})
                row.addProperty(f, r.str(f) == null ? "" : r.str(f));
            row.addProperty("Feedback_MemberID", s(m, "ID"));
            db.add("Feedback", "Feedback_ID", "Feedback_CreateTime", row);
            return ok("提交成功，感谢您的反馈", null);
        });

        s.route("POST", "/api/ServiceCenter/List", r -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject c : db.rows("ServiceCenter"))
                if (!"1".equals(s(c, "Service_IsHide"))) shown.add(c);
            shown.sort(Comparator.comparingInt(c -> Integer.parseInt(s(c, "Service_Sort"))));
            JsonObject d = db.rows("ServiceCenterTime").get(0).deepCopy();
            d.add("List", Store.page(shown, 1, 0));
            return ok("", d);
        });

        s.route("GET", "/api/SystemVersion/List", r -> {
            JsonObject o = new JsonObject();
            String sign = AccountRoutes.md5("loginName=" + (r.str("loginName") == null ? "" : r.str("loginName")) + "&key=" + CRM_SIGN_KEY);
            boolean signed = sign.equalsIgnoreCase(String.valueOf(r.str("sign")));
            o.addProperty("Success", signed ? 1 : 0);
            o.addProperty("Msg", signed ? "" : "签名错误");
            if (signed) {
                List<JsonObject> versions = new ArrayList<>(db.rows("SystemVersion"));
                versions.sort(Comparator.comparing((JsonObject v) -> s(v, "release_date")).reversed());
                o.add("Result", Store.page(versions, 1, 0));
            }
            return o;
        });
    }

    /** Keeps the signed-in member's request, to be reviewed, with the named fields as sent. */
    private static Object qualification(StubServer s, StubServer.Req r, String table, String... fields) {
        JsonObject m = s.member(r);
        if (m == null) return fail("请先登陆");
        JsonObject row = new JsonObject();
        row.addProperty("MemberID", s(m, "ID"));
        for (String f : fields) row.addProperty(f, r.str(f) == null ? "" : r.str(f));
        row.addProperty("Status", "待审核");
        s.store.add(table, "ID", "CreateTime", row);
        return ok("提交成功，请等待审核", null);
    }
}
