package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
    private static String CODE = "oc.contractcom.con";

    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;
    @Autowired
    private StSalequotaService stSalequotaService;
    @Autowired
    private RsSkuOneService rsSkuOneService;
    public void saveExcel(byte[] b, String fileName, String userId, String mouldType, String tenantCode){
        if (b == null || b.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (b == null ? "null" : String.valueOf(b.length)) + "-" + fileName + "-" + userId + "--"+mouldType+"-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileDomain=new FmFileReDomainBean();
        fmFileDomain.setFileName(fileName);
        fmFileDomain.setFileOwner(userId);
        fmFileDomain.setFileType("0");
        fmFileDomain.setFileContext(b);
        FileBean fileBean=new FileBean();
        fileBean.setBytes(Base64.encodeBase64(b));
        fileBean.setFileType(mouldType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);

        saveFile(fileBean, tenantCode, "FILE_11", fmFileDomain);
    }
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean){
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");

            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
			String key="filePath";
			String settingType="0";//0 配置表
			fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
			String httpPath =SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-"+settingType+"-"+key );
			if(StringUtils.isBlank(httpPath)){
				httpPath=SupDisUtil.getMap("DdFalgSetting-key","00000000"+"-"+settingType+"-"+key );
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if(StringUtils.isNotBlank(fileUrl)){
				String separator=System.getProperties().getProperty("file.separator");
				if( fileUrl.startsWith("/") || fileUrl.startsWith("\\")){
					separator="";
				}
				fmFileReDomainBean.setFileUrl(httpPath+separator+fileUrl);
			}
            fmFileReDomainBean.setRootPath(fileUrl);
            return fmFileReDomainBean;
        } catch (Exception ex) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception",ex);
            return null;
        }
    }
    /**
     * 修改合同商品
     *
     * @param request
     * @return
     */

    public HtmlJsonReBean updateContractGoodsCom(HttpServletRequest request, OcContractGoodsReDomain contractGoods) {
        if (null == contractGoods) {
            logger.error(CODE + ".updateContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        contractGoods.setTenantCode(getTenantCode(request));
        return ocContractService.updateContractGoods(contractGoods);
    }

    //修改合同状态 2审核通过
    public HtmlJsonReBean updateContractStateByCode(HttpServletRequest request, OcContractReDomain contract) {
        if (null == contract) {
            logger.error(CODE + ".updateContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> map=new HashMap<>();
        map.put("contractBillcode",contract.getContractBillcode());
        map.put("dataState",2);
        map.put("oldDataState",contract.getDataState());
        return ocContractService.updateContractStateByCode(map);
    }

    /**
     * 验证报名量、优惠价、活动数量、订货单位、订货量
     */
    public OcContractGoodsDomain checkContractGoodsPm(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
        ContractGoodsDomain.setGoodsAhnum(getSkuOneNum(ContractGoodsDomain, userSession));
        ContractGoodsDomain.setGoodsTopweight(getSalequota(ContractGoodsDomain, userSession));
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", ContractGoodsDomain.getTenantCode());
        map1.put("promotionCode", ContractGoodsDomain.getGinfoCode());
        SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
        if (ListUtil.isNotEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
            for (PmPromotionRangelistReDomain pmPromotionRangelistDomain : pmPromotionRangelistReDomainSupQueryResult.getList()) {
                if (pmPromotionRangelistDomain.getRangeCode().equals(ContractGoodsDomain.getSkuNo())) {
                    //报名量 从活动方案过来
                    if (null != pmPromotionRangelistDomain.getDiscountAmount()) {
                        ContractGoodsDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                    }
                    //活动数量
                    if (null == pmPromotionRangelistDomain.getCouponOnceAnums()) {
                        pmPromotionRangelistDomain.setCouponOnceAnums(0);
                    }
                    if (null != pmPromotionRangelistDomain.getCouponOnceAnums()) {
                        ContractGoodsDomain.setGoodsTopnum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceAnums().intValue()));
                    }
                    //优惠价格1
                    ContractGoodsDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                    //订货单位
                    if (null != pmPromotionRangelistDomain.getGoodsMinnum()) {
                        ContractGoodsDomain.setGoodsMinnum(pmPromotionRangelistDomain.getGoodsMinnum());
                    }
                    //订货量（箱)
                    if (null != pmPromotionRangelistDomain.getGoodsNum1()) {
                        ContractGoodsDomain.setGoodsAhnum(pmPromotionRangelistDomain.getGoodsNum1());
                    }
                    //活动方案报名量为0时 剩余配额不限制
                    if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 == pmPromotionRangelistDomain.getDiscountAmount().intValue()) {
                        ContractGoodsDomain.setGoodsTopweight(null);
                    }
                    //剩余配额 活动方案报名量-活动数量
                    if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 != pmPromotionRangelistDomain.getDiscountAmount().intValue()) {
                        Integer sum = pmPromotionRangelistDomain.getDiscountAmount().intValue() - pmPromotionRangelistDomain.getCouponOnceAnums();
                        ContractGoodsDomain.setGoodsTopweight(new BigDecimal(sum.intValue()));
                    }
                }
            }
        }
        return ContractGoodsDomain;
    }
    /**
     * 验证报名量
     */
    public BigDecimal checkContractGoodsNum(OcContractGoodsDomain ContractGoodsDomain,OcContractEditDomain editDomain) {
        BigDecimal goodsNumSum = BigDecimal.ZERO;
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("contractType", "85,86,67");
        ocParam.put("childFlag", true);
        ocParam.put("contractBbillcode", editDomain.getContractBillcode());
        SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
        logger.error("预售转正式订单====", JsonUtil.buildNormalBinder().toJson(ocContractResult));
        if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
            for (OcContractReDomain contractReDomain:
                    ocContractResult.getList()) {
                for (OcContractGoodsDomain goods :
                        contractReDomain.getGoodsList()) {
                    if (ContractGoodsDomain.getSkuNo().equals(goods.getSkuNo())){
                        if ((contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0
                                || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0)
                                && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain :
                                    contractReDomain.getGoodsList()) {
                                //统计申请量
                                goodsNumSum = goodsNumSum.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                        if ((contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain :
                                    contractReDomain.getGoodsList()) {
                                //统计审核量
                                goodsNumSum = goodsNumSum.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                        if ((contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0
                                || contractReDomain.getDataState().compareTo(4) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain :
                                    contractReDomain.getGoodsList()) {
                                //统计交货量
                                goodsNumSum = goodsNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                            }
                        }
                    }
                }
            }
        }
        return goodsNumSum;
    }
    /**
     * 获取单品信息 sku信息
     */
    public BigDecimal getSkuOneNum(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
        BigDecimal goodsAhnum = BigDecimal.ZERO;
        if (null == ContractGoodsDomain || null == userSession) {
            logger.error(CODE + ".getSkuOneNum", "isnull");
            return goodsAhnum;
        }
        //sku信息
        List<RsSkuOneDomain> skuOneList = rsSkuOneService.getSkuOne(ContractGoodsDomain.getSkuNo(), ContractGoodsDomain.getGoodsNo(), null, ContractGoodsDomain.getTenantCode());
        logger.error(CODE + ".getSkuOneNum", JsonUtil.buildNormalBinder().toJson(skuOneList));

        if (ListUtil.isEmpty(skuOneList)) {
            logger.error(CODE + ".skuOneList.getSkuOneNum", "isnull");
            return goodsAhnum;
        }
        RsSkuOneDomain skuOneDomain = skuOneList.get(0);
        makeSkuOneDomainList(skuOneDomain, userSession);
        goodsAhnum = skuOneDomain.getSkuOneNum();
        return goodsAhnum;
    }
    /**
     * 获取产品的剩余配额
     *
     * @param ContractGoodsDomain 产品信息字段
     * @return
     */
    public BigDecimal getSalequota(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
        BigDecimal goodsTopnum = BigDecimal.ZERO;
        if (null == ContractGoodsDomain || null == userSession) {
            logger.error(CODE + ".getSalequota", "isnull");
            return goodsTopnum;
        }
        SalequotaGoods salequotaGoods = new SalequotaGoods();
        salequotaGoods.setMemberBcode(ContractGoodsDomain.getMemberBcode());
        if (StringUtils.isBlank(ContractGoodsDomain.getMemberBcode())) {
            salequotaGoods.setMemberBcode(userSession.getUserPcode());
        }
        salequotaGoods.setTenantCode(ContractGoodsDomain.getTenantCode());
        salequotaGoods.setQuotaflag(true);
        List<GoodsDomain> goodsDomainList = new ArrayList<>();
        GoodsDomain goodsDomain = new GoodsDomain();
        try {
            BeanUtils.copyAllPropertys(goodsDomain, ContractGoodsDomain);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("组装异常=======", JsonUtil.buildNormalBinder().toJson(ContractGoodsDomain));
        }
        goodsDomainList.add(goodsDomain);
        salequotaGoods.setGoodsDomainList(goodsDomainList);
        logger.error("checkStSalequota.salequotaGoods开始=====", JsonUtil.buildNormalBinder().toJson(salequotaGoods));
        SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
        logger.error("checkStSalequota.salequotaGoods结束=====", JsonUtil.buildNormalBinder().toJson(checkSalequota));
        if (checkSalequota != null) {
            GoodsDomain goodsDomain1 = checkSalequota.getGoodsDomainList().get(0);
            //剩余配额
            goodsTopnum = goodsDomain1.getSalequotaNums();
        }
        return goodsTopnum;
    }
    /**
     * 按单品明细校验后回填单品数量
     */
    private void makeSkuOneDomainList(RsSkuOneDomain skuOneDomain, UserSession userSession) {
        if (ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())) {
            RsSkuOnelistDomain rsSkuOnelistDomain = rsSkuOneService.checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
            logger.error(CODE + ".skuOneList.makeSkuOneDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuOnelistDomain));

            if (null != rsSkuOnelistDomain && null != rsSkuOnelistDomain.getSkuOneNum()) {
                skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
            }
        }
    }
    public HtmlJsonReBean updateContractByCode(Map<String, Object> map){
        if (null == map) {
            logger.error(CODE + ".updateContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractByCode(map);
    }
    //保存合同
    public HtmlJsonReBean sendSaveEncapsulation( HttpServletRequest request,List<OcContractGoodsDomain> ocContractGoodsReDomainList) throws ApiException{
        if(ListUtil.isEmpty(ocContractGoodsReDomainList)){
            logger.error(CODE+".sendSaveEncapsulation.ocContractGoodsReDomainList", "ocContractGoodsReDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, List<OcContractGoodsDomain>> hash = new HashMap<>();
        List<OcContractGoodsDomain> domainList = null;
        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractGoodsReDomainList) {
            if (StringUtils.isBlank(ocContractGoodsReDomain.getContractBillcode())) {
                logger.error(CODE + ".sendSaveSplitContract.ocContractDomain", "contractBillcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            try {
                if (StringUtils.isNotBlank(ocContractGoodsReDomain.getGoodsSpec5())) {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(ocContractGoodsReDomain.getGoodsSpec5());
                    ocContractGoodsReDomain.setGoodsDay(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            ocContractGoodsReDomain.setGoodsSpec5(null);

            domainList = hash.get(ocContractGoodsReDomain.getContractBillcode());
            if (null == domainList) {
                domainList = new ArrayList<>();
                hash.put(ocContractGoodsReDomain.getContractBillcode(), domainList);
            }
            domainList.add(ocContractGoodsReDomain);
        }
        if (MapUtil.isEmpty(hash)) {
            logger.error(CODE + ".sendSaveSplitContract.hash", "hash is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error("hash=======", JsonUtil.buildNonNullBinder().toJson(hash));

        HtmlJsonReBean ds = makeOccontract(request, hash);
        if (ds == null || "error".equals(ds.getSysRecode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return new HtmlJsonReBean();
    }
    public static void main(String[] args) {
        try {
            Date date = new SimpleDateFormat("yyyyMMdd").parse("20220825");
            System.out.print("");
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsDay(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


}
