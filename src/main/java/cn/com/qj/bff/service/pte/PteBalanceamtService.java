/*
 * Sends a paged balance query to pte.balanceamt.queryBalanceamtPage with the filter map under the
 * key map, returning the reply as a SupQueryResult of PteBalanceamtReDomain through the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 余额服务
 */
@Service
public class PteBalanceamtService extends SupperFacade {

	public SupQueryResult<PteBalanceamtReDomain> queryBalanceamtPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("pte.balanceamt.queryBalanceamtPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, PteBalanceamtReDomain.class);
	}
}
