/*
 * Sends the caller's query map as JSON under "map" to the platform route
 * cp.recharge.queryRechargePage and returns the page of recharge rows as a SupQueryResult of
 * CpRechargeReDomain.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 充值
 */
@Service
public class CpRechargeService extends SupperFacade {

	public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.queryRechargePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
	}
}
