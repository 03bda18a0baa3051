/*
 * Builds column definitions for several order-related Excel exports. Each static method returns a
 * new ArrayList of two-entry HashMaps: "showName" holds the header text shown in the sheet, and
 * "dataName" holds the key of the field read for that column. List order is column order, because
 * ArrayList keeps insertion order, so moving a block moves its column. The methods share no state
 * and need no call order, and every call allocates fresh maps, so a caller may edit the returned
 * list without affecting later calls. The same dataName appears in several methods under different
 * headers, so a key's meaning cannot be inferred from any one header.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单Excel 导出等需要的数据源工具
 * 
 */
public class OrderExcel {

	/**
	 * 订单导出的参数
	 * 
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderInfoExportParam(){
		// Holds the 16 column definitions of the order-info export in sheet order, so the first
		// map added becomes the first column.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		// Each column is its own HashMap with exactly two keys. HashMap iteration order is
		// unspecified, so read an entry by its "showName" or "dataName" key, not by its position
		// inside the map.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属区域");
		paramMap.put("dataName", "memberMname");
		mapList.add(paramMap);
		
		
		// paramMap is pointed at a new HashMap before each pair of puts. Putting into the previous
		// instance instead would overwrite the map already added to the list, and earlier columns
		// would take the later header and key.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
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
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "orderType");
		mapList.add(paramMap);
		
		// The order-date column reads gmtCreate, while the refund export below labels the same key
		// as the refund time. The header, not the key, decides what a column is called.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单日期");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支付方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		// dataBmoney is shown here as the amount actually paid, while the freight export at the
		// end reuses dataBmoney for the freight amount.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付金额");
		paramMap.put("dataName", "dataBmoney");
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
		paramMap.put("showName", "发货差额");
		paramMap.put("dataName", "contractOremoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// This is the last of the 16 columns, so the operator name lands at index 15, the
		// rightmost column.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "操作人");
		paramMap.put("dataName", "userName");
		mapList.add(paramMap);
		
		
		return mapList;
	}
	
	
	
	/**
	 * 购买管理导出
	 * 
	 * @return
	 */
	public static List<Map<String, Object>> covertOrderRetailerOutExcelParam(){
		// Builds the 15 columns of the purchase-management export named in the Javadoc. The
		// headers describe refund records, such as refund amount, refund reason, review time and
		// merchant refusal reason.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "渠道");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);
		
		
		// Channel name and channel code become two adjacent columns, with channelName at index 0
		// and channelCode at index 1.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "来源");
		paramMap.put("dataName", "channelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款金额");
		paramMap.put("dataName", "refundMoney");
		mapList.add(paramMap);
		
		// memberBname appears here under a buyer-information header, whereas the order-info export
		// shows the same key as the store name.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "买家信息");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退单时间");
		paramMap.put("dataName", "gmtCreate");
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
		paramMap.put("showName", "退单理由");
		paramMap.put("dataName", "refundEx");
		mapList.add(paramMap);
		
		// Review time reads gmtModified, while the refund-time column two places earlier reads
		// gmtCreate, so the two timestamps come from different keys.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "审核时间");
		paramMap.put("dataName", "gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// The merchant refusal reason (refundUex) and the refund reason (refundEx) are distinct
		// keys, and swapping them would swap the contents of the two columns.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商家拒绝理由");		
		paramMap.put("dataName", "refundUex");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	/**
	 * Builds 26 column definitions for an order export. It mixes order-level fields such as
	 * region, order number, status, source and payment with per-item fields such as SKU number,
	 * barcode, brand, unit, quantities and prices.
	 */
	public static List<Map<String, Object>> covertOrderRetailerOldPgExcelParam(){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		// Unlike the order-info export, the region column here reads areaName, and the store code
		// and name read userinfoOcode and userinfoCompname. This list therefore expects rows keyed
		// differently from the ones covertOrderInfoExportParam describes.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属区域");
		paramMap.put("dataName", "areaName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "userinfoOcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "mschannelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单日期");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单来源");
		paramMap.put("dataName", "OrderSource");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "PaymentTime");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		// The sub-order number column reads sendgoodsCode. Counting from 0 (region, order number,
		// store code, store name, store type, order date, status, source, payment time, payment
		// method), it lands at index 10.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "子订单号");
		paramMap.put("dataName", "sendgoodsCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "部门");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "skuNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "条码");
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
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位");
		paramMap.put("dataName", "partsnameNumunit");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品数量");
		paramMap.put("dataName", "goodsCamount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货数量");
		paramMap.put("dataName", "contractSendnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品原价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		// The discount amount reads pricesetPrefprice and the discounted price reads
		// contractGoodsPrice. Both are exported as read, and no arithmetic between them happens
		// here.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "pricesetPrefprice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "优惠后价格");
		paramMap.put("dataName", "contractGoodsPrice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "发货金额");
		paramMap.put("dataName", "contractSendnumMoney");
		mapList.add(paramMap);
		
		// The final column, index 25, carries the activity-name header and reads
		// goodsSupplierName.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "活动名称");
		paramMap.put("dataName", "goodsSupplierName");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	/**
	 * Builds the 23 order-level columns of a header export. These cover order number, time, status
	 * and cancel reason, payment method, department and store codes, quantities, unit price,
	 * discount, amount received, buyer details, shipping address and the DMS order number.
	 */
	public static List<Map<String, Object>> covertOrderFxHeadExcelParam(){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		// Order number and order time open both this list and the detail list below, in the same
		// order, so the first two columns match between the two exports.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		// The cancel-reason column reads refundEx, the same key the purchase-management export
		// uses for the refund reason.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单取消原因");
		paramMap.put("dataName", "refundEx");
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
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		// The store type here reads memberCname, whereas the detail export below reads
		// qualityQtypeName under the same header.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "memberCname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "DSR编码 ");
		paramMap.put("dataName", "employeeCode");
		mapList.add(paramMap);
		
		// Sales quantity reads goodsNum and order quantity reads goodsOneweight. These two headers
		// sit next to each other both here and in the detail list.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsOneweight");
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
		paramMap.put("dataName", "mj");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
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
	 * Builds the 29 item-level columns of the detail export. It repeats most header-export columns
	 * and adds payment time, product code, barcode, name, brand, category name and code, sales
	 * unit and goods total. It drops the cancel-reason, buyer and address columns.
	 */
	public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam(){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		// Payment time is inserted at index 2, so the status column moves from index 2 in the
		// header export to index 3 here.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "contractPaydate");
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
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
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
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单品条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		// The brand column reads pntreeName, while the 26-column export above reads brandName
		// under the same header.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品品牌");
		paramMap.put("dataName", "pntreeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品分类编码");
		paramMap.put("dataName", "classtreeCode");
		mapList.add(paramMap);

		// The unit header text itself lists example sales units. It reads partsnameNumunit, the
		// same key the 26-column export uses for its unit column.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "支（销售单位： 支，箱，盒）");
		paramMap.put("dataName", "partsnameNumunit");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "goodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsOneweight");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Goods total (goodsInmoney), total discount (goodsPmoney) and amount received
		// (contractMoney) are three separate keys, and nothing here derives one from the others.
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
	 * 运费导出
	 * 
	 * @return
	 */
	public static List<Map<String, Object>> covertFreightOrderExcelParam(){
		// Builds the 11 columns of the freight export named in the Javadoc, starting with region
		// and franchise-store identity and ending with the order review status.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		
		// areaName and memberBname are read again here, under region and franchise-store headers.
		// The store number comes from mschannelCode rather than memberBcode.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "区域");
		paramMap.put("dataName", "areaName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "加盟店编号");
		paramMap.put("dataName", "mschannelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "加盟店名称");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "提货日");
		paramMap.put("dataName", "contractValidate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		// The freight rate reads freightSettings and the freight amount reads dataBmoney. Both are
		// exported as stored, and no rate-times-amount calculation happens here.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费比率");
		paramMap.put("dataName", "freightSettings");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费金额");
		paramMap.put("dataName", "dataBmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		// The order-source column reads relationContract, while the 26-column export reads
		// OrderSource for its own order-source column.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单来源");
		paramMap.put("dataName", "relationContract");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单审核状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		// Returns right after the last add, so the review status (dataState) is the rightmost
		// column, at index 10.
		return mapList;
	}
	
}
