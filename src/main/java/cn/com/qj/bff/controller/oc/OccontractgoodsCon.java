/*
 * Maps contract-goods JSON endpoints under /web/oc/occontractgoods onto the ContractGoods methods
 * of the shared OcContractService. Spring binds request parameters into a contract-goods id, an
 * OcContractGoodsDomain, or a dataState. Save and update first replace the domain's tenant code
 * with the one resolved from the request. The paged query adds order and fuzzy flags to the
 * request-derived map. A sales-ranking endpoint sums contract goods for a given dataState. Each
 * handler checks its key input, logs under CODE and returns an error bean on failure, except
 * getOcContractGoods, which returns null, and otherwise returns the service result directly.
 */
package cn.com.qj.bff.controller.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 订单商品表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/oc/occontractgoods", name = "订单")
public class OccontractgoodsCon extends SpringmvcController {

    /**
     * Base for log locations, e.g. oc.occontractgoods.con.saveOcContractGoods.
     */
    private static String CODE = "oc.occontractgoods.con";

    /**
     * The contract service is shared rather than goods-specific; each handler here calls only its
     * ContractGoods methods.
     */
    @Autowired
    private OcContractService ocContractService;

    @Override
    protected String getContext() {
        return "occontractgoods";
    }

    /**
     * 增加订单
     *
     * @param request
     * @param occontractgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveOcContractGoods.json", name = "增加订单")
    @ResponseBody
    public HtmlJsonReBean saveOcContractGoods(HttpServletRequest request, OcContractGoodsDomain occontractgoodsDomain) {
        if (null == occontractgoodsDomain) {
            logger.error(CODE + ".saveOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Replaces any bound tenantCode with the request's tenant before saving.
        occontractgoodsDomain.setTenantCode(getTenantCode(request));
        return ocContractService.saveContractGoods(occontractgoodsDomain);
    }

    /**
     * 获取订单信息
     *
     * @param contractGoodsId
     * @return
     */
    @RequestMapping(value = "getOcContractGoods.json", name = "获取订单信息")
    @ResponseBody
    public OcContractGoodsReDomain getOcContractGoods(Integer contractGoodsId) {
        // A missing id returns null instead of an error bean, so the JSON reply carries no error
        // code.
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error(CODE + ".getOcContractGoods", "param is null");
            return null;
        }
        return ocContractService.getContractGoods(contractGoodsId);
    }

    /**
     * 更新订单
     *
     * @param request
     * @param occontractgoodsDomain
     * @return
     */
    @RequestMapping(value = "updateOcContractGoods.json", name = "更新订单")
    @ResponseBody
    public HtmlJsonReBean updateOcContractGoods(HttpServletRequest request, OcContractGoodsDomain occontractgoodsDomain) {
        if (null == occontractgoodsDomain) {
            logger.error(CODE + ".updateOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Tenant is overwritten here too, so an update is applied under the request's tenant.
        occontractgoodsDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updateContractGoods(occontractgoodsDomain);
    }

    /**
     * 删除订单
     *
     * @param contractGoodsId
     * @return
     */
    @RequestMapping(value = "deleteOcContractGoods.json", name = "删除订单")
    @ResponseBody
    public HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
        // Delete requires the id; without it nothing reaches the service and an error bean with
        // message "null" is returned.
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error(CODE + ".deleteOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return ocContractService.deleteContractGoods(contractGoodsId);
    }

    /**
     * 查询订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractGoodsPage.json", name = "查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPage(HttpServletRequest request) {
        // Flags are added only when the base controller produced a map; a null map is forwarded
        // unchanged.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            // put overwrites any order or fuzzy parameter the client supplied, so both are true
            // whenever the map exists.
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return ocContractService.queryContractGoodsPage(param);
    }

    /**
     * 更新订单状态
     *
     * @param contractGoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateOcContractGoodsState.json", name = "更新订单状态")
    @ResponseBody
    public HtmlJsonReBean updateOcContractGoodsState(String contractGoodsId, Integer dataState, Integer oldDataState) {
        // The id is a String here and is converted after the blank check; "7" becomes 7, while
        // "7x" makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error(CODE + ".updateOcContractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Unlike the refund controllers, this state call takes three arguments, with dataState and
        // oldDataState forwarded unchecked.
        return ocContractService.updateContractGoodsState(Integer.valueOf(contractGoodsId), dataState,oldDataState);
    }

    /**
     * 订单销售排行
     *
     * @param dataState
     * @return
     */
    @RequestMapping(value = "queryContractGoodsSumRanking.json", name = "订单销售排行")
    @ResponseBody
    public HtmlJsonReBean queryContractGoodsSumRanking(Integer dataState) {
        // dataState is the only filter; when it is absent the ranking is refused with an error
        // bean instead of being computed for every state.
        if (StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".queryContractGoodsSumRanking", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The ranking result is already an HtmlJsonReBean from the service and is returned
        // unchanged.
        return ocContractService.queryContractGoodsSumRanking(dataState);
    }
    
}
