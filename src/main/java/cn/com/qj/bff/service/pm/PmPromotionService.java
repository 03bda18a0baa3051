/*
 * Client for the pm.promotion routes: each method names one route, attaches its arguments and
 * picks the inherited htmlIBaseService call that gives the return shape it needs, such as one
 * object, a page, a list or an HtmlJsonReBean status. No fields are held, so calls are
 * independent.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 营销活动服务
 */
@Service
public class PmPromotionService extends SupperFacade {

	public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
		// Both codes go as plain parameters, not through putParamToJson, and senReObject maps the
		// reply to one PmPromotionReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.getPromotionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("promotionCode", promotionCode);
		return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}

	public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
	}

	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionPmBySku");
		// The whole SKU bean goes as one parameter, and senReList maps the reply into a list of
		// PmPromotionInDomain.
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.senReList(pmap, PmPromotionInDomain.class);
	}

	public HtmlJsonReBean sendOrderPmRecord(OcContractReDomain ocContractReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.sendOrderPmRecord");
		// The contract domain is passed whole, and only a status bean comes back, with no
		// promotion data.
		pmap.putParamToJson("ocContractReDomain", ocContractReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
