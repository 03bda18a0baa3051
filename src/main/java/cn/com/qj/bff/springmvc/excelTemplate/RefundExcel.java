/*
 * Builds the column list for a store refund-order sheet. It returns sixteen maps in display order,
 * each pairing header text under showName with a row property key under dataName. A fresh list is
 * created on every call.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundExcel {
    /**
     * 获取excel参数 -门店退货单
     */
    public static List<Map<String, Object>> covertRefundOrderExcelParam(){
        // Reuses reMap by reassigning a new HashMap before each column, for the same reason as in
        // GoodsExcel: adding one map twice would duplicate a column.
        List<Map<String, Object>> result = new ArrayList<>();
        Map<String, Object> reMap = new HashMap<>();
        reMap.put("showName", "所属区域");
        reMap.put("dataName", "memberMname");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "退单号");
        reMap.put("dataName", "refundCode");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店编码");
        reMap.put("dataName", "memberCcode");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店名称");
        reMap.put("dataName", "memberBname");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "门店类型");
        reMap.put("dataName", "memberCname");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "申请时间");
        reMap.put("dataName", "gmtCreate");
        result.add(reMap);

        // Quantity and amount columns come in three pairs: requested, refund and actual. Each pair
        // is placed quantity first, then amount.
        reMap = new HashMap<>();
        reMap.put("showName", "申请退货数量");
        reMap.put("dataName", "goodsCamount");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "申请退货退货金额");
        reMap.put("dataName", "contractRefundMoney");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "退货数量");
        reMap.put("dataName", "refundGoodsNum");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "退货金额");
        reMap.put("dataName", "refundMoney1");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "实际退货数量");
        reMap.put("dataName", "contractGoodsSendnum1");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "实际退货金额");
        reMap.put("dataName", "refundGoodsNum1");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "审核时间");
        reMap.put("dataName", "refundAudate");
        result.add(reMap);

        reMap = new HashMap<>();
        reMap.put("showName", "审核人");
        reMap.put("dataName", "refundUname");
        result.add(reMap);

        // Here memo is headed as the audit opinion, not as an error reason as in the GoodsExcel
        // layouts.
        reMap = new HashMap<>();
        reMap.put("showName", "审核意见");
        reMap.put("dataName", "memo");
        result.add(reMap);

        // dataState is listed as a raw state value; no conversion to readable status text happens
        // here.
        reMap = new HashMap<>();
        reMap.put("showName", "退单状态");
        reMap.put("dataName", "dataState");
        result.add(reMap);
        return result;
    }
}
