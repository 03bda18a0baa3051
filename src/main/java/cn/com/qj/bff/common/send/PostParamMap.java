/*
 * Bundles one gateway call. The API code is fixed when the map is built, and the entries become
 * the call's named parameters; putParamToJson adds an object as JSON text.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 一次网关接口调用：接口代码与参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = -2046257203950271036L;

	/** 接口代码，如 erp.order.saveorder **/
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	/** 对象按JSON传递 **/
	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// A null value is skipped, so the key stays absent instead of mapping to null.
		if (null == value) {
			return;
		}
		// The JSON text is stored as V by an unchecked cast, so V must accept a String, as it does
		// for PostParamMap<String, Object>.
		put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
	}
}
