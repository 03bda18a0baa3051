/*
 * Fronts the vd.faccountOuter platform interfaces for outer accounts, their detail records,
 * subaccounts, wallet data, and the ERP credit and balance lookups. Each method builds one
 * PostParamMap and fills it either with plain parameters or with a domain object or filter map
 * through putParamToJson. It then sends the map through the inherited htmlIBaseService, and the
 * send method chosen fixes the return shape: a paged SupQueryResult, a List, an HtmlJsonReBean or
 * a raw String. The class holds no fields of its own, so the calls are independent.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 外部账户：账户、账户流水、子账户，以及经平台转到ERP的信用账户、余额与钱包查询
 */
@Repository
public class VdFaccountOuterService extends SupperFacade {

    /**
     * 外部账户 分页查询
     */
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> paramMap) {
        // Returns rows typed as VdFaccountInfo. The New variant below calls a different code and
        // returns VdFaccountOuterDomain, so callers that read row fields cannot swap one for the
        // other.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterPage");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
    }

    public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterPageNew");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDomain.class);
    }

    /**
     * 商户某类型（faccountType）的外部账户
     */
    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        // Uses the faccountOuter code. VdFaccountService has a method with the same name and
        // parameters that calls the vd.faccount code instead, so pick the class by the interface
        // wanted.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterByMerchant");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, VdFaccountInfo.class);
    }

    /**
     * 账户流水 分页查询
     */
    public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterDtPage");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
    }

    /**
     * 可用与冻结两个账户（availableOuterNo、freezeOuterNo）的流水 分页查询
     */
    public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterDtByAvailableAndFreezePage");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
    }

    public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
        // The save here and the subset update below both return the sendMesReBean result
        // unchecked, so the caller decides what a failed reply means.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.saveFaccountOuterDt");
        pmap.putParamToJson("vdFaccountOuterDtDomain", vdFaccountOuterDtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.updateFaccountOuterSubset");
        pmap.putParamToJson("vdFaccountOuterSubsetDomain", vdFaccountOuterSubsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 账户资金统计-时间维度
     */
    public String countOrderMountByMouth(Map<String, Object> paramMap) {
        // Returns the raw text from sendMesReJson without wrapping it in HtmlJsonReBean as the ERP
        // queries below do, so the caller parses it itself.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.countOrderMountByMouth");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 银联钱包账单
     */
    public SupQueryResult<WalletDillDomain> queryWalletBillInfo(String merchantCode, String tenantCode, Map<String, Object> paramMap) {
        // merchantCode and tenantCode go out as separate plain parameters next to the wrapped
        // filter map, not inside it.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryWalletBillInfoPage");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, WalletDillDomain.class);
    }

    /**
     * 银联钱包账户
     */
    public List<VdFaccountInfo> queryWalletPay(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryWalletPay");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.senReList(pmap, VdFaccountInfo.class);
    }

    /**
     * 初始化信用账户（ERP）
     */
    public HtmlJsonReBean updateUserAccount(String methodName, String custAccountId) {
        // The key MethodName is capitalized, unlike the Java parameter, and is sent exactly as
        // written. The three ERP queries below use the same key.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.updateUserAccountState");
        pmap.putParam("MethodName", methodName);
        pmap.putParam("custAccountId", custAccountId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 信用账户（ERP）；dataObj为ERP应答的JSON文本，调用方按JSON解析
     */
    public HtmlJsonReBean queryUserAccount(String paramStr, String tenantCode, String methodName) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryUserAccount");
        pmap.putParam("paramStr", paramStr);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("MethodName", methodName);
        // Wraps the text from sendMesReJson in a new HtmlJsonReBean, whereas updateUserAccount
        // passes on sendMesReBean's bean as is. What this bean holds therefore comes from
        // HtmlJsonReBean's String constructor.
        return new HtmlJsonReBean(htmlIBaseService.sendMesReJson(pmap));
    }

    /**
     * 客户余额（ERP）；dataObj为JSON文本（列表）
     */
    public HtmlJsonReBean queryUserByBalance(String custAccountId, String tenantCode, String methodName) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryUserBalance");
        pmap.putParam("custAccountId", custAccountId);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("MethodName", methodName);
        // Wraps the reply the same way as queryUserAccount, but sends the ERP customer id as
        // custAccountId instead of a prebuilt paramStr.
        return new HtmlJsonReBean(htmlIBaseService.sendMesReJson(pmap));
    }

    /**
     * 客户授信（ERP）；dataObj为JSON文本（对象）
     */
    public HtmlJsonReBean queryUserByCredit(String custAccountId, String tenantCode, String methodName) {
        // The operation code sent is getUserCredit, which differs from this method's name, so
        // search by that code when tracing the call.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.getUserCredit");
        pmap.putParam("custAccountId", custAccountId);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("MethodName", methodName);
        return new HtmlJsonReBean(htmlIBaseService.sendMesReJson(pmap));
    }
}
