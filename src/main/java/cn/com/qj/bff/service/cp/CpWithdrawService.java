/*
 * Sends the caller's query map as JSON under "map" to the platform route
 * cp.withdraw.queryWithdrawPage and returns the page of withdrawal rows as a SupQueryResult of
 * CpWithdrawReDomain.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 提现
 */
@Service
public class CpWithdrawService extends SupperFacade {

	public SupQueryResult<CpWithdrawReDomain> queryWithdrawPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.queryWithdrawPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpWithdrawReDomain.class);
	}
}
