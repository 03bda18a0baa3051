/*
 * Sends the caller's map as JSON under "map" to the platform route
 * da.opsumOrderlist.queryOpsumOrderlistPage and returns the page of order summary detail rows as a
 * SupQueryResult of DaOpsumOrderlistReDomain.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单汇总明细服务
 */
@Service
public class DaOpsumOrderlistService extends SupperFacade {

	public SupQueryResult<DaOpsumOrderlistReDomain> queryOpsumOrderListPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("da.opsumOrderlist.queryOpsumOrderlistPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, DaOpsumOrderlistReDomain.class);
	}
}
