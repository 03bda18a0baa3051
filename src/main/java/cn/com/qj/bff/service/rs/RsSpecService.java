/*
 * Forwards spec lookups to the platform's rs.spec interfaces: each method builds a PostParamMap
 * named after the remote operation, fills in its parameters and hands it to the inherited
 * htmlIBaseService, which returns the typed result. The class holds no fields of its own, so the
 * methods can be called in any order.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.spec)
 */
@Repository
public class RsSpecService extends SupperFacade {

    /**
     * 按名称取规格项
     */
    public RsSpecOptionReDomain checkSpecName(String pntreeCode, String specOptionName, String tenantCode) {
        // The three lookup values go out as separate plain parameters. The paged queries below
        // instead wrap the caller's whole filter map under the single key map through
        // putParamToJson.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpecOptionByName");
        pmap.putParam("pntreeCode", pntreeCode);
        pmap.putParam("specOptionName", specOptionName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }

    /**
     * 规格组分页查询
     */
    public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecGroupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * 规格项分页查询
     */
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecOptionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionReDomain.class);
    }
}
