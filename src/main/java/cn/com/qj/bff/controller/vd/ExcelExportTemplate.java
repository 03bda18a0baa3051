/*
 * Builds the column lists for four account exports: balance details, deposit details, credit
 * details and store accounts. Each map pairs a header (showName) with the data key it is read from
 * (dataName). Every call returns a newly built list whose order is the column order.
 */
package cn.com.qj.bff.controller.vd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户导出模板：表头名（showName）与数据字段（dataName）
 */
public class ExcelExportTemplate {

    /** 余额明细 **/
    public static List<Map<String, Object>> payBalanceDetailsPageExcelParam() {

        // Nine columns, from account number to transaction time, with the memo between the
        // business order number and the time.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "账户编号");
        paramMap.put("dataName", "faccountOuterNo");
        mapList.add(paramMap);

        // A new map per column is needed. Putting into the same map again would overwrite the
        // previous column and leave the list holding one map several times.
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户编号");
        paramMap.put("dataName", "userOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易类型");
        paramMap.put("dataName", "orderDc");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "账户余额");
        paramMap.put("dataName", "faccountAfamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "业务单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "paymentOrderMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    /** 定金明细 **/
    public static List<Map<String, Object>> depositDetailsPageExcelParam() {

        // Seven columns. Unlike balance details, this list has no balance or memo column, and its
        // type, amount and time headers are shorter.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "账户编号");
        paramMap.put("dataName", "faccountOuterNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户编号");
        paramMap.put("dataName", "userOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "类型");
        paramMap.put("dataName", "orderDc");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "业务单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    /** 授信明细 **/
    public static List<Map<String, Object>> creditDetailsPageExcelParam() {

        // Eight columns: the deposit columns plus a credit balance, read from the same
        // faccountAfamount key that balance details shows as account balance.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "账户编号");
        paramMap.put("dataName", "faccountOuterNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户编号");
        paramMap.put("dataName", "userOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "类型");
        paramMap.put("dataName", "orderDc");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "授信余额");
        paramMap.put("dataName", "faccountAfamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "业务单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    /** 门店账户 **/
    public static List<Map<String, Object>> AccountManagementPageExcelParam() {

        // Nine columns of per-store figures. The customer number is read from userinfoOcode here,
        // while the three detail lists read userOcode.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户编号");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所在地区");
        paramMap.put("dataName", "provinceCity");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "信用额度");
        paramMap.put("dataName", "creditLimit");
        // Credit limit and credit balance come from separate keys, creditLimit and
        // creditAccountBlance.
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "信用余额");
        paramMap.put("dataName", "creditAccountBlance");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预存款余额");
        paramMap.put("dataName", "expAccountBalance");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "定金");
        paramMap.put("dataName", "vdSum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "应收金额");
        paramMap.put("dataName", "receivableAmount");
        // Receivable and available amounts are read as given; no column is computed from the
        // others here.
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "可用金额");
        paramMap.put("dataName", "availableAmount");
        mapList.add(paramMap);

        return mapList;
    }
}
