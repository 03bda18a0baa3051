/*
 * Builds the column list for the store export. Each entry is a map that pairs the header label
 * shown in the sheet (showName) with the record field the column reads (dataName). The columns
 * appear in the order the entries are added.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导出模板-门店
 */
public class StoreExcel {

    /**
     * Returns a new list of eight entries on every call, so a caller may reorder or trim it
     * without affecting other exports. The list order is the column order, running from the store
     * code to the split-payment flag.
     */
    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        List<Map<String, Object>> result = new ArrayList<>();
        // reMap is pointed at a new HashMap before each column is filled, so no two entries share
        // a map.
        Map<String, Object> reMap = null;

        reMap = new HashMap<>();
        reMap.put("showName", "门店编码");
        reMap.put("dataName", "userinfoOcode");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店名称");
        reMap.put("dataName", "userinfoCompname");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店类型");
        reMap.put("dataName", "companyType");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店区域");
        reMap.put("dataName", "userinfoScope");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店状态");
        reMap.put("dataName", "dataState");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "地址");
        reMap.put("dataName", "companyAddress");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "价格组");
        reMap.put("dataName", "ifUserinfoOrderStr");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "是否为二八分账门店");
        reMap.put("dataName", "userinfoPaybalance");
        result.add(reMap);
        return result;
    }
}
