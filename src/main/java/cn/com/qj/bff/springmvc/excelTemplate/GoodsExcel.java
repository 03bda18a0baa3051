/*
 * Builds column definitions for goods, warehouse stock, stock adjustment, contract, store
 * assignment and employee spreadsheets. Each static method returns a new ordered list of maps, one
 * map per column. In each map, showName holds the header text and dataName holds the key of the
 * matching row property, and list order gives column order. No state is shared, so a caller may
 * change a returned list without affecting later calls.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders. Each builder reassigns paramMap to a new HashMap before filling the
 * next column, so that no two list entries are the same map object.
 */
public class GoodsExcel {

    /**
     * 零售商订货商品excel参数
     */
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {

        // Eleven columns in order: name, barcode (goodsNo), unit, suggested retail price, shelf
        // status, category, brand, supplier, origin, column class and remark.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        // A new map is required here; putting into the previous one would overwrite its two keys,
        // and the list would then hold one map twice, giving two identical columns.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "条码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "建议零售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "是否上架");
        // The shelf-status column carries dataOpbillstate as a raw value; no mapping to display
        // text happens in this class.
        paramMap.put("dataName", "dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "供应商");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品来源");
        paramMap.put("dataName", "goodsOrigin");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "栏目分类");
        paramMap.put("dataName", "goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备注 ");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        // The list is returned as built; a call with no arguments always yields the same eleven
        // entries in the same order.
        return mapList;
    }
    /**
     * 仓库库存导入参数
     */
    public static List<Map<String, Object>> covertWarehouseInventoryExcelParam() {
        // Fifteen columns. Unlike the goods list, items are keyed by skuNo and skuBarcode with the
        // spec in skuName, and warehouse columns come last.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌名称");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品属性");
        paramMap.put("dataName", "attribute");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "箱包数");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // Three stock figures follow in a fixed order: stocked quantity (goodsSupplynum), stocking
        // difference (goodsBnum) and occupied stock (goodsSnum).
        paramMap.put("showName", "备货库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备货差额");
        paramMap.put("dataName", "goodsBnum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "占用库存 ");
        paramMap.put("dataName", "goodsSnum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库类型");
        paramMap.put("dataName", "storeType");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库号 ");
        paramMap.put("dataName", "warehouseCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库名称 ");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * 创建库存批量导入成excel的参数
     */
    public static List<Map<String,Object>> covertCreateOpstoreExcelParam(){
        // Five columns, each header prefixed with an asterisk. The final memo column is headed as
        // the error reason, so this layout pairs input fields with a per-row error text.
        List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*商品条码");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        // Per the header text, handleType 0 adds stock and 1 releases it. For example, a row with
        // handleType 0, skuNum 20 and a warehouse code asks, by that header, to add 20 units to
        // that logical warehouse. This class passes the value on unchanged.
        paramMap.put("showName","*添加或释放（0代表添加库存，1代表释放库存）");
        paramMap.put("dataName","handleType");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*数量");
        paramMap.put("dataName","skuNum");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*逻辑仓编码");
        paramMap.put("dataName","warehouseCode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*错误原因");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * 合同excel导入错误校验参数
     */
    public static List<Map<String,Object>> covertContractExcelParam(){
        // Three columns. The order-code header starts with two asterisks while the others start
        // with one; header strings are kept exactly as written.
        List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("showName","**预售订单编号");
        paramMap.put("dataName","contractBillcode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*商品条码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*错误原因");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * 普通合同excel导入错误校验参数
     */
    public static   List<Map<String,Object>> coverteQrdinaryContractExcelParam(){
        // Five columns, keyed by skuBarcode like covertContractExcelParam, with memo again holding
        // the error reason in the last column.
        List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*商品条码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        // Per the header, contractType 0 means a new store and 1 means not new, so the column
        // holds a flag code rather than a contract type name.
        paramMap.put("showName","*是否新店（0代表是，1代表否）");
        paramMap.put("dataName","contractType");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*购买数量");
        paramMap.put("dataName","goodsCamount");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*门店编号");
        // userinfoOcode is also the store-code key in covertCustreToEmployeeExectParam, so both
        // layouts refer to a store by the same property.
        paramMap.put("dataName","userinfoOcode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*错误原因");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * 门店分配excel导入参数
     */
    public static List<Map<String,Object>> covertCustreToEmployeeExectParam(){
        // Four columns linking a store code to a customer-service employee by phone and name. Here
        // memo is headed as a plain remark, not as an error reason.
        List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*门店编号");
        paramMap.put("dataName","userinfoOcode");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*手机号");
        paramMap.put("dataName","employeePhone");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*客服名称");
        paramMap.put("dataName","employeeName");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*备注");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * 员工（区域、客服组、职位）excel导入错误校验参数
     */
    public static List<Map<String,Object>> covertEmployeeNotPositionDepartExcelParam(){
        // Six columns. The employee is identified by login phone, then placed by region
        // (companyShortname), service group (departName) and position, with memo as the error
        // reason.
        List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*登陆手机号");
        paramMap.put("dataName","employeePhone");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*员工名称");
        paramMap.put("dataName","employeeName");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*所属区域");
        paramMap.put("dataName","companyShortname");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*所属客服组名称");
        paramMap.put("dataName","departName");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        // The header lists the accepted position names (supervisor, group leader, member); the
        // text is shown to the sheet user, and no check against it is made here.
        paramMap.put("showName","*所属职位(主管，组长，组员)");
        paramMap.put("dataName","positionName");
        mapList.add(paramMap);
        paramMap =new HashMap<String,Object>();
        paramMap.put("showName","*错误原因");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

}
