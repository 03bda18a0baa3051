/*
 * Builds the ten columns of the user credit-limit export in display order. Each map pairs the
 * header shown in the sheet (showName) with the data key to read (dataName). A new list is built
 * on every call, so callers may change it freely.
 */
package cn.com.qj.bff.controller.crp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导出模板-用户信用额度
 */
public class ExcelExportTemplate {

    public static List<Map<String, Object>> covertHeadExcelParam() {
        List<Map<String, Object>> result = new ArrayList<>();
        Map<String, Object> reMap = null;

        // Each column gets its own new map. Reusing one map would make every list entry the same
        // object, holding only the last column.
        reMap = new HashMap<>();
        reMap.put("showName", "申请单号");
        reMap.put("dataName", "rechargeCode");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "客户编码");
        reMap.put("dataName", "userinfoCode");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "客户名称");
        reMap.put("dataName", "userinfoName");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "类型");
        reMap.put("dataName", "rechargeType");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "授信额度");
        reMap.put("dataName", "rechargeAllmoney");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "可用额度");
        reMap.put("dataName", "rechargeSmoney");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "冻结额度");
        reMap.put("dataName", "frozenQuota");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "开始日期");
        reMap.put("dataName", "rechargeStart");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "结束日期");
        reMap.put("dataName", "rechargeEnd");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "状态");
        reMap.put("dataName", "dataState");
        result.add(reMap);
        // List order is column order, from the request number first to the status last.
        return result;
    }
}
