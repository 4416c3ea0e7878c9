// Stands in for the app's backend paths of the CRM work screen's panels: the news a staff member has not read yet (table News and NewsRead of WorkRoutes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;

final class WorkbenchRoutes {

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
    }
}
