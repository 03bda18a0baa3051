/*
 * Declares the gateway calls that services make. Each takes a PostParamMap and differs in what it
 * returns from the reply: a result bean, a JSON string, a single object, a list or a paged result.
 * sendMesReBeanInAsync starts the call and returns nothing.
 */
package cn.com.qj.bff.common.service;

import java.util.List;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 网关客户端：把接口调用发往平台网关，并转换应答
 */
public interface HtmlIBaseService {

	HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap);

	void sendMesReBeanInAsync(PostParamMap<String, Object> postParamMap);

	String sendMesReJson(PostParamMap<String, Object> postParamMap);

	<T> T senReObject(PostParamMap<String, Object> postParamMap, Class<T> clazz);

	<T> List<T> senReList(PostParamMap<String, Object> postParamMap, Class<T> clazz);

	<T> List<T> getForList(PostParamMap<String, Object> postParamMap, Class<T> clazz);

	<T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> postParamMap, Class<T> clazz);
}
