/*
 * Pages the send-goods log through sg.sendgoodsLog: the filter map is passed whole under the key
 * map, and the page comes back as SgSendgoodsLogReDomain rows. The method adds nothing to the map,
 * so the caller must set every filter.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货日志
 */
@Repository
public class SgSendgoodsLogService extends SupperFacade {

    public SupQueryResult<SgSendgoodsLogReDomain> querySendgoodsLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsLog.querySendgoodsLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsLogReDomain.class);
    }
}
