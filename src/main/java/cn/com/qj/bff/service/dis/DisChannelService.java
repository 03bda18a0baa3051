/*
 * Channel client: both methods send the caller's map as JSON under "map" to a dis.channel route
 * and differ only in how the reply is returned.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(dis.channel)
 */
@Repository
public class DisChannelService extends SupperFacade {

    /**
     * 查询渠道代码
     */
    public String queryChannelCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.queryChannelCode");
        pmap.putParamToJson("map", map);
        // sendMesReJson hands the reply back as a String, so the channel code is returned without
        // being converted into a domain object.
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 渠道分页查询
     */
    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
    }
}
