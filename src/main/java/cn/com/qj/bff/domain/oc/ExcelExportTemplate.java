/*
 * Builds, on every call, a new ordered list of two-entry maps, one map per output column, where
 * "showName" holds a Chinese label and "dataName" holds a field key. The static methods share no
 * fields and never call one another. What links them is the common shape of their results and the
 * keys they reuse, such as contractBillcode, dataState, goodsReceiptPhone and contractMoney.
 * Column order comes only from the order in which maps are appended to an ArrayList, so moving a
 * column means moving its whole block. Because each call allocates fresh collections, a caller may
 * change the returned list or its maps without affecting later calls.
 */
package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and no state. Every method is static and rebuilds its list from string literals,
 * so calls can be made in any order and any number of times. Two callers never receive the same
 * list or map objects.
 */
public class ExcelExportTemplate {

	
	/**
	 *  运费搜索配置
	 * @return
	 */
	public static List<Map<String, Object>> FreightDetailsPageExcelParam(){
		// Ten descriptors for the freight search: area, store code and store name, order number,
		// pick-up date, paid amount, warehouse wholesale number, linked order number, linked
		// sub-order number and order time. The list starts empty and only grows through add, so an
		// entry's index is its block's position below, counting from zero.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// Each entry needs its own HashMap. If one map were reused and its two keys overwritten,
		// the list would hold ten references to a single object. All ten would then show the last
		// label and key, order time and sgGmtCreate, because put replaces the value stored under
		// an existing key.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区域");
		paramMap.put("dataName", "areaName");
		mapList.add(paramMap);

		// Reassigning paramMap leaves the map already added untouched, because the list keeps its
		// own reference to the earlier map. Only the local variable moves on to the new one.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "mschannelCode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		// Pick-up date and the linked sub-order number read sendgoodsGetdate and sendgoodsCode.
		// Neither key appears in any other list in this file.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "提货日期");
		paramMap.put("dataName", "sendgoodsGetdate");
		mapList.add(paramMap);

		// The paid amount reads sgDataBmoney, not the contractMoney key that the order lists
		// further down use for the same meaning. A change to one of these lists does not carry
		// over to the other.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单金额(实付)");
		paramMap.put("dataName", "sgDataBmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "仓库批发单号");
		paramMap.put("dataName", "sgPackageBillno");
		mapList.add(paramMap);
		
		// The sg-prefixed keys (sgDataBmoney, sgPackageBillno, sgContractBillcode, sgGmtCreate)
		// occur only in this method. Records meant for this list are therefore keyed differently
		// from those used by the order exports.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "关联订单号");
		paramMap.put("dataName", "sgContractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "关联子订单号");
		paramMap.put("dataName", "sendgoodsCode");
		mapList.add(paramMap);
		
		// Order time reads sgGmtCreate here. Most order lists below use contractValidate for the
		// same label, and a few use gmtCreate.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "sgGmtCreate");
		mapList.add(paramMap);

		// Returns the ArrayList itself, not an unmodifiable view, so the caller owns it and may
		// reorder or extend it.
		return mapList;
	}
	
	/**
	 * 积分订单列表搜索配置
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderMsHeadExcelParam(){
		// Twenty-five descriptors for the points-order list, in three groups. First come
		// order-level amounts, quantity, fee and receiver data. Then come per-goods name, number,
		// quantity and prices. Last come customer, company, order channel, payment method,
		// salesperson, customer group, coupon, rebate and message.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		// The amount keys follow a pattern repeated across the file. contractInmoney carries the
		// order total and contractMoney the amount actually paid. Further down,
		// contractGoodsInmoney and contractGoodsMoney carry the per-goods original and discounted
		// prices.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);

		// goodsLogmoney is labelled delivery fee here. The same key is labelled freight in
		// covertScantlingOrderHeadExcelParam and delivery fee again in covertOrderHeadExcelParam,
		// so one field backs columns with different wording.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "送费");
		paramMap.put("dataName", "goodsLogmoney");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人名称");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人手机号 ");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// Goods-level keys start here and sit in the same flat list as the order-level keys above.
		// Nothing in a descriptor marks which level its key belongs to.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品货号");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品数量");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品原价");
		paramMap.put("dataName", "contractGoodsInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品优惠后价格");
		paramMap.put("dataName", "contractGoodsMoney");
		mapList.add(paramMap);
		
		// The ten entries from here to the end have no counterpart in
		// covertScantlingOrderHeadExcelParam. That method repeats the first fifteen keys of this
		// list in the same order, so an edit above may need the same edit there. Label and key are
		// set independently: the customer-name column reads memberCode while the customer-code
		// column reads customerCode.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户名称");
		paramMap.put("dataName", "memberCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户码");
		paramMap.put("dataName", "customerCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "公司");
		paramMap.put("dataName", "companyShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单途径");
		paramMap.put("dataName", "appmanageIcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支付方式");
		paramMap.put("dataName", "faccountName");
		mapList.add(paramMap);

		// Salesperson, customer group, coupon and rebate read employeeName, departShortname,
		// goodsPbillno and contractEarnest. covertOrderHeadExcelParam gives the same four labels
		// the short keys sale, customer, coupon and rebate, so the two lists expect differently
		// keyed records.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		 		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户组");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "使用优惠券");
		paramMap.put("dataName", "goodsPbillno");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "使用返利");
		paramMap.put("dataName", "contractEarnest");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "留言");
		paramMap.put("dataName", "contractRemark");
		mapList.add(paramMap);

		// The list is returned as built; no entry is checked or filtered before return.
		return mapList;
	}

	
	/**
	 * 普通订单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderHeadExcelParam(){
		// Twenty-six descriptors for the ordinary order list. They cover the platform and channel
		// order numbers, store and channel names, a money breakdown, total quantity and receiver
		// data. Creation and completion times, status and order channel follow. Salesperson,
		// customer group, coupon and rebate come next, and five per-goods columns close the list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The first four entries are repeated label for label and key for key by
		// covertOrderDetailExcelParam. Edits made here are not passed on to that method.
		paramMap.put("showName", "中台订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道订单号");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道名称");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		// The order amount is split across several keys: goodsPmoney for the discount,
		// contractPaymoney for the packing fee and goodsLogmoney for the delivery fee. They sit
		// beside contractInmoney (total) and contractMoney (paid).
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "打包费");
		paramMap.put("dataName", "contractPaymoney");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "配送费");
		paramMap.put("dataName", "goodsLogmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人名称");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人手机号 ");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "创建时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		// Completion time reads contractDepositdate, a key used in no other list in this file.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "完成时间");
		paramMap.put("dataName", "contractDepositdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// The order-channel column reads singleChannel here. covertOrderMsHeadExcelParam reads
		// appmanageIcode under the same label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单途径");
		paramMap.put("dataName", "singleChannel");
		mapList.add(paramMap);

		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售");
		paramMap.put("dataName", "sale");
		mapList.add(paramMap);
		 		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户组");
		paramMap.put("dataName", "customer");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "使用优惠券");
		paramMap.put("dataName", "coupon");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "使用返利");
		paramMap.put("dataName", "rebate");
		mapList.add(paramMap);
		
		// The five goods columns use the same keys as in covertOrderMsHeadExcelParam, with goods
		// number and goods name in swapped order. Here they come after all order-level columns
		// rather than in the middle.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品货号");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品数量");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品原价");
		paramMap.put("dataName", "contractGoodsInmoney");
		mapList.add(paramMap);
 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品优惠后价格");
		paramMap.put("dataName", "contractGoodsMoney");
		mapList.add(paramMap);

		// Like every method here, this one returns a newly built list, so callers cannot change
		// what later calls return.
		return mapList;
	}
 

	/**
	 * 新普通订单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderNewHeadExcelParam(){
		// Twenty-two descriptors for an order list organised by session. Order-level columns come
		// first: order and session numbers, session name, customer, buyer phone, seller, deal
		// time, total weight and total amount. Goods-level columns follow: class, resource number,
		// name, warehouse, grade and spec, weight, weight unit, listed and deal prices, and
		// remark. Three commission columns close the list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "场次号");
		paramMap.put("dataName", "contractNbillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "场次名称");
		// Session name reads goodsSupplierName, and buyer phone reads goodsReceiptPhone, the key
		// other lists label receiver phone. Key names here do not match the labels, so trace a
		// value by its key rather than by its label.
		paramMap.put("dataName", "goodsSupplierName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家手机号");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		// Seller name reads memberCname and customer name reads memberBname.
		// covertNewOrderHeadExcelParam reverses these roles, showing memberBname as merchant and
		// memberCname as buyer.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "卖方名称");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单成交时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		// Total weight reads goodsWeight at order level. Goods weight further down reads
		// goodsSupplyweight, so the two weight columns come from different fields.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总重量");
		paramMap.put("dataName", "goodsWeight");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品资源号");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "仓库名称");
		paramMap.put("dataName", "warehouseName");
		mapList.add(paramMap);
		
		// goodsProperty5 is labelled grade and spec here but spray-code name in
		// covertOrderStrHeadExcelParam. The same key carries a different meaning in each list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "牌号规格");
		paramMap.put("dataName", "goodsProperty5");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品重量");
		paramMap.put("dataName", "goodsSupplyweight");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "重量单位");
		paramMap.put("dataName", "partsnameWeightunit");
		mapList.add(paramMap);
		
		// Listed price reads pricesetNprice and deal price reads contractGoodsPrice. Other lists
		// label pricesetNprice as unit price, unit selling price or suggested retail price.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "挂牌价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "成交价格");
		paramMap.put("dataName", "contractGoodsPrice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "contractGoodsRemark");
		mapList.add(paramMap);
		
		// Commission is spread over three keys. contractPayamoneyStr holds the collection method,
		// contractGmoney the commission value and contractAmoney the commission amount. None of
		// the three appears in any other list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "佣金收取方式");
		paramMap.put("dataName", "contractPayamoneyStr");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "佣金值");
		paramMap.put("dataName", "contractGmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "佣金金额");
		paramMap.put("dataName", "contractAmoney");
		mapList.add(paramMap);
		
		
		return mapList;
	}
	
	/**
	 * 新普通订单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderStrHeadExcelParam(){
		// Twenty-nine descriptors for an order list led by customer code and customer name. Goods
		// naming, spec, unit and promotion fields follow, then unit price and the ordered, reduced
		// and transferred quantities. Next come delivery date, order time, audit time, sales
		// department and region, location and logistics, order number and status. Three
		// management-level columns, a free-goods flag with its reason, goods status and a forecast
		// column close the list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户编码");
		paramMap.put("dataName", "userinfoOcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "喷码名称");
		paramMap.put("dataName", "goodsProperty5");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "contractGoodsRemark");
		mapList.add(paramMap);
		
		// Goods number reads skuNo and sales unit reads skuName, both SKU-level keys.
		// covertScHeadExcelParam labels skuName as material spec instead.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货品编号");
		paramMap.put("dataName", "skuNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "规格");
		paramMap.put("dataName", "partsnameWeightunit");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售单位");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "促销");
		paramMap.put("dataName", "goodsProperty2");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		// The three quantities come from three keys: goodsOrdnum for ordered, goodsOrdnumSimple
		// for reduced and goodsCamount for transferred. Other lists label goodsCamount as goods
		// quantity or piece count.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单数量");
		paramMap.put("dataName", "goodsOrdnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "减单数量");
		paramMap.put("dataName", "goodsOrdnumSimple");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "转单数量");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "交期");
		paramMap.put("dataName", "contractEffectivedate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);

		
		// Audit time reads gmtModified. Other lists label that key modification time or payment
		// time.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "审核时间");
		paramMap.put("dataName", "gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售部门");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);


		// Sales region reads goodsReceiptArrdess and, two entries on, logistics reads
		// goodsReceiptMem. Most other lists label these keys receiver address and receiver name.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售地区");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		 		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "省市县");
		paramMap.put("dataName", "cityName");
		mapList.add(paramMap);
		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "物流信息");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);

		// The order number sits late here, after logistics, rather than first as in most lists in
		// this file. Its position is the only thing that differs; the key is the usual
		// contractBillcode.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		

		// The three management-level columns read dataStatenull, dataStatenull1 and
		// dataStatenull2. None of these keys is used elsewhere in this file.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "总监");
		paramMap.put("dataName", "dataStatenull");
		mapList.add(paramMap);
		 		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区总");
		paramMap.put("dataName", "dataStatenull1");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区经");
		paramMap.put("dataName", "dataStatenull2");
		mapList.add(paramMap);

		
		// The label itself states the value convention for contractGoodsGtype: 0 means no and 1
		// means yes. Nothing here converts the value, so the label only describes whatever the
		// record holds under that key.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "是否免费品（0否1是）");
		paramMap.put("dataName", "contractGoodsGtype");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "免费品原因");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品状态");
		paramMap.put("dataName", "contractGoodsDataState");
		mapList.add(paramMap);

		
		// The forecast column reads goodsProperty32222, a key found only in this entry.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单预测（商品带出的信息）");
		paramMap.put("dataName", "goodsProperty32222");
		mapList.add(paramMap);

		return mapList;
	}
	
	/**
	 * 新普通订单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertNewOrderHeadExcelParam(){

		// Seven descriptors: order number, merchant name, buyer, order status, paid amount, order
		// type and order time. This is the second-shortest list after the four-entry
		// covertOrderDetailExcelParam.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商家名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		// Buyer reads memberCname and the merchant column above reads memberBname. In
		// covertOrderNewHeadExcelParam the same two keys back seller name and customer name, so
		// the role of these keys varies from list to list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家信息");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap =new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		
		// Order type reads contractType. Most distributor and group-buy lists below use the same
		// key under the same label.
		paramMap =new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		 		 
		
		return mapList;
	}
	
	
	
	
	
	/**
	 * 普通订单列表导出（合并）
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderDetailExcelParam(){
		// Four descriptors that copy the first four of covertOrderHeadExcelParam exactly: platform
		// order number, channel order number, store name and channel name.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "中台订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道订单号");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道名称");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);

		
		// Returns only these four entries. Nothing here appends the remaining columns of
		// covertOrderHeadExcelParam.
		return mapList;
	}

	/**
	 * 钢材订单列表导出（合并）
	 * @return
	 */
	public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam(){
		// Fifteen descriptors that match the first fifteen of covertOrderMsHeadExcelParam key for
		// key and in the same order. Only the label on goodsLogmoney differs: freight here,
		// against a delivery-fee wording there.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);

		// Renaming this label affects only this list. The goodsLogmoney entry in the other lists
		// is a separate map with its own label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费");
		paramMap.put("dataName", "goodsLogmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人名称");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人手机号 ");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// The five goods-level entries from here on carry keys shared with both
		// covertOrderMsHeadExcelParam and covertOrderHeadExcelParam. A rename of any of these
		// record fields would touch all three lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品货号");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品数量");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品原价");
		paramMap.put("dataName", "contractGoodsInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品优惠后价格");
		paramMap.put("dataName", "contractGoodsMoney");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	
	/**
	 * 订单明细导出
	 * @return
	 */
	public static List<Map<String, Object>> covertScHeadExcelParam(){
		// Twelve descriptors for an order-detail export: material code, name and spec, production
		// department, spray code, piece count, customer name, document status, three prize columns
		// and a remark.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "料品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品名");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "料品规格");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);

		// Production department reads warehouseName and material spec reads skuName. Other lists
		// label these keys warehouse name and sales unit.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "生产部门");
		paramMap.put("dataName", "warehouseName");
		mapList.add(paramMap);
		
		// Spray code reads goodsProperty3, the same key and label as in covertXsHeadExcelParam. It
		// is a different key from goodsProperty5, which the order lists label grade and spec or
		// spray-code name.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "喷码");
		paramMap.put("dataName", "goodsProperty3");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "件数 ");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单据状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// In the three prize columns that start here, dataName repeats the showName text exactly.
		// These are the only entries in the file where key and label are equal, and editing one
		// without the other ends that equality.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "再来一包本品");
		paramMap.put("dataName", "再来一包本品");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "5.2元红包");
		paramMap.put("dataName", "5.2元红包");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "奖卡A");
		paramMap.put("dataName", "奖卡A");
		mapList.add(paramMap);
		
		// The remark reads contractGoodsRemark, a goods-line key, rather than the order-level
		// contractRemark used by the points-order list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "contractGoodsRemark");
		mapList.add(paramMap);
		
		
		
		return mapList;
	}
	
	
	
	
	
	
	/**
	 * 新的订单详情导出
	 * @return
	 */
	public static List<Map<String, Object>> covertXsHeadExcelParam(){
		// Nineteen descriptors for the newer order-detail export. It keeps the nine non-prize
		// columns of covertScHeadExcelParam and adds ten more: line number, superior dealer, area
		// manager, code, logistics, pack count, packing method, region, spray-code date and sales
		// department. The three prize columns are left out.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The line-number column reads contractGoodsId, so the value is whatever that id holds.
		// This class computes no values and generates no counters.
		paramMap.put("showName", "行号");
		paramMap.put("dataName", "contractGoodsId");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品名");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "料品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "料品规格");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "生产部门");
		paramMap.put("dataName", "warehouseName");
		mapList.add(paramMap);

		// Superior dealer reads contractGoodsRemarkNull and, further down, packing method reads
		// contractGoodsRemarkNull11. Both keys are found only in this list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上级经销商");
		paramMap.put("dataName", "contractGoodsRemarkNull");
		mapList.add(paramMap);
		
		// Area manager reads employeeName. The points-order list labels that key salesperson, and
		// the store-information list uses it for its DSR column.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区经");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "喷码");
		paramMap.put("dataName", "goodsProperty3");
		mapList.add(paramMap);
		
		// Code reads goodsSpec5, a key found only here, unlike the goodsProperty3 spray code just
		// above.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "代码");
		paramMap.put("dataName", "goodsSpec5");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "物流信息");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "件数 ");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);

		// The pack, weight or piece column reads partsnameWeightunit. Other lists label this key
		// weight unit, spec or unit.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "包数/斤/枚");
		paramMap.put("dataName", "partsnameWeightunit");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "打包方式");
		paramMap.put("dataName", "contractGoodsRemarkNull11");
		mapList.add(paramMap);
			
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "地区");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		// Spray-code date reads contractEffectivedate, which covertOrderStrHeadExcelParam labels
		// delivery date. The same field is named differently in the two exports.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "喷码日期");
		paramMap.put("dataName", "contractEffectivedate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售部门");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "客户名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "contractGoodsRemark");
		mapList.add(paramMap);
		
		
		// Document status is the last entry here but the eighth in covertScHeadExcelParam.
		// Position comes from the order of the blocks, not from any key.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单据状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		return mapList;
	}

	
	

	
	

	/**
	 * 分销商订单明细导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam(){
		// Descriptors for the distributor order-detail export. It starts with mall order number,
		// order and payment times, status, payment method, business-department code and name, and
		// store code, name and type. DSR code, goods code, barcode, name, brand, class and class
		// code follow. Quantities, unit price, payment number and amounts come next, and DMS order
		// number, points deducted, order type and DMS status end the list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		// Payment time reads contractPaydate. covertOrderRetailerOldPgExcelParam and
		// covertOrderRetailerEnvelopeExcelParam use this key under the same label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "contractPaydate");
		mapList.add(paramMap);
		
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState"); 
		mapList.add(paramMap);

		// Payment method reads contractPmode. This key backs the payment-method column in the
		// distributor, retail-customer and older store-detail lists alike.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		

		// Business-department code reads departCode here. covertOrderFxHeadExcelParam reads
		// departShortcode for the same label, so the two exports expect different keys.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departCode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部名称");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		
		

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		// Store type reads qualityQtypeName. The same key and label recur in the distributor list,
		// the retail-customer detail list and the store lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码 ");
		paramMap.put("dataName", "employeeCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		
		// Barcode reads skuBarcode. The goods lists use the same key, while
		// covertOrderRetailerOldPgExcelParam reads goodsShowno instead.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单品条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品品牌");
		paramMap.put("dataName", "brandName");
		mapList.add(paramMap);
		
		
		// Goods class and class code read classtreeName and classtreeCode, a name and code pair
		// that also appears in covertOrderPgDetailHeadExcelParam.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类编码");
		paramMap.put("dataName", "classtreeCode");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支（销售单位： 支，箱，盒）");
		paramMap.put("dataName", "partsnameNumunit");
		
		// Sold quantity reads contractGoodsSendnum and ordered quantity reads goodsNum. In the
		// retail-customer detail list, ordered quantity comes from goodsOrdnum instead.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "contractGoodsSendnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		// Three money columns break down the amount: goodsInmoney for the goods total, goodsPmoney
		// for the total discount and contractMoney for the amount received.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总金额");
		paramMap.put("dataName", "goodsInmoney");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "总优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		
		// DMS order number reads contractNbbillcode, the key that covertOrderHeadExcelParam labels
		// channel order number.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单号");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "扣除积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型 ");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "dms订单状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	
	
	
	/**
	 * 分销商订单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderFxHeadExcelParam(){
		// Twenty-six descriptors for the distributor order list. It opens like the detail list,
		// adds a cancellation reason and leaves out goods identity, brand and class columns. It
		// keeps sold and ordered quantities, unit price, payment number, discount and received
		// amounts, and the DMS columns. Buyer, address, pick-up point and shop-owner message
		// columns are added.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "contractPaydate");
		mapList.add(paramMap);
		
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState"); 
		mapList.add(paramMap);
		

		// The cancellation reason reads refundEx, a refund-side key that appears only in this
		// list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单取消原因");
		paramMap.put("dataName", "refundEx"); 
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		

		// Business-department code reads departShortcode here. covertOrderRetailerOldPgExcelParam
		// makes the same choice, while the detail lists use departCode.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departShortcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部名称");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		
		

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);

		// DSR code reads employeeCode, as in the distributor detail list and the store list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码 ");
		paramMap.put("dataName", "employeeCode");
		mapList.add(paramMap);
		
		

		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "contractGoodsSendnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "总优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家信息（用户名、手机号）");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		// Delivery address reads goodsReceiptArrdess, the receiver-address key shared by many
		// order lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "自提点");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主留言");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		// DMS order number reads contractNbbillcode, as in the detail list. Its position after the
		// money columns is the same in both lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单号");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "扣除积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型 ");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "dms订单状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		return mapList;
	}
	
	
	
	
	/**
	 * 散户订单详情页
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderPgHeadExcelParam(){
		// Twenty-four descriptors for the retail-customer order page. They cover distributor,
		// source, order number and type, ordered quantity and amount, member user name, order
		// time, payment method and delivery template. Two status columns, cancellation and
		// settlement status, cancellation reason, paid amount and points deduction follow. The
		// list ends with receiver name, creation, payment, completion and modification times, and
		// receiver address and phone.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// The distributor column reads memberName. covertOrderPgExcelParam reads channelName for
		// the same label.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商");
		paramMap.put("dataName", "memberName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单来源");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		
		
		// Ordered amount reads goodsMoney. covertOrderPgExcelParam uses the same key under the
		// same label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货金额");
		paramMap.put("dataName", "goodsMoney");
		mapList.add(paramMap);
		
		
		
		// Member user name reads channelName, the key labelled channel name in the ordinary order
		// list. In covertOrderPgExcelParam, channelName backs the distributor column instead.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "会员用户名");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);
		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支付方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "配送模板");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		// The DMS-status column and the order-status column below both read dataState, so both are
		// filled from one field.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "取消订单状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "结算状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "取消订单原因");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Paid amount reads dataBmoney, a key that appears only here. The other order lists use
		// contractMoney for paid or received amounts.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "dataBmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "积分抵扣金额");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人姓名");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单创建时间");
		paramMap.put("dataName", "gmtUreate");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "完成时间");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		// Modification time reads gmtModified. covertOrderPgDetailHeadExcelParam reads the same
		// key for its payment-time column.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "修改时间");
		paramMap.put("dataName", "gmtModified");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人详细地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人手机号");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		
		return mapList;
	}
	
	
	
	
	/**
	 * 散户订单详情页（普通订单）
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderPgDetailHeadExcelParam(){
		
		// Thirty-one descriptors for the retail-customer detail export of ordinary orders. It
		// covers the same ground as covertOrderFxDetaiHeadExcelParam and leads with distributor
		// code and name from memberCode and memberName. Several keys differ from that list: order
		// and payment times come from gmtCreate and gmtModified, brand from partsnameName, and
		// ordered quantity from goodsOrdnum.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商编码");
		paramMap.put("dataName", "memberCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "memberName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		
		// Payment time reads gmtModified, which other lists label modification time or audit time.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "gmtModified");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部名称");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称 ");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单品条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);


		// Brand reads partsnameName, a key found only in this list. The other goods lists read
		// brandName.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品品牌");
		paramMap.put("dataName", "partsnameName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类编码");
		paramMap.put("dataName", "classtreeCode");
		mapList.add(paramMap);
		
		

		// Sales unit reads partsnameNumunit. The label's parenthesis lists the expected unit words
		// (stick, box, carton), but nothing here restricts the value.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支（销售单位： 支，箱，盒）");
		paramMap.put("dataName", "partsnameNumunit");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "contractGoodsSendnum");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsOrdnum");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		// The money columns follow the detail-list pattern: goodsInmoney for the goods total,
		// goodsPmoney for the total discount and contractMoney for the amount received.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总金额");
		paramMap.put("dataName", "goodsInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "总优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单号 ");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "扣除积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		// DMS order status reads dataState, the same key as the order-status column higher up, so
		// both columns carry one field.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "dms订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		
		return mapList;
	}
	
	
	
	
	/**
	 * 退款单列表导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderPgOutExcelParam(){
		// Fifteen descriptors for the refund list: distributor, source, goods name, document
		// number, goods code, DMS number, refund amount, initiator, type, creation time, progress,
		// cancellation reason, audit time, merchant refusal reason and refund status.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商");
		paramMap.put("dataName", "memberName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单来源");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		
		// Document number and DMS number read the short keys contract and billcode, which no other
		// list uses. The refund keys that follow (refundMoney, refundUsertype, refundType,
		// refundMeo, refundAudate, refundUex) likewise appear only here.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单号");
		paramMap.put("dataName", "contract");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS单号");
		paramMap.put("dataName", "billcode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款金额");
		paramMap.put("dataName", "refundMoney");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发起者");
		paramMap.put("dataName", "refundUsertype");
		mapList.add(paramMap);
		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "类型");
		paramMap.put("dataName", "refundType");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "创建时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		
		// Progress and the refund status at the end both read dataState, so the two columns carry
		// one field's value.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "处理进度");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "取消原因");
		paramMap.put("dataName", "refundMeo");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "审核时间");
		paramMap.put("dataName", "refundAudate");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商家拒绝理由");
		paramMap.put("dataName", "refundUex");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		return mapList;
	}

	
	
	/**
	 *  门店信息导出
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderUserInFoPgHeadExcelParam() {
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// Twenty descriptors for the store-information export. They cover distributor code and
		// name, business-department code and name, store code, name and type, area, detailed
		// address, owner name and phone, entry status and time, and whether the store has ordered.
		// Receiver name, phone and address, field DSR, status and remark follow. Codes come from
		// userinfoParentCode for the distributor and userinfoCode for the store.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商编码");
		paramMap.put("dataName", "userinfoParentCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属经营部");
		paramMap.put("dataName", "departName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "userinfoCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);
		
		
		// Area reads areaname, the same key the older application list uses for district and the
		// distributor list uses for area.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "地区");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "详细地址"); 
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主姓名"); 
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "手机号 "); 
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		// Entry time reads userinfoEdateQstart. covertOrderRetailersExcelParam and
		// covertOrderRetailerShopExcelParam use the same key under the same label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻时间"); 
		paramMap.put("dataName", "userinfoEdateQstart");
		mapList.add(paramMap);
		

		// Whether the store has ordered reads ifUserinfoOrderStr.
		// covertOrderRetailerShopExcelParam uses the same key for its column of the same meaning.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "是否下单");
		paramMap.put("dataName", "ifUserinfoOrderStr");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人姓名");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人电话"); 
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人地址"); 
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "地推DSR"); 
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	
	/**
	 * 应用入驻老接口
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderUserInFoApplicationOldPgHeadExcelParam() {
		// Thirteen descriptors for the older store-application export: id, phone, shop name,
		// owner, modification time, openid, status, assigned distributor, province, city,
		// district, shop address and application time.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "主键ID");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "手机号码");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店铺名称");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主名称");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "修改时间");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "openid");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// Assigned distributor reads userinfoParentName. The newer application list and the store
		// list use this key for their distributor columns as well.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分配的分销商");
		paramMap.put("dataName", "userinfoParentName");
		mapList.add(paramMap);
		
		
		// Location is split into three columns from provinceName, cityName and areaname.
		// covertOrderUserInFoApplicationPgHeadExcelParam gives a single location column from
		// companyAddress instead.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "省份");
		paramMap.put("dataName", "provinceName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "城市");
		paramMap.put("dataName", "cityName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店铺地址");
		paramMap.put("dataName", "companyAddress");
		mapList.add(paramMap);
		
		// Application time reads startDate. The newer application lists and the online group-buy
		// detail list share this key, and the last of these uses it for order time.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "申请时间");
		paramMap.put("dataName", "startDate");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	

	/**
	 * 应用入驻新接口 
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderUserInFoApplicationPgHeadExcelParam() {
		// Eleven descriptors for the newer store-application export: store name, location, owner,
		// phone, application time, assignment status, distributor, distributor audit status, audit
		// reason, audit time and remark.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// Store name reads userinfoCorp, as in covertOrderRetailerApplicationExcelParam, rather
		// than the userinfoCompname used by the store lists.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCorp");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所在地");
		paramMap.put("dataName", "companyAddress");
		mapList.add(paramMap);
		 
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主姓名");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "手机号");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "申请时间");
		paramMap.put("dataName", "startDate");
		mapList.add(paramMap);
		 
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分配状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商");
		paramMap.put("dataName", "userinfoParentName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商审核状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "审核理由");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Audit time reads userinfoapplyDateQstart, a key found only in this list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "审核时间");
		paramMap.put("dataName", "userinfoapplyDateQstart");
		mapList.add(paramMap);
		
 	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	
	
	/**
	 * 门店分析表（新）
	 * 
	 */
	public static List<Map<String, Object>> covertOrderRetailerPgHeadExcelParam(){
		// Nineteen descriptors for the newer store-analysis export. They cover entered, ordering
		// and repurchasing store counts with two ratios, and order counts in total, by payment
		// type and by state. Order total, discount and received amounts follow, then average
		// ticket, effective distribution count, GIV, per-store output and listed-goods count.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "回购门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "回购门店占比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付订单");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货到付款订单");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单完成");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待发货");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待收货 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		// The money columns reuse contractInmoney, goodsPmoney and contractMoney, the keys the
		// order lists use for order total, discount and amount received.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "平均客单价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "有效分销数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "GIV");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店单产");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上架商品数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		return mapList;
	}
	
	/**
	 * 门店分析表（旧）
	 * 
	 */
	public static List<Map<String, Object>> covertOrderRetailerOldPgHeadExcelParam(){
		// Fifteen descriptors for the older store-analysis export. Compared with
		// covertOrderRetailerPgHeadExcelParam, it drops the repurchase ratio, effective
		// distribution, GIV and per-store output columns. It also replaces the listed-goods count
		// with a listed-SKU count.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "回购门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		

		
		// The three order-count labels contain a # followed by a bracketed list of states:
		// awaiting shipment, awaiting receipt and completed. The # is plain label text, and
		// nothing in this class splits labels on it.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总数#(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付订单总数#(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货到付款订单总数#(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);	
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单完成");
		paramMap.put("dataName", "");
		mapList.add(paramMap);	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待发货");
		paramMap.put("dataName", "");
		mapList.add(paramMap);	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待收货");
		paramMap.put("dataName", "");
		mapList.add(paramMap);		
		
		
		// The three money entries keep the same keys as in the newer analysis list, so both
		// exports take these values from the same fields.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额 ");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);	
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "云采优选平均客单价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);	
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上架SKU数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);	
		
		return mapList;
	}
	
	
	
	/**
	 * 销售分析表（旧）
	 * 
	 */
	public static List<Map<String, Object>> covertOrderRetailerOldPgSHeadExcelParam(){
		// Fourteen descriptors for the older sales-analysis export: distributor name and type,
		// category, brand, period, entered, effective and repurchasing store counts, effective
		// goods count, order volume, amount received, actual cost, per-store output and remark.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商类型");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Category and brand read classtreeName and brandName, the keys the goods lists use. This
		// list mixes distributor-level and goods-level keys in one row.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品牌");
		paramMap.put("dataName", "brandName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "时间段");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻门店数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "有效门店数");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "有效商品数");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "回购门店数");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "订单总量");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    // Amount received reads contractMoney, the same key as in the store-analysis lists above.
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "实收金额");
	    paramMap.put("dataName", "contractMoney");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "实际成本");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "门店单产");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    

	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "备注");
	    paramMap.put("dataName", "memo");
	    mapList.add(paramMap);

	    
		
		return mapList;
	}
	
	/**
	 * Returns eighteen descriptors for a distributor list: code, external-system code, name,
	 * description or type, administrator, status, entry, first-login, update and closing times,
	 * and closing reason. Area, detailed address, contact person, phone, mobile, email and remark
	 * follow. Like the rest of the class, it takes no arguments and builds new collections on each
	 * call.
	 */
	public static List<Map<String, Object>> covertOrderRetailersExcelParam(){
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		// Distributor code and name read userinfoCode and userinfoCompname, the same keys that
		// covertOrderRetailerShopExcelParam labels store code and store name.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商编码");
		paramMap.put("dataName", "userinfoCode");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "外系统编码");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商描述/类型");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商管理员");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "分销商状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻时间");
		paramMap.put("dataName", "userinfoEdateQstart");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "首次登录时间");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "更新时间");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "关闭时间");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "店铺关闭原因 ");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "地区");
	    paramMap.put("dataName", "areaname");
	    mapList.add(paramMap);
 
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "详细地址");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "负责人姓名");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "联系电话");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    // Contact mobile and email read userinfoConPhone and userinfoEmail. The store list uses
	    // both keys under its own labels, contact method and email.
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "联系手机号");
	    paramMap.put("dataName", "userinfoConPhone");
	    mapList.add(paramMap);
	    
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "联系邮箱");
	    paramMap.put("dataName", "userinfoEmail");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "备注");
	    paramMap.put("dataName", "memeo");
	    mapList.add(paramMap);
	    
	  
		
		return mapList;
	}
	
	/**
	 * 门店详情页（旧）
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerOldPgExcelParam() {
		// Thirty-six descriptors for the older store-detail export. It combines the goods columns
		// of the distributor detail list with the cancellation, buyer, address, pick-up point and
		// message columns of the distributor list. It adds a delivery-channel column for pick-up
		// or express and a freight column.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "contractPaydate");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单取消原因");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		
		// Business-department code reads departShortcode, matching covertOrderFxHeadExcelParam
		// rather than the departCode of the detail lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departShortcode");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "经营部名称");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);

		
		
		// Barcode reads goodsShowno here, while the other goods lists read skuBarcode.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单品条码");
		paramMap.put("dataName", "goodsShowno");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品品牌");
		paramMap.put("dataName", "brandName");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类编码");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售单位（ 支，箱，盒）");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道（自提、快递）");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		// Goods total and total discount read goodsInmoney and goodsPmoney, the same pair used in
		// both distributor detail lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总金额");
		paramMap.put("dataName", "goodsInmoney");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "总优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);

		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);

		
		// Buyer information reads memberCname. covertOrderFxHeadExcelParam reads memberBname under
		// the same label.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家信息（用户名、手机号）");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货地址）");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "自提点");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主留言");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		// DMS order number reads contractNbbillcode and order type reads contractType, the keys
		// the distributor lists use for these columns.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单号");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "扣除积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DMS订单状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		return mapList;
	}
	
	
	/**
	 * 门店列表
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
		// Twenty descriptors for the store list. They cover store code, name and type, owner,
		// contact phone, email, address, DSR code, entry time and status, whether the store has
		// ordered, order status and whether it has completed an order. Owning distributor and
		// business department, grade, price set and its status, payment type and remark follow.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "userinfoCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "店主姓名");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "联系方式");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "邮箱");
		paramMap.put("dataName", "userinfoEmail");
		mapList.add(paramMap);
		
		
		// Address reads companyAddress, the key that the newer application list labels location
		// and the older one labels shop address.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "地址");
		paramMap.put("dataName", "companyAddress");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码");
		paramMap.put("dataName", "employeeCode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻时间");
		paramMap.put("dataName", "userinfoEdateQstart");
		mapList.add(paramMap);
		
		
		// Entry status reads isLogin, a key used only in this list.
		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "入驻状态");
	    paramMap.put("dataName", "isLogin");
	    mapList.add(paramMap);
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "是否下单 ");
	    paramMap.put("dataName", "ifUserinfoOrderStr");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "订单状态");
	    paramMap.put("dataName", "dataState");
	    mapList.add(paramMap);
	    
	    
 
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "是否完成订单");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    // Owning distributor and business department read userinfoParentName and departName, the
	    // same keys the application and store-information lists use.
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "所属分销商");
	    paramMap.put("dataName", "userinfoParentName");
	    mapList.add(paramMap);
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "所属经营部");
	    paramMap.put("dataName", "departName");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "等级");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "价格套");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "价格套状态");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "支付类型");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "备注");
	    paramMap.put("dataName", "memeo");
	    mapList.add(paramMap);
	    
		return mapList;
	}
	
	
	
	/**
	 * 门店入驻申请
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerApplicationExcelParam() {
		// Nine descriptors for store-entry applications: store name, address, contact, contact
		// phone, creation time, audit time, audit status, audit reason and remark.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCorp");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所在地址");
		paramMap.put("dataName", "companyAddress ");
		mapList.add(paramMap);
		
		
		// Contact and contact phone read userinfoCon and userinfoConPhone. The application and
		// store lists use these keys for owner name and phone.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "联系人");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "联系人手机号");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		

		

		// Creation time reads startDate, the key that the application lists label application
		// time.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "创建时间");
		paramMap.put("dataName", "startDate");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "审核时间");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	   

		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "审核状态");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    

		paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "审核理由");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
	    
	    paramMap = new HashMap<String, Object>();
	    paramMap.put("showName", "备注");
	    paramMap.put("dataName", "");
	    mapList.add(paramMap);
	    
		return mapList;
	}
	
	
	
	
	/**
	 * 门店商品列表
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
		// Eleven descriptors for store goods: name, barcode, unit, suggested retail price, listed
		// flag, category, brand, supplier, source, column category and remark.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		 
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);
		
		// Unit reads partsnameWeightunit and, next, suggested retail price reads pricesetNprice.
		// The order lists label these keys as weight unit or spec, and as listed or unit price.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位");
		paramMap.put("dataName", "partsnameWeightunit");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "建议零售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "是否上架");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "品牌");
		paramMap.put("dataName", "brandName");
		mapList.add(paramMap);
		
		// Supplier reads memberCname, the key that the order lists use for seller or store name.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "供应商");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品来源");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "栏目分类");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注 ");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	

	/**
	 * 门店优惠券
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerPreferenceExcelParam() {
		// Twelve descriptors for store coupons: channel, promotion name and rule, coupon name,
		// description, total quantity and type, applicable and designated stores, issue time,
		// validity and status.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		// Promotion name and, further down, issue time read promotionName and promotionBegintime,
		// the only promotion keys in this file.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "促销名称");
		paramMap.put("dataName", "promotionName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "促销规则");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠券名称");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
	    paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠券描述");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠券总数量");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠券类型");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "适用门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "指定门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发放（领取）时间");
		paramMap.put("dataName", "promotionBegintime");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠券有效期 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	/**
	 * 门店红包
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerEnvelopeExcelParam() {
		// Nineteen descriptors for store red packets. They cover order number, status, payment
		// time, store user name and store name, phone, WeChat order number and order type.
		// Red-packet name, description, validity, unit price, points and quantity follow. Order
		// total, received total, points total, points actually deducted and buyer remark close the
		// list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "contractPaydate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店用户名");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Store name reads memberBname and the phone below reads goodsReceiptPhone, the
		// receiver-phone key used by the order lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
	    paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "手机号");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信订单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "红包名称");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "红包描述");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "有效期 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "红包单价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "数量");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		
		// Order total reads contractInmoney, the same key as in the order lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收总金额");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "积分总额");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实扣总积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);

		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家备注");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	
	/**
	 * 门店汇总表
	 */
	public static List<Map<String, Object>> covertOrderRetailerSumExcelParam() {
		// Twenty-seven descriptors for the store summary table. They cover store counts and
		// ratios, and order counts in total, for one named group and its complement, by payment
		// type and by state. Order total, discount and received amount follow, each overall and
		// split the same way. Average ticket and listed-SKU counts close the list.
		List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "入驻门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单门店比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "回购门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "回购门店比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总数(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// This label and several below contain a line-feed escape, so each of those label strings
		// holds two lines of text. The bracketed qualifier names one group, and the next label
		// covers its complement.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总数(恒远)\n(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总数(非恒远)\n(待发货,待收货,已完成)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付订单总数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货到付款订单总数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "已完成 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待发货");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "待收货");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额\n(恒远)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单总金额\n(非恒远)");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Discount reads goodsPmoney, the same key used for discount in the order and analysis
		// lists.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额\n(恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
	
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额\n(非恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额\n(恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收金额\n(非恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
	
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "云采优选平均客单价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "云采优选平均客单价(非恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上架SKU数");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实收上架SKU数\n(恒远)金额");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上架SKU数\n(非恒远)");
		paramMap.put("dataName", "memeo");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	/**
     * 拼团商品导出字段
     * @return
     */
    public static List<Map<String,Object>> covertOrderUserInFoPgGoodsHeadExcelParam() {
        // Descriptors for group-buy goods: name, code, barcode, category, brand, supplier,
        // thumbnail, owning distributor, saleability and goods status.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        // Goods code reads skuNo here. covertOrderPgEGoodsExcelParam reads goodsCode and the
        // order-detail lists read goodsNo for a goods code.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName","条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "品类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        
        // Supplier reads memberName, whereas the store-goods list reads memberCname for the same
        // label.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "供应商");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);
        
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "缩略图");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        
        // Owning distributor reads userinfoParentName, the distributor-name key of the application
        // and store lists.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "所属分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "是否可售");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "是否可售");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "商品状态 ");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        return mapList;
    }
    
    
    
    /**
     * 商品列表导出字段
     * @return
     */
    public static List<Map<String,Object>> covertOrderPgEGoodsExcelParam() {
        // Eight descriptors for the goods list: name, code, unit, listed flag, barcode, category,
        // brand and distributor name.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName","单位");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName","是否上架");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName","条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        // Category reads classNameAll, a key found only here. The other lists read classtreeName.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "品类");
        paramMap.put("dataName", "classNameAll");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        return mapList;
    }

    
    
	/**
	 * 在线拼团订单列表
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderPgExcelParam(){
	    // Twenty-five descriptors for the online group-buy order list. The labels follow
	    // covertOrderPgHeadExcelParam, with an owning-merchant column read from memberBname added
	    // after ordered amount. Some keys differ: the distributor column reads channelName and
	    // receiver name reads goodsSupplierName.
	    List<Map<String, Object>> mapList =  new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "分销商");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订单来源");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);
        
        
        // Ordered quantity and amount read goodsNum and goodsMoney, the same keys as in the
        // retail-customer order page.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);


        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订货金额");
        paramMap.put("dataName", "goodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "所属商家");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "会员用户名");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "配送模板");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "DMS订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "取消订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "结算状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "取消订单原因");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "积分抵扣金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // Receiver name reads goodsSupplierName, the key that covertOrderNewHeadExcelParam labels
        // session name.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "收货人姓名");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "订单创建时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "完成时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // Receiver address and phone keep the goodsReceiptArrdess and goodsReceiptPhone keys
        // shared by many order lists. Renaming either field would touch many methods.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "收货人详细地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "收货人手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        return mapList;
	    
	}
	
	/**
     * 在线拼团订单详情列表
     * @return
     */
    public static List<Map<String, Object>> covertOrderPgDetailExcelParam() {
        // Thirty descriptors for the online group-buy order detail. The labels match
        // covertOrderPgExcelParam, except for five goods columns inserted after order type: name,
        // code, brand, category and price.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单来源");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);

        // The goods name and goods code columns read goodsName and goodsNo, the keys the
        // order-detail lists use.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品品牌");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品品类");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品售价");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "所属商家");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "会员用户名");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // Order time reads startDate here, the key that the application lists use for application
        // or creation time.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "startDate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "配送模板");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "取消订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "结算状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "取消订单原因");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "积分抵扣金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // Receiver name again reads goodsSupplierName, matching the group-buy order list above
        // rather than the goodsReceiptMem of the retail-customer page.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人姓名");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单创建时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "完成时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人详细地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        return mapList;

    }
}
