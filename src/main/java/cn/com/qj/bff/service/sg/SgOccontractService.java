/*
 * Pages the send-goods pool orders: the caller's filter map goes to sg.occontract under the key
 * map through putParamToJson. Each returned row is an SgOccontractReDomain, the same type that the
 * many-contract pool send in SgOcContractBaseService accepts.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货池订单
 */
@Repository
public class SgOccontractService extends SupperFacade {

    public SupQueryResult<SgOccontractReDomain> queryOccontractReDomainPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.occontract.queryOccontractReDomainPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractReDomain.class);
    }
}
