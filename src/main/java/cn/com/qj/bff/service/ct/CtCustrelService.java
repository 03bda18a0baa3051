/*
 * Two page queries on customer relations, each sending the caller's map as JSON under "map" to its
 * own ct.custrel route and returning a SupQueryResult of the matching domain type.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 客户关系
 */
@Service
public class CtCustrelService extends SupperFacade {

	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCustrelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
	}

	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
		// Same request shape as queryCustrelPage, but it uses its own route and returns rows as
		// CtCustrelEmpReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCustrelEmpPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}
}
