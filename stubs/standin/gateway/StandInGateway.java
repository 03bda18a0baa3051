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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class StandInGateway {

    static final ObjectMapper JSON = new ObjectMapper();
    private static final String[] VERBS = {"save", "add", "get", "query", "update", "delete", "del"};
    private static final String[] CUTS = {"Page", "List", "By", "State", "Batch", "Sum", "ReDomain", "One", "And"};
    /** API codes whose name doesn't say their object: querySendgoodsByGoodsPage reads a delivery's goods lines. */
    private static final Map<String, String> NAMED = new HashMap<String, String>();

    static {
        NAMED.put("sg.sendgoods.querySendgoodsByGoodsPage", "SendgoodsGoods");
        NAMED.put("oc.contract.saveContGoods", "ContractGoods");
        NAMED.put("oc.contract.getContractModelByCodes", "Contract");
        NAMED.put("oc.contract.updateBatchGoodsInfo", "ContractGoods");
        NAMED.put("sg.ocContractBase.sendSaveSplitSendgoods", "Sendgoods"); // a split delivery is a delivery
        NAMED.put("reb.memjob.updateMemjobStr", "MemjobList");
        NAMED.put("sg.sgOccontract.querySgContractCount", "Occontract"); // the orders of the shipping pool
    }

    /** Tables by lowercase name; records in insertion order. */
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<String, List<Map<String, Object>>>();
    static final AtomicLong COUNTER = new AtomicLong(1000000);
    /** Nested lists by parent table: field -> {the table its elements live in, the parent's id field that ties them}. */
    private static final Map<String, Map<String, String[]>> CHILDREN = new HashMap<String, Map<String, String[]>>();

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
        CHILDREN.clear();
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

        Map<String, Object> acted = Actions.act(method, plain, json);
        if (acted != null) {
            return acted;
        }
        String rest = method.substring(method.lastIndexOf('.') + 1);
        if (rest.toLowerCase().startsWith("send") && verbOf(rest.substring(4)) != null) {
            rest = rest.substring(4);
        }
        String verb = verbOf(rest);
        String service = method.substring(method.indexOf('.') + 1, Math.max(method.indexOf('.') + 1, method.lastIndexOf('.')));
        List<Map<String, Object>> serviceTable = TABLES.get(service.toLowerCase());
        if (verb == null && json.get("map") instanceof Map && serviceTable != null && !serviceTable.isEmpty()) {
            return query(service, serviceTable, filterOf(plain, json), false); // oc.contract.ocDataTotal(map): the orders the map names
        }
        if (verb == null) {
            return success(null);
        }
        String name = rest.substring(verb.length());
        boolean count = verb.equals("query") && name.endsWith("Count"); // querySgSendgoodsCount: how many match
        if (count) {
            name = name.substring(0, name.length() - "Count".length());
        }
        boolean paged = name.contains("Page");
        boolean state = name.contains("State");
        boolean sum = name.contains("Sum");
        boolean ranking = name.contains("Ranking");
        boolean figures = name.contains("Total") || name.contains("Census"); // queryOcContractTotal
        String system = method.substring(0, Math.max(0, method.indexOf('.')));
        name = NAMED.containsKey(method) ? NAMED.get(method) : objectOf(name, service, system);
        List<Map<String, Object>> named = TABLES.get(name.toLowerCase());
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
        List<Map<String, Object>> table = tableOf(name);

        if (verb.equals("save") || verb.equals("add")) {
            if (method.startsWith("oc.refundEngine.")) { // a refund belongs to its order's tenant and buyer
                for (Object value : json.values()) {
                    Map<String, Object> refund = value instanceof Map ? (Map<String, Object>) value : null;
                    Map<String, Object> order = refund == null || blank(refund.get("contractBillcode")) ? null
                            : first("Contract", Collections.singletonMap("contractBillcode", refund.get("contractBillcode")));
                    for (String key : order == null ? new String[0] : new String[]{"tenantCode", "memberBcode", "memberBname"}) {
                        if (refund.get(key) == null) {
                            refund.put(key, order.get(key));
                        }
                    }
                }
            }
            return save(table, name, plain, json);
        }
        if (verb.equals("get")) { // getContractByCode(map): the map's entries count too
            return success(view(name, first(name, filterOf(plain, json))));
        }
        if (verb.equals("query")) {
            if (figures) {
                return figures(table, plain, json);
            }
            if (count) {
                return success(found(table, filterOf(plain, json)).size());
            }
            return sum ? sum(table, name, plain, json, ranking) : query(name, table, filterOf(plain, json), paged);
        }
        if (verb.equals("update")) {
            if (json.size() == 1 && json.values().iterator().next() instanceof List) {
                List<Object> posted = (List<Object>) json.values().iterator().next();
                return state ? updateStateOfEach(table, posted) : updateEach(table, name, posted);
            }
            boolean posted = false;
            for (Object value : json.values()) {
                posted |= value instanceof Map;
            }
            // update with plain parameters only (updateMemjobStr): like a state update
            return state || !posted ? updateState(table, plain) : update(table, name, json);
        }
        // delete / del
        List<Map<String, Object>> removed = named(table, plain);
        table.removeAll(removed);
        return removed.isEmpty() ? failure("no record") : success(removed.size());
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

    /**
     * The object a call names: the name without what follows a cut word (the service part of the API code kept
     * whole, so reb.memjobList reads MemjobList), without a trailing Ok (sendSaveRefundOk saves a Refund) and
     * a leading system code (sg: querySgSendgoodsPage reads Sendgoods).
     */
    private static String objectOf(String name, String service, String system) {
        int keep = name.toLowerCase().startsWith(service.toLowerCase()) ? service.length() : 0;
        String tail = name.substring(keep);
        for (String cut : CUTS) {
            int i = tail.indexOf(cut);
            if (i >= 0) {
                tail = tail.substring(0, i);
            }
        }
        name = name.substring(0, keep) + tail;
        if (name.endsWith("Ok")) {
            name = name.substring(0, name.length() - 2);
        }
        if (name.length() > system.length() && name.toLowerCase().startsWith(system.toLowerCase())
                && Character.isUpperCase(name.charAt(system.length()))) {
            name = name.substring(system.length());
        }
        return name;
    }

    /**
     * The table a nested list's elements live in: the field without its system prefix and (Re)DomainList
     * (rsSkuDomainList: Sku, ocRefundGoodsDomainList: RefundGoods); a contract's goodsList: ContractGoods.
     */
    private static String childOf(String field, String parent) {
        String inner = field.replaceFirst("(ReDomain|Domain)?List$", "").replaceFirst("^[a-z]{2,3}(?=[A-Z])", "");
        if (inner.equals("goods")) {
            inner = parent + "Goods";
        }
        return inner.isEmpty() ? null : Character.toUpperCase(inner.charAt(0)) + inner.substring(1);
    }

    static List<Map<String, Object>> tableOf(String name) {
        if (!TABLES.containsKey(name.toLowerCase())) {
            TABLES.put(name.toLowerCase(), new ArrayList<Map<String, Object>>());
        }
        return TABLES.get(name.toLowerCase());
    }

    /** A save stores each posted object (each element of a posted list) with what the plain parameters say of it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> save(List<Map<String, Object>> table, String name, Map<String, String> plain,
                                            Map<String, Object> json) {
        Map<String, Object> given = new LinkedHashMap<String, Object>(plain);
        List<Map<String, Object>> stored = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> objects = new ArrayList<Map<String, Object>>();
        for (Object value : json.values()) {
            if (value instanceof Map) {
                objects.add(store(table, name, (Map<String, Object>) value, given));
                stored.add(objects.get(objects.size() - 1));
            } else if (value instanceof List) {
                for (Object element : (List<Object>) value) {
                    if (element instanceof Map) {
                        stored.add(store(table, name, (Map<String, Object>) element, given));
                    }
                }
            }
        }
        if (stored.isEmpty() && json.isEmpty()) {
            return success(null);
        }
        if (objects.size() == 1) { // fm.file.saveFile(fmFileDomainBean, fileBeanList): the file record, with its path
            if (name.equals("File") && objects.get(0).get("fileUrl") == null) {
                objects.get(0).put("fileUrl", objects.get(0).get("rootPath") + "" + objects.get(0).get("fileName"));
            }
            return success(view(name, objects.get(0)));
        }
        return success(views(name, stored));
    }

    /**
     * Stores the record: an id and a code where it has none, what its parent (or the call) says of it where it
     * lacks that, dataState 0 where none. A field holding a list of objects stores each element in the table its
     * readers name, tied to this record by its id, code and tenant; read back, the record carries them again.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> store(List<Map<String, Object>> table, String name, Map<String, Object> record,
                                             Map<String, Object> given) {
        String idField = keyOf(table, record, name, "Id");
        if (idField == null) {
            idField = name.isEmpty() ? "id" : Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
        }
        if (record.get(idField) == null) {
            record.put(idField, COUNTER.getAndIncrement());
        }
        String codeField = keyOf(table, record, name, "Code");
        if (codeField != null && blank(record.get(codeField))) {
            record.put(codeField, String.valueOf(record.get(idField)));
        }
        for (Map.Entry<String, Object> e : given.entrySet()) {
            if (record.get(e.getKey()) == null) {
                record.put(e.getKey(), e.getValue());
            }
        }
        if (record.get("dataState") == null) {
            record.put("dataState", 0);
        }
        Map<String, Object> tie = tie(record, idField, codeField, given);
        for (Iterator<Map.Entry<String, Object>> it = record.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            if (e.getValue() instanceof List && e.getKey().endsWith("List") && childOf(e.getKey(), name) != null) {
                nest(name, idField, tie, e.getKey(), (List<Object>) e.getValue());
                it.remove();
            }
        }
        table.add(record);
        return record;
    }

    /** The record's own id or code key; without one, the key the table's records carry (goodsId of ResourceGoods). */
    private static String keyOf(List<Map<String, Object>> table, Map<String, Object> record, String name, String suffix) {
        String key = keyFor(record, name, suffix, suffix.equals("Id"));
        for (int i = 0; key == null && i < table.size(); i++) {
            key = keyFor(table.get(i), name, suffix, suffix.equals("Id"));
        }
        return key;
    }

    /** What a record's nested elements inherit: what it inherited, its id, its codes, its member and its tenant. */
    private static Map<String, Object> tie(Map<String, Object> record, String idField, String codeField, Map<String, Object> given) {
        Map<String, Object> tie = new LinkedHashMap<String, Object>(given);
        String prefix = idField.substring(0, idField.length() - 2);
        for (String key : new String[]{idField, codeField, prefix + "Code", prefix + "Billcode", "memberCode", "tenantCode"}) {
            if (key != null && record.get(key) != null) {
                tie.put(key, record.get(key));
            }
        }
        return tie;
    }

    /** The parent's records also answer the child table's records tied to them by the link, under the field. */
    static void answers(String parent, String field, String child, String link) {
        if (!CHILDREN.containsKey(parent.toLowerCase())) {
            CHILDREN.put(parent.toLowerCase(), new LinkedHashMap<String, String[]>());
        }
        CHILDREN.get(parent.toLowerCase()).put(field, new String[]{child, link});
    }

    /** Each element merges into the record of its table that its id or code names, or is stored there anew. */
    @SuppressWarnings("unchecked")
    private static void nest(String parent, String idField, Map<String, Object> tie, String field, List<Object> elements) {
        String child = childOf(field, parent);
        answers(parent, field, child, idField);
        List<Map<String, Object>> table = tableOf(child);
        for (Object element : elements) {
            if (!(element instanceof Map)) {
                continue;
            }
            Map<String, Object> known = find(table, child, (Map<String, Object>) element);
            if (known == null) {
                store(table, child, (Map<String, Object>) element, tie);
            } else {
                merge(child, known, (Map<String, Object>) element);
            }
        }
    }

    /** The record as answered: with its nested elements under the names its Domain and ReDomain read. */
    static Map<String, Object> view(String name, Map<String, Object> record) {
        Map<String, String[]> children = CHILDREN.get(name.toLowerCase());
        if (children == null || record == null) {
            return record;
        }
        Map<String, Object> copy = new LinkedHashMap<String, Object>(record);
        for (Map.Entry<String, String[]> c : children.entrySet()) {
            String child = c.getValue()[0], link = c.getValue()[1];
            if (record.get(link) == null) { // tied by a link this record doesn't carry
                continue;
            }
            List<Map<String, Object>> elements = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> element : tableOf(child)) {
                if (String.valueOf(record.get(link)).equals(String.valueOf(element.get(link)))) {
                    elements.add(element);
                }
            }
            String field = c.getKey(), base = field.replaceFirst("(ReDomain|Domain)?List$", "");
            copy.put(field, views(child, elements));
            copy.put(base + "List", copy.get(field)); // ocRefundGoodsDomainList is read as ocRefundGoodsList
            copy.put(Character.toLowerCase(child.charAt(0)) + child.substring(1) + "List", copy.get(field)); // skuList
            if (field.endsWith("DomainList")) {
                copy.put(base + "ReDomainList", copy.get(field)); // sgSendgoodsGoodsReDomainList
            }
        }
        return copy;
    }

    static List<Map<String, Object>> views(String name, List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : records) {
            list.add(view(name, record));
        }
        return list;
    }

    /**
     * Among the record's keys ending in the suffix ("Id" or "Code"), the one whose prefix is the longest
     * suffix of the table name (case aside); else, for "Id" when loose, the first such key; else null.
     */
    private static String keyFor(Map<String, Object> record, String table, String suffix, boolean loose) {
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
        return loose && suffix.equals("Id") ? first : null;
    }

    /**
     * The call's filter: its plain parameters, the entries of its map, and the ids and codes its JSON lists name
     * (whGoodsBeanList: skuEocode; goodsIdList: goodsId), each list as the values any of which fits.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> filterOf(Map<String, String> plain, Map<String, Object> json) {
        Map<String, Object> filter = new LinkedHashMap<String, Object>(plain);
        List<Map.Entry<String, Object>> lists = new ArrayList<Map.Entry<String, Object>>(json.entrySet());
        for (Object value : json.values()) { // queryUserAccount(paramStr {data: [{custAccountId}]})
            if (value instanceof Map && value != json.get("map")) {
                lists.addAll(((Map<String, Object>) value).entrySet());
            }
        }
        for (Map.Entry<String, Object> e : lists) {
            if (!(e.getValue() instanceof List)) {
                continue;
            }
            for (Object element : (List<Object>) e.getValue()) {
                Map<String, Object> named = element instanceof Map ? (Map<String, Object>) element
                        : Collections.singletonMap(e.getKey().replaceFirst("(List|Str)$", ""), element);
                for (Map.Entry<String, Object> n : named.entrySet()) {
                    if (isKey(n.getKey()) && !blank(n.getValue()) && !(n.getValue() instanceof Map)) {
                        if (!(filter.get(n.getKey()) instanceof List)) {
                            filter.put(n.getKey(), new ArrayList<Object>());
                        }
                        ((List<Object>) filter.get(n.getKey())).add(n.getValue());
                    }
                }
            }
        }
        if (json.get("map") instanceof Map) {
            filter.putAll((Map<String, Object>) json.get("map"));
        }
        return filter;
    }

    /**
     * The plain fields the table's records of the filter's tenant carry (a domain's JSON names each of its fields,
     * empty or not); a record without a tenant counts for each, and the tenant field is every record's.
     */
    static Set<String> carried(List<Map<String, Object>> table, Map<String, ?> filter) {
        Set<String> carried = new HashSet<String>();
        Map<String, Object> tenant = Collections.singletonMap("tenantCode", filter.get("tenantCode"));
        for (Map<String, Object> record : table) {
            boolean other = !blank(record.get("tenantCode")) && test(record, tenant, tenant.keySet(), false) < 0;
            for (Map.Entry<String, Object> e : record.entrySet()) {
                if (!(e.getValue() instanceof Map) && !(e.getValue() instanceof Collection) && (!other || e.getKey().equals("tenantCode"))) {
                    carried.add(e.getKey());
                }
            }
        }
        return carried;
    }

    /**
     * -1 when a filter entry on a field the table carries doesn't fit the record (a record without that field
     * doesn't fit); else 1 when one fits, 0 when none applied. A comma list or a list fits any of its values;
     * with "fuzzy" a name fits a part of it. With idsOnly, only entries ending in Id or code count.
     */
    static int test(Map<String, Object> record, Map<String, ?> filter, Set<String> carried, boolean idsOnly) {
        boolean fuzzy = "true".equals(String.valueOf(filter.get("fuzzy")));
        int result = 0;
        for (Map.Entry<String, ?> f : filter.entrySet()) {
            String key = f.getKey();
            Object want = f.getValue();
            if (!carried.contains(key) || blank(want) || want instanceof Map || (idsOnly && !isKey(key))) {
                continue;
            }
            Object have = record.get(key);
            if (blank(have) || have instanceof Map || have instanceof Collection) {
                return -1;
            }
            String h = String.valueOf(have);
            boolean fits = h.equals(String.valueOf(want));
            for (Object value : want instanceof Collection ? (Collection<?>) want : Arrays.asList(String.valueOf(want).split(","))) {
                String w = String.valueOf(value).trim();
                fits |= fuzzy && key.endsWith("Name") ? h.contains(w) : h.equals(w);
            }
            if (!fits) {
                return -1;
            }
            result = 1;
        }
        return result;
    }

    static boolean isKey(String key) {
        return key.endsWith("Id") || key.toLowerCase().endsWith("code");
    }

    static boolean blank(Object value) {
        return value == null || (value instanceof Collection ? ((Collection<?>) value).isEmpty() : String.valueOf(value).trim().isEmpty());
    }

    /** The records of the table that fit the filter. */
    static List<Map<String, Object>> found(List<Map<String, Object>> table, Map<String, ?> filter) {
        Set<String> carried = carried(table, filter);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : table) {
            if (test(record, filter, carried, false) >= 0) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record of the table that the keys name (at least one of them fits, none misfits); else null. */
    static Map<String, Object> first(String name, Map<String, ?> keys) {
        Set<String> carried = carried(tableOf(name), keys);
        for (Map<String, Object> record : tableOf(name)) {
            if (test(record, keys, carried, false) > 0) {
                return record;
            }
        }
        return null;
    }

    /** The records the filter's ids and codes name (at least one fits, none misfits). */
    static List<Map<String, Object>> named(List<Map<String, Object>> table, Map<String, ?> filter) {
        List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
        Set<String> carried = carried(table, filter);
        for (Map<String, Object> record : table) {
            if (test(record, filter, carried, true) > 0) {
                named.add(record);
            }
        }
        return named;
    }

    static Map<String, Object> query(String name, List<Map<String, Object>> table, Map<String, Object> filter, boolean paged) {
        List<Map<String, Object>> found = found(table, filter);
        if (!paged) {
            return success(views(name, found));
        }
        List<Map<String, Object>> list = found;
        Integer page = toInt(filter.get("page")), rows = toInt(filter.get("rows"));
        if (page != null && rows != null && page > 0 && rows > 0) {
            int from = Math.min((page - 1) * rows, found.size());
            list = new ArrayList<Map<String, Object>>(found.subList(from, Math.min(from + rows, found.size())));
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("list", views(name, list));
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
        List<Map<String, Object>> found = found(table, filterOf(plain, json));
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
    static Map<String, Object> figures(List<Map<String, Object>> table, Map<String, String> plain, Map<String, Object> json) {
        List<Map<String, Object>> found = found(table, filterOf(plain, json));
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

    static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) { // also "null"
            return BigDecimal.ZERO;
        }
    }

    private static Map<String, Object> updateState(List<Map<String, Object>> table, Map<String, String> plain) {
        int changed = 0;
        for (Map<String, Object> record : named(table, plain)) {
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

    /** updateContractBatch(mapList): each posted object merged into the record its own id, code or bill code names. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> updateEach(List<Map<String, Object>> table, String name, List<Object> posted) {
        int changed = 0;
        for (Object element : posted) {
            Map<String, Object> record = element instanceof Map ? find(table, name, (Map<String, Object>) element) : null;
            if (record != null) {
                merge(name, record, (Map<String, Object>) element);
                changed++;
            }
        }
        return changed == 0 ? failure("no record") : success(changed);
    }

    /** Merges the posted object into the record its own id or code names; nested lists into their tables. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> update(List<Map<String, Object>> table, String name, Map<String, Object> json) {
        for (Object value : json.values()) {
            Map<String, Object> record = value instanceof Map ? find(table, name, (Map<String, Object>) value) : null;
            if (record != null) {
                merge(name, record, (Map<String, Object>) value);
                return success(view(name, record));
            }
        }
        return failure("no record");
    }

    /** The record whose own id, code or bill code (updateContractByCode: contractBillcode) the posted object names. */
    static Map<String, Object> find(List<Map<String, Object>> table, String name, Map<String, Object> posted) {
        String idField = keyFor(posted, name, "Id", false);
        String field = idField != null && posted.get(idField) != null ? idField : keyFor(posted, name, "Code", false);
        for (String key : posted.keySet()) {
            if ((field == null || posted.get(field) == null) && posted.get(key) != null && key.equalsIgnoreCase(name + "Billcode")) {
                field = key;
            }
        }
        if (field == null || posted.get(field) == null) {
            return null;
        }
        String want = String.valueOf(posted.get(field));
        for (Map<String, Object> record : table) {
            if (want.equals(String.valueOf(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static void merge(String name, Map<String, Object> record, Map<String, Object> posted) {
        String idField = keyFor(record, name, "Id", true);
        for (Map.Entry<String, Object> e : posted.entrySet()) {
            if (e.getValue() instanceof List && e.getKey().endsWith("List") && childOf(e.getKey(), name) != null) {
                nest(name, idField, tie(record, idField, keyFor(record, name, "Code", false), new HashMap<String, Object>()),
                        e.getKey(), (List<Object>) e.getValue());
            } else if (e.getValue() != null) {
                record.put(e.getKey(), e.getValue());
            }
        }
    }

    static Integer toInt(Object value) {
        try {
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) { // also "null"
            return null;
        }
    }

    static Map<String, Object> success(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("success", true);
        envelope.put("sysRecode", "success");
        envelope.put("msg", "success");
        envelope.put("dataObj", data);
        return envelope;
    }

    static Map<String, Object> failure(String reason) {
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
