package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractGoodsDomainData;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private PmPromotionService pmPromotionService;
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    @RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditPm(HttpServletRequest request, String paramStr) throws Exception {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
        //获取订单信息
        Map<String, Object> params = new HashMap<>();
        params.put("contractBillcode", contractEditDomain.getContractBillcode());
        params.put("tenantCode", getTenantCode(request));
        OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
        if (contractByCode == null) {
            logger.error("oc.contract.con.checkContractEditBatch.params====", params);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单不存在");
        }
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractReDomain, contractByCode);
        } catch (Exception e) {
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditPm.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单商品不存在");
            }
            try {
                BeanUtils.copyAllPropertys(contractGoodsDomain, contractGoodsByCode);
            } catch (Exception e) {
                logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
            }
            BigDecimal changeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            if (changeNum.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            contractGoodsDomain.setGoodsNum(changeNum);
            goodsList.add(contractGoodsDomain);
        }
        ocContractReDomain.setGoodsList(goodsList);
        logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.contract.con.checkContractEditPm.goodsList", "is null");
            return new HtmlJsonReBean();
        }
        return pmPromotionService.sendOrderPmRecord(ocContractReDomain);
    }


    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String, Object> queryMap) {
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
        return result;
    }

    /******************************************************订单导入******************************************************/

    @RequestMapping(value = "importContract.json", name = "订单导入")
    @ResponseBody
    public HtmlJsonReBean importContract(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.importContract", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<OcContractGoodsDomain> ocContractGoodsDomains = (List< OcContractGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractGoodsDomain.class);
        if (ListUtil.isEmpty(ocContractGoodsDomains)) {
            logger.error("oc.contract.con.importContract", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return sendSaveEncapsulation(request,ocContractGoodsDomains);
    }

    @RequestMapping(value = "importContractStr.json", name = "订单导入")
    @ResponseBody
    public HtmlJsonReBean importContractStr(final MultipartFile file, final HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = new ArrayList<RsResourceGoodsDomain>();
        ReadExcel<ContractGoodsDomainData> util = new ReadExcel<ContractGoodsDomainData>() {
        };
        Map<String, List<ContractGoodsDomainData>> map = util.readNew(file);
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = null;
        for (Map.Entry<String, List<ContractGoodsDomainData>> baMap : map.entrySet()) {
            try {
                List<ContractGoodsDomainData> domainDataList = baMap.getValue();
                for (ContractGoodsDomainData data : domainDataList) {
                    if (StringUtils.isBlank(data.getContractBillcode())) {
                        continue;
                    }
                    ocContractGoodsDomain = new OcContractGoodsDomain();
                    BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain,data);
                    ocContractGoodsDomainList.add(ocContractGoodsDomain);
                }
                logger.error("oc.contract.conimportResourceGoodsBatchNew.json.rsResourceGoodsDomains.size()", rsResourceGoodsDomains.size());
            } catch (Exception e) {
                logger.error("oc.contract.conimportResourceGoodsBatchNew.json", e);
            }
        }
        logger.error("ocContractGoodsDomainList====", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomainList));
        sendSaveEncapsulation(request,ocContractGoodsDomainList);
        return new HtmlJsonReBean();
    }
}
