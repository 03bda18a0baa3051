/*
 * Stand-in for the platform's API gateway and the back-end services behind it, which can't be had.
 * Memory only: every table lives in this process and is lost when it stops.
 *
 * Wire protocol: POST /api, form-urlencoded (UTF-8). Field "method" is the API code; every other field is
 * one call parameter, plain text or JSON text (a JSON object or array). The answer is always HTTP 200 with
 * the envelope {"success","sysRecode","msg","dataObj"} (plus "errorCode" on failure).
 *
 * Answers follow the rules in shared/DESIGN.md ("The stand-in gateway's rules"): the API code names a verb
 * and a table, and each answer is computed from what was stored and what the call passed.
 */
package standin.gateway;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class StandInGateway {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String[] VERBS = {"save", "add", "get", "query", "update", "delete", "del"};
    private static final String[] CUTS = {"Page", "List", "By", "State", "Batch"};

    /** Tables by lowercase name; records in insertion order. */
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<String, List<Map<String, Object>>>();
    private static final AtomicLong COUNTER = new AtomicLong(1000000);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = start(port);
        System.out.println("Stand-in gateway at http://localhost:" + server.getAddress().getPort() + "/api");
    }

    /** Starts the stand-in on the port (0 = a free port) and returns the running server. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api", StandInGateway::answer);
        server.start();
        return server;
    }

    /** Empties all tables. */
    public static synchronized void clear() {
        TABLES.clear();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] bytes = respond(readAll(exchange.getRequestBody()));
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Answers one request body; serialized inside the lock so no record changes while it is written. */
    private static synchronized byte[] respond(String body) throws IOException {
        Map<String, Object> envelope;
        try {
            envelope = call(parseForm(body));
        } catch (Exception e) {
            envelope = failure(String.valueOf(e.getMessage()));
        }
        return JSON.writeValueAsBytes(envelope);
    }

    private static Map<String, Object> call(Map<String, String> form) throws IOException {
        String method = form.remove("method");
        if (method == null || method.trim().isEmpty()) {
            return failure("no method");
        }
        Map<String, String> plain = new LinkedHashMap<String, String>();
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            String v = e.getValue().trim();
            if (v.startsWith("{") || v.startsWith("[")) {
                json.put(e.getKey(), JSON.readValue(v, Object.class)); // a parse error becomes a failure
            } else {
                plain.put(e.getKey(), e.getValue());
            }
        }

        String rest = method.substring(method.lastIndexOf('.') + 1);
        if (rest.toLowerCase().startsWith("send") && verbOf(rest.substring(4)) != null) {
            rest = rest.substring(4);
        }
        String verb = verbOf(rest);
        if (verb == null) {
            return success(null);
        }
        String name = rest.substring(verb.length());
        boolean paged = name.contains("Page");
        boolean state = name.contains("State");
        for (String cut : CUTS) {
            int i = name.indexOf(cut);
            if (i >= 0) {
                name = name.substring(0, i);
            }
        }
        if (!TABLES.containsKey(name.toLowerCase())) {
            TABLES.put(name.toLowerCase(), new ArrayList<Map<String, Object>>());
        }
        List<Map<String, Object>> table = TABLES.get(name.toLowerCase());

        if (verb.equals("save") || verb.equals("add")) {
            return save(table, name, json);
        }
        if (verb.equals("get")) {
            for (Map<String, Object> record : table) {
                if (matches(record, plain, false)) {
                    return success(record);
                }
            }
            return success(null);
        }
        if (verb.equals("query")) {
            return query(table, plain, json, paged);
        }
        if (verb.equals("update")) {
            return state ? updateState(table, plain) : update(table, name, json);
        }
        // delete / del
        int removed = 0;
        for (Iterator<Map<String, Object>> it = table.iterator(); it.hasNext(); ) {
            if (matches(it.next(), plain, true)) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? failure("no record") : success(removed);
    }

    private static String verbOf(String s) {
        String lower = s.toLowerCase();
        for (String verb : VERBS) {
            if (lower.startsWith(verb)) {
                return verb;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> save(List<Map<String, Object>> table, String name, Map<String, Object> json) {
        List<Map<String, Object>> stored = new ArrayList<Map<String, Object>>();
        boolean single = json.size() == 1;
        for (Object value : json.values()) {
            if (value instanceof Map) {
                stored.add(store(table, name, (Map<String, Object>) value));
            } else if (value instanceof List) {
                single = false;
                for (Object element : (List<Object>) value) {
                    if (element instanceof Map) {
                        stored.add(store(table, name, (Map<String, Object>) element));
                    }
                }
            }
        }
        if (stored.isEmpty() && json.isEmpty()) {
            return success(null);
        }
        return success(single && stored.size() == 1 ? stored.get(0) : stored);
    }

    private static Map<String, Object> store(List<Map<String, Object>> table, String name, Map<String, Object> record) {
        String idField = keyFor(record, name, "Id");
        if (idField == null) {
            idField = name.isEmpty() ? "id" : Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
        }
        if (record.get(idField) == null) {
            record.put(idField, COUNTER.getAndIncrement());
        }
        String codeField = keyFor(record, name, "Code");
        if (codeField != null) {
            Object code = record.get(codeField);
            if (code == null || String.valueOf(code).trim().isEmpty()) {
                record.put(codeField, String.valueOf(record.get(idField)));
            }
        }
        table.add(record);
        return record;
    }

    /**
     * Among the record's keys ending in the suffix ("Id" or "Code"), the one whose prefix is the longest
     * suffix of the table name (case aside); else, for "Id", the first such key; else null.
     */
    private static String keyFor(Map<String, Object> record, String table, String suffix) {
        String lowerTable = table.toLowerCase();
        String best = null;
        String first = null;
        for (String key : record.keySet()) {
            if (!key.endsWith(suffix) || key.length() == suffix.length()) {
                continue;
            }
            if (first == null) {
                first = key;
            }
            String prefix = key.substring(0, key.length() - suffix.length()).toLowerCase();
            if (lowerTable.endsWith(prefix) && (best == null || prefix.length() > best.length() - suffix.length())) {
                best = key;
            }
        }
        if (best != null) {
            return best;
        }
        return suffix.equals("Id") ? first : null;
    }

    /**
     * True when every plain parameter that names a field of the record equals it, and at least one does.
     * With idsOnly, only parameters ending in Id or Code count.
     */
    private static boolean matches(Map<String, Object> record, Map<String, String> plain, boolean idsOnly) {
        boolean any = false;
        for (Map.Entry<String, String> p : plain.entrySet()) {
            String key = p.getKey();
            if (idsOnly && !key.endsWith("Id") && !key.endsWith("Code")) {
                continue;
            }
            if (!record.containsKey(key)) {
                continue;
            }
            if (!String.valueOf(record.get(key)).equals(p.getValue())) {
                return false;
            }
            any = true;
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> query(List<Map<String, Object>> table, Map<String, String> plain,
                                             Map<String, Object> json, boolean paged) {
        Map<String, Object> filter = json.get("map") instanceof Map
                ? (Map<String, Object>) json.get("map") : new LinkedHashMap<String, Object>(plain);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : table) {
            if (fits(record, filter)) {
                found.add(record);
            }
        }
        if (!paged) {
            return success(found);
        }
        List<Map<String, Object>> list = found;
        Integer page = toInt(filter.get("page")), rows = toInt(filter.get("rows"));
        if (page != null && rows != null && page > 0 && rows > 0) {
            int from = Math.min((page - 1) * rows, found.size());
            list = new ArrayList<Map<String, Object>>(found.subList(from, Math.min(from + rows, found.size())));
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("list", list);
        result.put("total", found.size());
        return success(result);
    }

    /** True when every non-blank filter entry that names a (non list/map) field of the record equals it. */
    private static boolean fits(Map<String, Object> record, Map<String, Object> filter) {
        for (Map.Entry<String, Object> f : filter.entrySet()) {
            Object want = f.getValue();
            if (!record.containsKey(f.getKey()) || want == null || String.valueOf(want).trim().isEmpty()) {
                continue;
            }
            Object have = record.get(f.getKey());
            if (have instanceof Map || have instanceof Collection) {
                continue;
            }
            if (!String.valueOf(have).equals(String.valueOf(want))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> updateState(List<Map<String, Object>> table, Map<String, String> plain) {
        int changed = 0;
        for (Map<String, Object> record : table) {
            if (!matches(record, plain, true)) {
                continue;
            }
            for (Map.Entry<String, String> p : plain.entrySet()) {
                String key = p.getKey();
                if (key.equals("dataState")) {
                    Integer n = toInt(p.getValue());
                    record.put(key, n != null ? (Object) n : p.getValue());
                } else if (!key.equals("oldDataState") && record.containsKey(key)
                        && !p.getValue().equals(String.valueOf(record.get(key)))) {
                    record.put(key, p.getValue());
                }
            }
            changed++;
        }
        return changed == 0 ? failure("no record") : success(changed);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> update(List<Map<String, Object>> table, String name, Map<String, Object> json) {
        Map<String, Object> posted = null;
        for (Object value : json.values()) {
            if (value instanceof Map) {
                posted = (Map<String, Object>) value;
                break;
            }
        }
        if (posted == null) {
            return failure("no record");
        }
        String idField = keyFor(posted, name, "Id");
        String codeField = keyFor(posted, name, "Code");
        String field = idField != null && posted.get(idField) != null ? idField : codeField;
        if (field == null || posted.get(field) == null) {
            return failure("no record");
        }
        String want = String.valueOf(posted.get(field));
        for (Map<String, Object> record : table) {
            if (record.containsKey(field) && want.equals(String.valueOf(record.get(field)))) {
                for (Map.Entry<String, Object> e : posted.entrySet()) {
                    if (e.getValue() != null) {
                        record.put(e.getKey(), e.getValue());
                    }
                }
                return success(record);
            }
        }
        return failure("no record");
    }

    private static Integer toInt(Object value) {
        try {
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) { // also "null"
            return null;
        }
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("success", true);
        envelope.put("sysRecode", "success");
        envelope.put("msg", "success");
        envelope.put("dataObj", data);
        return envelope;
    }

    private static Map<String, Object> failure(String reason) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("success", false);
        envelope.put("sysRecode", "error");
        envelope.put("errorCode", "error");
        envelope.put("msg", reason);
        envelope.put("dataObj", null);
        return envelope;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(key, value);
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
