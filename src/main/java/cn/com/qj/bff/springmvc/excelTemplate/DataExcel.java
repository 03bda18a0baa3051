/*
 * Builds the column list for the store business data export. Each entry is a map whose showName is
 * the column heading text and whose dataName names the data field for that column.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导出模板-门店经营数据
 */
public class DataExcel {

    public static List<Map<String, Object>> covertbusinessDatarRetailerExcelParam() {
        List<Map<String, Object>> result = new ArrayList<>();
        // A fresh HashMap is made for each column. Reusing one map would leave every list entry
        // pointing at the same object, all showing the last column.
        Map<String, Object> reMap = null;

        reMap = new HashMap<>();
        reMap.put("showName", "所属区域");
        reMap.put("dataName", "areaName");
        result.add(reMap);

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
        reMap.put("dataName", "mschannelName");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "订单数");
        reMap.put("dataName", "orderNum");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "商品数量");
        reMap.put("dataName", "goodsNum");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "订单金额");
        reMap.put("dataName", "contractMoney");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "退单金额");
        reMap.put("dataName", "refundMoney");
        result.add(reMap);
        // The list holds eight entries in the order added, from areaName first to refundMoney
        // last, and a new list is built on every call.
        return result;
    }
}
