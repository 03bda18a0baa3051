/*
 * Pages user groups through um.group.queryGroupListPage. The filter map is sent whole under the
 * key map, and each row of the returned SupQueryResult is a UmGroupListReDomain.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 用户分组
 */
@Service
public class UmGroupService extends SupperFacade {

	public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.group.queryGroupListPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
	}
}
