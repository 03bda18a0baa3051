/*
 * Queries the classification tree on rs.classtree routes through a lookup by name, a list of nodes
 * under a parent, and a paged search. Each call builds its own PostParamMap, so the methods share
 * no state and can be called in any order.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.classtree)
 */
@Repository
public class RsClasstreeService extends SupperFacade {

    /**
     * 按名称取分类
     */
    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        // The method is named checkClasstreeName but calls the route getClasstreeByName, so search
        // for the route string, not the method name, when tracing it.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.getClasstreeByName");
        pmap.putParam("classtreeName", classtreeName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    /**
     * 按上级查询分类
     */
    public List<RsClasstreeReDomain> queryClasstreeByParent(String classtreeParentcode, String classtreeCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.queryClasstreeByParent");
        // All three codes are sent as plain parameters, and senReList maps the reply into a list
        // instead of a paged result.
        pmap.putParam("classtreeParentcode", classtreeParentcode);
        pmap.putParam("classtreeCode", classtreeCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, RsClasstreeReDomain.class);
    }

    /**
     * 分类分页查询
     */
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.queryClasstreePage");
        // The filter map goes under the key map, and the rows come back wrapped in a
        // SupQueryResult.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsClasstreeReDomain.class);
    }
}
