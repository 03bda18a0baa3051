/*
 * Stand-in for the platform's actions behind the API gateway, which can't be had: the calls whose name holds no
 * verb the stand-in's generic rules know (audit, shelve, a count, a new number ...), or whose answer has another
 * form than a record. Each one changes the records it names and answers from what was stored and what the call
 * passed, in the form its caller reads; the README lists them.
 */
package standin.gateway;

import static standin.gateway.StandInGateway.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Actions {

    /** Goods and SKU steps: the dataState and dataOpbillstate (on shelf 1) each gives the goods or SKUs it names. */
    private static final Map<String, Integer[]> STATES = new HashMap<String, Integer[]>();

    static {
        STATES.put("rs.resourceGoods.sendAuditResource", new Integer[]{1, null});
        STATES.put("rs.resourceGoods.sendAuditResourcePass", new Integer[]{2, 1});
        STATES.put("rs.resourceGoods.sendAuditResourceNoPass", new Integer[]{0, 0});
        STATES.put("rs.resourceGoods.sendShelveGoods", new Integer[]{2, 1});
        STATES.put("rs.resourceGoods.sendSoldOutGoods", new Integer[]{3, 0});
        STATES.put("rs.resourceGoods.sendShelveSku", new Integer[]{2, 1});
        STATES.put("rs.resourceGoods.sendShelveBatchSku", new Integer[]{2, 1});
        STATES.put("rs.resourceGoods.sendSoldOutSku", new Integer[]{3, 0});
        STATES.put("rs.resourceGoods.sendSoldOutBatchSku", new Integer[]{3, 0});
    }

    private Actions() {
    }

    /** The action the API code names, done; null when the code names none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> act(String method, Map<String, String> plain, Map<String, Object> json) {
        Map<String, Object> filter = filterOf(plain, json);
        Map<String, Object> map = json.get("map") instanceof Map ? (Map<String, Object>) json.get("map") : filter;
        Integer[] states = STATES.get(method);
        if (states != null) {
            return states(method.endsWith("Sku") ? "Sku" : "ResourceGoods", filter, states);
        }
        switch (method) {
            case "rs.resourceGoods.auditSendGoods": // resubmitted for audit: an audit of the goods' SKU
            case "rs.resourceGoods.resetauditSendGoods": { // withdrawn: the audit its auditId names
                Map<String, Object> goods = first("ResourceGoods", keys(map, "goodsId", "tenantCode"));
                Map<String, Object> sku = goods == null ? null : first("Sku", keys(map, "skuCode", "tenantCode"));
                if (sku == null || !String.valueOf(goods.get("goodsId")).equals(String.valueOf(sku.get("goodsId")))) {
                    return failure("no record");
                }
                if (method.endsWith("resetauditSendGoods")) {
                    Map<String, Object> audit = first("GoodsAudit", keys(map, "auditId", "skuCode"));
                    if (audit == null || !tableOf("GoodsAudit").remove(audit)) {
                        return failure("no record");
                    }
                } else {
                    Map<String, Object> audit = keys(map, "goodsId", "skuCode", "channelCode", "tenantCode");
                    audit.put("auditId", COUNTER.getAndIncrement());
                    store(tableOf("GoodsAudit"), "GoodsAudit", audit, Collections.<String, Object>emptyMap());
                }
                return success("SUCCESS");
            }
            case "rs.resourceGoods.saveGoods": { // an Excel row: stored as goods, or refused with its reason
                String reason = blank(map.get("goodsName")) ? "商品名称不能为空"
                        : !blank(map.get("goodsNo")) && first("ResourceGoods", keys(map, "goodsNo", "tenantCode")) != null ? "货品编号已经存在" : null;
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                if (reason == null) {
                    result.put("result", "success");
                    result.put("goodsId", store(tableOf("ResourceGoods"), "ResourceGoods", map, new HashMap<String, Object>(plain)).get("goodsId"));
                } else {
                    Map<String, Object> row = new LinkedHashMap<String, Object>(map);
                    row.put("errorMsg", reason);
                    result.put("result", "error");
                    result.put("msg", JSON.valueToTree(row).toString());
                }
                return success(result);
            }
            case "rs.resourceGoods.getGoodsNo": { // a goods number no goods holds
                String no;
                do {
                    no = String.valueOf(COUNTER.getAndIncrement());
                } while (first("ResourceGoods", Collections.singletonMap("goodsNo", no)) != null);
                return success(no);
            }
            case "rs.sku.countSkuByMap":
                return success(String.valueOf(found(tableOf("Sku"), map).size()));
            case "crp.send.auditCrpRecharge":
                return set("Recharge", map);
            case "crp.send.changeAvailableQuota":
                return set("Urecharge", map);
            case "vd.faccount.countFaccountInDt": { // the flows of an account: in, out and what is left
                Map<String, Object> result = new LinkedHashMap<String, Object>(
                        flows(found(tableOf("FaccountOuterDt"), keys(map, "faccountOuterNo", "tenantCode")), map).get(""));
                result.put("balance", amount(result.get("addTo")).subtract(amount(result.get("reduce"))));
                return success(result);
            }
            case "vd.faccountOuter.countOrderMountByMouth": { // the flows of a merchant's accounts, month by month
                List<Object> numbers = new ArrayList<Object>();
                for (Map<String, Object> account : found(tableOf("FaccountOuter"), keys(map, "merchantCode", "tenantCode"))) {
                    numbers.add(account.get("faccountOuterNo"));
                }
                Map<String, Object> byNumber = keys(map, "tenantCode");
                byNumber.put("faccountOuterNo", numbers.isEmpty() ? Collections.singletonList("") : numbers);
                List<Map<String, Object>> months = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, Map<String, BigDecimal>> month : flows(found(tableOf("FaccountOuterDt"), byNumber), map).entrySet()) {
                    if (!month.getKey().isEmpty()) {
                        Map<String, Object> figures = new LinkedHashMap<String, Object>(month.getValue());
                        figures.put("month", month.getKey());
                        months.add(figures);
                    }
                }
                return success(months);
            }
            case "vd.faccountOuter.queryFaccountOuterDtByAvailableAndFreezePage": { // the flows of the two accounts named
                List<Object> numbers = new ArrayList<Object>();
                for (String key : new String[]{"availableOuterNo", "freezeOuterNo"}) {
                    if (!blank(map.get(key))) {
                        numbers.add(map.get(key));
                    }
                }
                filter.put("faccountOuterNo", numbers.isEmpty() ? Collections.singletonList("") : numbers);
                return query("FaccountOuterDt", tableOf("FaccountOuterDt"), filter, true);
            }
            default:
                return null;
        }
    }

    /** The given entries of the map (those it holds). */
    private static Map<String, Object> keys(Map<String, Object> map, String... names) {
        Map<String, Object> keys = new LinkedHashMap<String, Object>();
        for (String name : names) {
            if (map.get(name) != null) {
                keys.put(name, map.get(name));
            }
        }
        return keys;
    }

    /** The goods (goodsIdList; and their SKUs) or SKUs (skuId, skuIdList) named get the step's states. */
    private static Map<String, Object> states(String name, Map<String, Object> filter, Integer[] states) {
        int changed = 0;
        Set<Object> goodsIds = new HashSet<Object>();
        for (Map<String, Object> record : named(tableOf(name), filter)) {
            record.put("dataState", states[0]);
            if (states[1] != null) {
                record.put("dataOpbillstate", states[1]);
            }
            goodsIds.add(String.valueOf(record.get("goodsId")));
            changed++;
        }
        for (Map<String, Object> sku : name.equals("Sku") ? new ArrayList<Map<String, Object>>() : tableOf("Sku")) {
            if (goodsIds.contains(String.valueOf(sku.get("goodsId")))) {
                states("Sku", Collections.<String, Object>singletonMap("skuId", sku.get("skuId")), states);
            }
        }
        return changed == 0 ? failure("no record") : success(changed);
    }

    /** The records the filter's ids and codes name (at least one fits, none misfits). */
    private static List<Map<String, Object>> named(List<Map<String, Object>> table, Map<String, Object> filter) {
        List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
        Set<String> carried = carried(table);
        for (Map<String, Object> record : table) {
            if (test(record, filter, carried, true) > 0) {
                named.add(record);
            }
        }
        return named;
    }

    /**
     * The record the map's own id or code names (auditCrpRecharge: rechargeId), else those its other ids and codes
     * name (userinfoCode), get the map's entries that name their fields: a state, the auditor, a sum.
     */
    private static Map<String, Object> set(String name, Map<String, Object> map) {
        Map<String, Object> own = find(tableOf(name), name, map);
        List<Map<String, Object>> records = own != null ? Collections.singletonList(own) : named(tableOf(name), map);
        for (Map<String, Object> record : records) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (record.containsKey(e.getKey()) && !blank(e.getValue())) {
                    Object have = record.get(e.getKey());
                    boolean number = (have instanceof Number || e.getKey().endsWith("State")) && toInt(e.getValue()) != null;
                    record.put(e.getKey(), number ? toInt(e.getValue()) : have instanceof Number ? amount(e.getValue()) : e.getValue());
                }
            }
        }
        return records.isEmpty() ? failure("no record") : success(records.size() == 1 ? view(name, records.get(0)) : records);
    }

    /**
     * Account flows added up, in all ("") and by month (yyyy-MM of gmtCreate): addTo the money in, reduce the money
     * out (orderDc 1, or a negative amount), count; those outside the map's startDate..endDate left out.
     */
    private static Map<String, Map<String, BigDecimal>> flows(List<Map<String, Object>> flows, Map<String, Object> map) {
        Map<String, Map<String, BigDecimal>> sums = new TreeMap<String, Map<String, BigDecimal>>();
        sums.put("", zero());
        for (Map<String, Object> flow : flows) {
            String day = day(flow.get("gmtCreate"));
            if (!day.isEmpty() && ((!blank(map.get("startDate")) && day.compareTo(day(map.get("startDate"))) < 0)
                    || (!blank(map.get("endDate")) && day.compareTo(day(map.get("endDate"))) > 0))) {
                continue;
            }
            BigDecimal money = amount(flow.get("orderAmount"));
            boolean out = "1".equals(String.valueOf(flow.get("orderDc"))) || money.signum() < 0;
            for (String period : day.length() < 7 ? new String[]{""} : new String[]{"", day.substring(0, 7)}) {
                if (!sums.containsKey(period)) {
                    sums.put(period, zero());
                }
                Map<String, BigDecimal> sum = sums.get(period);
                sum.put(out ? "reduce" : "addTo", sum.get(out ? "reduce" : "addTo").add(money.abs()));
                sum.put("count", sum.get("count").add(BigDecimal.ONE));
            }
        }
        return sums;
    }

    private static Map<String, BigDecimal> zero() {
        Map<String, BigDecimal> zero = new LinkedHashMap<String, BigDecimal>();
        for (String key : new String[]{"addTo", "reduce", "count"}) {
            zero.put(key, BigDecimal.ZERO);
        }
        return zero;
    }

    /** yyyy-MM-dd of a date given as text or as epoch milliseconds; "" when there is none. */
    private static String day(Object date) {
        if (date instanceof Number) {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(((Number) date).longValue()));
        }
        String text = date == null ? "" : String.valueOf(date).trim();
        return text.length() >= 10 ? text.substring(0, 10) : text;
    }
}
