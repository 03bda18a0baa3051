/*
 * Builds the column layouts for order spreadsheet exports. Each layout is an ordered list of maps,
 * one per column, holding a "showName" header and a "dataName" field key. The first eight methods
 * forward unchanged to the same-named methods of cn.com.qj.bff.domain.oc.ExcelExportTemplate. The
 * remaining six declare two-column string tables here and pass them to the private columns helper.
 * List order is column order, so moving a table row moves that column in the export.
 */
package cn.com.qj.bff.domain.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单导出模板：每列的表头(showName)与取值字段(dataName)。
 * 与订单中心模板相同的列沿用 cn.com.qj.bff.domain.oc.ExcelExportTemplate。
 */
public class ExcelExportTemplate {

	/**
	 * Pure delegation: the oc class's result is returned as is, so any change to a layout there
	 * appears here too.
	 */
	public static List<Map<String, Object>> covertOrderNewHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderNewHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderMsHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderMsHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderFxHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderFxHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderPgHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderPgHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderPgDetailHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderPgDetailHeadExcelParam();
	}

	public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertScantlingOrderHeadExcelParam();
	}

	public static List<Map<String, Object>> covertOrderHeadExcelParam() {
		return cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderHeadExcelParam();
	}

	/**
	 * 维度订单导出(按订单号)
	 */
	public static List<Map<String, Object>> covertDimensionOrderHeadExcelParam() {
		// Nine columns. Changing a dataName string changes which field fills that column, so the
		// spelling must match the field exactly.
		return columns(new String[][] {
				{ "订单号", "contractBillcode" },
				{ "渠道订单号", "contractNbbillcode" },
				{ "客户名称", "memberBname" },
				{ "卖方名称", "memberCname" },
				{ "订单总金额", "contractInmoney" },
				{ "实付金额", "contractMoney" },
				{ "商品总数量", "goodsNum" },
				{ "订单状态", "dataState" },
				{ "创建时间", "gmtCreate" },
		});
	}

	/**
	 * 维度订单商品导出
	 */
	public static List<Map<String, Object>> covertDimensionGoodsOrderHeadExcelParam() {
		// Eleven columns: the order-level columns are followed by goods number, name and quantity,
		// then three price fields.
		return columns(new String[][] {
				{ "订单号", "contractBillcode" },
				{ "客户名称", "memberBname" },
				{ "卖方名称", "memberCname" },
				{ "商品货号", "goodsNo" },
				{ "商品名称", "goodsName" },
				{ "商品数量", "goodsCamount" },
				{ "成交价格", "contractGoodsPrice" },
				{ "商品原价", "contractGoodsInmoney" },
				{ "商品优惠后价格", "contractGoodsMoney" },
				{ "订单状态", "dataState" },
				{ "创建时间", "gmtCreate" },
		});
	}

	/**
	 * 分销礼包订单导出
	 */
	public static List<Map<String, Object>> covertOrderRetailerPacketsExcelParam() {
		// Twelve columns; the receiver name, phone and address columns sit just before state and
		// creation time.
		return columns(new String[][] {
				{ "订单号", "contractBillcode" },
				{ "渠道订单号", "contractNbbillcode" },
				{ "客户名称", "memberBname" },
				{ "卖方名称", "memberCname" },
				{ "订单总金额", "contractInmoney" },
				{ "实付金额", "contractMoney" },
				{ "优惠金额", "goodsPmoney" },
				{ "收货人名称", "goodsReceiptMem" },
				{ "收货人手机号", "goodsReceiptPhone" },
				{ "收货人地址", "goodsReceiptArrdess" },
				{ "订单状态", "dataState" },
				{ "创建时间", "gmtCreate" },
		});
	}

	/**
	 * 分销礼包订单明细导出
	 */
	public static List<Map<String, Object>> covertRetailerPacketsDetailExcelParam() {
		// Twelve columns. Unlike the previous layout it has no address column; instead it adds
		// goods number, name, quantity and two prices.
		return columns(new String[][] {
				{ "订单号", "contractBillcode" },
				{ "客户名称", "memberBname" },
				{ "卖方名称", "memberCname" },
				{ "商品货号", "goodsNo" },
				{ "商品名称", "goodsName" },
				{ "商品数量", "goodsCamount" },
				{ "成交价格", "contractGoodsPrice" },
				{ "商品优惠后价格", "contractGoodsMoney" },
				{ "收货人名称", "goodsReceiptMem" },
				{ "收货人手机号", "goodsReceiptPhone" },
				{ "订单状态", "dataState" },
				{ "创建时间", "gmtCreate" },
		});
	}

	/**
	 * 预售订单导出
	 */
	public static List<Map<String, Object>> covertOcContractPreSaleExportExcelParam() {
		// Ten columns; "contractBillcode" is reused here under a pre-sale header.
		return columns(new String[][] {
				{ "预售订单号", "contractBillcode" },
				{ "客户名称", "memberBname" },
				{ "卖方名称", "memberCname" },
				{ "商品货号", "goodsNo" },
				{ "商品名称", "goodsName" },
				{ "预定数量", "goodsCamount" },
				{ "成交价格", "contractGoodsPrice" },
				{ "订单总金额", "contractInmoney" },
				{ "订单状态", "dataState" },
				{ "创建时间", "gmtCreate" },
		});
	}

	/**
	 * 预售报表导出
	 */
	public static List<Map<String, Object>> covertPreSaleReportExportExcelParam() {
		// Nine columns; this is the only layout declared here without a creation-time column.
		return columns(new String[][] {
				{ "预售订单号", "contractBillcode" },
				{ "客户名称", "memberBname" },
				{ "商品货号", "goodsNo" },
				{ "商品名称", "goodsName" },
				{ "预定数量", "goodsCamount" },
				{ "商品总数量", "goodsNum" },
				{ "订单总金额", "contractInmoney" },
				{ "实付金额", "contractMoney" },
				{ "订单状态", "dataState" },
		});
	}

	/**
	 * Turns each {header, field} pair into a new HashMap, in array order, and returns a new
	 * ArrayList on every call, so callers may change the result without affecting later calls. An
	 * empty array gives an empty list. A row with fewer than two elements throws
	 * ArrayIndexOutOfBoundsException, and elements after the second are ignored. For example,
	 * {"订单号", "contractBillcode"} becomes {showName=订单号, dataName=contractBillcode}.
	 */
	private static List<Map<String, Object>> columns(String[][] columns) {
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		for (String[] column : columns) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("showName", column[0]);
			paramMap.put("dataName", column[1]);
			mapList.add(paramMap);
		}
		return mapList;
	}
}
