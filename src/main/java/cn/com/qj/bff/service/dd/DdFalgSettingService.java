/*
 * Sends the caller's map as JSON under "map" to the platform route
 * dd.falgSetting.queryFalgSettingPage and returns the page of flag settings as a SupQueryResult of
 * DdFalgSettingReDomain.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 标记设置服务
 */
@Service
public class DdFalgSettingService extends SupperFacade {

	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("dd.falgSetting.queryFalgSettingPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}
}
