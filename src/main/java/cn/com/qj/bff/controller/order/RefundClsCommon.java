/*
 * Backs refund handling for controllers in three ways: it passes refund and contract-goods queries
 * to the services, it builds and saves a refund application from request JSON, and it turns refund
 * query results into row maps for Excel export. saveRefund checks the parsed OcRefundBean and
 * copies it into an OcRefundDomain. It then calls makeRefundGoodsList, which for each item loads
 * the contract (makeContract), indexes its goods (contractGoodsMap), groups its discount rows
 * (makePm, contractPmGoodsMap), checks quantities and splits discounts, converting them with
 * ocRefundPmGoods. Contract goods and discount objects returned by the services are changed in
 * place along the way. For export, queryOcRefundPage either queries or calls exportComExcel with a
 * header map picked by template key, and makeExcelData uses the cover* translators to build rows.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsAuBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundPmGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.service.oc.OcContractPmGoodsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefgoodsService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds no mutable state of its own, only the injected services, so every method works on its
 * arguments and service results.
 */
public class RefundClsCommon extends SpringmvnNewController {
    /**
     * Prefix for the log keys written by this class.
     */
    private static final String CODE = "oc.refundclscommon.con";

    /**
     * Used for refund page queries, saving a refund, state updates by code and the channel SKU
     * lookup when a refund names a different SKU.
     */
    @Autowired
    public OcRefundService ocRefundService;

    /**
     * Supplies the contract-goods page query and the contract (with its goods list) looked up by
     * bill code and tenant.
     */
    @Autowired
    public OcContractService ocContractService;

    /**
     * Used by makePm to load the discount rows recorded against a contract.
     */
    @Autowired
    public OcContractPmGoodsService ocContractPmGoodsService;

    @Autowired
    private OcRefgoodsService ocRefgoodsService;

    /**
     * Supplies this controller's fixed context key to the base controller.
     */
    @Override
    protected String getContext() {
        return "refundclscommon";
    }

