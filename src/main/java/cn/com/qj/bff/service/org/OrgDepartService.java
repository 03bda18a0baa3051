/*
 * Forwards paged department and department-employee queries: each method wraps the caller's filter
 * map in a PostParamMap named for one route, and the inherited htmlIBaseService sends it and maps
 * the reply into a SupQueryResult of the given domain type.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 部门
 */
@Service
public class OrgDepartService extends SupperFacade {

	public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
		// The constructor argument is the route key, and the whole filter map travels as one
		// parameter named map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.depart.queryDepartPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
	}

	public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.departemp.queryDepartempPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
	}
}
