/*
 * Base class for services that call the platform through the gateway. Subclasses get the injected
 * gateway client, a logger named after their own class, and a helper that fills default paging
 * into a query map.
 */
package cn.com.qj.bff.common.send;

import java.util.Map;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.supcontroller.SupController.SupLogger;
import cn.com.qj.bff.core.util.HtmlUtil;

/**
 * 服务基类：经网关调用平台接口
 */
public abstract class SupperFacade {

	/**
	 * Spring field injection fills this after construction, so it is still null inside a subclass
	 * constructor.
	 */
	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	/**
	 * getClass() returns the runtime subclass, so log lines carry the concrete service's name.
	 */
	protected final SupLogger logger = new SupLogger(LoggerFactory.getLogger(getClass()));

	/** 默认分页：page(默认1)、rows(默认10，至多200)，并填startRow、endRow **/
	protected void makeDefPage(Map<String, Object> param) {
		HtmlUtil.makePage(param);
	}
}
