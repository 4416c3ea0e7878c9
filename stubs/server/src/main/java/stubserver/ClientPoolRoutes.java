// Stands in for the app's backend client pool paths, on ClientRoutes' tables: 公海 = the clients without an owner; @我 = the clients whose follow-ups name the caller among the people to remind (TrackidRecord.userids, the userids ClientAddFollowActivity sends).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.CrmRoutes.result;
import static stubserver.CrmRoutes.staff;
import static stubserver.StubServer.fail;
import static stubserver.Store.s;

final class ClientPoolRoutes {

    private ClientPoolRoutes() {
    }

    static void register(final StubServer s) {
        final Store db = s.store;

        s.route("GET", "/api/CustomerInfo/Index", r -> ClientRoutes.clientList(db, r, false, true));

        s.route("POST", "/api/CustomerInfo/AtCustomerList", r -> {
            JsonObject u = staff(db, r);
            if (u == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.rows("Customer")) {
                boolean named = false;
                for (JsonObject t : db.rows("TrackidRecord"))
                    named |= String.valueOf(s(c, "ID")).equals(s(t, "fk_customerID"))
                            && Arrays.asList(String.valueOf(s(t, "userids")).split(",")).contains(s(u, "userid"));
                if (!named) continue;
                JsonObject o = c.deepCopy();
                o.addProperty("id", Integer.parseInt(s(c, "ID")));
                rows.add(o);
            }
            return result("获取成功", Store.page(rows, r.num("pageIndex", 1), r.num("pageSize", 0)));
        });
    }
}