    /**
     * 查询下单商品
     *
     * @param request
     * @return
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {

        // The filter map built by the caller is passed on as is; nothing from the request is
        // added.
        return ocContractService.queryContractGoodsPage(param);
    }

    /**
     * 查询退单列表
     *
     * @param request
     * @return
     */
    public SupQueryResult<OcRefundReDomain> queryRefund(HttpServletRequest request) {
        // When the request yields a map, the order and fuzzy flags are added before the page
        // query; a null map goes to the service as it stands.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    /**
     * 查询退单(只查询到商品层级)
     *
     * @param request
     * @return
     */
    public SupQueryResult<OcRefundReDomain> queryRefundOrGoods(HttpServletRequest request) {
        // Same flags as queryRefund, but the service query stops at the goods level of each
        // refund.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPageByGoods(param);
    }

    /**
     * 校验退货商品列表为空或退货数量为0
     *
     * @param ocRefundBean
     * @return
     */
    public boolean makeReGoodsNum(OcRefundBean ocRefundBean) {
        // Returns true to reject: saveRefund treats true as a blocked application.
        List<OcRefundGoodsBean> ocRefundGoodsBeanList = ocRefundBean.getOcRefundGoodsBeanList();
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
            return true;
        }

        for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsBeanList) {
            // compareTo is used rather than equals, so 0, 0.0 and 0.00 all count as zero; the
            // first zero count ends the check.
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(CODE + "makeReGoodsNum.num.0", ocRefundBean.getContractBillcode());
                return true;
            }
        }

        return false;
    }

    /**
     * 退货审核通过
     *
     * @param request
     * @param params
     * @return
     */
    public HtmlJsonReBean auRefund(HttpServletRequest request, String params, boolean flag) {
        // The flag argument is not read; only the JSON list decides the result.
        if (null == params) {
            logger.error(CODE + ".auRefund.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // params must be a JSON array of goods audit items; the whole list goes to the service in
        // one call.
        List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList = (List<OcRefundGoodsAuBean>) JsonUtil.buildNormalBinder().getJsonToList(params, OcRefundGoodsAuBean.class);
        if (ListUtil.isEmpty(ocRefundGoodsAuBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空1");
        }
        return ocRefundService.sendUpdateRefundGoodsStateByCode(ocRefundGoodsAuBeanList);
    }

    /**
     * 退单申请
     *
     * @param request
     * @param params  requestJson
     * @return
     */
    public HtmlJsonReBean saveRefund(HttpServletRequest request, String params, String refundUsertype) {
        // Checks run in order: missing JSON, missing bean or empty goods list, missing refund
        // money, then any item with a zero refund count. The first failure returns an error bean.
        if (null == params) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        if (null == ocRefundBean || (
                null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty())
        ) {
            logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(CODE + ".saveRefund.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }
        // A zero count is reported with the "already applied" message, since makeReGoodsNum only
        // reports true or false.
        if (makeReGoodsNum(ocRefundBean)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已申请，无需重复申请");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            // Copies matching properties from the bean onto the new domain first; the explicit
            // setters below then override the listed fields.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocRefundBean);
        } catch (Exception e) {
            logger.error(CODE + ".ocContractDomain.ex", e);
            return new HtmlJsonReBean(CODE + ".ocContractDomain.ex", e.getMessage());
        }
        try {

            // The user type comes from the caller's argument, not from the JSON.
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());

            // Any exception thrown while building the goods lines is caught at the end of this
            // block and returned as an error bean carrying that message. Examples are a missing
            // contract good, too large a quantity or a decimal quantity.
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), getTenantCode(request)));
            // Receipt contact fields are blanked for every new application.
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");

            ocRefundDomain.setDataStatestr("61");

            // Member code and name come from the first goods line, which copied them from the
            // contract goods. If makeRefundGoodsList returned null, these stay unset and the save
            // still goes ahead.
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        } catch (Exception e) {
            logger.error(CODE + ".saveRefund.ex", e);
            return new HtmlJsonReBean(CODE + ".saveRefund.ex", e.getMessage());
        }
        return ocRefundService.saveRefund(ocRefundDomain);
    }

    /**
     * 获取合同表信息
     *
     * @param ocRefundGoodsBean
     * @param tenantCode
     * @return
     */

    public OcContractReDomain makeContract(OcRefundGoodsBean ocRefundGoodsBean, String tenantCode) {
        // Returns null for a null item or when no contract matches the item's bill code within the
        // tenant.
        if (null == ocRefundGoodsBean) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", ocRefundGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractDomain = ocContractService.getContractByCode(map);
        if (null == ocContractDomain) {
            return null;
        }
        return ocContractDomain;
    }

    /**
     * 获取合同优惠信息
     *
     * @param ocRefundGoodsBean
     * @param tenantCode
     * @return
     */
    public Map<String, List<OcContractPmGoodsReDomain>> makePm(OcRefundGoodsBean ocRefundGoodsBean, String tenantCode) {
        // Returns null when the item is null or the contract has no discount rows; otherwise
        // returns discount rows grouped by contract goods code.
        if (null == ocRefundGoodsBean) {
            return null;
        }

        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", ocRefundGoodsBean.getContractBillcode());

        //优惠
        SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractPmGoodsService
                .queryContractPmGoodsPage(map);
        // contractPmGoodsMap is called only with a non-empty list, so its null-on-empty branch is
        // not reached from here.
        if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
            contractGoodsPmMap = contractPmGoodsMap(ocContractPmGoodsReDomainSupQueryResult.getList());
        }

        return contractGoodsPmMap;
    }

    /**
     * 退单商品生成
     *
     * @param ocRefundGoodsList
     * @param tenantCode
     * @return
     */
    public List<OcRefundGoodsDomain> makeRefundGoodsList(List<OcRefundGoodsBean> ocRefundGoodsList, String tenantCode) throws Exception {
        // Builds one refund goods line per requested item, in input order. A thrown Exception
        // aborts the whole list; a failed property copy returns null for the whole list instead.
        if (null == ocRefundGoodsList) {
            logger.error(CODE + ".makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            // The contract is looked up again for every item, so items may name different contract
            // bill codes.
            OcContractReDomain ocContractDomain = makeContract(refundGoodsList, tenantCode);

            // contractGoodsMap also sets missing ordered and refunded counts to zero on the
            // contract goods objects.
            Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractDomain.getGoodsList());
            // The requested contract goods code must exist in that contract, or the whole build
            // fails with "商品为空".
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == ocContractGoods) {
                throw new Exception("商品为空");
            }

            //优惠表
            Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = makePm(refundGoodsList, tenantCode);

            //SKU与下单商品不同时取渠道商品信息
            if (null != refundGoodsList.getSkuNo() && null != ocContractGoods.getSkuNo() && !refundGoodsList.getSkuNo().equals(ocContractGoods.getSkuNo())) {

                RsSkuReDomain rsSkuReDomain = ocRefundService
                        .getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), ocContractDomain.getMemberCode(), ocContractDomain.getMemberCcode(), ocContractDomain.getChannelCode(), ocContractDomain.getTenantCode());
                if (null == rsSkuReDomain) {
                    throw new Exception("渠道商品为空");
                }

                try {
                    BeanUtils.copyAllPropertys(ocContractGoods, rsSkuReDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".refundGoodsList.ex", e);
                    return null;
                }

            }

            //退货商品基本数据赋值 下单商品基本赋值
            if (null != ocContractGoods.getContractGoodsRefnum()) {
            } else {
                ocContractGoods.setContractGoodsRefnum(new BigDecimal(0));
            }
            if (null != ocContractGoods.getGoodsCamount()) {
            } else {
                ocContractGoods.setGoodsCamount(new BigDecimal(0));
            }
            if (null != refundGoodsList.getGoodsCamount()) {
            } else {
                refundGoodsList.setGoodsCamount(new BigDecimal(0));
            }
            // Available = ordered count − already refunded count, compared with the item's
            // goodsCamount, not its refundGoodsNum. Example: ordered 5, refunded 3, so 2 are
            // available; asking for 3 throws, asking for 2 passes.
            if (refundGoodsList.getGoodsCamount().compareTo(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum())) > 0) {
                throw new Exception("商品数量不足");
            } else if (null != refundGoodsList.getGoodsCamount() && !isIntegerValue(refundGoodsList.getGoodsCamount())) {
                throw new Exception("商品数量不能为小数");
            }
            // The line starts as a copy of the contract goods (SKU-overwritten if the branch above
            // ran), and the request's own values then override the fields that follow.
            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, ocContractGoods);
            } catch (Exception e) {
                logger.error(CODE + ".refundGoodsList.ex", e);
                return null;
            }
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            // SKU and goods numbers are taken from the request only when it names a SKU; otherwise
            // the copied contract goods values stay.
            if (StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }

            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            //计算单价
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(refundGoodsList.getRefundGoodsNum(), 2, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_HALF_UP);

            //计算优惠
            if (MapUtil.isNotEmpty(contractGoodsPmMap)) {
                // Only discount rows recorded against this contract goods code are split; lines
                // without any keep no discount list.
                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = contractGoodsPmMap.get(refundGoodsList.getContractGoodsCode());
                if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainList)) {
                    List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList1 = new ArrayList<OcContractPmGoodsReDomain>();
                    for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
                        if (null == ocContractGoods.getContractGoodsRefnum()) {
                            ocContractGoods.setContractGoodsRefnum(new BigDecimal(0));
                        }
                        // If this refund plus earlier refunds reaches the ordered count, this is
                        // the last refund of the line and takes whatever discount is left.
                        BigDecimal sumStr = refundGoodsDomain.getRefundGoodsNum().add(ocContractGoods.getContractGoodsRefnum());

                        BigDecimal sum = new BigDecimal(0);
                        if (sumStr.compareTo(ocContractGoods.getGoodsCamount()) == 0) {
                            // Last refund: total discount − (per-unit discount × earlier refunded
                            // count), so rounding leftovers land here. Example: 10.00 over 3 units
                            // gives a per-unit of 3.33; after 1 unit was refunded, refunding the
                            // other 2 gives 10.00 − 3.33 = 6.67, and the refunds add up to 10.00.
                            BigDecimal sum1 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP).multiply(ocContractGoods.getContractGoodsRefnum()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                            BigDecimal sum2 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().subtract(sum1);
                            sum = sum2;
                        } else {
                            // Not the last refund: per-unit discount (rounded HALF_UP to 2 places)
                            // × this refund count. Example: 10.00 over 3 units, refunding 1, gives
                            // 3.33.
                            sum = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP).multiply(refundGoodsDomain.getRefundGoodsNum()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        }
                        // These values are written onto the discount row returned by the service;
                        // ocRefundPmGoods then carries them into the refund discount rows.
                        ocContractPmGoodsReDomain.setContractPmgoodsRepmoney(sum);  //退优惠
                        ocContractPmGoodsReDomain.setContractGoodsRefnum(refundGoodsDomain.getRefundGoodsNum()); //退商品个数
                        ocContractPmGoodsReDomainList1.add(ocContractPmGoodsReDomain);
                    }

                    // Null if any property copy fails, leaving the line without a discount list.
                    List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = ocRefundPmGoods(ocContractPmGoodsReDomainList1);
                    refundGoodsDomain.setOcRefundPmGoodsDomainList(ocRefundPmGoodsDomainList);
                }
            }
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;

    }

    /**
     * 返回优惠对比表
     *
     * @param goodsPmList
     * @return
     */
    public Map<String, List<OcContractPmGoodsReDomain>> contractPmGoodsMap(List<OcContractPmGoodsReDomain> goodsPmList) {
        // Groups discount rows by contract goods code, keeping query order within each group; rows
        // with a blank code are dropped, and an empty input gives null.
        if (ListUtil.isEmpty(goodsPmList)) {
            logger.error(CODE + ".contractPmGoodsMap", "param is null");
            return null;
        }
        Map<String, List<OcContractPmGoodsReDomain>> map = new HashMap<String, List<OcContractPmGoodsReDomain>>();

        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : goodsPmList) {
            if (StringUtils.isNotBlank(ocContractPmGoodsReDomain.getContractGoodsCode())) {
                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = map.get(ocContractPmGoodsReDomain.getContractGoodsCode());
                if (null == ocContractPmGoodsReDomainList) {
                    ocContractPmGoodsReDomainList = new ArrayList<OcContractPmGoodsReDomain>();
                    map.put(ocContractPmGoodsReDomain.getContractGoodsCode(), ocContractPmGoodsReDomainList);
                }
                ocContractPmGoodsReDomainList.add(ocContractPmGoodsReDomain);
            }
        }
        return map;
    }

    /**
     * 下单列表转退单列表
     *
     * @param ocContractPmGoodsReDomainList
     * @return
     */
    public List<OcRefundPmGoodsDomain> ocRefundPmGoods(List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList) {
        // Converts each computed discount row into a refund discount row; one failed copy discards
        // the whole result and returns null.
        if (ListUtil.isEmpty(ocContractPmGoodsReDomainList)) {
            logger.error(CODE + ".ocRefundPmGoods", "param is null");
            return null;
        }
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = new ArrayList<OcRefundPmGoodsDomain>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
            OcRefundPmGoodsDomain ocRefundPmGoodsDomain = new OcRefundPmGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocContractPmGoodsReDomain);
            } catch (Exception e) {
                logger.error(CODE + ".refundGoodsList.ex", e);
                return null;
            }
            // Carries over the refund share worked out in makeRefundGoodsList under the refund
            // row's own field name.
            ocRefundPmGoodsDomain.setRefundPmgoodsRepmoney(ocContractPmGoodsReDomain.getContractPmgoodsRepmoney());
            ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
        }
        return ocRefundPmGoodsDomainList;
    }


    /**
     * 判断bigDemical是否能转成BigInter
     *
     * @param bd
     * @return
     */
    public static boolean isIntegerValue(BigDecimal bd) {
        // toBigIntegerExact throws ArithmeticException only when the fractional part is non-zero,
        // so 3.00 gives true and 3.5 gives false.
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }

        return ret;
    }

    /**
     * 下单商品已退数量、下单数量不能为空
     *
     * @param goodsList
     * @return
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        // Changes the given goods in place, setting missing refunded and ordered counts to zero.
        // The map is keyed by contract goods code, so a later duplicate code replaces an earlier
        // one; an empty list gives null.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }

        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (null != ocContractGoodsDomain.getContractGoodsRefnum()) {
            } else {
                ocContractGoodsDomain.setContractGoodsRefnum(new BigDecimal(0));
            }
            if (null != ocContractGoodsDomain.getGoodsCamount()) {
            } else {
                ocContractGoodsDomain.setGoodsCamount(new BigDecimal(0));
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }

        return map;
    }

    /**
     * 订单列表导出
     *
     * @param request
     * @param fileName 文件名
     * @param param    查询参数
     * @return
     */
    protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request, String fileName,
                                                                 Map<String, Object> param) {

        // Boolean.valueOf accepts "true" in any letter case; a missing or other value means a
        // plain page query.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            // With no session the user code is sent as an empty string.
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // A header map is added only for the retailerOut and pgOut templates; any other
            // template key is passed on without one.
            if ("retailerOut".equals(excelTemplate)) {
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOutExcelParam());
            } else if ("pgOut".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgOutExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                // The export path returns null both after a successful export and after a logged
                // failure.
                this.exportComExcel(request, param, infoMap, "oc.refund.queryRefundReDomainPage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error("oc.refundclscommon.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        } else {
            return ocRefundService.queryRefundReDomainPage(param);
        }
    }

    /**
     * 根据模版组装excel数据
     *
     * @param json
     * @param apiRouter    获取数据的接口标示
     * @param excelTemplate excel模版标示
     * @return
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The result list is first bound untyped, then turned back into JSON and bound again as
        // OcRefundReDomain objects; an empty or unreadable result gives null.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error("oc.refundclscommon.con.makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        List<OcRefundReDomain> ocRefundReDomainList = (List<OcRefundReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcRefundReDomain.class);

        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            logger.error("oc.refundclscommon.con.makeExcelData.ocRefundReDomainList", " is null" + json);
            return null;
        }
        logger.info("oc.refundclscommon.con.makeExcelData.ocRefundReDomainList.param", json);

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();


        // Each template key picks its row shape; an unknown key returns an empty list.
        if ("retailerOut".equals(excelTemplate)) {
            //导出分销商报表
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                List<OcRefundGoodsDomain> refundGoodsDomainList = oc.getOcRefundGoodsList();
                // flag is never set true in this branch, so every goods row gets the refund's
                // translated fields merged in.
                boolean flag = false; //是否更改状态
                if (ListUtil.isNotEmpty(refundGoodsDomainList)) {
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsDomainList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocRefundGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverRetailerOutState(objectToMap);
                            // The raw state is read from the domain object; state 0 is written as
                            // "待审核", the same text the translator gives.
                            if (("0").equals(oc.getDataState().toString())) {
                                stringObjectMap.put("dataState", "待审核");
                            }
                            objectDetailToMap.putAll(stringObjectMap);
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverRetailerOutState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("pgOut".equals(excelTemplate)) {
            //导出pg报表
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
                boolean flag = false; //是否更改状态
                if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocRefundGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            // Setting flag after the first goods row means only that row carries
                            // the refund's fields; later rows hold just goods number and name.
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("refundOrderExport".equals(excelTemplate)) {
            //导出报表
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                // One row per refund; goods amounts are summed into the row by
                // coverRefundOrderState.
                Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRefundOrderState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        }

        return mapList;
    }

    /**
     * 积分商城，分销商报表
     *
     * @param ocRefundGoodsDomain
     * @return
     */
    protected Map<String, Object> covertMapWtite(OcRefundGoodsDomain ocRefundGoodsDomain) {
        // Only the goods number and name go into each goods row; refund-level fields are merged in
        // by the caller.
        Map<String, Object> orderMaps = new HashMap<String, Object>();
        orderMaps.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
        orderMaps.put("goodsName", ocRefundGoodsDomain.getGoodsName());
        return orderMaps;
    }

    /**
     * Translates order states in place and returns the same map. A missing state becomes 8888 and
     * falls to the default, which writes "未知状态:null".
     */
    protected Map<String, Object> coverPgOutState(Map<String, Object> map) {



        //预付款日期为空则赋为修改时间
        if (null == map.get("contractDepositdate")) {
            // The deposit date falls back to the modified time, and the validity date is always
            // replaced by the creation time.
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //合同日期转为创建日期
        map.put("contractValidate", map.get("gmtCreate"));

        //订单状态翻译
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "处理中");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待处理");
                break;
            case 3:
                map.put("dataState", "待收货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * Translates refund state, user type and refund type in place. States 3 and 7 share one label,
     * and 4 and 9 share another.
     */
    protected Map<String, Object> coverRetailerOutState(Map<String, Object> map) {

        //预付款日期为空则赋为修改时间
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //合同日期转为创建日期
        map.put("contractValidate", map.get("gmtCreate"));

        //退单状态翻译
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "撤销申请");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "审核通过");
                break;
            case 2:
                map.put("dataState", "待收货");
                break;
            case 3:
                map.put("dataState", "待退单");
                break;
            case 4:
                map.put("dataState", "系统处理中");
                break;
            case 5:
                map.put("dataState", "商家拒绝申请");
                break;
            case 6:
                map.put("dataState", "商家拒绝收货");
                break;
            case 7:
                map.put("dataState", "待退单");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            case 9:
                map.put("dataState", "系统处理中");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        //退单类型
        Integer refundUsertype = null == map.get("refundUsertype") ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch (refundUsertype) {
            case 0:
                map.put("refundUsertype", "用户");
                break;
            case 1:
                map.put("refundUsertype", "平台");
                break;
            case 2:
                map.put("refundUsertype", "商家");
                break;
            default:
                map.put("refundUsertype", "未知状态:" + map.get("refundUsertype"));
                break;
        }

        // A missing refund type becomes the text "8888", which matches no case, so the default
        // writes "未知状态:null".
        String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
        switch (refundType) {
            case "B01":
                map.put("refundType", "仅退款");
                break;
            case "B02":
                map.put("refundType", "退货退款");
                break;
            case "B04":
                map.put("refundType", "仅退货");
                break;
            case "B05":
                map.put("refundType", "退积分");
                break;
            default:
                map.put("refundType", "未知状态:" + map.get("refundType"));
                break;
        }

        return map;
    }

    /**
     * Same date fallbacks and translations as coverRetailerOutState, plus two combined label
     * strings. Here only refund types B01 and B02 are translated, and states 7 and 9 fall to the
     * default.
     */
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
        //预付款日期为空则赋为修改时间
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //合同日期转为创建日期
        map.put("contractValidate", map.get("gmtCreate"));

        String tdh = "退单号：";
        String tdhs = "原订单号：";
        String dmst = "dms退单编码：";
        String dmsd = "dms原订单号：";
        // String concatenation writes a missing code as the text "null" in the label.
        String contract = tdh + map.get("refundCode") + tdhs+ map.get("contractBillcode");
        map.put("contract", contract);

        String billcode = dmst + map.get("refundNcode") + dmsd + map.get("contractNbbillcode");
        map.put("billcode", billcode);
        //退单状态翻译
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "撤销申请");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "审核通过");
                break;
            case 2:
                map.put("dataState", "待收货");
                break;
            case 3:
                map.put("dataState", "待退款");
                break;
            case 4:
                map.put("dataState", "系统处理中");
                break;
            case 5:
                map.put("dataState", "商家拒绝申请");
                break;
            case 6:
                map.put("dataState", "商家拒绝收货");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        //退单类型
        Integer refundUsertype = null == map.get("refundUsertype") ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch (refundUsertype) {
            case 0:
                map.put("refundUsertype", "用户");
                break;
            case 1:
                map.put("refundUsertype", "平台");
                break;
            case 2:
                map.put("refundUsertype", "商家");
                break;
            default:
                map.put("refundUsertype", "未知状态:" + map.get("refundUsertype"));
                break;
        }

        String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
        switch (refundType) {
            case "B01":
                map.put("refundType", "仅退货");
                break;
            case "B02":
                map.put("refundType", "退货退款");
                break;
            default:
                map.put("refundType", "未知状态:" + map.get("refundType"));
                break;
        }

        return map;
    }

    /**
     * 退单导出专用
     *
     * @param map
     * @param ocRefund
     * @return
     */
    protected Map<String, Object> coverRefundOrderState(Map<String, Object> map, OcRefundReDomain ocRefund) {
        BigDecimal contractRefundMoney = BigDecimal.ZERO;
        BigDecimal refundMoney = BigDecimal.ZERO;
        //退单状态翻译
        Integer dataState = ocRefund.getDataState();
        if (ListUtil.isNotEmpty(ocRefund.getOcRefundGoodsList())) {
            for (OcRefundGoodsDomain refundGoods : ocRefund.getOcRefundGoodsList()) {
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getPricesetNprice()) {
                    refundGoods.setPricesetNprice(BigDecimal.ZERO);
                }
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum()) {
                    refundGoods.setRefundGoodsNum(BigDecimal.ZERO);
                }
                contractRefundMoney = contractRefundMoney.add(refundGoods.getPricesetNprice().multiply(refundGoods.getGoodsCamount()));
                refundMoney = refundMoney.add(refundGoods.getPricesetNprice().multiply(refundGoods.getRefundGoodsNum()));

                // These keys are overwritten on each loop pass, so per-goods fields show the last
                // goods line, while the money keys hold the running totals.
                map.put("contractGoodsSendnum1", refundGoods.getContractGoodsSendnum1());
                map.put("refundGoodsNum1", refundGoods.getRefundGoodsNum1());
                map.put("goodsCamount", refundGoods.getGoodsCamount());
                map.put("contractRefundMoney", contractRefundMoney);
                // Refund count and refund money are exported only once the refund has reached
                // state 1 or later.
                if (dataState >= 1) {
                    map.put("refundGoodsNum", refundGoods.getRefundGoodsNum());
                    map.put("refundMoney1", refundMoney);
                }
            }
        }

        // States 3 to 6 share one label, and any other value, including 7, is written as "unknow:"
        // followed by the number.
        String memberCname = null == map.get("memberCname") ? "" : String.valueOf(map.get("memberCname").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已拒绝");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "待退货");
                break;
            case 2:
                map.put("dataState", "待退款");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                map.put("dataState", "退款中");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            default:
                map.put("dataState", "unknow:" + dataState);
                break;
        }
        return map;
    }
}
