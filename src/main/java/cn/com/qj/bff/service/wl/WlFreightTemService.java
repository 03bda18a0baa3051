/*
 * Pages freight template records through wl.freightTem.queryFreightExpPage. It sends the caller's
 * filter map whole under the key map and reads each row as WlFreightExpReDomain.
 */
package cn.com.qj.bff.service.wl;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(wl.freightTem)
 */
@Repository
public class WlFreightTemService extends SupperFacade {

    /**
     * 运费模板分页查询
     */
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightTem.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }
}
