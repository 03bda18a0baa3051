/*
 * Order log client with two methods: a page query that sends the caller's map as JSON, and a state
 * change for one log, both through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单日志服务
 */
@Service
public class DaOrderLogService extends SupperFacade {

	public SupQueryResult<DaOrderLogReDomain> queryOrderLogPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("da.orderLog.queryOrderLogPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, DaOrderLogReDomain.class);
	}

	public HtmlJsonReBean updateOrderLogStateByCode(String tenantCode, String logCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("da.orderLog.updateOrderLogStateByCode");
		// The log is identified by tenant and log code. The new and old states travel as plain
		// parameters and the extra map as JSON, and the reply bean reports the outcome.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("logCode", logCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
