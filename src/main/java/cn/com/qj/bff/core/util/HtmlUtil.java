/*
 * Turns servlet request parameters into a flat map and adds paging bounds: buildPageMap reads the
 * parameters, then makePage rewrites page and rows in place and adds startRow and endRow.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求参数工具
 */
public class HtmlUtil {

	private static final int DEFAULT_ROWS = 10;
	private static final int MAX_ROWS = 200;

	/**
	 * 请求参数转为Map：单值取其值，多值以逗号连接
	 */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == parameterMap) {
			return result;
		}
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			String[] values = entry.getValue();
			// Empty or null value arrays leave the key out, and two values a and b become "a,b".
			if (null == values || values.length == 0) {
				continue;
			}
			result.put(entry.getKey(), values.length == 1 ? values[0] : String.join(",", values));
		}
		return result;
	}

	public static Map<String, Object> getParameterMap(HttpServletRequest request) {
		return tranMap(request.getParameterMap());
	}

	/**
	 * 请求参数加分页参数
	 */
	public static Map<String, Object> buildPageMap(HttpServletRequest request) {
		Map<String, Object> result = getParameterMap(request);
		makePage(result);
		return result;
	}

	/**
	 * 按page/rows填入startRow/endRow，缺省第1页10条，每页最多200条
	 */
	public static void makePage(Map<String, Object> param) {
		if (null == param) {
			return;
		}
		// Non-numeric text throws NumberFormatException.
		int page = null == param.get("page") ? 1 : Integer.parseInt(String.valueOf(param.get("page")));
		int rows = null == param.get("rows") ? DEFAULT_ROWS : Integer.parseInt(String.valueOf(param.get("rows")));
		// Capped at 200 with no lower bound; page 3 with 20 rows gives startRow 40 and endRow 60.
		rows = Math.min(rows, MAX_ROWS);
		// Stored back as Integer, replacing the request strings.
		param.put("page", page);
		param.put("rows", rows);
		param.put("startRow", rows * (page - 1));
		param.put("endRow", rows * page);
	}
}
