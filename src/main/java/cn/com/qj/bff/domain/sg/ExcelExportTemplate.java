/*
 * Builds a new list of column settings for a spreadsheet export on each call, with one HashMap per
 * column holding showName header text and a dataName field name. SendgoodsAudiPageExcelParam gives
 * twelve columns and supplierSengGoodsHeadExcelParam gives eleven; both start with sendgoodsCode,
 * contractBillcode and memberBcode and both include dataState. Nothing is cached or shared, so
 * callers may change the returned list or maps without affecting later calls.
 */
package cn.com.qj.bff.domain.sg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货单导出模板：每列的表头（showName）与取值字段（dataName）
 */
public class ExcelExportTemplate {

	/**
	 * 发货审核列表导出配置
	 * @return
	 */
	public static List<Map<String, Object>> SendgoodsAudiPageExcelParam(){
		// The list keeps columns in the order they are added below, and the caller receives them
		// in exactly that sequence.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// Reassigned to a fresh map before each column; reusing one map would let later puts
		// overwrite earlier keys and would add the same object to the list several times.
		Map<String, Object> paramMap = null;

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货单号");
		// Every dataName in this method, from sendgoodsCode to gmtCreate, matches a field declared
		// on SgSendgoodsDomain. If values are looked up by name, renaming one of those fields
		// would leave its string here pointing at nothing.
		paramMap.put("dataName", "sendgoodsCode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运输方式");
		paramMap.put("dataName", "tranType");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "仓库");
		paramMap.put("dataName", "warehouseName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货数量");
		paramMap.put("dataName", "contractSendnum");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货金额");
		paramMap.put("dataName", "contractSendnumMoney");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货差价");
		paramMap.put("dataName", "contractOremoney");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "sendgoodsRemark");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "创建时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);

		return mapList;
	}

	/**
	 * 供应商发货单导出配置
	 * @return
	 */
	public static List<Map<String, Object>> supplierSengGoodsHeadExcelParam(){
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = null;

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货单号");
		paramMap.put("dataName", "sendgoodsCode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		// appmanageIcode is shown under the 门店类型 header; header text and field name are
		// independent strings, so each must be edited on its own.
		paramMap.put("dataName", "appmanageIcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "供应商");
		paramMap.put("dataName", "goodsSupplierName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订购数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货数量");
		paramMap.put("dataName", "sendgoodsGoodsCamount");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单价");
		paramMap.put("dataName", "contractGoodsPrice");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货时间");
		paramMap.put("dataName", "sendTime");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		// The status column uses the same dataState key as the audit export.
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);

		return mapList;
	}
}
