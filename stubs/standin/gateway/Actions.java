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

    /** The order engine's steps: awaiting payment 1, awaiting shipment 2, shipped 3, done 4. */
    private static final Map<Integer, Integer> ORDER_STEPS = steps(0, 1, 2, 3, 4);
    /** The delivery engine's steps: to audit and split 10, awaiting shipment 8, shipped 9. */
    private static final Map<Integer, Integer> DELIVERY_STEPS = steps(0, 10, 8, 9);
    /** A line's quantity: a delivery's sent quantity, a callback's, else the line's own. */
    private static final String[] QUANTITY = {"sendgoodsGoodsCamount", "goodsSendNum", "goodsNum", "goodsCamount"};
    /** The codes that name an order goods line, within its order. */
    private static final String[] LINE_KEYS = {"contractGoodsId", "contractGoodsCode", "contractBillcode", "skuCode", "skuNo", "goodsNo", "tenantCode"};
    /** A delivery line's copy of its order goods line. */
    private static final String[] SENT_FIELDS = {"contractBillcode", "contractGoodsCode", "goodsNo", "goodsName", "skuCode", "skuNo", "skuName",
            "partsnameNumunit", "warehouseName", "goodsCamount", "contractGoodsPrice", "pricesetNprice", "contractGoodsMoney", "memberBcode", "tenantCode"};
    private static final String[] EXPRESS = {"expressCode", "expressName", "packageBillno", "packageMode"};

    private Actions() {
    }

    /** The action the API code names, done; null when the code names none (or, done, leaves the call to the generic rules). */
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
            case "oc.shopping.sendSaveContract":
            case "oc.shopping.sendSaveContractByRule":
                return place(plain, maps(json.get("orderDomainList")));
            case "oc.contract.sendsaveContract": // a pre-sale order made official
                return place(plain, maps(json.get("ocContractDomain")));
            case "oc.contract.queryOcContractByContractNbillCode": { // the orders of a session code, posted as auctionCode
                List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> order : found(tableOf("Contract"), keys(filter, "tenantCode"))) {
                    if (!blank(plain.get("auctionCode")) && plain.get("auctionCode").equals(String.valueOf(order.get("contractNbillcode")))) {
                        orders.add(order);
                    }
                }
                return query("Contract", orders, new HashMap<String, Object>(), true);
            }
            case "oc.contract.sendUpdateBatchGoodsInfo": { // cancelled goods off their order lines; an order with none left cancelled
                int changed = 0;
                for (Map<String, Object> cancel : maps(json.get("mapList"))) {
                    Map<String, Object> line = blank(cancel.get("contractBillcode")) ? null
                            : first("ContractGoods", keys(cancel, "contractBillcode", "skuBarcode", "tenantCode"));
                    if (line == null) {
                        continue;
                    }
                    BigDecimal left = amount(line.get("goodsCamount")).subtract(amount(cancel.get("goodsCamount")));
                    line.put("goodsCamount", left);
                    if (left.signum() <= 0) {
                        line.put("dataState", -1);
                    }
                    boolean none = true;
                    for (Map<String, Object> other : named(tableOf("ContractGoods"), keys(line, "contractBillcode", "tenantCode"))) {
                        none &= Integer.valueOf(-1).equals(toInt(other.get("dataState")));
                    }
                    Map<String, Object> order = byCode("Contract", "contractBillcode", line);
                    if (none && order != null) {
                        order.put("dataState", -1);
                    }
                    changed++;
                }
                return changed == 0 ? failure("no record") : success(changed);
            }
            case "oc.sendEcidedMoney": { // the buyer's balance against what the order asks
                Map<String, Object> order = mapOf(json.get("ocContractDomain"));
                if (order.isEmpty()) {
                    return failure("no record");
                }
                BigDecimal balance = BigDecimal.ZERO;
                for (Map<String, Object> account : found(tableOf("FaccountOuter"), keys(order, "tenantCode"))) {
                    if (!blank(order.get("memberBcode")) && String.valueOf(order.get("memberBcode")).equals(String.valueOf(account.get("merchantCode")))) {
                        balance = balance.add(amount(account.get("faccountAmount")));
                    }
                }
                Map<String, Object> figures = new LinkedHashMap<String, Object>();
                figures.put("dataBmoney", amount(order.get("dataBmoney")));
                figures.put("balance", balance);
                Map<String, Object> answer = balance.compareTo(amount(order.get("dataBmoney"))) >= 0 ? success(figures) : failure("余额不足");
                answer.put("dataObj", figures);
                return answer;
            }
            case "oc.contract.queryAllUserOcConsumeBigDataPage":
                return consumption(map, "memberBcode", true);
            case "oc.contract.queryAllOcConsumeBigDataForSellerPage":
                return consumption(map, "memberCode", true);
            case "oc.contract.queryAllOcConsumeBigDataByDay":
                return consumption(map, "day", false);
            case "oc.contractEngine.sendContractNext": { // the order's next step; the posted shipment on its packages
                Map<String, Object> order = byCode("Contract", "contractBillcode", filter);
                Map<String, Object> moved = next("Contract", order, map, ORDER_STEPS);
                if (Boolean.TRUE.equals(moved.get("success"))) {
                    for (Map<String, Object> pack : named(tableOf("Package"), keys(order, "contractId"))) {
                        express(pack, map);
                    }
                }
                return moved;
            }
            case "oc.contract.updateContractEcflagstate": { // the proof and its state; the engine moves the order
                Map<String, Object> order = byCode("Contract", "contractBillcode", filter);
                if (order == null) {
                    return failure("no record");
                }
                if (!blank(plain.get("contractEcurl"))) {
                    order.put("contractEcurl", plain.get("contractEcurl"));
                }
                if (toInt(plain.get("dataState")) != null) {
                    order.put("contractEcflag", toInt(plain.get("dataState")));
                }
                return success(view("Contract", order));
            }
            case "oc.contractEngine.updateContractSubMoney": { // a new price: the order's money and what is to pay
                Map<String, Object> order = byCode("Contract", "contractId", filter);
                String money = String.valueOf(plain.get("modifyMoney")).trim();
                if (order == null || !money.matches("-?\\d+(\\.\\d+)?")) {
                    return failure("no record");
                }
                order.put("contractMoney", new BigDecimal(money));
                order.put("dataBmoney", new BigDecimal(money));
                return success(view("Contract", order));
            }
            case "oc.contract.updateSendNum":
            case "oc.sendUpdateTopNum.updateTopNum": { // shipped quantities onto the order goods lines
                int changed = 0;
                for (Map<String, Object> line : maps(json.get("goodsSendNumBeanList"))) {
                    changed += send(line, line);
                }
                return changed == 0 ? failure("no record") : success(changed);
            }
            case "sg.sendgoods.updateContractgoodsInfo": { // a delivery's quantities onto the order's and the pool's lines
                Map<String, Object> delivery = mapOf(json.get("sgSendgoodsDomain"));
                int changed = 0;
                for (Map<String, Object> line : maps(delivery.get("sgSendgoodsGoodsDomainList"))) {
                    changed += send(line, delivery);
                }
                return changed == 0 ? failure("no record") : success(changed);
            }
            case "oc.contract.makeContractGoodsDomainList": { // the order goods lines of cart lines or SKUs
                Map<String, Object> order = mapOf(json.get("ocContractDomain"));
                List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> cart : named(tableOf("ShoppingGoods"), keys(filter, "shoppingGoodsId"))) {
                    lines.add(line(cart, cart));
                }
                for (Map<String, Object> asked : maps(json.get("skuIdList"))) {
                    Map<String, Object> sku = sku(asked, order.get("tenantCode"));
                    if (sku != null) {
                        lines.add(line(sku, asked));
                    }
                }
                for (Map<String, Object> line : lines) {
                    line.put("contractBillcode", plain.get("contractBillcode"));
                    line.putAll(keys(order, "memberBcode", "tenantCode"));
                }
                return success(lines);
            }
            case "oc.contract.getFreightFare": { // the buyer's freight rate on the goods money, up to its cap
                BigDecimal money = BigDecimal.ZERO;
                Map<String, Object> buyer = new LinkedHashMap<String, Object>();
                for (Map<String, Object> line : maps(json.get("ocContractGoodsDomainList"))) {
                    money = money.add(money(line));
                    buyer.put("userinfoCode", line.get("memberBcode"));
                    buyer.put("tenantCode", line.get("tenantCode"));
                }
                buyer.put("userinfoQuaKey", "FreightSettings");
                Map<String, Object> setting = buyer.get("userinfoCode") == null ? null : first("UserinfoQua", buyer);
                boolean under = setting != null && amount(setting.get("userinfoQuaVaule1")).compareTo(money) > 0;
                return success(under ? money.multiply(amount(setting.get("userinfoQuaVaule"))).divide(new BigDecimal(100)) : BigDecimal.ZERO);
            }
            case "oc.contract.queryForFreightSum":
                return figures(tableOf("Contract"), plain, json);
            case "fuji.ztOrder.queryOrderIsFlag": { // the ERP's record of each order it entered (erpCode), by bill code
                Map<String, Object> erp = new LinkedHashMap<String, Object>();
                String bills = plain.get("orderBillList");
                for (Map<String, Object> record : blank(bills) ? new ArrayList<Map<String, Object>>()
                        : named(tableOf("ZtOrder"), Collections.<String, Object>singletonMap("contractBillcode", bills))) {
                    if (blank(record.get("erpCode"))) {
                        continue;
                    }
                    Map<String, Object> copy = new LinkedHashMap<String, Object>(record);
                    for (String key : new String[]{"erpCode", "erpDate"}) {
                        copy.put(key, copy.get(key) == null ? null : String.valueOf(copy.get(key)));
                    }
                    erp.put(String.valueOf(record.get("contractBillcode")), copy);
                }
                return success(erp);
            }
            case "fuji.ztOrder.queryOrderIsMsg": { // what the ERP says of an order it holds no code for
                Map<String, Object> record = byCode("ZtOrder", "contractBillcode", filter);
                return success(record == null ? null : record.get("erpMsg"));
            }
            case "oc.contract.getCountMoneyNew":
                return countMoney(map);
            case "oc.shopping.makeOcShoppingDomain": { // one package of one line: the posted goods at its SKU's price
                Map<String, Object> goods = mapOf(json.get("goodsBean")), session = mapOf(json.get("userSession"));
                Map<String, Object> sku = sku(goods, session.get("tenantCode"));
                if (sku == null) {
                    return failure("no record");
                }
                Map<String, Object> line = line(sku, goods);
                Map<String, Object> shopping = new LinkedHashMap<String, Object>();
                shopping.put("shoppingType", blank(goods.get("contractType")) ? "00" : goods.get("contractType"));
                shopping.put("tenantCode", session.get("tenantCode"));
                shopping.put("memberBcode", session.get("userPcode"));
                shopping.put("goodsNum", line.get("goodsNum"));
                shopping.put("contractInmoney", line.get("contractGoodsMoney"));
                shopping.put("shoppingpackageList", Collections.singletonList(
                        Collections.singletonMap("shoppingGoodsList", Collections.singletonList(line))));
                return success(shopping);
            }
            case "oc.contract.queryUserCon": { // the buyer's coupons that one of the posted goods meets
                Map<String, Object> check = mapOf(json.get("pmCheckBean"));
                Map<String, Object> user = mapOf(check.get("userBean")); // the member named (by an operator), else the user
                Map<String, Object> buyer = keys(user, blank(user.get("memberCode")) ? "userCode" : "memberCode");
                buyer.putAll(keys(check, "tenantCode"));
                List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> coupon : found(tableOf("UserCoupon"), buyer)) {
                    for (Map<String, Object> goods : maps(json.get("pmContractGoodsDomainList"))) {
                        if (meets(goods, coupon)) {
                            coupons.add(coupon);
                            break;
                        }
                    }
                }
                return success(coupons);
            }
            case "wh.storeGoods.checkStoreGoodsBySap":
                return success(JSON.valueToTree(stock(json.get("paramStr"))).toString());
            case "sg.sendgoods.sendSaveSendgoods":
            case "sg.ocContractBase.sendSaveSplitSendgoods": // a new delivery starts at the engine's first step, then is saved
                mapOf(json.get("sgSendgoodsDomain")).put("dataState", 0);
                return null;
            case "sg.sendgoodsEngine.sendSendgoodsNext":
                return next("Sendgoods", byCode("Sendgoods", "sendgoodsCode", filter), map, DELIVERY_STEPS);
            case "sg.ocContractBase.sendSgOccontractPoolSendgoods":
                return deliver(mapOf(json.get("ocContractReDomain")));
            case "sg.ocContractBase.sendSendgoodsGoods": { // sent: the delivery shipped, with its express and log
                Map<String, Object> log = mapOf(json.get("sgSendgoodsLogDomain"));
                Map<String, Object> delivery = byCode("Sendgoods", "sendgoodsCode", log);
                if (delivery == null) {
                    return failure("no record");
                }
                delivery.put("dataState", 9); // shipped
                express(delivery, log);
                merge("Sendgoods", delivery, Collections.<String, Object>singletonMap("sgSendgoodsLogDomainList", Collections.singletonList(log)));
                return success(view("Sendgoods", delivery));
            }
            case "sg.sendgoods.autoSend": { // dispatch: each delivery not cancelled nor dispatched yet
                int dispatched = 0;
                for (Map<String, Object> delivery : tableOf("Sendgoods")) {
                    Integer state = toInt(delivery.get("dataState")), next = toInt(delivery.get("dataOpnextbillstate"));
                    if ((next == null || next == 0) && (state == null || state >= 0)) {
                        delivery.put("dataOpnextbillstate", 1);
                        dispatched++;
                    }
                }
                return success(dispatched);
            }
            default:
                return null;
        }
    }

    private static Map<Integer, Integer> steps(Integer... states) {
        Map<Integer, Integer> steps = new HashMap<Integer, Integer>();
        for (int i = 0; i + 1 < states.length; i++) {
            steps.put(states[i], states[i + 1]);
        }
        return steps;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mapOf(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    /** The objects of a posted list (a single object as a list of one). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        for (Object element : value instanceof List ? (List<Object>) value : Collections.singletonList(value)) {
            if (element instanceof Map) {
                maps.add((Map<String, Object>) element);
            }
        }
        return maps;
    }

    /** The record of the table its code (with the tenant) names; null without the code. */
    private static Map<String, Object> byCode(String name, String code, Map<String, ?> given) {
        if (blank(given.get(code))) {
            return null;
        }
        Map<String, Object> keys = new LinkedHashMap<String, Object>();
        keys.put(code, given.get(code));
        if (!blank(given.get("tenantCode"))) {
            keys.put("tenantCode", given.get("tenantCode"));
        }
        return first(name, keys);
    }

    /** The record moves to the posted dataState, else to the step after its own; none after the last. */
    private static Map<String, Object> next(String name, Map<String, Object> record, Map<String, Object> map, Map<Integer, Integer> steps) {
        if (record == null) {
            return failure("no record");
        }
        Integer state = toInt(map.get("dataState"));
        state = state != null ? state : steps.get(toInt(record.get("dataState")));
        if (state == null) {
            return failure("no next step from state " + record.get("dataState"));
        }
        record.put("dataState", state);
        return success(view(name, record));
    }

    private static void express(Map<String, Object> record, Map<String, Object> posted) {
        for (String key : EXPRESS) {
            if (!blank(posted.get(key))) {
                record.put(key, posted.get(key));
            }
        }
    }

    private static BigDecimal quantity(Map<String, Object> line) {
        for (String key : QUANTITY) {
            if (!blank(line.get(key))) {
                return amount(line.get(key));
            }
        }
        return BigDecimal.ZERO;
    }

    /** A line's money: its own, else its price times its quantity. */
    private static BigDecimal money(Map<String, Object> line) {
        return !blank(line.get("contractGoodsMoney")) ? amount(line.get("contractGoodsMoney"))
                : amount(line.get("contractGoodsPrice")).multiply(quantity(line));
    }

    /**
     * Places each order, or none when one has no goods lines (in its packages or its goodsList): a new bill code,
     * where missing its goods number and money (dataBmoney too) from its lines, awaiting payment (1); stored as
     * a save stores it, its lines answered as its goodsList. Answers the bill codes.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> place(Map<String, String> plain, List<Map<String, Object>> orders) {
        List<List<Map<String, Object>>> goods = new ArrayList<List<Map<String, Object>>>();
        for (Map<String, Object> order : orders) {
            List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> pack : maps(order.get("packageList"))) {
                lines.addAll(maps(pack.get("contractGoodsList")));
            }
            if (lines.isEmpty()) {
                lines = maps(order.get("goodsList"));
            } else {
                order.remove("goodsList"); // the packages' lines again (a pre-sale order made official)
            }
            if (lines.isEmpty()) {
                return failure("订单商品为空");
            }
            goods.add(lines);
        }
        if (orders.isEmpty()) {
            return failure("no order");
        }
        answers("Contract", "goodsList", "ContractGoods", "contractId");
        List<String> bills = new ArrayList<String>();
        for (int i = 0; i < orders.size(); i++) {
            Map<String, Object> order = orders.get(i);
            BigDecimal num = BigDecimal.ZERO, money = BigDecimal.ZERO;
            for (Map<String, Object> line : goods.get(i)) {
                num = num.add(quantity(line));
                money = money.add(money(line));
            }
            Object[] totals = {"contractBillcode", String.valueOf(COUNTER.getAndIncrement()), "goodsNum", num, "contractMoney", money,
                    "dataBmoney", money, "dataState", ORDER_STEPS.get(0)};
            for (int t = 0; t < totals.length; t += 2) {
                if (blank(order.get(totals[t]))) {
                    order.put((String) totals[t], totals[t + 1]);
                }
            }
            bills.add(String.valueOf(order.get("contractBillcode")));
            store(tableOf("Contract"), "Contract", order, new LinkedHashMap<String, Object>(plain));
        }
        return success(String.join(",", bills));
    }

    /**
     * Adds the line's quantity to the sent quantity (contractGoodsSendnum) of the order goods line it names, and of
     * its copy in the shipping pool; the order's bill code and tenant from the context where the line lacks them.
     */
    private static int send(Map<String, Object> line, Map<String, Object> context) {
        Map<String, Object> keys = keys(line, LINE_KEYS);
        for (Map.Entry<String, Object> e : keys(context, "contractBillcode", "tenantCode").entrySet()) {
            if (blank(keys.get(e.getKey()))) {
                keys.put(e.getKey(), e.getValue());
            }
        }
        if (blank(keys.get("contractBillcode")) && blank(keys.get("contractGoodsId")) && blank(keys.get("contractGoodsCode"))) {
            return 0;
        }
        int changed = 0;
        for (String table : new String[]{"ContractGoods", "OccontractGoods"}) {
            Map<String, Object> goods = first(table, keys);
            if (goods != null) {
                goods.put("contractGoodsSendnum", amount(goods.get("contractGoodsSendnum")).add(quantity(line)));
                changed++;
            }
        }
        return changed;
    }

    /**
     * The orders the map names grouped by buyer (memberBcode), seller (memberCode) or day (of gmtCreate): each group
     * its key, its count of orders and its contractMoney and dataBmoney added up; pages as {list, total}.
     */
    private static Map<String, Object> consumption(Map<String, Object> map, String key, boolean paged) {
        Map<String, Map<String, Object>> groups = new TreeMap<String, Map<String, Object>>();
        for (Map<String, Object> order : found(tableOf("Contract"), map)) {
            String k = key.equals("day") ? day(order.get("gmtCreate")) : String.valueOf(order.get(key));
            if (!groups.containsKey(k)) {
                groups.put(k, new LinkedHashMap<String, Object>(Collections.singletonMap(key, k)));
            }
            Map<String, Object> group = groups.get(k);
            group.put("count", amount(group.get("count")).add(BigDecimal.ONE));
            for (String money : new String[]{"contractMoney", "dataBmoney"}) {
                group.put(money, amount(group.get(money)).add(amount(order.get(money))));
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(groups.values());
        return paged ? query("ConsumeBigData", list, map, true) : success(list);
    }

    /** The SKU the posted goods name (skuId, skuCode or skuNo) of the tenant; null when they name none. */
    private static Map<String, Object> sku(Map<String, Object> goods, Object tenantCode) {
        Map<String, Object> keys = keys(goods, "skuId", "skuCode", "skuNo");
        if (keys.isEmpty()) {
            return null;
        }
        if (!blank(tenantCode)) {
            keys.put("tenantCode", tenantCode);
        }
        return first("Sku", keys);
    }

    /** An order goods line of a cart line or SKU: its fields, the asked quantity (else its own, else 1), its price and money. */
    private static Map<String, Object> line(Map<String, Object> stored, Map<String, Object> asked) {
        Map<String, Object> line = new LinkedHashMap<String, Object>(stored);
        line.remove("dataState");
        BigDecimal num = quantity(asked).signum() > 0 ? quantity(asked) : quantity(stored).signum() > 0 ? quantity(stored) : BigDecimal.ONE;
        BigDecimal price = amount(blank(stored.get("contractGoodsPrice")) ? stored.get("pricesetNprice") : stored.get("contractGoodsPrice"));
        line.put("goodsNum", num);
        line.put("goodsCamount", num);
        line.put("contractGoodsPrice", price);
        line.put("contractGoodsMoney", price.multiply(num));
        return line;
    }

    /**
     * The orders the map names (its gmtCreate: those of that day on): their count, the money to pay (dataBmoney),
     * their refunds' money, and what remains.
     */
    private static Map<String, Object> countMoney(Map<String, Object> map) {
        Map<String, Object> filter = new LinkedHashMap<String, Object>(map);
        String since = day(filter.remove("gmtCreate"));
        List<Object> bills = new ArrayList<Object>();
        BigDecimal toPay = BigDecimal.ZERO, refunded = BigDecimal.ZERO;
        for (Map<String, Object> order : found(tableOf("Contract"), filter)) {
            String day = day(order.get("gmtCreate"));
            if (since.isEmpty() || day.isEmpty() || day.compareTo(since) >= 0) {
                bills.add(order.get("contractBillcode"));
                toPay = toPay.add(amount(order.get("dataBmoney")));
            }
        }
        for (Map<String, Object> refund : bills.isEmpty() ? new ArrayList<Map<String, Object>>()
                : named(tableOf("Refund"), Collections.<String, Object>singletonMap("contractBillcode", bills))) {
            refunded = refunded.add(amount(refund.get("refundMoney")));
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("ocCountTools", bills.size());
        result.put("sumDataBmoney", toPay);
        result.put("sumRefundMoney", refunded);
        result.put("sumMoney", toPay.subtract(refunded));
        return success(result);
    }

    /** A coupon meets the goods when each code of the goods that the coupon names too is the same there. */
    private static boolean meets(Map<String, Object> goods, Map<String, Object> coupon) {
        for (Map.Entry<String, Object> e : goods.entrySet()) {
            String key = e.getKey();
            if ((isKey(key) || key.endsWith("No")) && !blank(e.getValue()) && !blank(coupon.get(key))
                    && !String.valueOf(e.getValue()).equals(String.valueOf(coupon.get(key)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The stock check: each posted line (goodsNo, skuNo or skuCode; warehouseCode) against the supply (goodsSupplynum)
     * of the stock records it names; the answer as the caller parses it, failing with the lines short of stock.
     */
    private static Map<String, Object> stock(Object posted) {
        List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>(), missing = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> line : maps(posted)) { // the lines, or an object holding them
            boolean holds = false;
            for (Object value : line.values()) {
                holds |= value instanceof List && lines.addAll(maps(value));
            }
            if (!holds) {
                lines.add(line);
            }
        }
        for (Map<String, Object> line : lines) {
            Map<String, Object> goods = keys(line, "goodsNo", "skuNo", "skuCode"), keys = new LinkedHashMap<String, Object>(goods);
            keys.putAll(keys(line, "warehouseCode", "tenantCode"));
            Set<String> carried = carried(tableOf("StoreSku"), keys);
            BigDecimal supply = BigDecimal.ZERO;
            for (Map<String, Object> store : tableOf("StoreSku")) {
                if (test(store, goods, carried, false) > 0 && test(store, keys, carried, false) > 0) {
                    supply = supply.add(amount(store.get("goodsSupplynum")));
                }
            }
            if (quantity(line).compareTo(supply) > 0) {
                Map<String, Object> shortOf = new LinkedHashMap<String, Object>(line);
                shortOf.put("goodsSupplynum", supply);
                missing.add(shortOf);
            }
        }
        Map<String, Object> answer = lines.isEmpty() ? failure("no goods") : missing.isEmpty() ? success(lines) : failure("库存不足");
        if (!missing.isEmpty()) {
            answer.put("dataObj", missing);
        }
        return answer;
    }

    /**
     * A delivery of the order from the shipping pool: the posted lines (quantity goodsNum, else what is left of the
     * order line) copied from the order's goods lines, none beyond what is left; answers the stored delivery.
     */
    private static Map<String, Object> deliver(Map<String, Object> posted) {
        Map<String, Object> order = byCode("Contract", "contractBillcode", posted);
        if (order == null) {
            return failure("no record");
        }
        List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        BigDecimal num = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Map<String, Object> asked : maps(posted.get("goodsList"))) {
            Map<String, Object> keys = keys(asked, LINE_KEYS);
            keys.put("contractBillcode", order.get("contractBillcode"));
            Map<String, Object> goods = first("ContractGoods", keys);
            if (goods == null) {
                return failure("no record");
            }
            BigDecimal left = amount(blank(goods.get("goodsCamount")) ? goods.get("goodsNum") : goods.get("goodsCamount"))
                    .subtract(amount(goods.get("contractGoodsSendnum")));
            BigDecimal sent = quantity(asked).signum() > 0 ? quantity(asked) : left;
            if (sent.compareTo(left) > 0) {
                return failure("结余数量不足");
            }
            Map<String, Object> line = keys(goods, SENT_FIELDS);
            line.put("sendgoodsGoodsCamount", sent);
            lines.add(line);
            num = num.add(sent);
            money = money.add(amount(goods.get("contractGoodsPrice")).multiply(sent));
        }
        if (lines.isEmpty()) {
            return failure("no goods");
        }
        Map<String, Object> delivery = keys(order, "contractBillcode", "tenantCode", "memberBcode", "memberBname", "memberCode", "memberName",
                "goodsSupplierCode", "contractType", "contractPumode", "channelCode");
        delivery.put("sendgoodsCode", null);
        delivery.putAll(keys(posted, "goodsSupplierName"));
        delivery.put("sendgoodsRemark", posted.get("contractRemark"));
        delivery.put("goodsNum", num);
        delivery.put("goodsMoney", money);
        delivery.put("sgSendgoodsGoodsDomainList", lines);
        return success(view("Sendgoods", store(tableOf("Sendgoods"), "Sendgoods", delivery, Collections.<String, Object>emptyMap())));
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
