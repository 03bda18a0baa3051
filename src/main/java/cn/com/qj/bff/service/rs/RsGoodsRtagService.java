/*
 * Asks rs.goodsRtag.getNewStockById for stock by tenant code, skuNums and area, and returns the
 * raw HtmlJsonReBean, so the caller must read the stock data out of it.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.goodsRtag)
 */
@Repository
public class RsGoodsRtagService extends SupperFacade {

    /**
     * 取商品最新库存
     */
    public HtmlJsonReBean stockGetNewStockById(String tenantCode, String skuNums, String area) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsRtag.getNewStockById");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuNums", skuNums);
        pmap.putParam("area", area);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
