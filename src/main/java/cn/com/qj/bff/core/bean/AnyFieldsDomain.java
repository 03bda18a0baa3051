/*
 * Keeps JSON properties that no subclass field declares: Jackson hands each one to setField, and
 * getFields writes them back beside the declared ones.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

/**
 * 代码未点名其字段的对象(平台应答、请求所带数据)：到达的字段原样保留，转 JSON 时原样带出
 */
public class AnyFieldsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -2846215720480316657L;

	/**
	 * Kept in arrival order, and a repeated name keeps only its last value.
	 */
	private Map<String, Object> fields = new LinkedHashMap<String, Object>();

	@JsonAnyGetter
	public Map<String, Object> getFields() {
		return fields;
	}

	@JsonAnySetter
	public void setField(String name, Object value) {
		fields.put(name, value);
	}

}
