// Stands in for the app's backend CRM shared paths: workflows per type, the company's staff, image uploads. Tables: Department{id,name,parentId}, AccountsUser{userid,MemberID,loginName,worknumber,truename,department_name,sex}, MainWorkflow{mainWorkflowid,mainworkflow_name,workflowType,steps[{step,userid,truename}]}, UploadFile{ID,fileName,url,localPath,loginName,AddTime}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class CrmRoutes {

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    private static final Path UPLOADS = Paths.get(System.getProperty("java.io.tmpdir"), "stubserver-uploads");

    private CrmRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/MainWorkflow/GetListWorkflowName", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject w : db.rows("MainWorkflow")) {
                if (!String.valueOf(r.str("workflowType")).equals(s(w, "workflowType"))) continue;
                JsonObject o = new JsonObject();
                o.add("mainWorkflowid", w.get("mainWorkflowid"));
                o.add("mainworkflow_name", w.get("mainworkflow_name"));
                list.add(o);
            }
            return result("获取成功", list);
        });

        s.route("GET", "/api/AccountsUser/List", r -> {
            if (staff(db, r) == null) return fail("用户不存在");
            JsonArray ds = new JsonArray();
            for (JsonObject u : db.rows("AccountsUser")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"userid", "worknumber", "truename", "department_name"}) o.add(f, u.get(f));
                ds.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("ds", ds);
            return result("获取成功", d);
        });

        s.route("POST", "/api/Upload/UploadHeadImage", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            for (Part p : parts(r))
                if (p.fileName != null) return result("上传成功", s(save(db, s(u, "loginName"), p), "url"));
            return fail("请选择图片");
        });
    }

    /** The staff account of the member whose user name the request's loginName is (so it follows a rename), else the one of that loginName; or null. */
    static JsonObject staff(Store db, StubServer.Req r) {
        JsonObject m = db.find("Member", "UserName", r.str("loginName"));
        JsonObject u = m == null ? null : db.find("AccountsUser", "MemberID", s(m, "ID"));
        return u != null ? u : db.find("AccountsUser", "loginName", r.str("loginName"));
    }

    /** The CRM answer shape: Success, Msg, Result. */
    static JsonObject result(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", 1);
        o.addProperty("Msg", msg);
        o.add("Result", data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        return o;
    }

    /** Writes the uploaded file to the uploads folder and keeps its row in UploadFile, the server's one upload store (seeded files: seed/upload.json). */
    static JsonObject save(Store db, String loginName, Part p) throws IOException {
        JsonObject row = new JsonObject();
        row.addProperty("fileName", p.fileName);
        row.addProperty("loginName", loginName);
        db.add("UploadFile", "ID", "AddTime", row);
        Files.createDirectories(UPLOADS);
        Path file = UPLOADS.resolve(s(row, "ID") + "_" + Paths.get(p.fileName).getFileName());
        Files.write(file, p.bytes);
        row.addProperty("localPath", file.toString());
        row.addProperty("url", "/Upload/" + file.getFileName());
        return row;
    }

    /** The parts of a multipart/form-data request body. */
    static List<Part> parts(StubServer.Req r) {
        List<Part> parts = new ArrayList<>();
        String type = r.header("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (b == null || !b.find()) return parts;
        // ISO-8859-1 keeps each byte as one char, so the file bytes come back unchanged.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(Pattern.quote("--" + b.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Part p = new Part();
            p.name = attribute(head, "name");
            p.fileName = attribute(head, "filename");
            p.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(p);
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
