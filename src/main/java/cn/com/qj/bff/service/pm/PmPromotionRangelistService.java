/*
 * Forwards a paged query for promotion range-list rows to
 * pm.promotionRangelist.queryPromotionRangelistPage, sending the caller's filter map as the single
 * parameter map and returning the reply as a SupQueryResult of PmPromotionRangelistReDomain.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 营销活动商品范围服务
 */
@Service
public class PmPromotionRangelistService extends SupperFacade {

	public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.promotionRangelist.queryPromotionRangelistPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionRangelistReDomain.class);
	}
}
