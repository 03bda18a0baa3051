/*
 * Sends the caller's query map as JSON under "map" to the platform route
 * cm.channelClear.queryChannelClearPage and returns the page of channel clearing rows as a
 * SupQueryResult of CmChannelClearReDomain.
 */
package cn.com.qj.bff.service.cm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 渠道清算
 */
@Service
public class CmChannelClearService extends SupperFacade {

	public SupQueryResult<CmChannelClearReDomain> querychannelClearPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.queryChannelClearPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
	}
}
