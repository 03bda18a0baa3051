/*
 * Makes two calls to the vd.faccount interfaces: one lists a merchant's outer accounts of one
 * type, the other totals account detail records. Both send through the inherited htmlIBaseService.
 * The totals reply text is wrapped in a new HtmlJsonReBean instead of being returned as a String.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 账户服务
 */
@Repository
public class VdFaccountService extends SupperFacade {

    /**
     * 商户某类型（faccountType）的外部账户
     */
    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.queryFaccountOuterByMerchant");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, VdFaccountInfo.class);
    }

    /**
     * 账户流水汇总（addTo、reduce、balance）；dataObj为JSON文本，调用方按JSON解析
     */
    public HtmlJsonReBean countFaccountInDt(Map<String, String> paramMap) {
        // The map is typed Map<String, String>, so every filter value must already be a string
        // when it reaches putParamToJson.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.countFaccountInDt");
        pmap.putParamToJson("map", paramMap);
        return new HtmlJsonReBean(htmlIBaseService.sendMesReJson(pmap));
    }
}
