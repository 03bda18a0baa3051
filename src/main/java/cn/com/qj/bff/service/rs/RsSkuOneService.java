/*
 * Handles SKU minimum-order settings on the rs.skuOne routes, both checking a list of order lines
 * against them and reading the settings for one SKU, goods, channel and tenant.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.skuOne)
 */
@Repository
public class RsSkuOneService extends SupperFacade {

    /**
     * 校验起订量
     */
    public RsSkuOnelistDomain checkSkuOne(List<RsSkuOnelistDomain> rsSkuOnelistDomainList, UserSession userSession) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.checkSkuOne");
        // The user session is sent alongside the list, and the reply is a single
        // RsSkuOnelistDomain, not one result per line.
        pmap.putParamToJson("rsSkuOnelistDomainList", rsSkuOnelistDomainList);
        pmap.putParamToJson("userSession", userSession);
        return htmlIBaseService.senReObject(pmap, RsSkuOnelistDomain.class);
    }

    /**
     * 取SKU起订设置
     */
    public List<RsSkuOneDomain> getSkuOne(String skuNo, String goodsNo, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.querySkuOne");
        // The route is querySkuOne, not getSkuOne; the four arguments go as plain parameters and
        // the reply is a list.
        pmap.putParam("skuNo", skuNo);
        pmap.putParam("goodsNo", goodsNo);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, RsSkuOneDomain.class);
    }
}
