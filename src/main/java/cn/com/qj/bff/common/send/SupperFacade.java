package cn.com.qj.bff.common.send;

import org.slf4j.LoggerFactory;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.supcontroller.SupController.SupLogger;

/**
 * 服务基类：经网关调用平台接口
 */
public abstract class SupperFacade {

	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	protected final SupLogger logger = new SupLogger(LoggerFactory.getLogger(getClass()));

	/** 默认分页：page(默认1)、rows(默认10，至多200)，并填startRow、endRow **/
	protected void makeDefPage(Map<String, Object> param) {
		if (null == param) {
			return;
		}
		int page = null == param.get("page") ? 1 : Integer.parseInt(String.valueOf(param.get("page")));
		int rows = null == param.get("rows") ? 10 : Integer.parseInt(String.valueOf(param.get("rows")));
		if (rows > 200) {
			rows = 200;
		}
		param.put("page", page);
		param.put("rows", rows);
		param.put("startRow", rows * (page - 1));
		param.put("endRow", rows * page);
	}
}
