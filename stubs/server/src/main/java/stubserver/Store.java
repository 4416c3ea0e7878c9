// Stands in for the app's backend database: named tables of JSON rows in memory, seeded from one JSON file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** Reads {"Table": [ {row}, ... ], ...} from the file, then from each *.json in the folder seed/ beside it. */
    public static Store load(String file) {
        Store st = new Store();
        List<Path> files = new ArrayList<>();
        files.add(Paths.get(file));
        Path more = Paths.get(file).resolveSibling("seed");
        try {
            if (Files.isDirectory(more))
                try (Stream<Path> l = Files.list(more)) {
                    l.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
                }
            for (Path f : files) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                    for (JsonElement row : e.getValue().getAsJsonArray())
                        st.rows(e.getKey()).add(row.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + Paths.get(file).toAbsolutePath(), e);
        }
        return st;
    }

    /** The live rows of a table (created empty on first use). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> l = tables.get(table);
        if (l == null) tables.put(table, l = new ArrayList<>());
        return l;
    }

    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : rows(table))
            if (value.equals(s(o, field))) return o;
        return null;
    }

    /** Stores the row with the next numeric ID in idField and, if timeField is given, the creation time. */
    public JsonObject add(String table, String idField, String timeField, JsonObject row) {
        long max = 0;
        for (JsonObject o : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, idField)));
            } catch (RuntimeException ignored) {
            }
        }
        row.addProperty(idField, String.valueOf(max + 1));
        if (timeField != null) row.addProperty(timeField, now());
        rows(table).add(row);
        return row;
    }

    /** Page (1-based) of size rows; size <= 0 gives all. */
    public static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray a = new JsonArray();
        int from = size <= 0 ? 0 : Math.max(0, (page - 1) * size);
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) a.add(rows.get(i));
        return a;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A field as text, or null when absent or JSON null. */
    public static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
