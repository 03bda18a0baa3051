/*
 * Looks up brands on the rs.brand routes, either one brand by name and tenant code or a page of
 * brands matching a filter map, with htmlIBaseService doing the send and the reply mapping.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.brand)
 */
@Repository
public class RsBrandService extends SupperFacade {

    /**
     * 按名称取品牌
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.getBrandByName");
        // Name and tenant code are both sent as plain parameters, and senReObject returns a single
        // RsBrandReDomain.
        pmap.putParam("brandName", brandName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 品牌分页查询
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.queryBrandPage");
        // The filter map is sent whole under the key map; no paging keys are added here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }
}
