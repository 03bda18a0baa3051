/*
 * Builds the column layout for the error sheet of a goods listing-status import as an ordered list
 * of maps, each pairing a header label under "showName" with a data key under "dataName"; list
 * order is column order.
 */
package cn.com.qj.bff.domain.rs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品导出/导入异常文件的列配置
 */
public class ExcelExportTemplate {

	/**
	 * 商品上下架导入异常列表
	 * @return
	 */
	public static List<Map<String, Object>> importErrorSkuGoodsOutExcelParam() {
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);

		// A fresh map per column is needed; reusing one map would leave every entry pointing at
		// the last column's values.
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "上下架状态");
		paramMap.put("dataName", "dataOpbillstate");
		mapList.add(paramMap);

		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "异常原因");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		return mapList;
	}
}
