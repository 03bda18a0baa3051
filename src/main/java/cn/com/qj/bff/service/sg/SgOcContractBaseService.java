/*
 * Sends four send-goods actions to the sg.ocContractBase interfaces: splitting, sending from a log
 * record, sending one contract from the pool, and sending many pooled contracts. Each method
 * serializes its one domain object with putParamToJson, under a key that matches the parameter
 * name. It returns the HtmlJsonReBean that sendMesReBean gives back. No method inspects that bean,
 * so callers must check it themselves.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;

import org.springframework.stereotype.Repository;

/**
 * 发货单：拆单、发货池发货、发货
 */
@Repository
public class SgOcContractBaseService extends SupperFacade {

    public HtmlJsonReBean sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSaveSplitSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSgOccontractPoolSendgoods(OcContractReDomain ocContractReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSgOccontractPoolSendgoods");
        pmap.putParamToJson("ocContractReDomain", ocContractReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes SgOccontractReDomain, the same row type that SgOccontractService pages. The
     * single-contract pool send above takes an OcContractReDomain instead.
     */
    public HtmlJsonReBean sendSaveManyPoolSendgoods(SgOccontractReDomain sgOccontractReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSaveManyPoolSendgoods");
        pmap.putParamToJson("sgOccontractReDomain", sgOccontractReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
