/*
 * Stand-in for the platform's API gateway and the back-end services behind it, which can't be had.
 * Memory only: every table lives in this process and is lost when it stops.
 *
 * Wire protocol: POST /api, form-urlencoded (UTF-8). Field "method" is the API code; every other field is
 * one call parameter, plain text or JSON text (a JSON object or array). The answer is always HTTP 200 with
 * the envelope {"success","sysRecode","msg","dataObj"} (plus "errorCode" on failure).
 *
 * The API code names a verb and a table (the README says how), and each answer is computed from what was
 * stored and what the call passed.
 */
package standin.gateway;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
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
    private static final String[] CUTS = {"Page", "List", "By", "State", "Batch", "Sum", "ReDomain", "One"};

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

    @SuppressWarnings("unchecked")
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
        String service = method.substring(method.indexOf('.') + 1, Math.max(method.indexOf('.') + 1, method.lastIndexOf('.')));
        List<Map<String, Object>> serviceTable = TABLES.get(service.toLowerCase());
        if (verb == null && json.get("map") instanceof Map && serviceTable != null && !serviceTable.isEmpty()) {
            return query(serviceTable, plain, json, false); // oc.contract.ocDataTotal(map): the orders the map names
        }
        if (verb == null) {
            return success(null);
        }
        String name = rest.substring(verb.length());
        boolean paged = name.contains("Page");
        boolean state = name.contains("State");
        boolean sum = name.contains("Sum");
        boolean ranking = name.contains("Ranking");
        boolean figures = name.contains("Total") || name.contains("Census"); // queryOcContractTotal
        for (String cut : CUTS) {
            int i = name.indexOf(cut);
            if (i >= 0) {
                name = name.substring(0, i);
            }
        }
        if (name.endsWith("Ok")) { // sendSaveRefundOk saves a Refund
            name = name.substring(0, name.length() - 2);
        }
        String system = method.substring(0, Math.max(0, method.indexOf('.')));
        if (name.length() > system.length() && name.toLowerCase().startsWith(system.toLowerCase())
                && Character.isUpperCase(name.charAt(system.length()))) { // sg: querySgSendgoodsPage reads Sendgoods
            name = name.substring(system.length());
        }
        List<Map<String, Object>> named = TABLES.get(name.toLowerCase());
        List<Map<String, Object>> nested = TABLES.get((system + name).toLowerCase());
        if (!verb.equals("save") && !verb.equals("add") && (named == null || named.isEmpty()) && nested != null && !nested.isEmpty()) {
            name = system + name; // rs.sku.getSkuByCode reads the SKUs stored from a goods' rsSkuDomainList (table RsSku)
            named = nested;
        }
        if ((verb.equals("update") || sum || figures) && (named == null || named.isEmpty())) {
            // updateCrpRechargeBlance, querySendgoodsAudiSum: the longest stored object the name begins with
            String best = "";
            for (String known : TABLES.keySet()) {
                if (name.toLowerCase().startsWith(known) && known.length() > best.length() && !TABLES.get(known).isEmpty()) {
                    best = known;
                }
            }
            if (!best.isEmpty()) {
                name = name.substring(0, best.length());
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
            Map<String, String> keys = new LinkedHashMap<String, String>(plain);
            if (json.get("map") instanceof Map) { // getContractByCode(map): the map's plain entries count too
                for (Map.Entry<String, Object> e : ((Map<String, Object>) json.get("map")).entrySet()) {
                    if (e.getValue() != null && !(e.getValue() instanceof Map) && !(e.getValue() instanceof Collection)) {
                        keys.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            }
            for (Map<String, Object> record : table) {
                if (matches(record, keys, false)) {
                    return success(record);
                }
            }
            return success(null);
        }
        if (verb.equals("query")) {
            if (figures) {
                return figures(table, plain, json);
            }
            return sum ? sum(table, name, plain, json, ranking) : query(table, plain, json, paged);
        }
        if (verb.equals("update")) {
            if (state && json.size() == 1 && json.values().iterator().next() instanceof List) {
                return updateStateOfEach(table, (List<Object>) json.values().iterator().next());
            }
            boolean posted = false;
            for (Object value : json.values()) {
                posted |= value instanceof Map;
            }
            // update with plain parameters only (updateMemjobStr): like a state update
            return state || !posted ? updateState(table, plain) : update(table, name, json);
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

    /**
     * Stores the record; a field holding a list of objects (ocRefundGoodsDomainList) also stores each element
     * in its own table, named by the field without a leading "oc" and a trailing "DomainList" / "List"
     * (RefundGoods), so that calls naming that table find them.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> store(List<Map<String, Object>> table, String name, Map<String, Object> record) {
        for (Map.Entry<String, Object> e : record.entrySet()) {
            String field = e.getKey();
            if (!(e.getValue() instanceof List) || !field.endsWith("List")) {
                continue;
            }
            String inner = field.substring(0, field.length() - (field.endsWith("DomainList") ? 10 : 4));
            if (inner.startsWith("oc") && inner.length() > 2 && Character.isUpperCase(inner.charAt(2))) {
                inner = inner.substring(2);
            }
            if (inner.isEmpty()) {
                continue;
            }
            inner = Character.toUpperCase(inner.charAt(0)) + inner.substring(1);
            if (!TABLES.containsKey(inner.toLowerCase())) {
                TABLES.put(inner.toLowerCase(), new ArrayList<Map<String, Object>>());
            }
            for (Object element : (List<Object>) e.getValue()) {
                if (element instanceof Map) {
                    store(TABLES.get(inner.toLowerCase()), inner, (Map<String, Object>) element);
                }
            }
        }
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

    /**
     * A query whose name holds "Sum" without "Ranking": the total money of the matching records.
     * With "Ranking" (queryContractGoodsSumRanking): the matching records (filtered as a
     * query) grouped by the code of the table's last word (ContractGoods: goodsCode), one record a group with
     * its numeric fields (ids and states aside) added up, ordered by the summed quantity of that word (goodsNum),
     * largest first.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sum(List<Map<String, Object>> table, String name, Map<String, String> plain,
                                           Map<String, Object> json, boolean ranking) {
        List<Map<String, Object>> found = (List<Map<String, Object>>) query(table, plain, json, false).get("dataObj");
        if (!ranking) { // querySendgoodsAudiSum: one number, the money (…Money fields) of the matching records
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : found) {
                for (Map.Entry<String, Object> e : record.entrySet()) {
                    if (e.getKey().endsWith("Money") && e.getValue() instanceof Number) {
                        total = total.add(new BigDecimal(e.getValue().toString()));
                    }
                }
            }
            return success(total);
        }
        int i = name.length() - 1;
        while (i > 0 && !Character.isUpperCase(name.charAt(i))) {
            i--;
        }
        String word = Character.toLowerCase(name.charAt(i)) + name.substring(i + 1);
        final String key = word + "Code";
        final String measure = word + "Num";
        Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> record : found) {
            String k = String.valueOf(record.get(key));
            Map<String, Object> group = groups.get(k);
            if (group == null) {
                groups.put(k, new LinkedHashMap<String, Object>(record));
                continue;
            }
            addUp(group, record);
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(groups.values());
        list.sort((a, b) -> amount(b.get(measure)).compareTo(amount(a.get(measure))));
        return success(list);
    }

    /**
     * A query whose name holds "Total" or "Census" (queryOcContractToCensus): one record of figures, the count
     * of the matching records and each numeric field (ids and states aside) added up over them.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> figures(List<Map<String, Object>> table, Map<String, String> plain, Map<String, Object> json) {
        List<Map<String, Object>> found = (List<Map<String, Object>>) query(table, plain, json, false).get("dataObj");
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("count", found.size());
        for (Map<String, Object> record : found) {
            addUp(result, record);
        }
        return success(result);
    }

    /** Adds each numeric field of the record (ids and states aside) into the figures. */
    private static void addUp(Map<String, Object> figures, Map<String, Object> record) {
        for (Map.Entry<String, Object> e : record.entrySet()) {
            String field = e.getKey();
            if (e.getValue() instanceof Number && !field.endsWith("Id") && !field.endsWith("State")) {
                figures.put(field, amount(figures.get(field)).add(amount(e.getValue())));
            }
        }
    }

    private static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) { // also "null"
            return BigDecimal.ZERO;
        }
    }

    /** True when every non-blank filter entry that names a (non-null, non list/map) field of the record equals it. */
    private static boolean fits(Map<String, Object> record, Map<String, Object> filter) {
        for (Map.Entry<String, Object> f : filter.entrySet()) {
            Object want = f.getValue();
            if (!record.containsKey(f.getKey()) || want == null || String.valueOf(want).trim().isEmpty()) {
                continue;
            }
            Object have = record.get(f.getKey());
            if (have == null || have instanceof Map || have instanceof Collection) { // a field left empty doesn't filter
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

    /** update…State… with a list of objects: each one's dataState onto the records its Id/Code fields name. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> updateStateOfEach(List<Map<String, Object>> table, List<Object> posted) {
        int changed = 0;
        for (Object element : posted) {
            if (!(element instanceof Map)) {
                continue;
            }
            Map<String, String> keys = new LinkedHashMap<String, String>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) element).entrySet()) {
                if (e.getValue() != null) {
                    keys.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            Map<String, Object> result = updateState(table, keys);
            if (Boolean.TRUE.equals(result.get("success"))) {
                changed += (Integer) result.get("dataObj");
            }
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
        for (String key : posted.keySet()) { // updateContractByCode: a code of the object, its contractBillcode
            if ((field == null || posted.get(field) == null) && posted.get(key) != null
                    && key.toLowerCase().startsWith(name.toLowerCase()) && key.toLowerCase().endsWith("code")) {
                field = key;
            }
        }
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
