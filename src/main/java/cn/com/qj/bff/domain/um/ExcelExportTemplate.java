/*
 * Builds the column layouts used by spreadsheet exports. Each public static method returns a new
 * list of two-entry maps: "showName" holds the Chinese header text and "dataName" holds the key of
 * the record field that fills that column. The columns appear in the order they are added, because
 * the list is an ArrayList. The methods share no state and never call one another, so they can be
 * called in any order, repeatedly, or from several threads. Each call allocates fresh lists and
 * maps that belong to the caller, who may change them without affecting later calls.
 */
package cn.com.qj.bff.domain.um;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has only static methods and no fields, and no instances are created here. Many
 * header/key pairs recur across methods, such as organisation, channel, customer, goods number and
 * creation time. A change to one of them must therefore be repeated in every method that carries
 * it, since nothing is shared.
 */
public class ExcelExportTemplate {

    /**
     * Returns 17 columns for the customer list: company name, type, qualification, certificate
     * number, contact name and phone, invoice phone, bank name and account, invoice address,
     * province, city, bank line code, profile, registration time, review status and review time.
     * The list is never null or empty.
     */
    public static List<Map<String,Object>> covertUserHeadExcelParam(){

        // The list starts empty and only grows by add. Nothing is removed, so its final size
        // equals the number of add calls below, which is 17 here.
        List<Map<String, Object>> mapList = new ArrayList<>();

        // Every entry gets exactly two keys. The values are Strings even though the map is typed
        // Object, so a reader of "showName" or "dataName" receives a String at runtime.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        // Each column needs a new map, because the list keeps references rather than copies. If
        // one map were reused, every list slot would point to the same object and end up holding
        // only the last header and key written.
        paramMap = new HashMap<>();
        paramMap.put("showName", "类型");
        paramMap.put("dataName", "userinfoType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "资质");
        paramMap.put("dataName", "userinfoQuality");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "企业统一信用代码/身份证号");
        paramMap.put("dataName", "userinfoCertNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人姓名");
        // This key mixes an underscore with camel case. It is stored exactly as written, and
        // HashMap string keys compare by exact equality, so no case or separator normalisation
        // happens here.
        paramMap.put("dataName", "userinfo_conTacts");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人电话");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发票打印电话");
        paramMap.put("dataName", "userinfoPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "开户行名称");
        paramMap.put("dataName", "userinfo_userinfoCert1No");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "银行账号");
        paramMap.put("dataName", "userinfo_userinfoCert2No");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发票打印地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "省");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联行号代码");
        paramMap.put("dataName", "userinfoQua_CompanyLineCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "公司简介 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // gmtCreate is the most widely reused key in this class. It appears under different
        // labels, such as registration time here, order time, shipment creation date, creation
        // time, transaction date and application time, depending on the method.
        paramMap.put("showName", "注册时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // dataState fills a status-type column in many methods. Here it is labelled review status;
        // other methods label it order status, store status or distributor status.
        paramMap.put("showName", "审核状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "userinfoapplyDate");
        mapList.add(paramMap);

        // The 17 maps go back in insertion order. The first added, company name, becomes the first
        // column.
        return mapList;
    }

    /**
     * 订单导出excel
     * @return
     */
    public static List<Map<String,Object>> covertYgOrderListParam(){

        // Returns 30 columns. It starts with order and pre-order numbers, organisation, channel,
        // customer name and code, goods number and name, quantity and unit. Five price and amount
        // columns follow, then demand date and rebate flag. Next come six quantity/amount pairs
        // for the stages of fulfilment, and order time closes the list.
        List<Map<String, Object>> mapList = new ArrayList<>();

        // The first map is created on its declaration line. Every later block reassigns the
        // variable to a new map before writing, for the aliasing reason given in the customer
        // export.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Here the pre-order number reads contractNbbillcode and the order number reads
        // contractBillcode. covertYkYsOrderListExport labels contractBillcode as the pre-order
        // number instead, so the two exports do not map these headers the same way.
        paramMap.put("showName", "预订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "custrelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Base price, settlement unit price and trade unit price all carry the same key,
        // contractGoodsPrice. Renaming that key affects all three columns at once.
        paramMap.put("showName", "基准价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Settlement amount and trade amount both carry contractGoodsMoney. Separating them needs
        // two distinct keys, not only two distinct labels.
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        // Demand date reads goodsDay, the same key that covertYkYsOrderListExport labels demand
        // time.
        paramMap.put("showName", "需求日期");
        paramMap.put("dataName", "goodsDay");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "contractGoodsAppraise");
        mapList.add(paramMap);

        // Twelve columns follow in strict quantity-then-amount pairs. Each pair shares a prefix,
        // either dfh, d, dc, y, oa or yf, joined to GoodsCamount for the quantity and to
        // ContractGoodsMoney for the amount. Adding a stage means adding both halves next to each
        // other to keep this pairing.
        paramMap = new HashMap<>();
        paramMap.put("showName", "待发货数量");
        paramMap.put("dataName", "dfhGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "待发货金额");
        paramMap.put("dataName", "dfhContractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "待发货申请数量");
        paramMap.put("dataName", "dGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "待发货申请金额");
        paramMap.put("dataName", "dContractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "待财务审核数量");
        paramMap.put("dataName", "dcGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "待财务审核金额");
        paramMap.put("dataName", "dcContractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货数量");
        paramMap.put("dataName", "yGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货金额");
        paramMap.put("dataName", "yContractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "OA审核数量");
        paramMap.put("dataName", "oaGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "OA审核金额");
        paramMap.put("dataName", "oaContractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预付款数量");
        paramMap.put("dataName", "yfGoodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预付款金额");
        paramMap.put("dataName", "yfContractGoodsMoney");
        mapList.add(paramMap);

        // Order time is added last, so it is the 30th and final column.
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 常规商品仓库列表导出excel
     * @return
     */
    public static List<Map<String,Object>> covertstoreListExcel(){

        // Returns seven columns for the ordinary-goods warehouse list. Factory, warehouse name,
        // goods code and goods name come first, then three stock figures: total, saleable and
        // occupied.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "工厂");
        paramMap.put("dataName", "memberCcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "仓库名称");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuEocode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The three stock figures use goodsNum, goodsSupplynum and goodsSnum. The last two keys
        // also back the available-stock and occupied columns of covertRealTimeStockExcelParam and
        // covertStockRecordExcelParam.
        paramMap.put("showName", "总库存");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "可售库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "占用库存");
        paramMap.put("dataName", "goodsSnum");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 常规商品订单-全部发货单导出excel
     * @return
     */
    public static List<Map<String,Object>> covertSendOutGoodsOrderExcel(){

        // Returns 21 columns for the full shipment-order list. Organisation, channel and customer
        // come first, then pre-order, order and shipment numbers, goods data, four price and
        // amount columns, rebate flag, warehouse, creation date, shipped quantity and amount,
        // status and a posting date.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The pre-order number comes before the order number here, the reverse of
        // covertYgOrderListParam. Column position depends only on the order of the add calls, so
        // swapping these blocks swaps the columns.
        paramMap.put("showName", "预订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品描述");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Base price reads pricesetNprice here, the same as in covertYkYsOrderListExport, while
        // covertYgOrderListParam gives that label contractGoodsPrice.
        paramMap.put("showName", "基准价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Trade price precedes settlement price here, and both carry contractGoodsPrice. Trade
        // amount and settlement amount below both carry contractGoodsMoney.
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "contractGoodsAppraise");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "仓库");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发货单创建日期");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Shipped quantity reuses goodsCamount, which other order exports label as plain quantity.
        // Shipped amount uses contractGoodsAllprice, a key used nowhere else in this class.
        paramMap.put("showName", "发货数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发货金额");
        paramMap.put("dataName", "contractGoodsAllprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "SAP过账日期");
        paramMap.put("dataName", "goodsSpec4");
        mapList.add(paramMap);

        // Returns 21 entries. The posting-date column added just above is the last one.
        return mapList;
    }
    /**
     * 商品预售订单导出
     * @return
     */
    public static List<Map<String,Object>> covertYkYsOrderListExport(){

        // Returns 21 columns for pre-sale orders. Identification and customer fields come first,
        // then goods data, four price and amount columns, demand time, rebate flag, warehouse,
        // status, creation and review times, and the activity name last.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The pre-order number reads contractBillcode, the key the other order exports label as
        // order number. This export has no separate order-number column.
        paramMap.put("showName", "预订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "custrelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品描述");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "基准价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // This is the only method where trade unit price and settlement unit price read different
        // keys, goodsAhnum and contractGoodsPrice. The two amount columns still share
        // contractGoodsMoney.
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "goodsAhnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "需求时间");
        paramMap.put("dataName", "goodsDay");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "contractGoodsAppraise");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "仓库");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Review time reads gmtModified, the last-modified key. The application exports use the
        // same key for their review-time columns.
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Activity name from productareaName is added last, making it the 21st column.
        paramMap.put("showName", "活动名称");
        paramMap.put("dataName", "productareaName");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns five columns for the balance transaction detail: transaction number, transaction
     * date from gmtCreate, transaction type from paymentOrderMemo, amount from orderAmount, and
     * the balance after the entry.
     */
    public static List<Map<String,Object>> covertYkUserBalanceDtExport(){
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "交易单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易日期");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易类型");
        paramMap.put("dataName", "paymentOrderMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The balance here reads faccountAfportion, while the balance summary in
        // covertYkUserBalanceExport reads faccountPortion. The two exports therefore expect
        // different fields for their balance columns.
        paramMap.put("showName", "余额");
        paramMap.put("dataName", "faccountAfportion");
        mapList.add(paramMap);


        return mapList;
    }

    /**
     * Returns six columns for the account balance summary: organisation, channel, user account,
     * user name, account balance and update time. The update time comes from gmtModified.
     */
    public static List<Map<String,Object>> covertYkUserBalanceExport(){
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "用户组织");
        paramMap.put("dataName", "departName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户渠道");
        paramMap.put("dataName", "userinfoChannelname");
        mapList.add(paramMap);

        // The user-account label reads userinfoOcode here. In covertUserHeadExcelParamByYk the
        // same label reads userPhone, and userinfoOcode is labelled user code there, so the same
        // header text points at different fields across exports.
        paramMap = new HashMap<>();
        paramMap.put("showName", "用户账号");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户名称");
        paramMap.put("dataName", "merchantName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "账户余额");
        paramMap.put("dataName", "faccountPortion");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "更新时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns nine columns for the user list. User code, user number and name come first, then
     * organisation, channel, account, type, creation time and status.
     */
    public static List<Map<String,Object>> covertUserHeadExcelParamByYk(){

        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "用户代码");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The user name comes from companyShortname, while the balance summary takes its user-name
        // column from merchantName.
        paramMap.put("showName", "用户名称");
        paramMap.put("dataName", "companyShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户组织");
        paramMap.put("dataName", "departName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户渠道");
        paramMap.put("dataName", "userinfoChannelname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户账号");
        paramMap.put("dataName", "userPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "用户类型");
        paramMap.put("dataName", "userinfoScope");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns 20 columns for the store list. Distributor code and name and business-department
     * code and name come first, then store code, name and type, region and address, and owner name
     * and phone. Settlement status, settlement time and order flag follow, then receiver name,
     * phone and address, the field promoter, status and remark.
     */
    public static List<Map<String,Object>> covertOrderUserInFoPgHeadExcelParam(){

        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "分销商编码");
        paramMap.put("dataName", "userinfoParentCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "经营部编码");
        paramMap.put("dataName", "userinfoDischannelcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所属经营部");
        paramMap.put("dataName", "userinfoDischannelname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The store code reads userinfoCode here, while covertOrderRetailerShopExcelParam and
        // covertStoreExcelParam take their store code or number from userinfoOcode.
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The owner name reads userinfoCon. That key is labelled contact person in the retailer,
        // clinic and channel exports.
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号 ");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻状态");
        paramMap.put("dataName", "gcm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单");
        paramMap.put("dataName", "xd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The three receiver columns stay adjacent in the order name, phone, address. Their keys
        // come from the address* family, not the userinfo* family used by the store columns above.
        paramMap.put("showName", "收货人姓名");
        paramMap.put("dataName", "addressMember");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人电话");
        paramMap.put("dataName", "addressPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "addressDefault");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地推DSR");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns 11 columns for store applications: store name, location, owner name, phone,
     * application time, allocation status, distributor, distributor review status, review reason,
     * review time and remark.
     */
    public static List<Map<String,Object>> covertOrderUserInFoApplicationPgHeadExcelParam(){

        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The store name reads userinfoCorp here. covertOrderRetailersExcelParam labels that key
        // as person in charge, and covertOrderRetailerExcelParam labels it as legal
        // representative.
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCorp");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所在地");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "申请时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分配状态");
        paramMap.put("dataName", "userinfoTestsync");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The review columns run status, reason, time. covertOrderRetailerApplicationExcelParam
        // uses the same three keys but places the time before the status.
        paramMap.put("showName", "分销商审核状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核理由");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 订单零售商审核列表导出
     * @return
     */
    public static List<Map<String,Object>> covertOrderRetailersExcelParam(){

        // Returns 18 columns for the retailer review list. Codes and name, type, administrator and
        // status come first, then settlement, first-login, update and closing times, a closing
        // reason, region, address, person in charge, phones, email and remark.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "分销商编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "外系统编码");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商描述/类型");
        paramMap.put("dataName", "qualityQtypename");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // userinfoConPhone is given to both the administrator column and the contact-mobile column
        // further down, so both columns carry the same key.
        paramMap.put("showName", "分销商管理员");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "首次登录时间");
        paramMap.put("dataName", "userinfoLoginf");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "更新时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "关闭时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "店铺关闭原因 ");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // Region reads address and detailed address reads companyAddress. This split recurs in the
        // store and application exports above.
        paramMap = new HashMap<>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "负责人姓名");
        paramMap.put("dataName", "userinfoCorp");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系电话");
        paramMap.put("dataName", "userinfoTel");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 分销商零售审核列表导出
     * @return
     */
    public static List<Map<String,Object>> covertOrderRetailerUserListExcelParam(){

        // Returns seven columns for a distributor's retail channel list: code, name, contact,
        // phone, approval time, order flag and status.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "渠道编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The approval time reads gmtModified, the same last-modified key that other exports label
        // update time or review time.
        paramMap.put("showName", "审核通过时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单");
        paramMap.put("dataName", "userinfoOrder");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "userinfoBtate");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns eight store columns: code, name, type, area, status, address, price group and a
     * revenue-split flag. covertStoreExcelParam has nearly the same labels but a different order
     * and different keys, so the two layouts cannot be swapped.
     */
    public static List<Map<String,Object>> covertOrderRetailerShopExcelParam(){

        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "companyType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店区域");
        paramMap.put("dataName", "userinfoScope");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        // The price group reads ifUserinfoOrderStr here, while covertStoreExcelParam reads
        // priceGroup for the same label.
        paramMap = new HashMap<>();
        paramMap.put("showName", "价格组");
        paramMap.put("dataName", "ifUserinfoOrderStr");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否为二八分账门店");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns nine columns for retailer applications: store name, address, contact, contact phone,
     * creation time, review time, review status, review reason and remark.
     */
    public static List<Map<String,Object>> covertOrderRetailerApplicationExcelParam(){

        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCorp");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所在地址");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "审核理由");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 分销商审核列表导出
     * @return
     */
    public static List<Map<String,Object>> covertOrderRetailerExcelParam(){

        // Returns nine columns for the distributor review list: name, legal representative,
        // licence number, province, city, detailed address, contact, contact mobile and
        // administrator account.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "法人姓名");
        paramMap.put("dataName", "userinfoCorp");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "营业执照号");
        paramMap.put("dataName", "userinfoCertNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（省）");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（市）");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The administrator account reads userinfoEmail. covertOrderStaffExcelParam uses the same
        // label and key.
        paramMap.put("showName", "管理员账号");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        return mapList;
    }


    /**
     * Returns 11 columns: clinic, identity, name, province, city, district, detailed address,
     * telephone, mobile, email and remark. All labels except telephone end with an asterisk.
     */
    public static List<Map<String, Object>> covertOrderDentistExcelParam(){
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The asterisk is part of the showName string itself, so the header text includes it
        // exactly as written. Removing or adding one changes the label that callers receive.
        paramMap.put("showName", "选择诊所*");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "选择身份*");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "姓名*");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（省）*");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（市）*");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（区）*");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址*");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系电话");
        paramMap.put("dataName", "userinfoTel");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The mobile column reads userinfoPhone here and in covertOrderClinicExcelParam.
        // covertOrderStaffExcelParam reads userinfoConPhone for its mobile column.
        paramMap.put("showName", "联系手机号*");
        paramMap.put("dataName", "userinfoPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人邮箱*");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注*");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns nine columns for service institutions: name, province, city, district, detailed
     * address, contact person, mobile, email and remark.
     */
    public static List<Map<String, Object>> covertOrderClinicExcelParam(){
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        // Institution name and contact person are the two labels without an asterisk. The other
        // seven carry one.
        paramMap.put("showName", "服务机构名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（省）*");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（市）*");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（区）*");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址*");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系手机号*");
        paramMap.put("dataName", "userinfoPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系人邮箱*");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注*");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns seven staff columns: name, province, city, district, detailed address, mobile and
     * administrator account. Only the name label carries an asterisk.
     */
    public static List<Map<String, Object>> covertOrderStaffExcelParam(){
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "员工名称*");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（省）");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（市）");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区（区）");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "详细地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "管理员账号");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        return mapList;
    }
    /**
     * 零售商门店导出
     * @return
     */
    public static List<Map<String,Object>> covertStoreExcelParam(){

        // Returns eight columns for retailer stores: store number, region, name, type, status,
        // address, price group and revenue-split flag.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编号");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        // The region reads userinfoParentName. Other exports label that key distributor name or
        // clinic selection.
        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "companyAddress");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "价格组");
        paramMap.put("dataName", "priceGroup");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否为二八分账门店");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 实时库存导出
     * @return
     */
    public static List<Map<String,Object>> covertRealTimeStockExcelParam(){

        // Returns 14 columns for real-time stock. Goods name, code, barcode, spec, category,
        // brand, attribute and pack count come first, then region, physical and logical warehouse,
        // production date, available stock and occupied stock.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Goods code reads goodsNo, spec reads skuNo and attribute reads skuName here. In the
        // stock-record exports the code reads skuNo and the spec reads skuName, so the same labels
        // shift keys between methods.
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌名称");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品属性");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "箱包数");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Region and physical warehouse read targetChannelCode and targetChannelName, and the
        // logical warehouse reads warehouseName. The stock-record exports give the
        // logical-warehouse label warehouseCode instead.
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实体仓");
        paramMap.put("dataName", "targetChannelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "逻辑仓");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Production date reads partsnameName, and covertStockRecordExcelParam uses the same key
        // for it.
        paramMap.put("showName", "生产日期");
        paramMap.put("dataName", "partsnameName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "可用库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "占用");
        paramMap.put("dataName", "goodsSnum");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 变动记录-底部库存变动单导出excel
     * @return
     */
    public static List<Map<String,Object>> covertStockRecordExcelParam(){

        // Returns 15 columns for stock change records. Document number, type and change type come
        // first, then region, physical and logical warehouse, goods name, code, barcode and spec,
        // and quantity. These are followed by logical warehouse name, production date, available
        // stock and occupied stock.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        // Document number reads partsnameNumunit1. covertTurnoverWarshouseExcelParam uses the same
        // key, and covertOccupyStockExportParam uses it under the order-number label.
        paramMap.put("showName", "单据编号");
        paramMap.put("dataName", "partsnameNumunit1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单据类型");
        paramMap.put("dataName", "storeGoodsBtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The change type reads opstoreDir here, while the turnover export reads opstoreType for
        // the same label.
        paramMap.put("showName", "库存变更类型");
        paramMap.put("dataName", "opstoreDir");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实体仓");
        paramMap.put("dataName", "targetChannelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "逻辑仓");
        paramMap.put("dataName", "warehouseCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // This second logical-warehouse column reads warehouseName, so the export carries both
        // warehouseCode and warehouseName under separate headers.
        paramMap.put("showName", "逻辑仓名称");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "生产日期");
        paramMap.put("dataName", "partsnameName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "可用库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "占用");
        paramMap.put("dataName", "goodsSnum");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 底部周转仓库存-底部库存变动单导出excel
     * @return
     */
    public static List<Map<String,Object>> covertTurnoverWarshouseExcelParam(){

        // Returns 11 columns matching the first 11 of covertStockRecordExcelParam label for label
        // and key for key, except that the change type reads opstoreType. The trailing name, date
        // and stock columns are left out.
        List<Map<String, Object>> mapList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "单据编号");
        paramMap.put("dataName", "partsnameNumunit1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单据类型");
        paramMap.put("dataName", "storeGoodsBtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "库存变更类型");
        paramMap.put("dataName", "opstoreType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实体仓");
        paramMap.put("dataName", "targetChannelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "逻辑仓");
        paramMap.put("dataName", "warehouseCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        return mapList;
    }


    /**
     * Returns 18 columns for occupied stock. Order number, document type and order status come
     * first, then goods name, code, barcode, spec, category, brand, attribute and pack count.
     * Region and physical and logical warehouses follow, then occupied quantity, warehouse type,
     * and store number and name.
     */
    public static List<Map<String,Object>> covertOccupyStockExportParam(){
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "partsnameNumunit1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单据类型");
        paramMap.put("dataName", "storeGoodsBtype");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌名称");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The goods attribute reads a key named attribute here, while
        // covertRealTimeStockExcelParam fills the same label from skuName.
        paramMap.put("showName", "商品属性");
        paramMap.put("dataName", "attribute");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "箱包数");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实体仓");
        paramMap.put("dataName", "targetChannelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "逻辑仓");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The occupied quantity reads goodsNum, which is labelled quantity in the stock-record
        // exports and total stock in covertstoreListExcel.
        paramMap.put("showName", "占用数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "仓库类型");
        paramMap.put("dataName", "warehouseType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店编号");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        // The store name reads userinfoName, a key no other method in this class uses. The store
        // number just above reads userinfoCode.
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoName");
        mapList.add(paramMap);

        // Returns 18 entries, with the store name as the final column.
        return mapList;
    }
}
