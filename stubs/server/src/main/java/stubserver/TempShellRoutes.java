// TEMP shells of other areas' paths: issue 11's data dictionary (GET /api/SubDataDictionary/Add); their real routes replace these.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TempShellRoutes {
    private TempShellRoutes() {
    }

    static void register(final StubServer s) {
        s.route("GET", "/api/SubDataDictionary/Add", r -> {
            JsonArray ds = new JsonArray();
            for (JsonObject o : s.store.rows("SubDataDictionary"))
                if (String.valueOf(r.str("fieldName")).equals(Store.s(o, "fieldName"))) ds.add(o);
            JsonObject d = new JsonObject();
            d.add("ds", ds);
            return CrmRoutes.result("获取成功", d);
        });
    }
}
