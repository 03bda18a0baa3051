/*
 * Shared controller logic for contracts (orders). It creates orders from JSON through
 * ocShoppingService, waits for an order's state to settle, and advances or pays orders through the
 * contract engine. It also turns exported order pages into Excel rows and builds clinic, dentist,
 * distributor and rebate reports from user and contract queries. Order creation runs in a fixed
 * sequence: resolve the contract type and its TypeBean settings, resolve the OrgUserBean
 * (customer, employee, department, company), apply overrides from the first order, fill channels
 * with makeChannel, then call the shopping service. State polling reads a cache key before the
 * contract tables; checkDataState is a one-shot precheck, and checkOkDataState and
 * checkErrorDataState decide when to stop. Apart from the injected services the class holds no
 * state, so each call depends only on its request and arguments.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.da.DaOpsumOrderlistService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pte.PteBalanceamtService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.order.FareBean;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.order.MatrixToImageWriter;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.itextpdf.text.pdf.qrcode.ErrorCorrectionLevel;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import java.io.ByteArrayOutputStream;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import java.util.Iterator;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

/**
 * Tenant, session, channel and paging values are read on every call through helpers inherited from
 * SpringmvnNewController, such as getTenantCode, getUserSession and getQueryMapParam, so nothing
 * carries over from one call to the next.
 */
public class ContractComCon extends SpringmvnNewController {

    /**
     * Prefix joined to a method suffix to form each log key, as in CODE + ".createOrder".
     */
    private static String CODE = "oc.contractcom.con";

    /**
     * Supplies the context name "contractcom" that the SpringmvnNewController base asks for
     * through this override.
     */
    @Override
    protected String getContext() {
        return "contractcom";
    }

    //合同
    @Autowired
    protected OcContractService ocContractService;

    /**
     * Builds orders and answers the TypeBean questions (getOcSetting, checkOrg, checkOrgemp,
     * getPmCheckBean) that decide how createOrder and getOrgUserBean resolve the buyer's
     * organisation.
     */
    @Autowired
    private OcShoppingService ocShoppingService;

    /**
     * Engine entry for moving a contract forward: sendContractNext, offline payment confirmation
     * (sendSaveOffPayOk and its batch form) and saving the imported contracts built in
     * makeOccontract.
     */
    @Autowired
    protected OcContractEngineService ocContractEngineService;

    /**
     * Reads sub-contracts by code while getContrantSub polls the state of a sub-order.
     */
    @Autowired
    private OcContractSubService ocContractSubService;

    /**
     * Customer-relation lookups. getOrgUserBean uses the employee page (queryCustrelEmpPage) to
     * learn who serves a buyer. getOrgUserRuleBean and getOrgUserBeanpc use the plain relation
     * page.
     */
    @Autowired
    private CtCustrelService ctCustrelService;

    /**
     * Used by getEmp to find an employee record when the session carries no employee code.
     */
    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /**
     * Looks up a user's employee record (getEmpByUserCode) for getDep, getCom and the OrgUserBean
     * builders, and runs the company query in makeOccontract.
     */
    @Autowired
    private OrgCompanyService orgCompanyService;

    /**
     * Queried for process records with service code P39 to explain, in a memo, why a listed order
     * has no ERP code yet.
     */
    @Autowired
    private OcCflowPprocessService ocCflowPprocessService;

    /**
     * Promotion lookups: by promotion name in the sc export, and by supplier code in the pre-sale
     * report.
     */
    @Autowired
    private PmPromotionService pmPromotionService;

    /**
     * Range entries whose values override the goods limits in checkContractGoodsPm.
     */
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    /**
     * User records queried throughout the class: buyer details, the clinic and dentist hierarchy
     * for the reports, and parent lookups.
     */
    @Autowired
    private UserService userService;

    /**
     * Refund records, summed per order in getRefundPriceTotal.
     */
    @Autowired
    private OcRefundService ocRefundService;

    /**
     * Provides the outer account whose amount serves as the rebate balance in
     * getVdFaccountOuterForAmount.
     */
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    @Autowired
    private VdFaccountService vdFaccountService;

    /**
     * Backs the rebate detail page in queryDaopsumOrderListPageCon.
     */
    @Autowired
    private DaOpsumOrderlistService daOpsumOrderlistService;

    /**
     * Rebate balance records, summed by getPteBalanceamtPriceTotal for the reports and the rebate
     * dashboard.
     */
    @Autowired
    private PteBalanceamtService pteBalanceamtService;

    /**
     * Queried for the exchangerate setting that supplies pricesetCurrency for members of quality
     * type 1.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    /**
     * Shipment records and their goods lines, read by several export row builders and the freight
     * export.
     */
    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    /**
     * Looked up with the key FreightSettings to compute the freight figure in FreightOrderExport
     * rows.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * Remaining sales quota checks behind getSalequota.
     */
    @Autowired
    private StSalequotaService stSalequotaService;

    /**
     * Single-product records and their detail check, used by getSkuOneNum and
     * makeSkuOneDomainList.
     */
    @Autowired
    private RsSkuOneService rsSkuOneService;

    /**
     * Payment-channel clearing records read by the customercustomer export to describe CAS
     * settlements.
     */
    @Autowired
    private CmChannelClearService cmChannelClearService;

    /**
     * Resolves imported goods lines to catalogue goods and their SKUs in makeOccontract.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * Finds the distribution channel by member code in makeOccontract.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Finds the business department by short code in makeOccontract.
     */
    @Autowired
    private OrgDepartService orgDepartService;

    /**
     * Read only by the private getUserSession(String, UserSession), to find the member's first
     * group.
     */
    UmGroupService umGroupService;

    /**
     * Returns the employee code for the session. A non-blank code already on the session wins.
     * Otherwise the first employee matching the session's user code, user pcode (as userinfoCode)
     * and tenant is used. A null session or an empty result gives null.
     */
    public String getEmp(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        String yappCode = userSession.getEmployeeCode();
        if (StringUtils.isNotBlank(yappCode)) {
            return yappCode;
        }
        SupQueryResult<OrgEmployeeReDomain> qemp = orgEmployeeService.queryEmployeePage(getQueryMapParam("userCode,userinfoCode,tenantCode", userSession.getUserCode(), userSession.getUserPcode(), userSession.getTenantCode()));
        if (null != qemp && !ListUtil.isEmpty(qemp.getList())) {
            return qemp.getList().get(0).getEmployeeCode();
        }
        return null;
    }

    /**
     * Department code of the session user, from orgCompanyService.getEmpByUserCode keyed by user,
     * company and tenant. Returns null when there is no session or no match. Unlike getCom, it
     * does not look at the session first.
     */
    public String getDep(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userSession.getUserCode(), userSession.getCompanyCode(), userSession.getTenantCode());
        if (null == orgUserBean) {
            return null;
        }
        return orgUserBean.getDepartCode();
    }

    /**
     * Company code, preferring the session's own value. Only when that is blank does it look up
     * the user's organisation record; it returns that record's company code, or null when nothing
     * is found.
     */
    public String getCom(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        if (StringUtils.isNotBlank(userSession.getCompanyCode())) {
            return userSession.getCompanyCode();
        }
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userSession.getUserCode(), userSession.getCompanyCode(), userSession.getTenantCode());
        if (null == orgUserBean) {
            return null;
        }
        return orgUserBean.getCompanyCode();
    }

    /**
     * 存储外部合同类型商品
     *
     * @param request
     * @param orderGoodsDomainStr
     * @return
     */
    public HtmlJsonReBean saveExContractGoodsCom(HttpServletRequest request, String orderGoodsDomainStr) {

        // Stores goods lines for external contracts. The JSON array is bound to
        // OcContractGoodsDomain objects, each is stamped with the request's tenant, and the list
        // goes to ocContractService.saveExContractGoods, whose result is returned unchanged. A
        // blank string, or an array that binds to nothing, yields an error bean with the message
        // "null" before any service call.
        if (StringUtils.isBlank(orderGoodsDomainStr)) {
            logger.error(CODE + ".saveExContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = (List<OcContractGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderGoodsDomainStr, OcContractGoodsDomain.class);
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            logger.error(CODE + ".saveExContractGoodsCom.ocContractGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The request tenant replaces whatever tenantCode the client put on each line.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            ocContractGoodsDomain.setTenantCode(getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = ocContractService.saveExContractGoods(ocContractGoodsDomainList);
        return htmlJsonReBean;
    }

    /**
     *创建合同
     *
     * @param request
     * @param orderDomainStr
     * @param contractType   合同类型
     * @param memberBcode
     * @return
     */
    protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType, String memberBcode, String contractProperty) {

        // Timing marks s1, s2, s3 and s6 are logged at error level as elapsed milliseconds between
        // stages. They do not affect the result.
        long s1 = System.currentTimeMillis();
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The body must be a JSON array of OrderDomain. Only the first element's contract type,
        // employee, department, company and payment mode are read below; makeChannel and the
        // shopping service see the whole list.
        List<OrderDomain> orderDomainList = (List<OrderDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);

        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        logger.info(CODE + ".createOrder.orderDomainList.11", JsonUtil.buildNormalBinder().toJson(orderDomainList));
        
        // A logged-in session is required because the buyer defaults, the tenant and the promotion
        // check bean all come from it.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //订单未带contractType时，取参数值，参数也为空则取默认类型
        if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {
                // Only the first order receives the fallback type; any later orders in the array
                // keep whatever type they carried.
                if (StringUtils.isBlank(contractType)){
                    contractType=ContractType.CON.getCode();
                }

            orderDomainList.get(0).setContractType(contractType);
        }

        // Keeps the method's contractType in step with the first order. Example: order type "30"
        // with a blank parameter makes contractType "30". A blank order type and a blank parameter
        // make both the ContractType.CON code. Order type "30" with parameter "00" leaves them
        // different, and the parameter is what getOcSetting and createOcOrder receive.
        if (StringUtils.isBlank(contractType)) {
            contractType = orderDomainList.get(0).getContractType();
        }
        // Tenant-level settings for this contract type. checkOrg and checkOrgemp read them to
        // decide whether organisation data must be resolved and whether sales representatives must
        // be validated.
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());

        long s2 = System.currentTimeMillis();
        logger.error(CODE+".createOrder.time2-1",s2 - s1);
        OrgUserBean orgUserBean = null;
                // With an explicit memberBcode, the buyer is resolved against the request's
                // company code. Without one, the session user's pcode is used, but only when
                // checkOrg(typeBean) is true; otherwise orgUserBean stays null. getOrgUserBean
                // throws when sales representatives cannot be matched, and that message becomes
                // the error bean's message.
                try {
                    if (StringUtils.isNotBlank(memberBcode)) {
                        orgUserBean = getOrgUserBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode(), orderDomainList, typeBean);
                    } else if (ocShoppingService.checkOrg(typeBean)) {
                        orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
                    }
                } catch (Exception e) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
                }
        long s3 = System.currentTimeMillis();
        logger.error(CODE+".createOrder.time3-2",s3 - s2);
        // Creates a bare bean holding only the session buyer's code and company name when no
        // organisation was resolved but the first order carries an override. Each setter below
        // fires only when one of these same four fields is non-blank, so it always has an object
        // to write to.
        if (null == orgUserBean && (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())
                || StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())
                || StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())
                || StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode()))) {
            orgUserBean = new OrgUserBean();
            orgUserBean.setMemberBcode(userSession.getUserPcode());
            orgUserBean.setMemberBname(userSession.getMerberCompname());
        }
        // Fields carried on the first order take precedence over anything getOrgUserBean resolved.
        // Each pair is overwritten only when its code is non-blank.
        if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        // A department short name alone, without a department code, still replaces the resolved
        // name.
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }

        if (StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        // Must run before createOcOrder so each order carries a channel code and name; see
        // makeChannel for the fallback order.
        makeChannel(orderDomainList, request);

        // The promotion check bean names the buyer by the organisation bean's member code and name
        // when a bean exists, otherwise by the session's pcode and company name. It also uses the
        // first order's payment mode. contractProperty passes through untouched; the
        // three-argument overload supplies "0".
        HtmlJsonReBean ocOrder = ocShoppingService.createOcOrder(orderDomainList, contractType,
                userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, contractProperty, ocShoppingService.getPmCheckBean(getPmChannel(request),
                        getProappCode(request), getTenantCode(request),
                        null == orgUserBean ? userSession.getUserPcode() : orgUserBean.getMemberBcode(),
                        null == orgUserBean ? userSession.getMerberCompname() : orgUserBean.getMemberBname(),
                        userSession.getUserName(), orderDomainList.get(0).getContractPmode(), userSession));
        long s6 = System.currentTimeMillis();
        logger.error(CODE+".createOrder.time6-1",s6 - s1);
        return ocOrder;
    }

    /**
     * 获取组织关系
     *
     * @param memberBcode
     * @param userSession
     * @param companyCode
     * @param tenantCode
     * @return
     */
    public OrgUserBean getOrgUserBean (String memberBcode, UserSession userSession, String companyCode, String tenantCode, List<OrderDomain> orderDomainList, TypeBean typeBean) throws Exception {
        // Resolves the organisation context of an order. It starts from the user's employee record
        // in companyCode when one is given, otherwise from an empty bean, and sets memberBcode.
        // For a non-blank memberBcode it copies customer, company, employee and department from
        // the first customer-relation employee record. When checkOrgemp(typeBean) holds, the
        // department of every goods line's sales rep must appear among those records' departments,
        // and a member with no records is rejected; both failures throw. A non-blank session
        // company code finally overrides the company.
        if (null == userSession || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        OrgUserBean orgUserBean = null;
        String userCode = userSession.getUserCode();
        if (StringUtils.isNotBlank(companyCode)) {
            orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
        }
        if (null == orgUserBean) {
            orgUserBean = new OrgUserBean();
        }
        orgUserBean.setMemberBcode(memberBcode);

        if (StringUtils.isNotBlank(memberBcode)) {

            //收集商品销售代表所属部门
            Map<String, String> bmap = new HashMap<>();
            // Reps are collected only when the type settings ask for employee checks. With
            // checkOrgemp false, bmap stays empty and the department comparison below is skipped.
            if(ocShoppingService.checkOrgemp(typeBean)){

                for (OrderDomain orderDomain : orderDomainList) {
                    // Walks every order, package and goods line, so here each order needs a
                    // package list and each package a goods list.
                    for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : packageDomain.getContractGoodsList()) {
                            if (StringUtils.isNotBlank(ocContractGoodsDomain.getMemberMcode())) {
                                // A rep code that does not resolve to a user is skipped rather
                                // than rejected; only resolved reps contribute departments.
                                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(ocContractGoodsDomain.getMemberMcode(), tenantCode);
                                if (null != umUserinfoReDomainBean) {
                                    bmap.put(umUserinfoReDomainBean.getDepartCode(), umUserinfoReDomainBean.getDepartCode());
                                }
                            }
                        }
                    }
                }
            }

            SupQueryResult<CtCustrelEmpReDomain> qcust = ctCustrelService.queryCustrelEmpPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
                // Only the first relation record feeds the bean's names and codes. The remaining
                // records matter only for the department check.
                CtCustrelEmpReDomain ctCustrelEmpReDomain = qcust.getList().get(0);
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
                orgUserBean.setCompanyCode(ctCustrelEmpReDomain.getCompanyCode());
                orgUserBean.setEmployeeCode(ctCustrelEmpReDomain.getEmployeeCode());
                orgUserBean.setEmployeeName(ctCustrelEmpReDomain.getEmployeeName());
                orgUserBean.setDepartCode(ctCustrelEmpReDomain.getDepartCode());
                orgUserBean.setDepartShortname(ctCustrelEmpReDomain.getDepartName());
                orgUserBean.setCompanyShortname(ctCustrelEmpReDomain.getCompanyShortname());
                // Example: reps in departments D1 and D2, with relation records in D1 and D3, give
                // depMap {D1, D3}. D2 is missing, so the exception is thrown and createOrder
                // returns its message.
                if(MapUtil.isNotEmpty(bmap)){
                    Map<String, String> depMap = new HashMap<>();
                    for (CtCustrelEmpReDomain ctCustrelEmpReDomain1 : qcust.getList()) {
                        depMap.put(ctCustrelEmpReDomain1.getDepartCode(), ctCustrelEmpReDomain1.getDepartCode());
                    }
                    for(String key:bmap.keySet()){
                        if(StringUtils.isBlank(depMap.get(key))){
                            throw new Exception("销售代表不存在");
                        }
                    }
                }
            }else{
                // A member with no relation record is rejected only when employee checks are on.
                // Otherwise the bean keeps just memberBcode and whatever company data
                // getEmpByUserCode supplied.
                if(ocShoppingService.checkOrgemp(typeBean)){
                    throw new Exception("销售代表不存在");
                }
            }

        }
        // The session's company wins over the relation record's company, and its short name goes
        // with it. When the session company is blank, the resolved company stays.
        if (StringUtils.isNotBlank(userSession.getCompanyCode())) {
            if (!userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
                orgUserBean.setCompanyCode(userSession.getCompanyCode());
                orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
            }
        }
        return orgUserBean;
    }

    /**
     *创建合同
     *
     * @param request
     * @param orderDomainStr
     * @param contractType   合同类型
     * @return
     */
    protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType) {
        // Shorthand with no explicit member, so the buyer comes from the session when checkOrg
        // allows it, and contractProperty is "0".
        return createOrder(request, orderDomainStr, contractType, null, "0");
    }

    /**
     *创建合同
     *
     * @param request
     * @param orderDomainStr
     * @param contractType   合同类型
     * @return
     */
    protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr, String contractType) {
        // The same defaults for the createOrderpc path: no explicit member and contractProperty
        // "0".
        return createOrderpc(request, orderDomainStr, contractType, null, "0");
    }

    //加入渠道编码和名称
    private void makeChannel(List<OrderDomain> orderDomainList, HttpServletRequest request) {
        // Fills channel code and name on every order. The candidate comes from the first package
        // of the first order: its goods lines with contractGoodsGtype "0" are scanned. Orders that
        // already carry a code or name keep it, and blank fields take the candidate. Anything
        // still blank falls back to getNowChannel and getChannelName for the request. An empty
        // list or a null request leaves the orders untouched.
        if (ListUtil.isEmpty(orderDomainList) || null == request) {
            return;
        }
        String channelCode = "";
        String channelName = "";
        List<PackageDomain> packageDomains = orderDomainList.get(0).getPackageList();
        List<OcContractGoodsDomain> contractGoodsDomains = null;
        if (ListUtil.isNotEmpty(packageDomains)) {
            contractGoodsDomains = packageDomains.get(0).getContractGoodsList();
        }

        if (ListUtil.isNotEmpty(contractGoodsDomains)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsDomains) {
                // Once a gtype "0" line has supplied both a code and a name, later lines are
                // skipped; a gtype "0" line with only a code lets the next one replace it.
                // Example: lines ("0", C1, blank), ("1", C2, N2), ("0", C3, N3) yield C3 and N3.
                if (StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(channelName)) {
                    continue;
                }
                logger.info(CODE + ".orderDomain.ocContractGoodsDomain.", ocContractGoodsDomain.getContractGoodsGtype() + "=:=" + channelCode + "=:=" + channelName);
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    channelCode = ocContractGoodsDomain.getChannelCode();
                    channelName = ocContractGoodsDomain.getChannelName();
                }
            }
        }
        logger.info(CODE + ".orderDomain.", channelCode + "=:=" + channelName);
        for (OrderDomain orderDomain : orderDomainList) {
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(channelCode);
            }

            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(channelName);
            }

            // Second fallback after the package candidate. A code that is still blank comes from
            // the request's current channel, and the name is then looked up for whichever code the
            // order ended up with.
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(getNowChannel(request));
            }
            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
            }
        }
    }

    /**
     * 获取合同详情
     *
     * @param contractId
     * @return
     */
    public OcContractReDomain getContractCom(String contractId) {
        // Loads one contract by numeric id. A blank id returns null; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException, which is not caught here.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContractCom", "param is null");
            return null;
        }
        return ocContractService.getContract(Integer.valueOf(contractId));
    }

    /**
     * 更新合同
     *
     * @param request
     * @param ocContractDomain
     * @return
     */
    public HtmlJsonReBean updateContractCom(HttpServletRequest request, OcContractDomain ocContractDomain) {
        // Writes the request tenant onto the domain before updating, replacing whatever tenant the
        // client sent.
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updateContract(ocContractDomain);
    }

    /**
     * 删除合同
     *
     * @param contractId
     * @return
     */
    public HtmlJsonReBean deleteContractCom(String contractId) {
        // Deletes by numeric id. Blank input gives an error bean; non-numeric input throws from
        // Integer.valueOf.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.deleteContract(Integer.valueOf(contractId));
    }

    /**
     * 查询物品
     *
     * @param request
     * @param param
     * @return
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
        // Passes the caller's map straight through. No tenant or paging defaults are added here,
        // so the caller must supply them.
        return ocContractService.queryContractGoodsPage(param);
    }

    /**
     * 查询合同
     *
     * @param request
     * @param param
     * @return
     */
    public OcContractReDomain getContractByCodeCom(HttpServletRequest request,  Map<String, Object> param) {
        // Looks up one contract with whatever keys the map holds; tenant scoping depends on the
        // caller putting tenantCode in it.
        return ocContractService.getContractByCode(param);

    }

    /**
     * Returns, as a string, the freight total the service computes for the given filter map.
     */
    public String queryForFreightSum(HttpServletRequest request,  Map<String, Object> param) {
        return ocContractService.queryForFreightSum(param);
    }

    /**
     * 修改扩展表金额,备注
     *
     * @param contractId
     * @param subMoney   金额
     * @param remark     备注
     * @return
     */
    public HtmlJsonReBean updateContractSubMoneyCom(Integer contractId, String subMoney, String remark) {
        // All three inputs are required; hasBlank rejects the call when either the amount text or
        // the remark is blank.
        if (null == contractId || StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error(CODE + ".updateContractSubMoneyCom", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSubMoney(contractId, subMoney, remark);
    }

    /**
     * 同步合同状态
     */
    public HtmlJsonReBean syncContractStateCom(HttpServletRequest request, String contractBillcode) {
        // Waits for the whole order to reach dataState_1 or the state after it, treating
        // dataState_no as failure; see getContrant for the polling rules.
        return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    /**
     * 根据合约批号同步合约状态
     */
    public HtmlJsonReBean syncContractBatchStateCom(HttpServletRequest request, String contractBbillcode) {

        // Resolves every contract in the batch by contractBbillcode and tenant, then polls each in
        // turn with the same target as syncContractStateCom. One failed or unsettled contract
        // turns the whole answer into an error, but the loop still visits the rest. The call can
        // therefore take up to one polling timeout per contract.
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);

        SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
        if (null != qlist && null != qlist.getRows()) {
            Integer errDataState = OcContractService.dataState_no;
            Integer newDataState = OcContractService.dataState_1;
            boolean flag = true;
            // The raw double cast reads getRows as a list of OcContractReDomain.
            for (OcContractReDomain ocContractReDomain : (List<OcContractReDomain>) (List) qlist.getRows()) {
                HtmlJsonReBean htmlJsonReBean = getContrant(request, ocContractReDomain.getContractBillcode(), errDataState, newDataState);
                if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                    flag = false;
                }
            }

            if (flag) {
                return new HtmlJsonReBean("ok");
            } else {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
            }
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }
    }
	
	/**
     * 查询订单状态，有子订单编号时按子订单查询
     * @param request
     * @param contractBillcode 订单编号
     * @param contractSubCode 子订单编号
     * @return
     */
	public HtmlJsonReBean syncContractPayStateCom(HttpServletRequest request,String contractBillcode,String contractSubCode) {
		// With a sub-order code, the sub-order is polled for dataState_1. Otherwise the whole
		// order is polled for dataState_2, which checkOkDataState also accepts as the two
		// following states or dataState_30.
		if(StringUtils.isNotBlank(contractSubCode)){
			 return getContrantSub(request, contractBillcode, contractSubCode, OcContractService.dataState_no, OcContractService.dataState_1);
		}
		return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_2);
	}

	
	/**
	 * Batch form of the payment-state check. Every contract under the batch code is polled for
	 * dataState_2 in sequence, and only a run where all succeed answers "ok".
	 */
	public HtmlJsonReBean syncContractBatchPayStateCom(HttpServletRequest request,String contractBbillcode) {
		if (StringUtils.isBlank(contractBbillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
		}
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<OcContractReDomain > qlist = ocContractService.queryContractPage(map);
		if(null != qlist && null != qlist.getRows()){
			Integer errDataState = OcContractService.dataState_no;
			Integer newDataState = OcContractService.dataState_2;
			boolean flag = true;
			for (OcContractReDomain OcContractReDomain : qlist.getRows()) {
				HtmlJsonReBean htmlJsonReBean = getContrant( request,  OcContractReDomain.getContractBillcode(), errDataState, newDataState);
				if(null != htmlJsonReBean && !htmlJsonReBean.isSuccess()){
					flag = false;
				}
			}
			if(flag){
				return new HtmlJsonReBean("ok");
			}else{
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
	}
	
	
	/**
	 * Polls the state of a sub-order for up to ten seconds. The cache key "ocContractSub-state-" +
	 * sub code + tenant is read every 50 ms, with the sub-contract row as fallback when the cache
	 * is empty. Once the sub-order is accepted, the parent order is read, and only a parent that
	 * is itself accepted is returned as the getContract map. A sub-order in the error state
	 * returns "订单处理失败". Running out of time or missing rows ends with code "-2".
	 */
	public HtmlJsonReBean getContrantSub(HttpServletRequest request, String contractBillcode,String contractSubCode,Integer errDataState, Integer newDataState) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
		}
		String tenantCode = getTenantCode(request);
		long currentTime = System.currentTimeMillis();
		// The deadline is measured from currentTime and checked at the top of each pass, so the
		// last pass can start just before ten seconds and still sleep and query once more.
		long expireMillis = 10000;//超时毫秒
		String DisKey = "ocContractSub-state-"+contractSubCode +tenantCode;
		Integer dataState = null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// One-shot check before polling. The sub-order's cache key is read first; when it is
		// empty, the parent row (found by contractBillcode) supplies the state. A terminal answer
		// returns at once.
		HtmlJsonReBean checkDataState = checkDataState( errDataState,  newDataState,  DisKey, map);
		if(null != checkDataState){
			return checkDataState;
		}
		
		while(!checkErrorDataState(dataState,errDataState, newDataState)
				&& !checkOkDataState(dataState,errDataState, newDataState)){
			// After the deadline the database is read once. An accepted sub-order with an accepted
			// parent returns the parent; a sub-order equal to the error state fails; anything else
			// reaches the break and the "-2" answer.
			if (System.currentTimeMillis() - currentTime > expireMillis){
		    	OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
		    	if(ocContractSubReDomain==null){
		    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractSubCode);
		    	}else{
		    		dataState = ocContractSubReDomain.getDataState();
		    		logger.debug(CODE+".syncContractState.expire", "下单处理超时："+contractBillcode+",数据库状态："+dataState);
					if(checkOkDataState(dataState,errDataState, newDataState)){
						OcContractReDomain contractReDomain =ocContractService.getContractModelByCodes(map);
						if(contractReDomain==null){
				    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
				    	}else{
				    		if(checkOkDataState(contractReDomain.getDataState(),errDataState,newDataState)){
								return new HtmlJsonReBean(getContract(contractReDomain));	
				    		}
				    	}
					}else if(null != dataState && dataState.intValue() == errDataState.intValue()){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
					}
		    	}
		    	break;
		    }
			//处理订单状态，防止订单处理未完成无法获取订单状态，查询状态从缓存中获取
			try {
				// The sleep comes first, giving the order processing time to write the cache. An
				// interrupt is logged and the loop carries on.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				logger.error(CODE+".syncContractState.sleep.ex", e);
			}
			try {
				// A non-blank cache value is taken as the state. An empty one triggers a database
				// read, and a missing sub-order ends polling.
				String str = SupDisUtil.getRemot(DisKey);
				if(StringUtils.isNotBlank(str)){
					dataState = Integer.valueOf(str);
				}else{
			    	OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
			    	if(ocContractSubReDomain==null){
			    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractSubCode);
			    		break;
			    	}else{
			    		dataState = ocContractSubReDomain.getDataState();
			    	}
				}
			} catch (NumberFormatException e) {
				logger.error(CODE, "缓存中未找到订单状态："+contractBillcode);
				continue;
			}
			// 未成功时：失败状态报错，否则继续轮询
			if (!checkOkDataState(dataState, errDataState, newDataState)) {
				if (checkErrorDataState(dataState, errDataState, newDataState)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
				}
				continue;
			}
			
    		// Sub-order accepted: the parent is fetched and passed to sendOrderBigData, and its
    		// own state becomes dataState for the loop test. A parent lagging behind the sub-order
    		// therefore keeps the loop going.
    		OcContractReDomain contractReDomain = ocContractService.getContractOneByCode(map);
    		if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
	    		break;
	    	}else{
	    		sendOrderBigData(contractReDomain);
	    		dataState = contractReDomain.getDataState();
	    		if (checkOkDataState(dataState, errDataState, newDataState)) {
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
			
		}
		// Reached on timeout without a decision, or when a row is missing: code "-2", message
		// "订单状态未变化", data "no".
		return new HtmlJsonReBean("-2","订单状态未变化","no");
	}


	/**
	 * 下单状态同步查询方法
	 * @param request
	 * @param contractBillcode 订单编号
	 * @param errDataState 失败状态
	 * @param newDataState 目标状态
	 * @return
	 */
	public HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode,Integer errDataState, Integer newDataState) {
		// Waits up to 30 seconds for a whole order to settle, with the same loop shape as
		// getContrantSub. It reads the cache key "ocContract-state-" + bill code + tenant every 50
		// ms and falls back to the contract row. It returns the getContract map once
		// checkOkDataState accepts the stored state, or an error bean once checkErrorDataState
		// matches. The ten separator lines only mark the start of a call in the log.
		for (int i = 0; i < 10; i++) {
			logger.info(CODE + ".getContrant", "==========================================================================");
		}
		logger.info(CODE + ".getContrant", "contractBillcode->" + contractBillcode);
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
		}
		String tenantCode = getTenantCode(request);
		long currentTime = System.currentTimeMillis();
		// Thirty-second deadline. The pass that crosses it reads the row once more and decides
		// from that.
		long expireMillis = 30000;//超时毫秒
		String DisKey = "ocContract-state-"+contractBillcode +tenantCode;
		Integer dataState = null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		
		//数据状态检查：错误/成功检查
		HtmlJsonReBean checkDataState = checkDataState( errDataState,  newDataState,  DisKey, map);
		if(null != checkDataState){
			return checkDataState;
		}
		
		OcContractReDomain contractReDomain = null;
		while(!checkErrorDataState(dataState,errDataState, newDataState)
				&& !checkOkDataState(dataState,errDataState, newDataState)){
			// Cleared on each pass so a contract fetched in an earlier pass is not taken for fresh
			// data at the reuse check below.
			contractReDomain = null;
			if (System.currentTimeMillis() - currentTime > expireMillis){
				contractReDomain = ocContractService.getContractModelByCodes(map);
		    	if(contractReDomain==null){
		    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
		    	}else{
		    		dataState = contractReDomain.getDataState();
		    		logger.debug(CODE+".syncContractState.expire", "下单处理超时："+contractBillcode+",数据库状态："+dataState);
					if(checkOkDataState(dataState,errDataState, newDataState)){
						logger.error(CODE, "找到订单状态1："+dataState+"="+newDataState);
						return new HtmlJsonReBean(getContract(contractReDomain));
					}else if(checkErrorDataState(dataState,errDataState, newDataState)){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
					}
		    	}
		    	break;
		    }
			//处理订单状态，防止订单处理未完成无法获取订单状态，查询状态从缓存中获取
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				logger.error(CODE+".syncContractState.sleep.ex", e);
			}
			try {
				String str = SupDisUtil.getRemot(DisKey);
				// The literal text "null" in the cache is treated like an empty value and sends
				// the read to the database.
				if(StringUtils.isNotBlank(str) && !"null".equals(str)){
					dataState = Integer.valueOf(str);
				}else{
					contractReDomain = ocContractService.getContractModelByCodes(map);
			    	if(contractReDomain==null){
			    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
			    		break;
			    	}else{
			    		dataState = contractReDomain.getDataState();
			    	}
				}
			} catch (NumberFormatException e) {
				logger.info(CODE, "缓存中未找到订单状态："+contractBillcode);
				continue;
			}

			// 未成功时：失败状态报错，否则继续轮询
			if (!checkOkDataState(dataState, errDataState, newDataState)) {
				if (checkErrorDataState(dataState, errDataState, newDataState)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
				}
				continue;
			}
			
			// When the state came from the cache, no row was fetched on this pass, so the contract
			// is loaded now; when it came from the database, that row is reused.
			if(null == contractReDomain){
				contractReDomain =ocContractService.getContractOneByCode(map);
			}
			
			if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
	    		break;
	    	}else{
	    		logger.info(CODE, "找到订单状态："+dataState+"="+newDataState);
	    		// The row's state replaces the cached one, so an accepted cache value with a
	    		// lagging row keeps polling until the row agrees.
	    		dataState = contractReDomain.getDataState();
	    		if (checkOkDataState(dataState, errDataState, newDataState)) {
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
			
		}
		logger.info(CODE, "找到订单状态1："+dataState+"="+errDataState+"="+newDataState);
		// Final check after the loop ends, using the last state seen and the last contract
		// fetched.
		if (checkOkDataState(dataState, errDataState, newDataState)){
			return new HtmlJsonReBean(getContract(contractReDomain));	
		}
		return new HtmlJsonReBean("-2","订单状态未变化","no");
	}
	
	
	
	/**
	 * Condenses a contract into seven fields for the caller: bill and batch codes, type, balance
	 * mode, payment mode, the amount stored under the key contractPaygmoney (taken from
	 * getContractPayamoney), and dataBmoney. A null contract yields null.
	 */
	public Map<String, Object> getContract(OcContractReDomain contractReDomain) {
		if(null == contractReDomain){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractReDomain.getContractBillcode());
		map.put("contractBbillcode", contractReDomain.getContractBbillcode());
		map.put("contractType", contractReDomain.getContractType());
		map.put("contractBlance", contractReDomain.getContractBlance());
		map.put("contractPmode", contractReDomain.getContractPmode());
		map.put("contractPaygmoney", contractReDomain.getContractPayamoney());
		map.put("dataBmoney", contractReDomain.getDataBmoney());
		return map;
	}

	/**
	 * 发送订单大数据（此处为空实现）
	 * @param contractReDomain
	 */
	public void sendOrderBigData(OcContractReDomain contractReDomain) {
	}
	
	/**
	 * 数据状态检查：错误/成功检查
	 * @param errDataState
	 * @param newDataState
	 * @param DisKey
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean checkDataState(Integer errDataState, Integer newDataState,final String DisKey,
			Map<String, Object> map) {
		// Precheck shared by both polling methods. The state comes from the cache key, or from the
		// contract found with map when the cache is empty or holds "null"; no contract means null,
		// so polling goes on. An error state returns a failure bean. An accepted state returns the
		// getContract map only after the row is read and its own state is also accepted; a missing
		// row at that point fails. Example: the cache says accepted but the row still shows an
		// earlier state, so null is returned and polling starts.
		String str = SupDisUtil.getRemot(DisKey);
		Integer dataState = null;
		OcContractReDomain contractReDomain = null;
		if(StringUtils.isNotBlank(str) && !"null".equals(str)){
			dataState = Integer.valueOf(str);
		}else{
			contractReDomain = ocContractService.getContractModelByCodes(map);
	    	if(contractReDomain==null){
	    		return null;
	    	}else{
	    		dataState = contractReDomain.getDataState();
	    	}
		}
		if(checkErrorDataState(dataState,errDataState, newDataState)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
		}else if(checkOkDataState(dataState, errDataState,newDataState)){
			if(null == contractReDomain){
				contractReDomain =ocContractService.getContractModelByCodes(map);
			}
	    	if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+map.toString());
	    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
	    	}else{
	    		if(checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)){
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
		}
		return null;
	}
	
	/**错误状态检查*/
	public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState){
		// True only when a state is present and equals errDataState by value; newDataState is not
		// consulted. errDataState must not be null, since it is unboxed.
		logger.info(CODE+".checkErrorDataState", "=============================");
		logger.info(CODE+".checkErrorDataState", "dataState=>"+dataState);
		logger.info(CODE+".checkErrorDataState", "errDataState=>"+errDataState);
		if(null != dataState && dataState.intValue() == errDataState.intValue()){
			return true;
		}
		return false;
	}
	/**成功状态检查*/
	public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState){
        // The accepted states depend on the target. When newDataState equals dataState_2, the
        // target, the next two states and dataState_30 all count. For any other target only the
        // target and the next state count. Example: with a target of 7 that is not dataState_2, 7
        // and 8 pass and 9 does not. A null state is never accepted.
        if (OcContractService.dataState_2.intValue() == newDataState.intValue() && null != dataState
                && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1
                || dataState.intValue() == newDataState.intValue() + 2 || dataState.intValue() == OcContractService.dataState_30.intValue())) {
            return true;
        }
        if (null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1)) {
            return true;
        }
		return false;
	}

	/**
     * 	判断订单是否支付成功
     * @return
     */
	public HtmlJsonReBean checkContractPayCom(HttpServletRequest request,String contractBillcode) {
		// Returns an empty success bean when the order is paid, meaning its stored state is
		// dataState_2 or dataState_30. A missing order or any other state gives an error with the
		// message "null". The lookup is scoped to the request tenant.
		if(StringUtils.isEmpty(contractBillcode)) {
			logger.error(CODE+".checkContractPay", "contractBillcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map );
		if(null != ocContractReDomain && (OcContractService.dataState_2.intValue() == ocContractReDomain.getDataState().intValue() || OcContractService.dataState_30.intValue() == ocContractReDomain.getDataState().intValue())) {
			return new HtmlJsonReBean();
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");	
	}

	/**
	 * 	更新已发货包裹的物流信息
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
	 */
	public HtmlJsonReBean updateShippedPackageExpressCom(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
		// Updating a shipped package's tracking needs a package id, a bill number and an express
		// code; the write itself goes through updatePackage.
		if(packageExpress==null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(),packageExpress.getExpressCode()}) || packageId == null) {
			logger.error(CODE + ".updateShippedPackageExpressCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updatePackage(request, packageId, packageExpress);
	}

	/**
	 * 	更新包裹
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
	 */
	public HtmlJsonReBean updatePackage(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
		// Copies every matching property of the express bean onto a new OcPackageDomain. The id
		// and the request tenant are set after the copy, so the copied values cannot override
		// them. A failing copy returns "参数处理异常" without calling the service.
		OcPackageDomain ocPackageDomain =  new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageExpress);
		} catch (Exception e) {
			logger.error(CODE+".updatePackage.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数处理异常");
		} 
		ocPackageDomain.setPackageId(packageId);
		ocPackageDomain.setTenantCode(getTenantCode(request));
		return ocContractService.updatePackage(ocPackageDomain );
	}
	
	
    /**
     * 提交下一个环节
     * @param request
     * @param contractId 订单ID
     * @param dateState 期望的订单状态
     * @param buy 是否校验下单用户
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request, Integer contractId, Integer dateState, boolean buy) {
        // Advances a contract looked up by id. Three guards run in order: the contract must exist;
        // when buy is true, the session user's pcode must equal the contract's memberBcode; and
        // the stored state must match dateState. Only then is the bill code passed to
        // sendContractNext.
        if (null == contractId || null == dateState) {
            logger.error(CODE + ".sendContractNextCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (buy && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }

        return sendContractNext(request, contract.getContractBillcode());
    }

    /**
     * 支付确认，提交订单引擎处理
     * @param request
     * @param dateState 期望的订单状态
     * @param ocContractSettlDomain 结算信息
     * @return
     */
    public HtmlJsonReBean sendContractPay(HttpServletRequest request, Integer dateState, OcContractSettlDomain ocContractSettlDomain) {
        // Confirms an offline payment. The contract is found by the bill code and tenant carried
        // in the settlement bean, not the request. Its state must match dateState, and the
        // settlement is then handed to sendSaveOffPayOk.
        if (null == ocContractSettlDomain) {
            logger.error(CODE + ".sendContractPay", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractReDomain contract = ocContractService.getContractOneByCode(getQueryMapParam("contractBillcode,tenantCode", ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode()));
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }
        return ocContractEngineService.sendSaveOffPayOk(ocContractSettlDomain);
    }

    /**
     * Batch offline-payment confirmation. The list goes to the engine in one call, without the
     * per-contract existence and state checks that sendContractPay makes.
     */
    public HtmlJsonReBean sendContractPayBatch(HttpServletRequest request, Integer dateState, List<OcContractSettlDomain> ocContractSettlDomainList) {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            logger.error(CODE + ".sendContractPayBatch", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        return ocContractEngineService.sendSaveOffPayOkBatch(ocContractSettlDomainList);
    }


    /**
     * 提交下一个环节
     * @param request
     * @param contractBillcode 订单编号
     * @param dateState 期望的订单状态
     * @param buy 是否校验下单用户
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request, String contractBillcode, Integer dateState, boolean buy) {
        // The same guards as the id-based version, but the contract is read by bill code within
        // the request tenant. Blank inputs are only logged; the lookup that follows then decides.
        if (StringUtils.isBlank(contractBillcode) || null == dateState) {
            logger.info(CODE + ".sendContractNextCom", "param is null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode, tenantCode);
        OcContractReDomain contract = ocContractService.getContractOneByCode(getContractMap);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (buy && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }

        return sendContractNext(request, contractBillcode);
    }

    /**
     * 计算运费
     *
     * @param request
     * @param paramStr
     * @param memberBcode
     * @return
     */
    public HtmlJsonReBean calculateFreightFareBatchCom(HttpServletRequest request, String paramStr, String memberBcode) {
        // Totals freight over several quotes. Each FareBean contributes its area and either
        // shopping-cart ids or, when those are blank, SKU entries. The first failed quote is
        // returned unchanged and stops the loop. Example: quotes of 5 and 7.5 return a success
        // bean holding 12.5.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<FareBean> fareBeanList = (List<FareBean>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, FareBean.class);
        if (ListUtil.isEmpty(fareBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        String areaCode = null;
        String shoppingGoodsIdStr = null;
        String skuIdStr = null;
        BigDecimal fare = new BigDecimal(0);
        BigDecimal fare_temp = new BigDecimal(0);
        HtmlJsonReBean htmlJsonReBean = null;
        for (FareBean fareBean : fareBeanList) {
            areaCode = fareBean.getAreaCode();
            // Shopping ids take priority. skuIdStr keeps its value from an earlier bean when this
            // one has ids, and calculateFreightFareCom reads SKUs only when the ids are blank.
            if (StringUtils.isNotBlank(fareBean.getShoppingGoodsIdStr())) {
                shoppingGoodsIdStr = fareBean.getShoppingGoodsIdStr();
            } else {
                shoppingGoodsIdStr = null;
                skuIdStr = fareBean.getSkuIdStr();
            }
            // Each quote runs a full freight calculation, so the cost grows with the number of
            // FareBeans.
            htmlJsonReBean = this.calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode, memberBcode);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                fare_temp = (BigDecimal) htmlJsonReBean.getDataObj();
                fare = fare.add(fare_temp);
            } else {
                logger.error(CODE + ".calculateFreightFareBatch", "param is null");
                return htmlJsonReBean;
            }
        }
        return new HtmlJsonReBean(fare);
    }

    /**
     * 下单计算运费
     *
     * @param request
     * @param shoppingGoodsIdStr
     * @param skuIdStr
     * @param areaCode
     * @param memberBcode
     * @return
     */
    public HtmlJsonReBean calculateFreightFareCom(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode, String memberBcode) {
        // Computes freight for one cart. A JSON array of shopping goods ids is preferred;
        // otherwise a JSON array of SkuDomain, which must not be empty. A contract shell holding
        // the buyer (memberBcode, or the session pcode when blank) and the tenant is expanded into
        // goods lines by makeContractGoodsDomainList, and getFreightFare prices them for areaCode.
        // Service exceptions become an error bean with their message; a missing session gives
        // "未登录".
        if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
            logger.error(CODE + ".calculateFreightFare", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<Integer> shoppingGoodsIdList = null;
        List<SkuDomain> skuIdList = null;
        if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
            shoppingGoodsIdList = (List<Integer>) JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
        } else {
            skuIdList = (List<SkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
            if (null == skuIdList || skuIdList.isEmpty()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
            }
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        OcContractDomain ocContractDomain = new OcContractDomain();
        ocContractDomain.setMemberBcode(StringUtils.isBlank(memberBcode) ? userSession.getUserPcode() : memberBcode);
        ocContractDomain.setTenantCode(this.getTenantCode(request));
        BigDecimal fare;
        try {
            fare = ocContractService.getFreightFare(ocContractService.makeContractGoodsDomainList("", shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
        } catch (Exception e) {
            logger.error(CODE + ".calculateFreightFare.ex", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        logger.info(CODE + ".calculateFreightFare.json" + fare);
        return new HtmlJsonReBean(fare);
    }

    //发送合同下一步
    protected HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        // Forwards all other request parameters to the engine as extra data. tenantCode and
        // contractBillcode are removed because the tenant comes from the request and the bill code
        // is passed explicitly.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    /**
     * ca状态验证
     *
     * @param request
     * @param contractBillcode
     * @param CallbackURL
     * @return
     */
    public HtmlJsonReBean caExistenceCom(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception {
        // A blank callback URL or bill code is only logged. A session is required, and the user
        // code and tenant are forwarded with both values to CaFollowupoperation.
        if (StringUtils.isBlank(CallbackURL)) {
            logger.info(CODE + ".CaExistenceCom", "CallbackURL is===-===" + contractBillcode);
        }
        if (StringUtils.isBlank(contractBillcode)) {
            logger.info(CODE + ".CaExistenceCom", "contractBillcode is==-===" + contractBillcode);
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        String userCode = userSession.getUserCode();
        String tenanrCode = this.getTenantCode(request);
        return ocContractService.CaFollowupoperation(contractBillcode, userCode, CallbackURL, tenanrCode);
    }

    // 导出时返回null,否则按单号查询合同
    protected OcContractReDomain queryContractPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // Either exports or returns one contract. exportFlag is read as a String and parsed with
        // Boolean.valueOf, so only a case-insensitive "true" exports. Export goes through
        // exportComExcel with router oc.contract.getContractByCode, and only the "dimension"
        // template gets a header here. Export failures are logged, and the method still returns
        // null.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            if ("dimension".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.info(CODE + ".queryContractPageComse.1111", param + "=:=" + infoMap + excelTemplate);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.getContractByCode", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComsee.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return ocContractService.getContractByCode(param);
    }

    /**
     * Pages contracts, or exports them when exportFlag is "true" (case-insensitive); makeDefPage
     * first fills missing paging values. For export, the template picks the header definition: pt
     * and ptD share one, and blank or unknown templates use the default order header. The file
     * name defaults to 订单列表, exportComExcel runs the same router as the page query, and the method
     * returns null.
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // 用来接收传递过来的参数(limit、page),如果为空设置为默认值
        makeDefPage(param);
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            // OcContractPreSaleExport and PreSaleReportExport also replace the file name with the
            // template name, overriding the fileName argument.
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
            } else if ("retailer".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
            } else if ("retailerDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("pg".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
            } else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if ("retailerPacketsDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if ("pt".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if ("FreightOrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            } else if ("OrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("OcContractPreSaleExport".equals(excelTemplate)) {
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)) {
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.info(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
            }
            return null;
        }
        logger.error(CODE + ".queryContractPageCom.query", param.toString());
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * The same template choice as queryContractPageCom plus a customercustomer header. The export
     * is handed to exportExcelAsy and an empty result is returned instead of null. Calls that do
     * not export use queryContractNewPageReDomain.
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageNewCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // 用来接收传递过来的参数(limit、page),如果为空设置为默认值
        makeDefPage(param);
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
            } else if ("retailer".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
            } else if ("retailerDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("customercustomer".equals(excelTemplate)) {
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("pg".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
            } else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if ("retailerPacketsDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if ("pt".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if ("FreightOrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            } else if ("OrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("OcContractPreSaleExport".equals(excelTemplate)) {
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)) {
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error(CODE + ".queryContractPageCom.query", param.toString());
            // exportExcelAsy receives param, not infoMap, so the template name travels inside
            // param.
            param.put("excelTemplate", excelTemplate);
            this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        logger.error(CODE + ".queryContractPageCom.query", param.toString());
        return ocContractService.queryContractNewPageReDomain(param);
    }

	// 按 excelTemplate 选择导出行的格式，把订单数据转换为导出行
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Turns one exported page into Excel rows, one map per row keyed by the header dataName
		// values. The JSON is a SupQueryResult whose list is bound again to OcContractReDomain; an
		// empty list returns null. The template chooses the row shape. Most templates give one row
		// per goods line with order fields merged in; some give one row per order or per shipment;
		// xs and ms group goods lines by name. Templates not handled below return an empty list.
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		// Serialising the list and binding it again turns the generic maps from the JSON into
		// typed contracts.
		List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),OcContractReDomain.class);
		if(ListUtil.isEmpty(ocContractReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList=new ArrayList<>();
		// Blank template: goods rows come from covertMap, and only the first row of each order
		// receives the order fields through coverOrderState. An order without goods becomes a
		// single order row.
		if(StringUtils.isBlank(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag=false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag=true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}

		}else if("ag".equals(excelTemplate)){
				// ag: every goods row carries all order fields, readable states from
				// coverOrderStateStr, the buyer's userinfoOcode and cityName from coverOrderUser,
				// and the contractPayamoneyStr label. Goods fields are put first, so order fields
				// with the same key overwrite them.
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStateStr(objectToMap);
					//获取用户信息
					Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(),oc.getTenantCode());
					Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
					objectToMap.putAll(stringObjectMap);
					objectToMap.putAll(stringObjectMapStr);
					objectToMap.putAll(stringObjectMapStr1);
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							objectDetailToMap.putAll(objectToMap);
							mapList.add(objectDetailToMap);
						}
					}else {
						mapList.add(objectToMap);
					}
				}
		}else if("ol".equals(excelTemplate)){
				// ol: the same shape as ag, but states and receipt fields are shaped by
				// covOrderState, which also trims the address and the receiver to their first
				// comma-separated part.
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=covOrderState(objectToMap);
					//获取用户信息
					Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(),oc.getTenantCode());
					Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
					objectToMap.putAll(stringObjectMap);
					objectToMap.putAll(stringObjectMapStr);
					objectToMap.putAll(stringObjectMapStr1);
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							objectDetailToMap.putAll(objectToMap);
							mapList.add(objectDetailToMap);
						}
					}else {
						mapList.add(objectToMap);
					}
				}
		}else if("sc".equals(excelTemplate)) {

			// sc: each goods row gains per-option amounts from the promotion whose name equals the
			// line's goodsProperty2. Only the first matching promotion and its first discount are
			// used.
			for (OcContractReDomain oc : ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
				objectToMap.putAll(stringObjectMap);
				if (ListUtil.isNotEmpty(goodsList)) {
					Map<String,Object> param=new HashMap<>();
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						Map<String,Object> paramStr=new HashMap<>();
						Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
						// param is reused across lines, and both keys are overwritten for each
						// line, so no filter carries over from the previous line.
						param.put("promotionName",ocContractGoodsDomain.getGoodsProperty2());
						param.put("tenantCode",ocContractGoodsDomain.getTenantCode());
						SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
						if(ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
							PmPromotionReDomain pmPromotionReDomain = pmPromotionReDomainSupQueryResult.getList().get(0);
							List<PmPromotionDiscountDomain> pmPromotionDiscountList = pmPromotionReDomain.getPmPromotionDiscountList();
							if(ListUtil.isNotEmpty(pmPromotionDiscountList)) {
								PmPromotionDiscountDomain pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
								List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
								for (PmPromotionDiscountlistDomain mPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
									// Amount per discount option = goods quantity × integer part
									// of discountAmount ÷ 100, stored under the option's
									// ppdlOpname. Example: goodsNum 3 and discountAmount 250 give
									// 7.5.
									BigDecimal sum=ocContractGoodsDomain.getGoodsNum().multiply(new BigDecimal(mPromotionDiscountlistDomain.getDiscountAmount().intValue())).divide(new BigDecimal(100));
									paramStr.put(mPromotionDiscountlistDomain.getPpdlOpname(),sum);

								}

							}
						}
						objectDetailToMap.putAll(paramStr);

						objectDetailToMap.putAll(objectToMap);
						mapList.add(objectDetailToMap);
					}
				} else {
					mapList.add(objectToMap);
				}
			}

		}else if("xs".equals(excelTemplate)) {
			// xs: goods lines from all orders are grouped by goods name. Each line becomes a row
			// merged with its order's state map, found by the line's contractBillcode, and each
			// group ends with a 品项合计 row holding the group's summed goodsCamount. Example: goods A
			// with 2 in one order and 3 in another yields two rows, then a total of 5. Groups
			// follow HashMap iteration order.
			Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
			Map<String,Map<String,Object>> ocMap=new HashMap<>();
			for (OcContractReDomain oc : ocContractReDomainList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
				objectToMap.putAll(stringObjectMap);
				// Keyed by bill code so the grouping pass below can find each line's order data
				// again.
				ocMap.put(oc.getContractBillcode(),stringObjectMap);
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					if (ListUtil.isNotEmpty(goodsList)) {
					for (OcContractGoodsDomain ocContractGoodsDomain :goodsList) {
						List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
						if(null==ocContractGoodsDomainNameList) {
							ocContractGoodsDomainNameList=new ArrayList<>();
							NameMap.put(ocContractGoodsDomain.getGoodsName(),ocContractGoodsDomainNameList);
						}
						ocContractGoodsDomainNameList.add(ocContractGoodsDomain);		
					}
				}
			}
			Map<String, BigDecimal> paramSum=new HashMap<>();
			if(null!=NameMap&&!NameMap.isEmpty()) {
				for( String name : NameMap.keySet()) {
					List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
					if(ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
						BigDecimal sum = BigDecimal.ZERO;
						for (OcContractGoodsDomain ocContractGoodsDomains:ocContractGoodsDomainList) {
								Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomains);
								Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
								objectDetailToMap.putAll(objectToMap);
								mapList.add(objectDetailToMap);
								BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
								if(null==goodsCamountSum) {
									goodsCamountSum=BigDecimal.ZERO;
								}
								sum = sum.add(goodsCamountSum);
								paramSum.put(name, sum);
						}
						// Synthetic total row: only the label and the summed quantity are set, and
						// covertMap fills the other columns with nulls and derived zero values.
						OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();									
						ocContractGoodsDomains.setGoodsName("品项合计:");
						BigDecimal bigDecimal = paramSum.get(name);
						if(null==bigDecimal) {
							bigDecimal=BigDecimal.ZERO;
						}
						ocContractGoodsDomains.setGoodsCamount(bigDecimal);
						Map<String, Object> objectDetailToMap1= covertMap(ocContractGoodsDomains);
						mapList.add(objectDetailToMap1);
						
					}
				}
			}
		}else if("ms".equals(excelTemplate)) {
			// ms: grouping by goods name as in xs, with order fields shaped by coverOrderState.
			Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
			Map<String,Map<String,Object>> ocMap=new HashMap<>();
			for (OcContractReDomain oc : ocContractReDomainList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
				objectToMap.putAll(stringObjectMap);
				ocMap.put(oc.getContractBillcode(),stringObjectMap);
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					if (ListUtil.isNotEmpty(goodsList)) {
					for (OcContractGoodsDomain ocContractGoodsDomain :goodsList) {
							List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
						if(null==ocContractGoodsDomainNameList) {
							ocContractGoodsDomainNameList=new ArrayList<>();
							NameMap.put(ocContractGoodsDomain.getGoodsName(),ocContractGoodsDomainNameList);
						}
						ocContractGoodsDomainNameList.add(ocContractGoodsDomain);		
					}
				}
			}
			Map<String, BigDecimal> paramSum=new HashMap<>();
			if(null!=NameMap&&!NameMap.isEmpty()) {
				for( String name : NameMap.keySet()) {
					List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
					if(ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
						BigDecimal sum = BigDecimal.ZERO;
						for (OcContractGoodsDomain ocContractGoodsDomains:ocContractGoodsDomainList) {
								Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomains);
								Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
								objectDetailToMap.putAll(objectToMap);
								mapList.add(objectDetailToMap);
								BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
								if(null==goodsCamountSum) {
									goodsCamountSum=BigDecimal.ZERO;
								}
								sum = sum.add(goodsCamountSum);
								paramSum.put(name, sum);
						}
						OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();									
						ocContractGoodsDomains.setGoodsName("品项合计:");
						BigDecimal bigDecimal = paramSum.get(name);
						if(null==bigDecimal) {
							bigDecimal=BigDecimal.ZERO;
						}
						ocContractGoodsDomains.setGoodsCamount(bigDecimal);
						
					}
				}
			}
		}else if("pg".equals(excelTemplate)){
			// pg: one row per order; goods lines are ignored.
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
				mapList.add(stringObjectMap);
			}
		}else if("pgDetail".equals(excelTemplate)|| "retailerDetail".equals(excelTemplate) || "retailer".equals(excelTemplate)){
			// pgDetail, retailerDetail and retailer: goods rows come from covertMapWtite, and
			// every goods row of an order receives the order fields shaped by coverOrderStatePg.
			for (OcContractReDomain oc: ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				boolean flag=false;
				if(ListUtil.isNotEmpty(goodsList)){
					for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
						Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
						if(!flag){
							Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
							Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
						}
						mapList.add(objectDetailToMap);
					}
				}else {
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		}else if("customercustomer".equals(excelTemplate)){
				// customercustomer: for each order it first builds a payment description and a
				// supplier list from the settlement records, plus the list of shipment codes, then
				// emits one detailed row per goods line.
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					String contractPmode="";
					String goodsSupplierName="";
					Date PaymentTime=null;
					List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
					if(ListUtil.isNotEmpty(ocContractSettlList)){
						for (OcContractSettlDomain ocContractSettlDomain: ocContractSettlList) {
							// VD and CRP append their label and amount and set the payment time to
							// the order's creation time. CAS looks up clearing records for the
							// bill code and appends ylcashier or ylwallet amounts, each with the
							// record's own time. Example: VD 30 followed by CRP 20 gives
							// "余额支付:30,授信支付:20,".
							if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")){//余额支付VD
								contractPmode=contractPmode+"余额支付:"+ocContractSettlDomain.getContractSettlGmoney()+",";
								PaymentTime=oc.getGmtCreate();
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")){//授信支付CRP
								contractPmode=contractPmode+"授信支付:"+ocContractSettlDomain.getContractSettlGmoney()+",";
								PaymentTime=oc.getGmtCreate();
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
								Map<String,Object> map=new HashMap<>();
								map.put("businessOrderno",oc.getContractBillcode());
								map.put("tenantCode",oc.getTenantCode());
								SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(map);
								if(ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())){
								for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
									if(StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylcashier")){//银联网付通
										contractPmode=contractPmode+"银联网付通:"+cmChannelClearReDomain.getOrderAmount()+",";
										PaymentTime=cmChannelClearReDomain.getGmtCreate();
									}else if(StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylwallet")){//银联钱包
										contractPmode=contractPmode+"银联钱包:"+cmChannelClearReDomain.getOrderAmount()+",";
										PaymentTime=cmChannelClearReDomain.getGmtCreate();
									}
								}
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PMV")){
								// PMV, PMP and PM settlements add their memo text to
								// goodsSupplierName, each followed by a comma.
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PMP")){
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PM")){
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}
						}
					}
					// All shipment codes of the order, each followed by a comma, go on every goods
					// row of that order.
					String sendgoodsCode="";
					Map<String,Object> SgSendgoodsMap=new HashMap<>();
					SgSendgoodsMap.put("contractBillcode",oc.getContractBillcode());
					SgSendgoodsMap.put("tenantCode",oc.getTenantCode());
					SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(SgSendgoodsMap);
					if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
						for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
							if(StringUtils.isBlank(sendgoodsCode)){
								sendgoodsCode=sgSendgoodsReDomain.getSendgoodsCode()+",";
							}else {
								sendgoodsCode=sendgoodsCode+sgSendgoodsReDomain.getSendgoodsCode()+",";
							}
						}
					}

					boolean flag=false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
							}
							// Buyer code and company name are looked up per goods row, so an order
							// with many lines repeats the same user query.
							Map<String,Object> map=new HashMap<>();
							map.put("userinfoCode", oc.getMemberBcode());
							map.put("tenantCode", oc.getTenantCode());
							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
							if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
								UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
								objectDetailToMap.put("userinfoOcode",umUserinfoReDomainBean.getUserinfoOcode());
								objectDetailToMap.put("userinfoCompname",umUserinfoReDomainBean.getUserinfoCompname());
							}
							objectDetailToMap.put("contractPmode",contractPmode);
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if(null!=PaymentTime) {
                                objectDetailToMap.put("PaymentTime",sdf.format(PaymentTime));
                            }
							objectDetailToMap.put("goodsCamount",ocContractGoodsDomain.getGoodsCamount());
							objectDetailToMap.put("sendgoodsCode",sendgoodsCode);
							// Orders without memberGname are labelled 前台 as their source.
							if(StringUtils.isNotBlank(oc.getMemberGname())){
								objectDetailToMap.put("OrderSource",oc.getMemberGname());
							}else {
								objectDetailToMap.put("OrderSource","前台");
							}
							BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
							if(null==contractGoodsPrice) {
                                contractGoodsPrice=BigDecimal.ZERO;
                            }
							BigDecimal contractSendnumMoney = BigDecimal.ZERO;
							BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
							if(null==contractSendnum) {
                                contractSendnum=BigDecimal.ZERO;
                            }
							// For contract types 85 and 86, the order's supplier name is appended
							// to the running goodsSupplierName on each goods row.
							if(oc.getContractType().equals("85") || oc.getContractType().equals("86")){
								goodsSupplierName=goodsSupplierName+oc.getGoodsSupplierName();
							}
							// Shipped value = deal price × shipped quantity, and pricesetPrefprice
							// becomes list price minus deal price. Example: price 10, list price
							// 12 and 3 shipped give 30 and 2. A missing deal price or shipped
							// quantity counts as zero, but pricesetNprice must be present.
							contractSendnumMoney=contractGoodsPrice.multiply(contractSendnum);
							contractGoodsPrice=ocContractGoodsDomain.getPricesetNprice().subtract(contractGoodsPrice);
							objectDetailToMap.put("pricesetPrefprice",contractGoodsPrice);
							objectDetailToMap.put("contractSendnum",contractSendnum);
							objectDetailToMap.put("contractSendnumMoney",contractSendnumMoney);
							objectDetailToMap.put("goodsSupplierName",goodsSupplierName);
							objectDetailToMap.put("departShortname",oc.getDepartShortname());
							objectDetailToMap.put("skuNo",ocContractGoodsDomain.getSkuNo());
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("retailerPackets".equals(excelTemplate) || "retailerPacketsDetail".equals(excelTemplate)){
				// retailerPackets and retailerPacketsDetail: order fields go only onto the first
				// goods row. An order with no goods is shaped by coverOrderState instead of
				// coverOrderStatePg.
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag =false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag =true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("pt".equals(excelTemplate)){
				// pt: the first goods row of each order carries the order fields shaped by
				// coverOrderStatePt.
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag =false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePt(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag =true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStatePt(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("ptD".equals(excelTemplate)){
			// ptD: as pt, but with the coverOrderStatePtD labels.
			for (OcContractReDomain oc: ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				boolean flag =false;
				if(ListUtil.isNotEmpty(goodsList)){
					for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
						Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
						if(!flag){
							Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
							Map<String, Object> stringObjectMap=coverOrderStatePtD(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag =true;
						}
						mapList.add(objectDetailToMap);
					}
				}else {
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStatePtD(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		}else if("dimensionGoods".equals(excelTemplate) || "dimension".equals(excelTemplate)){
		// dimension and dimensionGoods: the first goods row of each order carries the province and
		// city that coverOrderStateDimension splits out of areaName.
		for (OcContractReDomain occ: ocContractReDomainList) {
			List<OcContractGoodsDomain> occList = occ.getGoodsList();
			boolean flags=false;
			if(ListUtil.isNotEmpty(occList)){
				for (OcContractGoodsDomain ocContractGoodsDomain: occList) {
					Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
					if(!flags){
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(occ),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStateDimension(objectToMap);
						objectDetailToMap.putAll(stringObjectMap);
						flags=true;
					}
					mapList.add(objectDetailToMap);
				}
			}else {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(occ),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderStateDimension(objectToMap);
				mapList.add(stringObjectMap);
			}
		}
		}else if("FreightOrderExport".equals(excelTemplate)){//运费订单导出
			//运费订单
			for (OcContractReDomain oc: ocContractReDomainList) {
				// FreightOrderExport: the buyer's FreightSettings qualification gives a rate
				// (userinfoQuaVaule) and a cap (userinfoQuaVaule1). While the cap is above
				// dataBmoney, freight = dataBmoney × rate ÷ 100; otherwise goodsLogmoney keeps its
				// stored value. Example: cap 1000, dataBmoney 500 and rate 2 give 10.
				Map<String,Object> map=new HashMap<>();
				map.put("userinfoCode",oc.getMemberBcode());
				map.put("userinfoQuaKey","FreightSettings");
				map.put("tenantCode",oc.getTenantCode());
				SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
				if(userinfoQua!=null && ListUtil.isNotEmpty(userinfoQua.getList())) {
					UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
					//金额上限
					BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
					// The rate is stored on the order before the JSON copy below, so
					// coverFreightOrderState can show it with a percent sign.
					oc.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
					if (freightMax.compareTo(oc.getDataBmoney()) == 1) {
						BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
						//运费合计=支付金额×运费设置
						oc.setGoodsLogmoney(oc.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
					}
				}
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				// Related orders: each goods line's goodsCode is used as a shipment code, and the
				// bill codes of the matching shipments are joined, each followed by a comma.
				String relationContract="";
				if(ListUtil.isNotEmpty(oc.getGoodsList())) {
					for (OcContractGoodsDomain goods : oc.getGoodsList()) {
						if(StringUtils.isNotBlank(goods.getGoodsCode())) {
							Map<String, Object> sgMap = new HashMap<>();
							sgMap.put("sendgoodsCode",goods.getGoodsCode());
							sgMap.put("tenantCode",goods.getTenantCode());
							SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
							logger.error(CODE + "======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+"======sgMap======"+ sgMap.toString());
							if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
								for(SgSendgoodsReDomain s : sgSendgoodsReDomain.getList()) {
									relationContract = relationContract + s.getContractBillcode()+",";
								}
							}
						}
					}
				}
				objectToMap.put("relationContract",relationContract);
				Map<String, Object> stringObjectMap=coverFreightOrderState(objectToMap,oc);
				mapList.add(stringObjectMap);
			}
		}else if("OrderInfoExport".equals(excelTemplate)){//订单信息导出
			//订单信息
			for (OcContractReDomain oc: ocContractReDomainList) {
				// OrderInfoExport: one row per order, shaped by coverOrderInfoState.
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderInfoState(objectToMap,oc);
				mapList.add(stringObjectMap);
			}
		}else if("ykOrderListExport".equals(excelTemplate)){
			// ykOrderListExport: a fresh copy of the order map for each goods line, filled by
			// coverOrderInfoListStateToYg. An order without goods becomes its raw order map.
			for (OcContractReDomain oc: ocContractReDomainList) {
				if(ListUtil.isNotEmpty(oc.getGoodsList())){
					for(OcContractGoodsDomain ocContractGoodsDomain:oc.getGoodsList()) {
						Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverOrderInfoListStateToYg(objectToMap, oc, ocContractGoodsDomain);
						mapList.add(stringObjectMap);
					}
				}else {
					Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
					mapList.add(objectToMap);
				}
			}
		}else if("ykYsOrderListExport".equals(excelTemplate)){
			// ykYsOrderListExport: one row per goods line via coverOrderInfoStateToYgYs; orders
			// without goods produce no row.
			for (OcContractReDomain oc: ocContractReDomainList) {
				if(ListUtil.isNotEmpty(oc.getGoodsList())){
					for(OcContractGoodsDomain ocContractGoodsDomain:oc.getGoodsList()) {
						Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverOrderInfoStateToYgYs(objectToMap, oc, ocContractGoodsDomain);
						mapList.add(stringObjectMap);
					}
				}

			}
		}else if("FreightDetailsExport".equals(excelTemplate)){//运费详情导出
			//运费详情
			for (OcContractReDomain oc: ocContractReDomainList) {
				// FreightDetailsExport: one row per shipment attached to the order, or the order
				// map alone when it has none.
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				List<Map<String, Object>> stringObjectMap=coverFreightDetails(objectToMap,oc);
				mapList.addAll(stringObjectMap);
			}
		}
		else if("OcContractPreSaleExport".equals(excelTemplate)) {//预售订单导出
			// OcContractPreSaleExport: one row per goods line of the pre-sale order, with
			// child-order quantities summed by coverOcContractPreSaleExport.
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				List<Map<String, Object>> stringObjectMap=coverOcContractPreSaleExport(objectToMap,oc);
				mapList.addAll(stringObjectMap);
			}
		}else if("PreSaleReportExport".equals(excelTemplate)) {//预售报表导出
			// PreSaleReportExport: one summary row per pre-sale order from
			// coverPreSaleReportExport.
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverPreSaleReportExport(objectToMap,oc);
				logger.error("coverPreSaleReportExport.stringObjectMap====",JsonUtil.buildNormalBinder().toJson(stringObjectMap));
				mapList.add(stringObjectMap);
			}

		}
		return mapList;
	}

    /**
     * 封面代入拿货单数据
     */
    protected Map<String, Object> coverOrderInfoListStateToYg(Map<String, Object> map,OcContractReDomain oc, OcContractGoodsDomain ocContractGoodsDomain) {
        // Builds one pickup-list row for a goods line. Null quantities and prices count as zero,
        // and the goods number falls back to the SKU number. It fills paired quantity and value
        // columns for each stage: awaiting pickup (order state 2); awaiting split, awaiting
        // shipment and shipped (shipment records in states 10, 8 and 9); OA review (state 15); and
        // state 17, valued at 30 percent. Any null argument returns null.
        if (null != map && null != oc && null != ocContractGoodsDomain) {
            BigDecimal goodsCamount =  null==ocContractGoodsDomain.getGoodsCamount() ?
                    BigDecimal.ZERO : ocContractGoodsDomain.getGoodsCamount();
            BigDecimal contractGoodsSendnum = null== ocContractGoodsDomain.getContractGoodsSendnum() ?
                    BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsSendnum();
            BigDecimal contractGoodsRefnum = null==ocContractGoodsDomain.getContractGoodsRefnum() ?
                    BigDecimal.ZERO :ocContractGoodsDomain.getContractGoodsRefnum();
            BigDecimal contractGoodsPrice = null==ocContractGoodsDomain.getContractGoodsPrice()?
                    BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsPrice();
            BigDecimal contractGoodsMoney = null==ocContractGoodsDomain.getContractGoodsMoney()?
                    BigDecimal.ZERO: ocContractGoodsDomain.getContractGoodsMoney();
            // This number is also the match key for shipment lines, which count when either their
            // goodsNo or their skuNo equals it.
            String goodsNo = StringUtils.isBlank(ocContractGoodsDomain.getGoodsNo())?ocContractGoodsDomain.getSkuNo() :ocContractGoodsDomain.getGoodsNo();
            map.put("goodsNo", goodsNo);
            map.put("goodsName", ocContractGoodsDomain.getGoodsName());
            map.put("goodsCamount", goodsCamount);
            map.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
            map.put("contractGoodsPrice", contractGoodsPrice);
            map.put("contractGoodsMoney", contractGoodsMoney);
            map.put("goodsDay", DateUtils.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
            if(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise() == 1){
                map.put("contractGoodsAppraise", "是");
            } else {
                map.put("contractGoodsAppraise", "否");
            }
            map.put("warehouseName", ocContractGoodsDomain.getWarehouseName());
            BigDecimal dGoodsCamount = BigDecimal.ZERO;
            BigDecimal dContractGoodsMoney = BigDecimal.ZERO;
            // Only orders in state 2 have a pickup balance: ordered minus shipped minus refunded,
            // valued at the deal price. Example: 10 ordered, 3 shipped and 1 refunded at price 5
            // give 6 and 30.
            if(oc.getDataState() == 2){
                //待提货数量
                dGoodsCamount = goodsCamount.subtract(contractGoodsSendnum).subtract(contractGoodsRefnum);
                dContractGoodsMoney = dGoodsCamount.multiply(contractGoodsPrice);
            }
            map.put("dGoodsCamount", dGoodsCamount);
            map.put("dContractGoodsMoney", dContractGoodsMoney);

            BigDecimal dcGoodsCamount = BigDecimal.ZERO;
            BigDecimal dcContractGoodsMoney = BigDecimal.ZERO;
            {//待拆数量
                // Each shipment in state 10 is opened, and its lines for this goods number are
                // summed: quantity, and price × quantity, with nulls as zero. The same pattern
                // repeats below for states 8 and 9, each costing one shipment query plus one line
                // query per shipment.
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 10);//待拆
                SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(sgSendgoodsReDomainSupQueryResult) && !ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    dcGoodsCamount = dcGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    dcContractGoodsMoney = dcContractGoodsMoney.add(
                                            (sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsPrice())
                                                    .multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("dcGoodsCamount", dcGoodsCamount);
            map.put("dcContractGoodsMoney", dcContractGoodsMoney);

            BigDecimal dfhGoodsCamount = BigDecimal.ZERO;
            BigDecimal dfhContractGoodsMoney = BigDecimal.ZERO;
            {//待发货数量
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 8);//待发货
                SupQueryResult<SgSendgoodsReDomain> dfsendgoodsPage =
                        sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(dfsendgoodsPage) && !ListUtil.isEmpty(dfsendgoodsPage.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : dfsendgoodsPage.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage =
                                sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    dfhGoodsCamount = dfhGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    dfhContractGoodsMoney = dfhContractGoodsMoney.add((sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsPrice()).multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("dfhGoodsCamount", dfhGoodsCamount);
            map.put("dfhContractGoodsMoney", dfhContractGoodsMoney);

            BigDecimal yGoodsCamount = BigDecimal.ZERO;
            BigDecimal yContractGoodsMoney = BigDecimal.ZERO;
            {//已发货数量
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 9);
                SupQueryResult<SgSendgoodsReDomain> sendgoodsPage =
                        sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(sendgoodsPage) && !ListUtil.isEmpty(sendgoodsPage.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : sendgoodsPage.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage =
                                sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    yGoodsCamount = yGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    yContractGoodsMoney = yContractGoodsMoney.add((sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ? BigDecimal.ZERO :sgSendgoodsGoodsReDomain.getContractGoodsPrice()).multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("yGoodsCamount", yGoodsCamount);
            map.put("yContractGoodsMoney", yContractGoodsMoney);

            BigDecimal oaGoodsCamount = BigDecimal.ZERO;
            BigDecimal oaContractGoodsMoney = BigDecimal.ZERO;
            // Orders in state 15 report the whole line quantity and value in the OA columns; other
            // states report zero.
            if(oc.getDataState() == 15){
                oaGoodsCamount = goodsCamount;
                oaContractGoodsMoney = contractGoodsMoney;
            }
            map.put("oaGoodsCamount", oaGoodsCamount);
            map.put("oaContractGoodsMoney", oaContractGoodsMoney);

            BigDecimal yfGoodsCamount = BigDecimal.ZERO;
            BigDecimal yfContractGoodsMoney = BigDecimal.ZERO;
            if(oc.getDataState() == 17){
                yfGoodsCamount = goodsCamount;
                // The factor is new BigDecimal(0.3), the exact binary value just under 0.3, and
                // the product is rounded half-up to two decimals. Example: a value of 200 gives
                // 60.00.
                yfContractGoodsMoney = contractGoodsMoney.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            map.put("yfGoodsCamount", yfGoodsCamount);
            map.put("yfContractGoodsMoney", yfContractGoodsMoney);

            map.put("gmtCreate", DateUtils.getDateString(oc.getGmtCreate(), "yyyy-MM-dd"));
            return map;
        }
        return null;
    }


    /**
     * 预售账目
     */
    protected Map<String, Object> coverPreSaleReportExport(Map<String, Object> map, OcContractReDomain oc) {
        //商品款待付款合计
        BigDecimal contractMoneyNo = BigDecimal.ZERO;

        //已到货总额合计
        BigDecimal contractMoneys = BigDecimal.ZERO;

        //已批待付款数量合计
        BigDecimal goodsNumSumBefore = BigDecimal.ZERO;

        //已批待发货数量合计
        BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;

        //已发数量合计
        BigDecimal goodsSendNumSum = BigDecimal.ZERO;

        //待发数量合计
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;

        //支付款待付款合计
        BigDecimal contractPmoneyNo = BigDecimal.ZERO;

        //已付款合计
        BigDecimal contractPmoney = BigDecimal.ZERO;


        //查询子合同
        Map<String, Object> ocParam = new HashMap<>();
        // Builds the account summary of one pre-sale order from its child orders of types 85, 86
        // and 67 (childFlag set, parent bill code as contractBbillcode). Child payments are summed
        // into contractPmoney. Quantities and values are split by child state: 1 or -1 pending
        // payment, 2 approved and awaiting shipment, 3 or 4 shipped (counted by shipped quantity).
        // The remainders then come from the parent order.
        ocParam.put("contractType", "85,86,67");
        ocParam.put("childFlag", true);
        ocParam.put("contractBbillcode", oc.getContractBillcode());
        ocParam.put("tenantCode", oc.getTenantCode());

        SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
        logger.error("coverPreSaleReportExport.ocContractResult====", JsonUtil.buildNormalBinder().toJson(ocContractResult));
        if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
            for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                // Children without a payment amount add nothing to contractPmoney.
                if (contractReDomain.getContractPayamoney() != null) {
                    contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                }
                //商品款待付款合计   获取未付款的合同
                if (contractReDomain.getDataState().intValue() == 1 ||
                        contractReDomain.getDataState().compareTo(1) == 0 ||
                        contractReDomain.getDataState().compareTo(-1) == 0 ||
                        contractReDomain.getDataState().compareTo(-1) == 0) {
                    // Pending children add their ordered quantity, and quantity × list price to
                    // contractMoneys. Child states must not be null, and goods quantities and list
                    // prices must be present, because they are unboxed and multiplied.
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已批待款数量合计
                            goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待付款数量====" + contractReDomain.getDataState(), (goodsNumSumBefore + "====" + contractMoneys));
                }
                //已批准待发货
                if (contractReDomain.getDataState().intValue() == 2 ||
                        contractReDomain.getDataState().compareTo(2) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已批待发货数量合计
                            goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待发货数量====" + contractReDomain.getDataState(), (goodsSendNumSumNo + "====" + contractMoneys));
                }
                //已发货合同
                if (contractReDomain.getDataState().intValue() == 3 ||
                        contractReDomain.getDataState().intValue() == 4 ||
                        contractReDomain.getDataState().compareTo(3) == 0 ||
                        contractReDomain.getDataState().compareTo(4) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已发数量合计
                            goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getContractGoodsSendnum().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已发数量====" + contractReDomain.getDataState(), (goodsSendNumSum + "====" + contractMoneys));
                }
            }
        }
        // Remainders: unpaid = parent payamoney − child payments; unsent quantity = dataBnum − the
        // three quantity sums; unpaid goods value = contractMoney − contractMoneys. Example:
        // payamoney 1000 with children paying 300 and 200 gives 500, and dataBnum 100 with sums
        // 20, 30 and 40 gives 10.
        if (oc.getContractPayamoney() != null) {
            contractPmoneyNo = contractPmoneyNo.add(
                    oc.getContractPayamoney().subtract(contractPmoney));
        }
        //待发数量合计
        goodsNumSumNo = goodsNumSumNo.add((oc.getDataBnum().subtract(goodsNumSumBefore)
                .subtract(goodsSendNumSumNo).subtract(goodsSendNumSum)));
        //商品款待付款合计
        contractMoneyNo = (oc.getContractMoney().subtract(contractMoneys));
        map.put("contractPmoneyNo", contractPmoneyNo);
        map.put("contractMoneyNo", contractMoneyNo);
        map.put("contractMoneys", contractMoneys);
        map.put("goodsNumSumBefore", goodsNumSumBefore);
        map.put("goodsSendNumSumNo", goodsSendNumSumNo);
        map.put("goodsSendNumSum", goodsSendNumSum);
        map.put("goodsNumSumNo", goodsNumSumNo);
        map.put("contractPmoney", contractPmoney);

        // When the order has a supplier code, the promotion with that code supplies invUrl from
        // its promotionActcode.
        if (StringUtils.isNotBlank(oc.getGoodsSupplierCode())) {
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(oc.getTenantCode(),
                    oc.getGoodsSupplierCode());
            if (promotionByCode != null) {
                map.put("invUrl", promotionByCode.getPromotionActcode());
            }
        }
        // Shown as a percentage text, or as 无 when zero or absent.
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if (goodsAssistweight == null) {
            goodsAssistweight = BigDecimal.ZERO;
        }
        map.put("goodsAssistweight", goodsAssistweight + "%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight)==0){
            map.put("goodsAssistweight", "无");
        }

        // dataState comes from the order JSON. A missing value becomes 8888, which falls to the
        // default label 未知状态 followed by the raw value.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "已确认");
                break;
            case -1:
                map.put("dataState", "已关闭");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
        }


        return map;
    }



    /**
     * 预售订单导出
     */
    protected List<Map<String, Object>> coverOcContractPreSaleExport(Map<String, Object> map, OcContractReDomain oc) {
        // Expands a pre-sale order into one row per goods line. Each row copies the order map
        // after state and goodsAssistweight are turned into labels. It adds goodsNumSumNo, a
        // single total over child orders of types 85, 86 and 67, and a cashback text naming the
        // payment methods with their amounts. Null inputs return null; an order without goods
        // gives an empty list.
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (null != map && null != oc) {
            BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
            if (goodsAssistweight == null) {
                goodsAssistweight = BigDecimal.ZERO;
            }
            map.put("goodsAssistweight", goodsAssistweight + "%");
            if (BigDecimal.ZERO.compareTo(goodsAssistweight) == 0) {
                map.put("goodsAssistweight", "无");
            }
            Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
            switch (dataState) {
                case -1:
                    map.put("dataState", "已关闭");
                    break;
                case 1:
                    map.put("dataState", "待付款");
                    break;
                case 2:
                    map.put("dataState", "已确认");
                    break;
                default:
                    map.put("dataState", "未知状态:" + map.get("dataState"));
                    break;
            }

            BigDecimal goodsNumSumNo = BigDecimal.ZERO;
            HashMap<String, Object> ocParam = new HashMap<>();
            ocParam.put("contractType", "85,86,67");
            ocParam.put("childFlag", true);
            ocParam.put("contractBbillcode", oc.getContractBillcode());
            ocParam.put("tenantCode", oc.getTenantCode());
            SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
            if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                    // Child states 1, -1 and 2 add ordered quantities and states 3 and 4 add
                    // shipped quantities, all into one figure. Example: children with 5 pending, 7
                    // approved and 3 shipped give 15.
                    if (contractReDomain.getDataState()==1 ||  ((contractReDomain.getDataState()).compareTo(1) == 0 || (contractReDomain.getDataState()).compareTo(-1) == 0)|| ((contractReDomain.getDataState()).compareTo(-1) == 0)) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                    }
                    if (contractReDomain.getDataState()==2 || ((contractReDomain.getDataState()).compareTo(2) == 0)) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                    }
                    if (( contractReDomain.getDataState()==3||contractReDomain.getDataState()==4) ||(contractReDomain.getDataState()).compareTo(3) == 0 || (contractReDomain.getDataState()).compareTo(4) == 0) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getContractGoodsSendnum());
                            }
                        }
                    }
                }
            }
            map.put("goodsNumSumNo", goodsNumSumNo);
            // Known settlement codes CRP, VD, ylwallet and ylcashier become a label followed by
            // the amount, joined with 、. Example: VD 30 then CRP 20 give 支付账户支付30、信用支付20. An
            // unknown code adds no text, but a separator is still written before it when earlier
            // text exists.
            String payType = "";
            List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
                        if (StringUtils.isNotBlank(payType)) {
                            payType += "、";
                        }
                        HashMap<String, String> payMap = new HashMap<>();
                        payMap.put("CRP", "信用支付");
                        payMap.put("VD", "支付账户支付");
                        payMap.put("ylwallet", "银联钱包");
                        payMap.put("ylcashier", "银联收银台");
                        payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) + ocContractSettlDomain.getContractSettlGmoney() : "";
                    }
                }
            }
            map.put("cashback", payType);

            List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
            if (ListUtil.isNotEmpty(goodsList)) {
                for (OcContractGoodsDomain goods : goodsList) {
                    Map<String, Object> goodsMap = new HashMap<>();
                    goodsMap.putAll(map);
                    goodsMap.put("pntreeName", goods.getPntreeName());
                    goodsMap.put("goodsCamount", goods.getGoodsCamount());
                    goodsMap.put("contractGoodsPrice", goods.getContractGoodsPrice());
                    goodsMap.put("brandName", goods.getBrandName());
                    goodsMap.put("skuBarcode",  goods.getSkuBarcode());
                    goodsMap.put("goodsName", goods.getGoodsName());
                    goodsMap.put("partsnameNumunit", goods.getPartsnameNumunit());
                    mapList.add(goodsMap);
                }
            }
            return mapList;
        }
        return null;
    }

    /**
     * 运费明细
     */
    protected List<Map<String, Object>> coverFreightDetails(Map<String, Object> map, OcContractReDomain oc) {
        // One row per shipment of the order. Each row copies the order map and adds the shipment's
        // pickup date, amount, bill code, package number, code and creation time, with dates as
        // yyyy-MM-dd HH:mm:ss. Without shipments the order map is the only row. Null inputs return
        // null.
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (null != map && null != oc) {
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = oc.getSgSendgoodsReDomainList();
            if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
                for(SgSendgoodsReDomain sgSendgoodsReDomain :sgSendgoodsReDomainList){
                    Map<String, Object> sgMap = new HashMap<>();
                    sgMap.putAll(map);
                    sgMap.put("sendgoodsGetdate",DateUtils.getDateString(sgSendgoodsReDomain.getSendgoodsGetdate(), "yyyy-MM-dd HH:mm:ss"));
                    sgMap.put("sgDataBmoney", sgSendgoodsReDomain.getContractMoney());
                    sgMap.put("sgContractBillcode", sgSendgoodsReDomain.getContractBillcode());
                    sgMap.put("sgPackageBillno", sgSendgoodsReDomain.getPackageBillno());
                    sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                    sgMap.put("sgGmtCreate",DateUtils.getDateString(sgSendgoodsReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
                    mapList.add(sgMap);
                }
            }else{
                mapList.add(map);
            }
            return mapList;
        }
        return null;
    }

    /**
     * 订单信息
     */
    protected Map<String, Object> coverOrderInfoState(Map<String, Object> map, OcContractReDomain oc) {
        // Shapes one order-info row. Payment labels from the settlements replace contractPmode.
        // Contract types 00 and zy00 get store labels, every type gets an orderType label, and
        // dataState gets a label, with zy00 orders in state 1 shown as 待审核. It also totals two
        // values over goods lines that have a shipped quantity: the shipped value and the
        // remaining value.
        if (null != map && null != oc) {
            Integer dataState = oc.getDataState();
            // String.valueOf turns a missing type into the text "null", which falls to the default
            // branches.
            String contractType = String.valueOf(oc.getContractType());
            String contractPmode = String.valueOf(oc.getContractPmode());
            String payType = "";
            List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
                        if (StringUtils.isNotBlank(payType)) {
                            payType += "、";
                        }
                        HashMap<String, String> payMap = new HashMap<>();
                        payMap.put("CRP", "信用支付");
                        payMap.put("VD", "支付账户支付");
                        payMap.put("ylwallet", "银联钱包");
                        payMap.put("ylcashier", "银联收银台");
                        payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
                    }
                }
            }
            map.put("contractPmode", payType);
            // Both switches read the raw code, so type 00 sets contractType to 加盟店 and orderType
            // to 实物订单.
            switch (contractType) {
                case "00":
                    map.put("contractType", "加盟店");
                    break;
                case "zy00":
                    map.put("contractType", "直营店");
                    break;
                default:
                    break;
            }
            switch (contractType) {
                case "00":
                    map.put("orderType", "实物订单");
                    break;
                case "26":
                    map.put("orderType", "秒杀订单");
                    break;
                case "06":
                    map.put("orderType", "积分订单");
                    break;
                case "30":
                    map.put("orderType", "预售订单");
                    break;
                default:
                    map.put("orderType", "其他");
                    break;
            }
            if ("zy00".equals(contractType) && 1 == dataState){
                map.put("dataState", "待审核");
            }else{
                switch (dataState) {
                    case -1:
                        map.put("dataState", "已取消");
                        break;
                    case 0:
                        map.put("dataState", "审核");
                        break;
                    case 1:
                        map.put("dataState", "待付款");
                        break;
                    case 2:
                        map.put("dataState", "待发货");
                        break;
                    case 3:
                        map.put("dataState", "待收货");
                        break;
                    case 4:
                        map.put("dataState", "已完成");
                        break;
                    case 5:
                        map.put("dataState", "交易完成");
                        break;
                    default:
                        map.put("dataState", "其他");
                        break;
                }
            }

            BigDecimal contractSendnumMoney = BigDecimal.ZERO;
            BigDecimal contractOremoney = BigDecimal.ZERO;
            // Example: price 4, shipped 5 and line money 30 give a shipped value of 20 and a
            // remaining value of 10. Lines without a shipped quantity are skipped; lines with one
            // need price and money present.
            if(ListUtil.isNotEmpty(oc.getGoodsList())){
                for(OcContractGoodsDomain ocContractGoodsDomain: oc.getGoodsList()){
                    if(null != ocContractGoodsDomain.getContractGoodsSendnum()){
                        //待发数量 * 成交金额
                        contractSendnumMoney =contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply (ocContractGoodsDomain.getContractGoodsSendnum()));
                        //原订购金额  - （待发数量*成交金额）
                        contractOremoney =contractOremoney.add( ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                    }
                }
            }
            map.put("contractSendnumMoney", contractSendnumMoney);
            map.put("contractOremoney", contractOremoney);
            return map;
        }
        return null;
    }

    /**
     * 按订单商品整理订单信息及状态
     */
    protected Map<String, Object> coverOrderInfoStateToYgYs(Map<String, Object> map, OcContractReDomain oc, OcContractGoodsDomain ocContractGoodsDomain) {
        // Shapes one row per goods line for the yk review list. It holds the goods fields with
        // null amounts shown as zero, appraise as 是 or 否, the creation date, and the modified
        // date, left blank while the order is in state 1. States are labelled for review: -2
        // closed, -1 cancelled, 1 awaiting review, 2 approved. Null inputs return null.
        if (null != map && null != oc && null != ocContractGoodsDomain) {
            map.put("goodsNo", StringUtils.isBlank(ocContractGoodsDomain.getGoodsNo()) ? ocContractGoodsDomain.getSkuNo():ocContractGoodsDomain.getGoodsNo());
            map.put("goodsName", ocContractGoodsDomain.getGoodsName());
            map.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
            map.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
            map.put("contractGoodsPrice", null == ocContractGoodsDomain.getContractGoodsPrice() ?BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsPrice());
            map.put("pricesetNprice", null == ocContractGoodsDomain.getPricesetNprice() ?BigDecimal.ZERO:ocContractGoodsDomain.getPricesetNprice());
            map.put("goodsAhnum",  null == ocContractGoodsDomain.getGoodsAhnum() ?BigDecimal.ZERO:ocContractGoodsDomain.getGoodsAhnum());
            map.put("contractGoodsMoney",  null == ocContractGoodsDomain.getContractGoodsMoney() ?BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsMoney());
            map.put("goodsDay",DateUtils.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
            map.put("productareaName",  ocContractGoodsDomain.getProductareaName());
            if(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise().intValue() == 1){
                map.put("contractGoodsAppraise",  "是");
            }else{
                map.put("contractGoodsAppraise",  "否");
            }

            map.put("warehouseName",  ocContractGoodsDomain.getWarehouseName());
            map.put("gmtCreate",DateUtils.getDateString(oc.getGmtCreate(), "yyyy-MM-dd"));
            if(oc.getDataState()==1){
                map.put("gmtModified","");
            }else{
                map.put("gmtModified",DateUtils.getDateString(oc.getGmtModified(), "yyyy-MM-dd"));
            }
            Integer dataState = oc.getDataState();
            switch (dataState) {
                case -2:
                    map.put("dataState", "已关闭");
                    break;
                case -1:
                    map.put("dataState", "已取消");
                    break;
                case 1:
                    map.put("dataState", "待审核");
                    break;
                case 2:
                    map.put("dataState", "已通过");
                    break;
                default:
                    map.put("dataState", "其他");
                    break;
            }
            return map;
        }
        return null;
    }
    /**
     * 整理订单状态
     */
    protected Map<String, Object> coverOrderInfoStateToYg(Map<String, Object> map, OcContractReDomain oc) {
        // Labels only the order state for the yk list: -1 cancelled, 2 awaiting a delivery
        // request, 15 awaiting OA review, anything else 其他. Null inputs return null.
        if (null != map && null != oc) {
            Integer dataState = oc.getDataState();
            switch (dataState) {
                case -1:
                    map.put("dataState", "已取消");
                    break;
                case 2:
                    map.put("dataState", "待发货申请");
                    break;
                case 15:
                    map.put("dataState", "待OA审核");
                    break;
                default:
                    map.put("dataState", "其他");
                    break;
            }
            return map;
        }
        return null;
    }

    /**
     * 平台订单整理状态
     */
    protected Map<String, Object> coverOrderStatePtD(Map<String, Object> map) {
        // Platform labels, ptD variant. The deposit date defaults to the last-modified time, the
        // validity date is the creation time, and states -1 to 5 get labels, with 4 交易成功 and 5
        // 已完成.
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));
        }

        map.put("contractValidate", map.get("gmtCreate"));
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "审核");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "交易成功");
                break;
            case 5:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * 平台订单整理状态
     */
    protected Map<String, Object> coverOrderStatePt(Map<String, Object> map) {
        // Platform labels, pt variant: no label for state 0, 4 is 已完成, and 30 is 待成团.
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));
        }

        map.put("contractValidate", map.get("gmtCreate"));
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            case 30:
                map.put("dataState", "待成团");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }
    /**
     * 拼团详情
     */
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map){
        // Group-buy labels: deposit and validity dates as in the other helpers, and a combined
        // buyer text mj. It also labels states -1 to 5 and 9, payment modes 0, 1 and 3, and a
        // wider set of contract types. Missing values become 8888 and land in the 未知状态 default.
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        // 买家姓名 手机号
        String mj = "用户名"+(String) map.get("goodsReceiptMem")+"手机号"+(String) map.get("goodsReceiptPhone");
        // A missing receiver or phone appears as the text null, because the values are
        // concatenated directly.
        map.put("mj", mj);

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "审核");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "已发货");
            break;
        case 4:
            map.put("dataState", "已完成");
            break;
        case 5:
            map.put("dataState", "交易成功");
            break;
        case 9:
            map.put("dataState", "库存不足,无法交易");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        
        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());

        switch (contractPmode) {
        case 0:
            map.put("contractPmode", "线上");
            break;
        case 1:
            map.put("contractPmode", "线下");
            break;
        case 3:
            map.put("contractPmode", "货到付款");
            break;
        default:
            map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
            break;
        }
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());

        switch(contractType){
            case "00": map.put("contractType","实物订单");
            break;
            case "06": map.put("contractType","积分订单");
            break;
            case "30": map.put("contractType","预售订单");
            break;
            case "28": map.put("contractType","虚拟订单");
            break;
            case "65": map.put("contractType","新店订单");
            break;
            case "66": map.put("contractType","分货订单");
            break;
            case "85": map.put("contractType","预售订单转为普通订单");
            break;
            case "67": map.put("contractType","预售分货订单");
            break;
            case "86": map.put("contractType","预售订单转为普通留货订单");
            break;
            case "26": map.put("contractType","秒杀订单");
            break;
            default:
                map.put("contractType", "未知状态:" + map.get("contractType"));
                break;
        }
        return map;
    }

    
    
    
    /**
     * 订单详情
     */
    protected Map<String, Object> coverOrderStateDimension(Map<String, Object> map){
        // Splits areaName into a province (sf, the text before the first comma) and a city (ct,
        // the third comma-separated part); a blank area gives empty values. Example: "P,Q,R" gives
        // sf P and ct R. A non-blank areaName therefore needs at least three comma-separated
        // parts.
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer refundFlag  = null == map.get("refundFlag")?null:Integer.valueOf(map.get("refundFlag").toString());

        String areaName = null == map.get("areaName")?null:map.get("areaName").toString();

        String sf = "";//省份
        String ct = "";//城市

        if (StringUtils.isBlank(areaName)) {
            map.put("sf", sf);
            map.put("ct", ct);
        } else {
            sf = areaName.substring(0,areaName.indexOf(","));
            map.put("sf", sf);
            StringBuffer append = new StringBuffer();

            String[] str = areaName.split(",");

            append = append.append(str[2]);
            map.put("ct", append);
        }

        return map;
    }


    /**
     * 订单详情
     */
    protected Map<String, Object> coverOrderStateStr(Map<String, Object> map){
        // State labels used by the ag, sc and xs templates: 0 处理中, 1 待审核, 2 待转单, 4 已出库, 5 生产中, 7
        // 待分厂. Other values, including a missing state read as 8888, show 未知状态 plus the raw value.
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "处理中");
                break;
            case 1:
                map.put("dataState", "待审核");
                break;
            case 2:
                map.put("dataState", "待转单");
                break;
            case 4:
                map.put("dataState", "已出库");
                break;
            case 5:
                map.put("dataState", "生产中");
                break;
            case 7:
                map.put("dataState", "待分厂");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }
    /**
     * 订单详情
     */
    protected Map<String, Object> covOrderState(Map<String, Object> map){
        // ol labels. Besides the usual date defaults and labels for states -1 to 5, it keeps only
        // the first comma-separated part of the receipt address and of the receiver. Example:
        // address "A,B" becomes A.
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        if (null != map.get("goodsReceiptArrdess")) {
            String goodsReceiptMem = (String) map.get("goodsReceiptArrdess");
            String[] split = goodsReceiptMem.split(",");
            map.put("goodsReceiptArrdess", split[0]);
        }

        if (null != map.get("goodsReceiptMem")) {
            String goodsReceiptMem = (String) map.get("goodsReceiptMem");
            String[] split = goodsReceiptMem.split(",");
            map.put("goodsReceiptMem", split[0]);
        }

        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "待收货");
            break;
        case 4:
            map.put("dataState", "已收货");
            break;
        case 5:
            map.put("dataState", "已完成");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }
    /**
     * 用户信息
     */
    protected Map<String, Object> coverOrderUser(String userinfoCode,String tenantCode){
    	// Buyer extras for ag and ol rows: userinfoOcode and cityName when the user exists,
    	// otherwise an empty map, so the caller's putAll adds nothing.
    	UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, tenantCode);
    	Map<String,Object> map=new HashMap<>();
    	if(null!=userinfoByCode){
    		map.put("userinfoOcode", userinfoByCode.getUserinfoOcode());

    		map.put("cityName", userinfoByCode.getCityName());
    	}
    	return map;
    }


    /**
     * 订单完整详情
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map){
        // Full order labels: deposit and validity dates, buyer text mj, promotion period lTime and
        // receipt period YTime. It also labels payment mode, contract types 00, 06, 30 and 26, and
        // states -1 to 5 and 9. The periods are plain concatenations of begin and end values, so a
        // missing part shows as null text. Example: a begin value X with no end gives lTime
        // "Xnull".
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        // 买家姓名 手机号
        String mj = "用户名"+(String) map.get("goodsReceiptMem")+"手机号"+(String) map.get("goodsReceiptPhone");
        map.put("mj", mj);

        String lTime = (String) map.get("promotionBegintime")+(String) map.get("promotionEndtime");
        String YTime = (String) map.get("receiveStart")+(String) map.get("receiveEnd");
        map.put("lTime", lTime);
        map.put("YTime", YTime);

        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());

        switch (contractPmode) {
        case 0:
            map.put("contractPmode", "线上");
            break;
        case 1:
            map.put("contractPmode", "线下");
            break;
        case 3:
            map.put("contractPmode", "货到付款");
            break;
        default:
            map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
            break;
        }
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());

        switch(contractType){
	        case "00": map.put("contractType","实物订单");
	        break;
	        case "06": map.put("contractType","积分订单");
	        break;
	        case "30": map.put("contractType","预售订单");
	        break;
	        case "26": map.put("contractType","秒杀订单");
	        break;
	        default:
	            map.put("contractType", "未知状态:" + map.get("contractType"));
	            break;
        }
        
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "审核");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "已发货");
            break;
        case 4:
            map.put("dataState", "已完成");
            break;
        case 5:
            map.put("dataState", "交易成功");
            break;
        case 9:
            map.put("dataState", "库存不足,无法交易");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }

    /**
     * 运费
     * @param map  集合
     * @param oc  运费实体
     */
    protected Map<String, Object> coverFreightOrderState(Map<String, Object> map,OcContractReDomain oc){
        // Freight order labels. contractOrigin is blank and freightSettings is shown as a
        // percentage text. States are labelled 1 待付款, 2 and 4 已完成, -1 已关闭, and others are left
        // raw. contractPmode is replaced by the joined payment labels. Null inputs give an empty
        // map.
        if(null==map||null==oc) {
            return  new HashMap<String, Object>();
        }
        String contractOrigin = "";
        map.put("contractOrigin", contractOrigin);
        map.put("freightSettings", oc.getFreightSettings()+"%");
        String dataState = null == map.get("dataState") ? "8888" : String.valueOf(map.get("dataState").toString());

        switch (dataState) {
            case "1":
                map.put("dataState", "待付款");
                break;
            case "2":
                map.put("dataState", "已完成");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            case "-1":
                map.put("dataState", "已关闭");
                break;
            default:
                break;
        }
        //支付方式
        String payType= "";
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    if(StringUtils.isNotBlank(payType)){
                        payType=payType+"、";
                    }
                    HashMap<String, String> payMap = new HashMap<String, String>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");
                    payType+=	payMap.containsKey(ocContractSettlDomain.getContractSettlBlance())?payMap.get(ocContractSettlDomain.getContractSettlBlance()):"";
                }
            }
        }
        map.put("contractPmode",payType);
        return map;
    }
    /**
     * 
     * @param map [contractPayamoney 0.无 1.按比例 2.固定额度]
     */
    protected Map<String, Object> covercontractPayamoneyStr(Map<String, Object> map) {
    	// Returns a one-entry map holding contractPayamoneyStr. The amount is read only when the
    	// tenant in the map equals one fixed tenant code; it is parsed as a double and truncated,
    	// so 1.7 becomes 1 (按比例) and 2 becomes 固定额度. For other tenants, or a missing amount, the
    	// value stays 0 and the label is 无. Values outside 0 to 2 show 未知状态 with the map's
    	// dataState.
    	Map<String, Object> map1 = new HashMap<String, Object>();
    	Integer dataState = 0;
    	String  str= null;
    	if(null!=map.get("contractPayamoney")) {
    	if("2019110100000001".equals(map.get("tenantCode"))) {
    		  str=map.get("contractPayamoney").toString().trim();
              Double v = Double.parseDouble(str);
              int b = v.intValue();
              dataState = b;
    		}
    	}
        switch (dataState) {
        case 0:
        	map1.put("contractPayamoneyStr", "无");
            break;
        case 1:
        	map1.put("contractPayamoneyStr", "按比例");
            break;
        case 2:
        	map1.put("contractPayamoneyStr", "固定额度");
            break;
        	default:
        		map1.put("contractPayamoneyStr", "未知状态:" + map.get("dataState"));
            break;
	}
		return map1;
    }
    /**
     * Copies a goods line into a row map for the blank, ag, ol, sc, xs and ms templates. It writes
     * back into the domain: null goodsCamount, goodsOneweight and goodsOrdnum become zero on the
     * object itself. partsnameWeightunit first holds the unit and is then replaced by total weight
     * (quantity × unit weight); the unit stays under partsnameWeightunitStr. goodsOrdnumSimple is
     * ordered minus bought, so 10 and 7 give 3. A state of -1 is labelled 取消, and any other state
     * present 正常.
     */
    protected Map<String, Object> covertMap(OcContractGoodsDomain ocContractGoodsDomain){
        Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
        orderDetaiMap.put("classtreeName", ocContractGoodsDomain.getClasstreeName());//分类名称
        orderDetaiMap.put("warehouseName", ocContractGoodsDomain.getWarehouseName());//仓库名称
        orderDetaiMap.put("goodsProperty5", ocContractGoodsDomain.getGoodsProperty5());//属性5
        orderDetaiMap.put("goodsSupplyweight", ocContractGoodsDomain.getGoodsSupplyweight());//订货重量
        orderDetaiMap.put("partsnameWeightunitStr", ocContractGoodsDomain.getPartsnameWeightunit());//重量单位
        orderDetaiMap.put("partsnameWeightunit", ocContractGoodsDomain.getPartsnameWeightunit());//重量单位
        orderDetaiMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());// 商品编码
        orderDetaiMap.put("goodsName", ocContractGoodsDomain.getGoodsName());// 商品名称
        orderDetaiMap.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());// 购买的商品数量
        orderDetaiMap.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());// 内部金额
        orderDetaiMap.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());// 订单中商品的金额
        orderDetaiMap.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());// 基本价格
        orderDetaiMap.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());// 订单中商品的价格
        orderDetaiMap.put("skuNo", ocContractGoodsDomain.getSkuNo());// SKU编码
        orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());// SKU名称
        
        orderDetaiMap.put("goodsProperty2", ocContractGoodsDomain.getGoodsProperty2());
        orderDetaiMap.put("goodsProperty3", ocContractGoodsDomain.getGoodsProperty3());
        
        
        orderDetaiMap.put("contractGoodsRemark", ocContractGoodsDomain.getContractGoodsRemark());// 订货备注
        orderDetaiMap.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
        orderDetaiMap.put("memo", ocContractGoodsDomain.getMemo());
        orderDetaiMap.put("goodsRemark", ocContractGoodsDomain.getGoodsRemark());// 商品备注
        
        orderDetaiMap.put("contractGoodsId", ocContractGoodsDomain.getContractGoodsId());// 订单商品Id
        orderDetaiMap.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());// 当前商品订货数量
        orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());// 商品sku名称
        if(null==ocContractGoodsDomain.getGoodsCamount()) {
        	ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if(null==ocContractGoodsDomain.getGoodsOneweight()) {
        	ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
        }
        // 重量
        BigDecimal qty = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
        orderDetaiMap.put("partsnameWeightunit",qty );

        
        orderDetaiMap.put("goodsSpec5", ocContractGoodsDomain.getGoodsSpec5());// 商品sku规格
        
        if(null==ocContractGoodsDomain.getGoodsOrdnum()) {
        	ocContractGoodsDomain.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if(null==ocContractGoodsDomain.getGoodsCamount()) {
        	ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }

        orderDetaiMap.put("goodsOrdnumSimple",ocContractGoodsDomain.getGoodsOrdnum().subtract(ocContractGoodsDomain.getGoodsCamount()));
        if(null!=ocContractGoodsDomain.getDataState()) {

            String contractGoodsDataState="";
            if(-1==ocContractGoodsDomain.getDataState()) {
            	contractGoodsDataState="取消";
            }else {
            	contractGoodsDataState="正常";
            }
            orderDetaiMap.put("contractGoodsDataState",contractGoodsDataState);

        }
        return orderDetaiMap;

    }
    /**
     * Plain copy of goods fields for the pg, retailer, pt and dimension templates. Unlike
     * covertMap, it derives nothing and leaves the domain unchanged.
     */
    protected  Map<String, Object> covertMapWtite(OcContractGoodsDomain ocContractGoodsDomain){
    	Map<String, Object> orderMaps =new HashMap<String, Object>();
    	
    	orderMaps.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
    	orderMaps.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
    	orderMaps.put("skuName", ocContractGoodsDomain.getSkuName());
    	orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
    	orderMaps.put("pntreeName", ocContractGoodsDomain.getPntreeName());
    	orderMaps.put("classtreeName", ocContractGoodsDomain.getClasstreeName());
    	orderMaps.put("classtreeCode", ocContractGoodsDomain.getClasstreeCode());
    	orderMaps.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
    	

    	
    	orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
    	orderMaps.put("goodsOneweight", ocContractGoodsDomain.getGoodsOneweight());
    	orderMaps.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
    	orderMaps.put("goodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
    	orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
    	orderMaps.put("pricesetAsprice", ocContractGoodsDomain.getPricesetAsprice());
    	orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
    	
    	orderMaps.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
    	orderMaps.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());
    	orderMaps.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
    	orderMaps.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());
    	
    	orderMaps.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
    	orderMaps.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());
    	
    	return orderMaps;
	 
    }

	/**
	 * Lists balance-eligible orders of customer memberCcode in dataState_4, matched fuzzily, after
	 * the request filters from assemMapParam; create() attaches ERP amounts and filters by erpFlag
	 * (default "0"). Orders still without an ERP code get a memo: the service's message if there
	 * is one, otherwise a verdict from their P39 process records. A missing customer, session,
	 * parameter map or result gives null.
	 */
	public List<OcContractReDomain> queryContractPlatForBalanceCom(HttpServletRequest request, String memberCcode) {
		if (StringUtils.isBlank(memberCcode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		param.put("memberCcode", memberCcode);
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("dataState", OcContractService.dataState_4);
		String erpFlag = (String) param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag = "0";
		}
		SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPageReDomain(param);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		List<OcContractReDomain> ocContractReDomainList = create(qlist.getList(), erpFlag);
		// 未入机的订单在备注中写明推送状态
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			String erpCode = ocContractReDomain.getErpCode();
			if (StringUtils.isNotBlank(erpCode)) {
				continue;
			}
			String erpMsg = ocContractService.queryOrderIsMsg(ocContractReDomain.getContractBillcode());
			if (StringUtils.isNotBlank(erpMsg)) {
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			// Without an ERP message, the P39 records of the order, scoped to the order's own
			// tenant, decide the memo: none gives a "no push data" message.
			List<OcCflowPprocessReDomain> ocCflowPprocessReDomainList = ocCflowPprocessService
					.queryCflowPprocessPage(
							getQueryMapParam("contractBillcode,cflowPserviceCode,tenantCode",
									ocContractReDomain.getContractBillcode(),
									"P39", ocContractReDomain.getTenantCode()))
					.getList();
			if (ListUtil.isEmpty(ocCflowPprocessReDomainList)) {
				erpMsg = "未推送产生推送数据,请联系技术人员核查！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			// A single record decides alone: state 2 means pending, states 3 and 0 mean failure,
			// and any other state leaves the memo unchanged.
			if (ocCflowPprocessReDomainList.size() == 1) {
				OcCflowPprocessReDomain ocCflowPprocessReDomain = ocCflowPprocessReDomainList.get(0);
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				if (dataState.intValue() == 2) {
					erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
					ocContractReDomain.setMemo(erpMsg);
				}
				if (dataState.intValue() == 3 || dataState.intValue() == 0) {
					erpMsg = "推送异常,请联系技术人员！";
					ocContractReDomain.setMemo(erpMsg);
				}
				continue;
			}
			// With several records, one in state 2 is enough for the pending message; otherwise
			// the failure message is written.
			boolean successflag = false;
			for (OcCflowPprocessReDomain ocCflowPprocessReDomain : ocCflowPprocessReDomainList) {
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				if (dataState.intValue() == 2) {
					successflag = true;
				}
			}
			if (successflag) {
				erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			erpMsg = "推送异常,请联系技术人员！";
			ocContractReDomain.setMemo(erpMsg);
		}
		return ocContractReDomainList;
	}
	
	/**
	 * Attaches ERP amount, code and date to orders found in queryErp's map, then filters by
	 * erpFlag. "2" drops orders that have ERP data, "1" keeps only those, and any other value
	 * keeps all. Example: orders A (with ERP data) and B (without) give [B] for "2", [A] for "1"
	 * and [A, B] for "0". A missing erpAmt counts as 0; an empty input returns null.
	 */
	protected List<OcContractReDomain> create(List<OcContractReDomain> list,String erpFlag) {
		if(ListUtil.isEmpty(list)) {
			return null;
		}
		String nostr = getListToString(list);
		Map<String, Map<String, Object>> erpMap = queryErp(nostr);
		List<OcContractReDomain> relist = new ArrayList<>();
		for(OcContractReDomain ocContractReDomain : list) {
			if(MapUtil.isNotEmpty(erpMap)) {
	    		Map<String, Object> valueMap = erpMap.get(ocContractReDomain.getContractBillcode());
	    		if(MapUtil.isNotEmpty(valueMap)) {
	    			Object erpAmt = valueMap.get("erpAmt");
	    			if (null == erpAmt) {
						erpAmt = "0";
					}
	    			ocContractReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
	    			ocContractReDomain.setErpCode((String)valueMap.get("erpCode"));
	    			ocContractReDomain.setErpDate((String)valueMap.get("erpDate"));
	    			//2 排除有富基入机的数据
	    			if(!"2".equals(erpFlag)) {
	    				relist.add(ocContractReDomain);
	    			}
	    		}else {
	    			logger.info(CODE + ".queryErp.valueMap.null", "valueMap:" + valueMap);
	    			//1 仅保留存在富基入机的数据
	    			if(!"1".equals(erpFlag)) {
	    				relist.add(ocContractReDomain);
	    			}
	    		}	    		
	    	}else {
				logger.info(CODE + ".queryErp.null", "erpMap:" + erpMap);
				//1 仅保留存在富基入机的数据
				if(!"1".equals(erpFlag)) {
					relist.add(ocContractReDomain);
				}
	    	}
		}
	    return relist;
	}

	/**
	 * Blank list text skips the service call and returns null, which create treats as no ERP data
	 * at all.
	 */
	private Map<String, Map<String, Object>> queryErp(String nostr) {
		if (StringUtils.isBlank(nostr)) {
			return null;
		}
		return ocContractService.queryOrderErpFlag(nostr);
	}

	/**
	 * Joins bill codes with commas: A, B and C become "A,B,C". A null bill code appears as the
	 * text null.
	 */
	private String getListToString(List<OcContractReDomain> list) {
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		String noStr = "";
		for (OcContractReDomain ocContractReDomain : list) {
			if (StringUtils.isNotBlank(noStr)) {
				noStr += ",";
			}
			noStr += ocContractReDomain.getContractBillcode();
		}
		return noStr;
	}

	/**
	 * Builds a session acting for member memberBcode. It copies the caller's session, overlays the
	 * member's user record, restores the caller's user code, then sets the company name and the
	 * member's first group. Copy failures are ignored. Returns null when the member code, the
	 * session or the user record is missing.
	 */
	private UserSession getUserSession(String memberBcode, UserSession userSession) {
		if (StringUtils.isBlank(memberBcode)) {
			return null;
		}
		if (null == userSession) {
			return null;
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(memberBcode,
				userSession.getTenantCode());
		if (null == umUserinfoReDomainBean) {
			return null;
		}
		UserSession reuserSession = new UserSession();
		try {
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			reuserSession.setUserCode(userSession.getUserCode());
		} catch (Exception e) {

		}
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		SupQueryResult<UmGroupListReDomain> qmem = umGroupService.queryGroupListPage(
				getQueryMapParam("userinfoCode,tenantCode", umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode()));
		if (null != qmem && ListUtil.isNotEmpty(qmem.getList())) {
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}

	/**
	 * Parses the goods JSON and asks the contract service for coupons usable on it. The promotion
	 * check bean is built from the request channel, app and tenant, the given member and payment
	 * mode, and the session's company and user names. Any exception is logged and gives null, as
	 * do blank input and a missing session.
	 */
	public List<PmUserCouponReDomain> queryUserConByGoodsCom(HttpServletRequest request,
			String pmContractGoodsDomainListStr, String memberBcode, String contractPmode) {
		if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
			logger.error(CODE + ".queryUserConByGoodsCom", "param is null");
			return null;
		}
		try {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return null;
			}
			List<PmContractGoodsDomain> pmContractGoodsDomainList = (List<PmContractGoodsDomain>) JsonUtil
					.buildNormalBinder().getJsonToList(pmContractGoodsDomainListStr, PmContractGoodsDomain.class);
			return ocContractService.queryUserCon(pmContractGoodsDomainList, ocContractService.getPmCheckBean(
					getPmChannel(request), getProappCode(request), getTenantCode(request), memberBcode,
					userSession.getMerberCompname(), userSession.getUserName(), contractPmode, userSession));
		} catch (Exception e) {
			logger.error(CODE + ".queryUserConByGoodsCom", "Exception", e);
			return null;
		}
	}

	/**
	 * 客户消费大数据
	 */
	public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPageCom(HttpServletRequest request) {
		// Forwards the request parameters from assemMapParam unchanged to the per-customer
		// consumption statistics page.
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllUserOcConsumeBigDataPage(param);
	}

	/**
	 * 客户消费大数据
	 */
	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDayCom(HttpServletRequest request) {
		// Forwards the request parameters to the per-day consumption statistics query.
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataByDay(param);
	}
	/**
	 * 渠道方消费大数据
	 */
	public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPageCom(HttpServletRequest request) {
		// Forwards the request parameters to the per-seller consumption statistics page.
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataForSellerPage(param);
	}

	/**
	 * 获取订单发票地址--By客户Code
	 * 
	 * @param request
	 * memberCcode 客户Code
	 * contractBillcode 订单Code
	 * dataBmoney 订单总金额
	 * @return 发票地址
	 */
	public HtmlJsonReBean getOrderInvUrlCom(HttpServletRequest request) {
		// Builds the signed invoice link for an order. The shop id is the userinfoOcode of
		// customer memberCcode. The base URL comes from setting tenant-SSURL-requestOrderInvUrl,
		// and the credentials from tenant-SS_SECRET-shopId, stored as key-secret. ddh = shop id +
		// bill code, je = dataBmoney as text, signature = MD5(key + ddh + MD5(secret + ddh) + je),
		// and the link is base?k=key,ddh,je,signature,$. Example: shop S1 and bill B9 give ddh
		// S1B9.
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode", param.get("memberCcode"));
		// The customer lookup has no tenant key, and only the first match is used.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);

		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			StringBuilder sb = new StringBuilder().append(tenantCode).append("-").append("SSURL").append("-")
					.append("requestOrderInvUrl");
			requestKey = sb.toString();
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:"
					+ tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}

		// Only a null shop id is rejected here; the platform variant below also rejects a blank
		// one.
		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		if (null == shopId) {
			logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		// concat needs a tenant here; a null or blank tenant has already returned at the URL
		// check, because no URL is looked up without one.
		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
		// The stored value must split on '-' into exactly two parts. A key or secret that itself
		// contains '-' gives more parts and takes the error branch.
		String[] split = shopScreact.split("-");
		if(null != split && split.length == 2) {
			String key = split[0];
			String secret = split[1];
			// contractBillcode and dataBmoney must be present in the parameters; their toString
			// values feed the signature.
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();

			if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.key or secret.null",
						key + "-" + (StringUtils.isBlank(secret) ? "" : "******"));
				return new HtmlJsonReBean("error", "key or secret is null");
			}

			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
			// 签名 md5（key + ddh + md5（secret + ddh） + je）
			String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
			String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
			return new HtmlJsonReBean(url);
		}else {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
	}
	
	/**
	 * 获取订单发票地址--By客户Code
	 * 
	 * @param request
	 * memberCcode 客户Code
	 * contractBillcode 订单Code
	 * dataBmoney 订单总金额
	 * width、height 转成图片的宽高
	 * @return 发票地址二维码图片(Base64)
	 */
	public HtmlJsonReBean getOrderInvUrlForPlatCom(HttpServletRequest request) {
		// The same signed link as getOrderInvUrlCom, except that memberCcode and a non-blank shop
		// id are required up front. The link is then drawn as a QR code PNG and returned as a
		// Base64 string.
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		if(StringUtils.isBlank((String)param.get("memberCcode"))) {
			logger.error(CODE + ".getOrderInvUrl.memberCcode.null", "param is null");
			return new HtmlJsonReBean("error", "memberCcode is null");
		}
		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode", param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);

		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		
		if(StringUtils.isBlank(shopId)) {
			logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			StringBuilder sb = new StringBuilder().append(tenantCode).append("-").append("SSURL").append("-")
					.append("requestOrderInvUrl");
			requestKey = sb.toString();
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:"
					+ tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}

		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
		String[] split = shopScreact.split("-");
		if(null != split && split.length == 2) {
			String key = split[0];
			String secret = split[1];
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();

			if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.key or secret.null",
						key + "-" + (StringUtils.isBlank(secret) ? "" : "******"));
				return new HtmlJsonReBean("error", "key or secret is null");
			}

			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
			// 签名 md5（key + ddh + md5（secret + ddh） + je）
			String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
			String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
			logger.info(CODE + ".getOrderInvUrlForPlatCom.url", url);
			
			String text = "";
			try {
				// 转成图片
				int width = 120; // 条码图片的宽度
				// Width and height default to 120 pixels and can be overridden by numeric width
				// and height parameters; a non-numeric value throws inside the try.
				String widthStr = (String) param.get("width");
				if (StringUtils.isNotBlank(widthStr)) {
					width = Integer.valueOf(widthStr);
				}
				int height = 120; // 条码图片的高度
				String heightStr = (String) param.get("height");
				if (StringUtils.isNotBlank(heightStr)) {
					height = Integer.valueOf(heightStr);
				}

				QRCodeWriter qrCodeWriter = new QRCodeWriter();
				Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
				// Zero margin, UTF-8 content and level L error correction are passed to
				// QRCodeWriter as encoding hints.
				hints.put(EncodeHintType.MARGIN, 0); // 设置间隔
				hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
				hints.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
				// 生成二维码(文本内容，生成类型，宽高，设置参数)
				final BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);
				text = Base64.encodeBase64String(outputStream.toByteArray());
			} catch (Exception e) {
				// If encoding fails, the stack trace is printed and the method still returns a
				// success bean with an empty text.
				e.printStackTrace();
			}
			logger.info(CODE + ".getOrderInvUrlForPlatCom.text", text);
			return new HtmlJsonReBean(text);
		}else {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
	}

    /**
     * Confirms pickup with a delivery code. The code must equal the order's contractDelcode or,
     * failing that, the buyer's userinfoUcode, and the order must be in state 3; the contract
     * service then moves it to the next step. Every mismatch answers 提货码有误 without saying which
     * check failed.
     */
    public HtmlJsonReBean updateContractDelcodeCom(HttpServletRequest request, String contractBillcode, String contractDelcode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
            logger.error(CODE + ".updateContractDelcodeCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", getTenantCode(request));
        OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(param);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".updateContractDelcodeCom.ocContractReDomain", param.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
        }
        if(!contractDelcode.equals(ocContractReDomain.getContractDelcode())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
            if(null == umUserinfoReDomainBean){
                logger.error(CODE + ".updateContractDelcodeCom.umUserinfoReDomainBean", contractDelcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
            }
            if(!contractDelcode.equals(umUserinfoReDomainBean.getUserinfoUcode())){
                logger.error(CODE + ".updateContractDelcodeCom.userinfoUcode", contractDelcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
            }
        }
        if (3 != ocContractReDomain.getDataState()) {
            logger.error(CODE + ".updateContractDelcodeCom.dataState", ocContractReDomain.getDataState());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        return ocContractService.sendContractNext(contractBillcode, getTenantCode(request),null);
    }

    /**
     * Advances several orders of a distributor at once; the bill codes are comma-separated. The
     * first pass checks that each order exists for the tenant and userinfoCode, is in state 3 and
     * belongs to the session's supplier pcode. Any failure returns before anything moves; the
     * second pass then advances them all. A missing session returns null rather than a bean.
     */
    public HtmlJsonReBean updateContractUserinfoCodeCom(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
        if (StringUtils.isBlank(contractBillcodes) || StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".updateContractUserinfoCodeCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //校验配送商和订单信息是否一样
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        for (String contractBillcode : getcodeStrList(contractBillcodes)) {
            Map<String, Object> param = new HashMap<>();
            param.put("contractBillcode", contractBillcode);
            param.put("tenantCode", getTenantCode(request));
            param.put("userinfoCode", userinfoCode);
            OcContractReDomain contractByCode = ocContractService.getContractByCode(param);
            if (null == contractByCode) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.contractByCode", contractByCode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
            }
            if (3 != contractByCode.getDataState()) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.dataState", contractByCode.getDataState());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
            }
            if (!userSession.getUserPcode().equals(contractByCode.getGoodsSupplierCode())) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.goodsSupplierCode", contractByCode.getGoodsSupplierCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "配送商有误");
            }
        }
        for (String contractBillcode : getcodeStrList(contractBillcodes)) {
            ocContractService.sendContractNext(contractBillcode, getTenantCode(request), null);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Splits on commas, keeping empty entries in the middle; String.split drops trailing empty
     * entries. Example: "A,,B," gives [A, "", B].
     */
    protected List<String> getcodeStrList(String codesStr) {
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<>();
        for (String code : codeStr) {
            codeList.add(code);
        }
        return codeList;
    }

    /**
     * Optimistic state change. When oldDataState is given, the stored state must still equal it,
     * otherwise the answer is 状态已变化; without it the update goes straight to the service.
     */
    public HtmlJsonReBean updateContractStateExtendCom(Integer contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || null == dataState) {
            logger.error(CODE + ".cancelContractForAll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null != oldDataState) {
            //查询订单信息判断状态
            OcContractReDomain contract = ocContractService.getContract(contractId);
            if (null == contract) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
            }
            if (contract.getDataState().intValue() != oldDataState.intValue()) {
                return new HtmlJsonReBean("error", "状态已变化");
            }
        }
        return ocContractService.updateContractStateExtend(contractId, dataState, oldDataState);
    }

    /**
     * Pass-through to the contract service's balance update.
     */
    public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String, Object> map) {
        return ocContractService.sendUpdateContracbal(contractBillcode, fundType, feeName, tenantCode, map);
    }

    /**
     * Ranks clinics (service users) filtered by departCode, companyCode and province or city,
     * paged by the request values. For each clinic it counts orders in the date range (default
     * today), sums dataBmoney, and builds a per-day chart with one query per day. The parent is
     * named as staff (type 1) or distributor (type 2). Paging totals are copied from the user
     * query. Example: a three-day range costs four order queries per clinic.
     */
    protected SupQueryResult<OcClinicRankingDomain> queryClinicRankingCom(HttpServletRequest request,Map<String, Object> map) {
        String METHOD_NAME = ".queryClinicRankingCom";
        logger.info(CODE + METHOD_NAME,JsonUtil.buildNonEmptyBinder().toJson(map));
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if (map.get("startDate") == null) {
            map.put("startDate", sf.format(new Date()));
        }
        if (map.get("endDate") == null) {
            map.put("endDate", sf.format(new Date()));
        }

        //根据经销商查询所有下属经销商
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","service");
        queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
        queryUserinfoPageMap.put("userinfoCode",map.get("departCode"));
        queryUserinfoPageMap.put("userinfoParentCode",map.get("companyCode"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        if(map.get("cityCode") == null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else{
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if(umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null){
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //获取租户下的所有用户
        Map<String,Object> queryUserinfoPageAllMap = new HashMap<>();
        // All users of the tenant taken from map, used only to find each clinic's parent by code.
        queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

        List<OcClinicRankingDomain> list = new ArrayList<>();
        for(int i = 0;i<umUserinfoReDomainBeanList.size();i++){
            Map<String,Object> queryContractPageMap = new HashMap<>();
            logger.info(CODE + METHOD_NAME,"===================getUserinfoParentCode->" + umUserinfoReDomainBeanList.get(i).getUserinfoParentCode() + "===getUserinfoCode->" + umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
            queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            // The day strings get 00:00:00 and 23:59:59 appended, so both end days are included in
            // full.
            queryContractPageMap.put("gmtCreateQstart", map.get("startDate") + " 00:00:00");
            queryContractPageMap.put("gmtCreateQend", map.get("endDate") + " 23:59:59");


            //查询订单信息
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

            //获取日期到该日期的所有日期
            List<String> everyDayList = getBetweenDates(map.get("startDate").toString(), map.get("endDate").toString());
            List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<>();
            for (int j = 0; j < everyDayList.size(); j++) {
                queryContractPageMap.put("gmtCreateQstart", everyDayList.get(j) + " 00:00:00");
                queryContractPageMap.put("gmtCreateQend", everyDayList.get(j) + " 23:59:59");
                SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();
                BigDecimal price = new BigDecimal(0);
                for (int k = 0; k < everyDayDataList.size(); k++) {
                    price = price.add(everyDayDataList.get(k).getDataBmoney());
                }
                OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
                ocClinckDataDomain.setDate(everyDayList.get(j));
                ocClinckDataDomain.setTotal(everyDayDataList.size());
                ocClinckDataDomain.setPrice(price);
                ocClinckDataDomainList.add(ocClinckDataDomain);
            }

            //求和
            BigDecimal price = new BigDecimal(0);
            if (ListUtil.isNotEmpty(ocContractReDomainList)) {
                for(int j = 0;j<ocContractReDomainList.size();j++){
                    price = price.add(ocContractReDomainList.get(j).getDataBmoney());
                }
            }

            //返回给前端数据
            OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
            ocClinicRankingDomain.setSalesAmount(price);
            ocClinicRankingDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
            ocClinicRankingDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
            ocClinicRankingDomain.setClinic(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            ocClinicRankingDomain.setOrderTotal(ocContractReDomainList.size());
            ocClinicRankingDomain.setChartData(ocClinckDataDomainList);

            //返回上级名称
            if(ListUtil.isNotEmpty(userinfoAllList)){
                for(int j = 0;j<userinfoAllList.size();j++){
                    // Type 1 parents are reported as staff and type 2 as distributor; other types
                    // are logged and leave both empty.
                    if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){
                        if(userinfoAllList.get(j).getUserinfoType() == 1){
                            ocClinicRankingDomain.setStaff(userinfoAllList.get(j).getUserinfoCompname());
                        }else if(userinfoAllList.get(j).getUserinfoType() == 2){
                            ocClinicRankingDomain.setDistributor(userinfoAllList.get(j).getUserinfoCompname());
                        }else{
                            //其他
                            logger.info(CODE + METHOD_NAME,"未知类型！");
                        }
                        break;
                    }
                }
            }
            list.add(ocClinicRankingDomain);
        }
        SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * Lists the top ten clinics of the current user's city by sales this month. Each clinic's
     * count and sum come from getCountMoneyNew, with departCode set and gmtCreate set to the first
     * day of the month. A user without a city, or a city without clinics, gives an empty result.
     */
    protected SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingCom(HttpServletRequest request,Map<String, Object> map,UserSession userSession) {
        SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<>();
        //根据用户Code查询城市
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserInfoByUserinfoCode(userSession.getUserPcode(), getTenantCode(request));
        List<OcClinicRankingDomain> list = new ArrayList<>();
        if(null == umUserinfoReDomainBean || StringUtils.isEmpty(umUserinfoReDomainBean.getCityName())){
            logger.error(CODE + ".queryCityClinicRankingCom.umUserinfoReDomainBean.null", userSession.getUserPcode());
            return supQueryResult;
        }
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","service");
        queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
        queryUserinfoPageMap.put("cityName",umUserinfoReDomainBean.getCityName());
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        if(null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            logger.error(CODE + ".queryCityClinicRankingCom.umUserinfoReDomainBeanSupQueryResult.null", queryUserinfoPageMap);
            return supQueryResult;
        }
        for(UmUserinfoReDomainBean userinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
            Map<String,Object> queryContractPageMap = new HashMap<>();
            OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
            queryContractPageMap.put("departCode",userinfoReDomainBean.getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            // getFirstDayByMonth returns yyyy-MM-dd followed by a space, and that text is passed
            // as gmtCreate.
            String firstDayByMonth = getFirstDayByMonth(DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
            queryContractPageMap.put("gmtCreate",firstDayByMonth);
            Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
            //返回给前端数据
            ocClinicRankingDomain.setSalesAmount(null == countMoneyNew.get("sumMoney")?BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumMoney").toString()));
            ocClinicRankingDomain.setClinic(userinfoReDomainBean.getUserinfoCompname());
            ocClinicRankingDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
            list.add(ocClinicRankingDomain);
        }
        // Sorted by salesAmount in descending order; salesAmount is zero rather than null when the
        // sum is missing.
        Collections.sort(list, new Comparator<OcClinicRankingDomain>() {
            @Override
            public int compare(OcClinicRankingDomain o1, OcClinicRankingDomain o2) {
                return o2.getSalesAmount().compareTo(o1.getSalesAmount());
            }
        });
        if (list.size()> 10){
            // 使用subList(startIndex, endIndex)方法截取数据，startIndex代表起始位置，endIndex代表结束位置（但不包括该位置的元素）
            list = list.subList(0, 10);
        }
        if (ListUtil.isEmpty(list)){
            logger.info(CODE + ".queryCityClinicRankingCom.list.list.null");
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * Lists every day from date1 to date2 inclusive as yyyy-MM-dd. The start is moved back one day
     * and forward one day, ending where it began. The end is pushed one day later so the before()
     * loop includes it. Example: ends two days apart yield three strings; an end before the start
     * yields none.
     */
    private List<String> getBetweenDates(String date1, String date2) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        Date end = null;
        try {
            start = sf.parse(date1);
            end = sf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<String> result = new ArrayList<>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_MONTH, -1);
        tempStart.add(Calendar.DAY_OF_YEAR, 1);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        tempEnd.add(Calendar.DAY_OF_MONTH, 1);
        while (tempStart.before(tempEnd)) {
            result.add(sf.format(tempStart.getTime()));
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    //企业搜索页面
    protected SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionCom(HttpServletRequest request, Map<String, Object> map) {
        // Dentist (group user) search with sales figures. Candidates are filtered by company,
        // since the grandparent must equal companyCode. When no registration range is given, they
        // are also filtered by a first-sale date inside the first-sale range, default today. Each
        // remaining dentist gets total sales in the window, an inclusive sales-amount filter, a
        // per-day chart, the first-sale date, the clinic (parent) and staff or distributor
        // (grandparent by type 1 or 2).
        String METHOD_NAME = ".queryBusinessDimensionCom";
        logger.info(CODE + METHOD_NAME,
                        JsonUtil.buildNonEmptyBinder().toJson(map));

        //搜索企业
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","group");
        queryUserinfoPageMap.put("tenantCode",map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoCode",map.get("dentistCode"));
        queryUserinfoPageMap.put("userinfoParentCode",map.get("clinicCode"));
        queryUserinfoPageMap.put("gmtCreateQstart",map.get("startDate"));
        queryUserinfoPageMap.put("gmtCreateQend",map.get("endDate"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        if(map.get("cityCode")==null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else{
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult!=null && umUserinfoReDomainBeanSupQueryResult.getList()!=null){
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //查询全部用户信息
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

        logger.info(CODE + METHOD_NAME, "========================根据供应商/员工排除前->"+umUserinfoReDomainBeanList.size());

        //根据供应商/员工排除
        if (map.get("companyCode")!=null){
            Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
            while(iterator.hasNext()) {
                UmUserinfoReDomainBean next = iterator.next();
                for (int i=0;i<userinfoAllList.size();i++){
                    // Checks the grandparent: a dentist whose parent's parent is not the requested
                    // company is removed. A dentist whose parent is not in the tenant list is
                    // kept.
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
                        Boolean flag = true;
                        for (int j=0;j<userinfoAllList.size();j++){
                            if (userinfoAllList.get(i).getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())){
                                if (userinfoAllList.get(j).getUserinfoCode().equals(map.get("companyCode"))){
                                    flag = false;
                                    break;
                                }
                            }
                        }
                        if (flag){
                            iterator.remove();
                        }
                    }
                }
            }
        }

        logger.info(CODE + METHOD_NAME, "========================根据供应商/员工排除后->"+umUserinfoReDomainBeanList.size());
        //根据首次销售时间排除
        if (map.get("startDate")==null && map.get("endDate")==null){

            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            //如无传入时间，默认查询今日
            if (map.get("firstSaleStartDate")==null){
                map.put("firstSaleStartDate",sf.format(new Date())+" 00:00:00");
            }
            if (map.get("firstSaleEndDate")==null){
                map.put("firstSaleEndDate",sf.format(new Date())+" 23:59:59");
            }

            Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
            while(iterator.hasNext()){
                UmUserinfoReDomainBean next = iterator.next();
                Map<String, Object> queryContractPageMap = new HashMap<>();
                UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(next,userinfoAllList);
                if (umUserinfoReDomainBean != null){
                    queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
                }
                queryContractPageMap.put("departCode",next.getUserinfoParentCode());
                queryContractPageMap.put("employeeCode",next.getUserinfoCode());
                queryContractPageMap.put("tenantCode",map.get("tenantCode"));

                //查询该用户的全部销售单
                SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
                OcContractReDomain firstSaleOrder = getFirstSaleOrder(ocContractReDomainList);

                //排除
                if (firstSaleOrder == null){
                    logger.info(CODE + METHOD_NAME, "========================firstSaleOrder->null");
                    iterator.remove();
                    continue;
                }

                //此处采用排除法。（不在此时间段内的都排除）
                try {
                    logger.info(CODE + METHOD_NAME, "========================时间->"+firstSaleOrder.getGmtCreate());
                    // SimpleDateFormat.parse reads only the leading yyyy-MM-dd of values like "...
                    // 00:00:00", so the window runs from the start day through the end day. A
                    // first sale before the start, or on or after the day after the end, is
                    // removed.
                    if (
                            firstSaleOrder.getGmtCreate().compareTo(
                                    sf.parse(map.get("firstSaleStartDate").toString())
                            ) == -1
                            ||
                            firstSaleOrder.getGmtCreate().compareTo(
                                    nextDay(sf.parse(map.get("firstSaleEndDate").toString()))
                            ) != -1
                    ){
                        iterator.remove();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        logger.info(CODE + METHOD_NAME, "========================根据首次销售时间排除后->"+umUserinfoReDomainBeanList.size());

        //组装返回值
        List<OcBusinessDimensionDomain> list = new ArrayList<>();
        for (int i=0;i<umUserinfoReDomainBeanList.size();i++){
            logger.info(CODE + METHOD_NAME, "===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            //去销售中查询销售单
            Map<String, Object> queryContractPageMap = new HashMap<>();

            UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(umUserinfoReDomainBeanList.get(i),userinfoAllList);
            if (umUserinfoReDomainBean!=null){
                queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
            }
            queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
            queryContractPageMap.put("employeeCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode",map.get("tenantCode"));

            logger.info(CODE + METHOD_NAME, "========================按照注册时间段查询");
            // When registration dates are absent, total sales are limited to the first-sale
            // window; otherwise this query has no date bounds and covers all orders.
            if (map.get("startDate")==null && map.get("endDate")==null){
                logger.info(CODE + METHOD_NAME, "========================按照首次销售时间段查询");
                queryContractPageMap.put("gmtCreateQstart",map.get("firstSaleStartDate"));
                queryContractPageMap.put("gmtCreateQend",map.get("firstSaleEndDate"));
            }

            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

            //获取总金额
            BigDecimal price = new BigDecimal(0);
            for (int j=0;j<ocContractReDomainList.size();j++){
                price = price.add(ocContractReDomainList.get(j).getDataBmoney());

            }


            //用于判断购买总额是否在金额范围内
            Boolean rangeFlag = false;
            //购买总额在范围内
            if (map.get("salesAmountStrat")!=null && map.get("salesAmountEnd")!=null) {
                // Bounds are inclusive. Example: start 100 and end 500 keep totals of 100 and 500
                // and drop 501. With only one bound the other side is open; with none, every
                // dentist passes.
                if (
                        (price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) != -1) &&
                                price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) != 1
                        ) {
                    rangeFlag = true;
                }
            }else if(map.get("salesAmountStrat")!=null && map.get("salesAmountEnd")==null){
                if((price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) != -1)){
                    rangeFlag = true;
                }
            }else if( map.get("salesAmountStrat")==null && map.get("salesAmountEnd")!=null){
                if(price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) != 1){
                    rangeFlag = true;
                }
            }else{
                rangeFlag = true;
            }

            if (rangeFlag){
                //生成每日数据
                List<String> everyDayList = null;
                // The chart covers the first-sale range or the start and end dates, whichever
                // filter was in use.
                if (map.get("startDate") == null && map.get("endDate") == null){
                    everyDayList = getBetweenDates(map.get("firstSaleStartDate").toString(),map.get("firstSaleEndDate").toString());
                }else{
                    everyDayList = getBetweenDates(map.get("startDate").toString(),map.get("endDate").toString());
                }
                List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<>();
                for(int j=0;j<everyDayList.size();j++){

                    queryContractPageMap.put("gmtCreateQstart",everyDayList.get(j)+" 00:00:00");
                    queryContractPageMap.put("gmtCreateQend",everyDayList.get(j)+" 23:59:59");
                    SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                    List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();

                    //获取总金额
                    BigDecimal priceToday = new BigDecimal(0);
                    for (int k=0;k<everyDayDataList.size();k++){
                        priceToday = priceToday.add(everyDayDataList.get(k).getDataBmoney());
                    }

                    OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
                    ocClinckDataDomain.setDate(everyDayList.get(j));
                    ocClinckDataDomain.setTotal(everyDayDataList.size());
                    ocClinckDataDomain.setPrice(priceToday);
                    ocClinckDataDomainList.add(ocClinckDataDomain);
                }

                // Clearing the dates makes this query cover all of the dentist's orders, so
                // firstSaleOrder is the earliest order overall.
                queryContractPageMap.put("gmtCreateQstart",null);
                queryContractPageMap.put("gmtCreateQend",null);
                SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> nowDataList = everyDayDataQueryResult.getList();
                OcContractReDomain firstSaleOrder = getFirstSaleOrder(nowDataList);

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");


                OcBusinessDimensionDomain ocBusinessDimensionDomain = new OcBusinessDimensionDomain();
                ocBusinessDimensionDomain.setSalesAmount(price);
                ocBusinessDimensionDomain.setRegistrationDate(sf.format(umUserinfoReDomainBeanList.get(i).getGmtCreate()));
                if (firstSaleOrder!=null){
                    ocBusinessDimensionDomain.setFirstSaleDate(sf.format(firstSaleOrder.getGmtCreate()));
                }
                ocBusinessDimensionDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
                ocBusinessDimensionDomain.setDentist(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
                ocBusinessDimensionDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
                ocBusinessDimensionDomain.setOrderTotal(ocContractReDomainList.size());
                ocBusinessDimensionDomain.setChartData(ocClinckDataDomainList);

                for (int j=0;j<userinfoAllList.size();j++){
                    if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){

                        for (int k=0;k<userinfoAllList.size();k++){
                            if (userinfoAllList.get(k).getUserinfoCode().equals(userinfoAllList.get(j).getUserinfoParentCode())){
                                if (userinfoAllList.get(k).getUserinfoType() == 1){
                                    ocBusinessDimensionDomain.setStaff(userinfoAllList.get(k).getUserinfoCompname());
                                }else if (userinfoAllList.get(k).getUserinfoType() == 2){
                                    ocBusinessDimensionDomain.setDistributor(userinfoAllList.get(k).getUserinfoCompname());
                                }else{
                                    logger.error(CODE + METHOD_NAME, "未知类型！");
                                }
                                break;
                            }
                        }
                        // The clinic is the parent; the loop above looked one level higher for
                        // staff or distributor.
                        ocBusinessDimensionDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                        break;
                    }
                }
                list.add(ocBusinessDimensionDomain);

            }

        }


        SupQueryResult<OcBusinessDimensionDomain> supQueryResult = new SupQueryResult();
        try {
            BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    //根据商家编码获取企业信息
    private UmUserinfoReDomainBean getParentUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean,List<UmUserinfoReDomainBean> userinfoAllList){
        // Returns the grandparent of a user within userinfoAllList: the parent is found by code,
        // then the parent's parent. Returns null when either is missing; the first parent match
        // decides.
        String METHOD_NAME = "getParentUmUserinfoReDomainBean";

        UmUserinfoReDomainBean ub = null;
        for (int j=0;j<userinfoAllList.size();j++){
            if (umUserinfoReDomainBean.getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())){
                for (int k=0;k<userinfoAllList.size();k++){
                    if (userinfoAllList.get(j).getUserinfoParentCode().equals(userinfoAllList.get(k).getUserinfoCode())){
                        ub = userinfoAllList.get(k);
                        return ub;
                    }

                }
                return ub;
            }
        }
        return ub;

    }


    //取给定日期的下一天
    private Date nextDay(Date date) {
        // Adds one calendar day; used as the exclusive upper bound of the first-sale window.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    //根据列表获取首次销售单
    private OcContractReDomain getFirstSaleOrder(List<OcContractReDomain> ocContractReDomains){
        // Sorts the given list in place by creation time, ascending, and returns the earliest
        // order, so the caller's list order changes. An empty list gives null.
        if (ocContractReDomains.isEmpty()){
            return null;
        }
        Collections.sort(ocContractReDomains, new Comparator<OcContractReDomain>() {
            @Override
            public int compare(OcContractReDomain o1, OcContractReDomain o2) {
                return o1.getGmtCreate().compareTo(o2.getGmtCreate());
            }
        });
        return ocContractReDomains.get(0);
    }


    /**
     * 分销商员工数据统计：诊所数、下单诊所数、牙医数、下单牙医数、订单数及金额
     *
     * @param request
     * @param map     入参，需含 userinfoCode
     * @return 统计结果，入参为空时返回 null
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request, Map<String, Object> map) {
        // Distributor-employee dashboard for userinfoCode. It counts its clinics and how many have
        // orders (by departCode), and counts the clinics' dentists and how many have orders (by
        // employeeCode). It then totals all orders with companyCode = userinfoCode:
        // contractInmoney as order value, and dataBmoney of state-4 orders as received. These
        // contract queries carry no tenant code. Returns null when userinfoCode is missing.
        logger.error(CODE + ".queryOcClorstDataStatistics", "================================分销商员工数据统计================================");
        if (map.get("userinfoCode") == null) {
            logger.error(CODE + ".queryOcClorstDataStatistics", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
            return null;
        }
        Map<String, Object> queryClinicMap = new HashMap<>();
        queryClinicMap.put("userinfoParentCode", map.get("userinfoCode"));
        queryClinicMap.put("userinfoQuality", "service");
        queryClinicMap.put("fuzzy", true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
        List<UmUserinfoReDomainBean> clinicAllList = new ArrayList<UmUserinfoReDomainBean>();
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult===->" + umUserinfoReDomainBeanAllSupQueryResult);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult.getList()===->" + umUserinfoReDomainBeanAllSupQueryResult.getList());
        if (umUserinfoReDomainBeanAllSupQueryResult != null && umUserinfoReDomainBeanAllSupQueryResult.getList() != null) {
            clinicAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
        }
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList.size()->" + clinicAllList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList->" + JsonUtil.buildNonEmptyBinder().toJson(clinicAllList));
        Integer orderClinicTotal = 0;
        Integer dentistsTotal = 0;
        Integer orderDentistsTotal = 0;
        for (int i = 0; i < clinicAllList.size(); i++) {
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("departCode", clinicAllList.get(i).getUserinfoCode());
            SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> contractReList = everyDayDataQueryResult.getList();
            if (!contractReList.isEmpty()) {
                orderClinicTotal += 1;
            }
            Map<String, Object> queryDentistsMap = new HashMap<>();
            queryDentistsMap.put("userinfoParentCode", clinicAllList.get(i).getUserinfoCode());
            queryDentistsMap.put("userinfoQuality", "group");
            queryDentistsMap.put("fuzzy", true);
            SupQueryResult<UmUserinfoReDomainBean> dentistsSupQueryResult = userService.queryUserinfoPage(queryDentistsMap);
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsSupQueryResult->" + dentistsSupQueryResult);
            List<UmUserinfoReDomainBean> dentistsAllList = new ArrayList<>();
            if (dentistsSupQueryResult != null && dentistsSupQueryResult.getList() != null) {
                dentistsAllList = dentistsSupQueryResult.getList();
            }
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsAllList->" + dentistsAllList);
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList.size()->" + dentistsAllList.size());
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList->" + JsonUtil.buildNonEmptyBinder().toJson(dentistsAllList));
            dentistsTotal += dentistsAllList.size();
            for (int j = 0; j < dentistsAllList.size(); j++) {
                Map<String, Object> queryContractDentistsMap = new HashMap<>();
                queryContractDentistsMap.put("employeeCode", dentistsAllList.get(j).getUserinfoCode());
                SupQueryResult<OcContractReDomain> dentistsQueryResult = ocContractService.queryContractPage(queryContractDentistsMap);
                List<OcContractReDomain> dsList = dentistsQueryResult.getList();
                if (!dsList.isEmpty()) {
                    orderDentistsTotal += 1;
                }
            }
        }
        Map<String, Object> queryContractTotalMap = new HashMap<>();
        queryContractTotalMap.put("companyCode", map.get("userinfoCode"));
        SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
        List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
        BigDecimal orderPriceTotal = new BigDecimal(0);
        BigDecimal receivedAmountTotal = new BigDecimal(0);
        for (int i = 0; i < contractTotalList.size(); i++) {
            // Every order must carry contractInmoney; orders in states other than 4 add nothing to
            // the received total.
            orderPriceTotal=orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
            if (contractTotalList.get(i).getDataState() == 4 ) {
                receivedAmountTotal=receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
            }
        }
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        ocClorstDataStatisticsDomain.setClinicTotal(clinicAllList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所总数->" + clinicAllList.size());
        ocClorstDataStatisticsDomain.setOrderClinicTotal(orderClinicTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单诊所数->" + orderClinicTotal);
        ocClorstDataStatisticsDomain.setDentistsTotal(dentistsTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + dentistsTotal);
        ocClorstDataStatisticsDomain.setOrderDentistsTotal(orderDentistsTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单牙医数->" + orderDentistsTotal);
        ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
        ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);
        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanAllSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 查询诊所数据统计: 总牙医数 订单总数 订单总金额 已回款总额
     *
     * @param request
     * @param map     入参
     * @return 统计结果
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request, Map<String, Object> map) {
        // Clinic dashboard from getCountMoneyNew: order count ocCountTools, order value
        // sumDataBmoney and received amount sumMoney, with missing sums shown as zero. The dentist
        // total is the row count of users whose parent is departCode, or companyCode when no
        // department is given.
        Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(map);
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        Map<String, Object> queryClinicMap = new HashMap<>();
        queryClinicMap.put("tenantCode", this.getTenantCode(request));
        if (map.get("companyCode") != null) {
            queryClinicMap.put("userinfoParentCode", map.get("companyCode"));
        }
        // departCode is applied after companyCode and overwrites it.
        if (map.get("departCode") != null) {
            queryClinicMap.put("userinfoParentCode", map.get("departCode"));
        }
        if (queryClinicMap.get("userinfoParentCode") != null) {

            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
            if (umUserinfoReDomainBeanAllSupQueryResult != null) {
                ocClorstDataStatisticsDomain.setDentistsTotal(Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal() + ""));
                logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal() + ""));
            }
        }

        ocClorstDataStatisticsDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
        //订单总额
        ocClorstDataStatisticsDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));

        //实际回款
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));

        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    /**
     * 牙医数据统计：订单总数、订单总金额、实收总金额
     *
     * @param request
     * @param map     入参，需含 userinfoCode
     * @return 统计结果，入参为空时返回 null
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request, Map<String, Object> map) {
        // Dentist dashboard over all orders with employeeCode = userinfoCode. Orders with
        // contractInmoney add to the order total, and those in state 4 with dataBmoney also add to
        // the received total. Returns null when userinfoCode is missing.
        logger.info(CODE + ".queryOcDentistStatisticsData", "================================牙医数据统计================================");
        if (map.get("userinfoCode") == null) {
            logger.error(CODE + ".queryOcDentistStatisticsData", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
            return null;
        }
        Map<String, Object> queryContractTotalMap = new HashMap<>();
        queryContractTotalMap.put("employeeCode", map.get("userinfoCode"));
        SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
        List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
        BigDecimal orderPriceTotal = new BigDecimal(0);
        BigDecimal receivedAmountTotal = new BigDecimal(0);
        for (int i = 0; i < contractTotalList.size(); i++) {
            if (contractTotalList.get(i).getContractInmoney() != null) {
                orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
                if (contractTotalList.get(i).getDataState() == 4 && contractTotalList.get(i).getDataBmoney() != null) {
                    receivedAmountTotal = receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
                }
            }
        }
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
        ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);
        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, totalQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    /**
     * 分页查询订单；exportFlag 为 true 时按模板导出 Excel 并返回 null
     *
     * @param request
     * @param fileName 导出文件名
     * @param param    查询参数
     * @return
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageRate(HttpServletRequest request, String fileName, Map<String, Object> param) {

        // Variant of the paged query with export. It adds no paging defaults and knows fewer
        // templates: ag, ms, retailer, retailerDetail, pg and pgDetail, with the default header
        // otherwise. The file name defaults to 订单列表. Export returns null, and failures are only
        // logged.
        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
        // 获取导出模板
        String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");

        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // 导出操作
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }

            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                // ag 订单导出模板
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                // ms 订单导出模板
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());

            } else if ("retailer".equals(excelTemplate)) {
                // 分销 - 订单管理 Excel导出
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());

            } else if ("retailerDetail".equals(excelTemplate)) {
                // 分销 - 详细信息页面 Excel导出
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());

            } else if ("pg".equals(excelTemplate)) {
                // pg 订单导出模板 - 整体
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());

            } else if ("pgDetail".equals(excelTemplate)) {
                // pg 订单导出模板 - 详情
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());

            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);


            logger.error(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * 查询诊所汇总统计表
     *
     * @param request
     * @param map     入参
     * @return
     */
    protected SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request, Map<String, Object> map) {
        // Clinic summary table. The caller's map is used directly as the clinic query, with
        // userinfoQuality forced to service. Each clinic gets its dentist count, the order count
        // and the order, refund and effective sums from getCountMoneyNew, and its rebate total.
        // map must contain tenantCode, which is read with toString. Paging comes from the clinic
        // query; an empty result returns an empty object.
        SupQueryResult<OcClinicReportDomain> supQueryResult = new SupQueryResult<>();

        map.put("userinfoQuality", "service");
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        // One row per page is enough because only getTotal of this query is read;
        // userinfoParentCode is overwritten for each clinic.
        queryUserinfoPageMap.put("page", "1");// 只取总数，每页1条即可
        queryUserinfoPageMap.put("rows", "1");
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("fuzzy", true);
        queryUserinfoPageMap.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);

        if (null != umUserinfoReDomainBeanSupQueryResult && !ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            List<OcClinicReportDomain> list = new ArrayList<>();
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
                OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
                ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());
                queryUserinfoPageMap.put("userinfoParentCode",umUserinfoReDomainBean.getUserinfoCode());
                SupQueryResult<UmUserinfoReDomainBean> umusr = userService.queryUserinfoPage(queryUserinfoPageMap);
                ocClinicReportDomain.setDentistsTotal(umusr.getTotal());
                ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
                Map<String, Object> queryContractPageMap = new HashMap<>();
                queryContractPageMap.put("departCode",umUserinfoReDomainBean.getUserinfoCode());
                queryContractPageMap.put("tenantCode",map.get("tenantCode"));
                Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
                logger.info(CODE + ".queryOcClinicReport.countMoneyNew", countMoneyNew);
                //订单数
                ocClinicReportDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
                //订单总额
                ocClinicReportDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));
                //退款总额
                ocClinicReportDomain.setRefundPriceTotal(null == countMoneyNew.get("sumRefundMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumRefundMoney").toString()));
                //有效金额
                ocClinicReportDomain.setEffectivePriceTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));
                //查询回返点
                ocClinicReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBean.getUserinfoCode(),map.get("tenantCode").toString()));

                list.add(ocClinicReportDomain);
            }
            try {
                BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            supQueryResult.setList(list);
            supQueryResult.setRows(list);
            return supQueryResult;
        } else {
            return supQueryResult;
        }

    }

    /**
     * 分销商/员工报表
     */
    protected SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request, Map<String, Object> map) {
        // Distributor report. For each retailer user, filtered by companyCode and region, it
        // counts clinics and their dentists and counts orders by companyCode. It totals
        // contractInmoney, refunds per order and rebates, and sets effective = order total −
        // refunds. Example: 1000 ordered and 150 refunded give 850.
        logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================分销商/员工报表================================");
        logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

        //查询分销商
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "retailer");
        queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoCode", map.get("companyCode"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", Boolean.TRUE);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }
        List<OcDistributorEmployeeReportDomain> list = new ArrayList<>();
        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
            ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            //查询所属诊所
            Map<String, Object> clinicMap = new HashMap<>();
            clinicMap.put("userinfoQuality", "service");
            clinicMap.put("tenantCode", map.get("tenantCode"));
            clinicMap.put("userinfoParentCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            clinicMap.put("fuzzy", Boolean.TRUE);
            SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = userService.queryUserinfoPage(clinicMap);
            List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
            if (umClinicSupQueryResult != null && umClinicSupQueryResult.getList() != null) {
                umClinicBeanList = umClinicSupQueryResult.getList();
            }
            ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());
            // Without clinics, the dentist total is set to 0 here; with clinics, it is updated
            // after each clinic and ends as the full sum.
            if (umClinicBeanList.isEmpty()) {
                ocDistributorEmployeeReportDomain.setDentistTotal(0);
            }
            // 各诊所牙医数累加
            int dentistTotal = 0;
            for (int j = 0; j < umClinicBeanList.size(); j++) {
                //查询所属牙医
                Map<String, Object> dentistMap = new HashMap<>();
                dentistMap.put("userinfoQuality", "group");
                dentistMap.put("tenantCode", map.get("tenantCode"));
                dentistMap.put("userinfoParentCode", umClinicBeanList.get(j).getUserinfoCode());
                dentistMap.put("fuzzy", Boolean.TRUE);
                SupQueryResult<UmUserinfoReDomainBean> umDentistSupQueryResult = userService.queryUserinfoPage(dentistMap);
                List<UmUserinfoReDomainBean> umDentistBeanList = new ArrayList<>();
                if (umDentistSupQueryResult != null && umDentistSupQueryResult.getList() != null) {
                    umDentistBeanList = umDentistSupQueryResult.getList();
                }
                dentistTotal += umDentistBeanList.size();
                ocDistributorEmployeeReportDomain.setDentistTotal(dentistTotal);
            }

            //查订单
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("companyCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
            ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            //退款金额总计
            ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, map.get("tenantCode").toString()));
            //有效订单金额  订单金额-退款金额
            ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));
            //退还服务商
            ocDistributorEmployeeReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), map.get("tenantCode").toString()));
            list.add(ocDistributorEmployeeReportDomain);
        }
        SupQueryResult<OcDistributorEmployeeReportDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 牙医报表
     */
    protected SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request, Map<String, Object> map) {
        // Dentist report. Group users are filtered by sort and region, and optionally limited to
        // those whose direct parent is departCode. Each row gets type, name, clinic name, order
        // count and totals, refunds, effective amount and rebates, as in the distributor report.
        logger.info(CODE + ".queryOcDentalReport", "================================牙医报表================================");
        logger.info(CODE + ".queryOcDentalReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

        //查询牙医
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoSort", map.get("userinfoSort"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", Boolean.TRUE);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //牙医做预处理
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
        if (map.get("departCode") != null) {
            //删除上级不是该departCode的牙医
            for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext(); ) {
                UmUserinfoReDomainBean next = iterator.next();
                Boolean flag = true;
                // A dentist is kept only if its parent code is departCode and that parent exists
                // in the tenant list.
                for (int i = 0; i < userinfoAllList.size(); i++) {
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())) {
                        if (userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))) {
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag) {
                    iterator.remove();
                }
            }
        }
        //牙医做预处理结束


        List<OcDentalReportDomain> list = new ArrayList<>();
        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();
            ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
            ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            for (int j = 0; j < userinfoAllList.size(); j++) {
                if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
                    ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                    break;
                }
            }

            //查订单
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
            ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            //退款金额总计
            ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, map.get("tenantCode").toString()));
            //有效订单金额  订单金额-退款金额
            ocDentalReportDomain.setEffectivePriceTotal(ocDentalReportDomain.getOrderPriceTotal().subtract(ocDentalReportDomain.getRefundPriceTotal()));
            //退还服务商
            ocDentalReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), map.get("tenantCode").toString()));
            list.add(ocDentalReportDomain);
        }

        SupQueryResult<OcDentalReportDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 返回订单退款金额总计
     *
     * @param ocContractReDomainList 订单列表
     * @param tenantCode             租户
     * @return 退款金额总计
     */
    private BigDecimal getRefundPriceTotal(List<OcContractReDomain> ocContractReDomainList, String tenantCode) {
        // One refund query per order. The contractMoney values of the refunds are summed, so each
        // refund record must carry an amount.
        BigDecimal refundPriceTotal = new BigDecimal(0);
        //逐个订单查退款
        for (int j = 0; j < ocContractReDomainList.size(); j++) {
            Map<String, Object> queryRefundPageMap = new HashMap<>();
            queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
            queryRefundPageMap.put("tenantCode", tenantCode);
            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(queryRefundPageMap);
            List<OcRefundReDomain> ocRefundList = ocRefundReDomainSupQueryResult.getList();
            for (OcRefundReDomain ocRefundReDomain : ocRefundList) {
                refundPriceTotal = refundPriceTotal.add(ocRefundReDomain.getContractMoney());
            }
        }
        return refundPriceTotal;
    }

    /**
     * 返回服务商返点
     *
     * @param memberCode 服务商
     * @param tenantCode 租户
     * @return 返点总计
     */
    private BigDecimal getPteBalanceamtPriceTotal(String memberCode, String tenantCode) {
        //查服务商返点
        Map<String, Object> pteBalanceamtMap = new HashMap<>();
        // Sums balanceAllamount over all rebate records of the member in the tenant; no records
        // give zero.
        pteBalanceamtMap.put("memberCode", memberCode);
        pteBalanceamtMap.put("tenantCode", tenantCode);
        SupQueryResult<PteBalanceamtReDomain> pteBalanceamtReDomainSupQueryResult = pteBalanceamtService.queryBalanceamtPage(pteBalanceamtMap);
        List<PteBalanceamtReDomain> list = pteBalanceamtReDomainSupQueryResult.getList();
        BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
        for (PteBalanceamtReDomain pteBalanceamtReDomain : list) {
            pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
        }
        return pteBalanceamtPriceTotal;
    }

    /**
     * 返回订单金额总计
     *
     * @param ocContractReDomainList 订单列表
     * @return 订单金额总计
     */
    private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList) {
        // Sums contractInmoney, which every order in the list must carry.
        BigDecimal priceTotal = new BigDecimal(0);
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            priceTotal = priceTotal.add(ocContractReDomain.getContractInmoney());
        }
        return priceTotal;
    }

    /**
     * <p>
     * 创建新订单(按规则)
     * </p>
     *
     * @param request
     * @param orderDomainStr   订单信息
     * @param contractType     订单类型
     * @param memberBcode      B端(分销商企业账号)
     * @param contractProperty 备注
     * @return HtmlJsonReBean 返回信息
     */
    protected HtmlJsonReBean createOrderRule(HttpServletRequest request, String orderDomainStr, String contractType, String memberBcode, String contractProperty) {
        // Rule-based order creation, following createOrder's steps with three differences. An
        // explicit memberBcode is resolved by getOrgUserRuleBean, which skips the sales-rep check
        // and can add a currency; otherwise getOrgUserBean runs for the session pcode whatever
        // checkOrg says. No fallback bean is created before the first-order overrides. The app
        // code is the first order's appmanageIcode when present, else the request's. The call ends
        // in createOcOrderRule with memberBcode and no promotion check bean.
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 下单信息
        List<OrderDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 订单类型未指定时使用默认类型
        if (StringUtils.isBlank(orderDomainList.get(0).getContractType())){
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();
            }
            orderDomainList.get(0).setContractType(contractType);
        }
        if (StringUtils.isBlank(contractType)) contractType = orderDomainList.get(0).getContractType();
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());

        // 查询客户信息
        OrgUserBean orgUserBean = null;
        if (StringUtils.isNotBlank(memberBcode)) {// 根据传参数B端
            orgUserBean = this.getOrgUserRuleBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode());
        } else {// 默认按照下单人信息
            try {
                orgUserBean = this.getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
            } catch (Exception e) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            }
        }

        // 如果有传递部门，员工，加盟商信息，使用传递的，覆盖userP 查询到的
        if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        // 补充渠道信息
        makeChannel(orderDomainList, request);

        String appmanageIcode = orderDomainList.get(0).getAppmanageIcode();
        if (StringUtils.isBlank(appmanageIcode)) {
            appmanageIcode = getProappCode(request);
        }
        // 以上各项参数校验通过-开始创建订单
        return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession, appmanageIcode, getOauthEnvCode(request), orgUserBean, contractProperty, memberBcode);
    }

	/**
	 * 组装下单人员及客户信息
	 * @param memberBcode 客户编码
	 * @param userSession
	 * @param companyCode
	 * @param tenantCode
	 * @return
	 */
	public OrgUserBean getOrgUserRuleBean(String memberBcode,UserSession userSession,String companyCode,String tenantCode) {
		// Like getOrgUserBean but without the sales-rep validation. It takes the company employee
		// record or an empty bean, sets memberBcode, and copies fields from the first
		// customer-relation record when one exists. If the member's user record has quality type
		// code 1, the exchangerate flag setting supplies pricesetCurrency (first record, no tenant
		// filter). A non-blank session company overrides. Returns null for a missing session or
		// blank tenant.
		if(null==userSession || StringUtils.isBlank(tenantCode))
			return null;
		OrgUserBean orgUserBean = null;
		String userCode=userSession.getUserCode();
		if(StringUtils.isNotBlank(companyCode))
			orgUserBean=orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
		if(null == orgUserBean) {
			orgUserBean = new OrgUserBean();
		}
		orgUserBean.setMemberBcode(memberBcode);
		if (StringUtils.isNotBlank(memberBcode)) {
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam(
					"userinfoCode,tenantCode",
					memberBcode, tenantCode));
			logger.info(qcust.toString()+"12345");
			if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
				CtCustrelReDomain ctustrelReDomain= qcust.getList().get(0);
				orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
				orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
				orgUserBean.setCompanyCode(ctustrelReDomain.getCompanyCode());
				orgUserBean.setEmployeeCode(ctustrelReDomain.getEmployeeCode());
				orgUserBean.setEmployeeName(ctustrelReDomain.getEmployeeName());
				orgUserBean.setDepartCode(ctustrelReDomain.getDepartCode());
				orgUserBean.setDepartShortname(ctustrelReDomain.getDepartName());
				orgUserBean.setCompanyShortname(ctustrelReDomain.getCompanyShortname());
			}
			SupQueryResult<UmUserinfoReDomainBean> umUser= userService.queryUserinfoPage(getQueryMapParam(
							"userinfoCode,tenantCode",
							memberBcode, tenantCode));
			if(null != umUser && ListUtil.isNotEmpty(umUser.getList())){
				UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
				if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
					Map<String,Object> ddmap = new HashMap<>();
					ddmap.put("flagSettingCode","exchangerate");
					SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
					DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
					logger.info(ddFalgSettingReDomain.toString()+"111222");
					logger.info(orgUserBean.toString()+"1111111");
					orgUserBean.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
				}
			}
		}
		if(StringUtils.isNotBlank(userSession.getCompanyCode())
				&& !userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
			orgUserBean.setCompanyCode(userSession.getCompanyCode());
			orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
		}

		return orgUserBean;
	}

	/**
	 * Rebate dashboard: total rebates from getPteBalanceamtPriceTotal, remaining balance from the
	 * member's outer account, and withdrawn = total − balance. Example: 500 earned with 120 left
	 * gives 380. Returns null when userinfoCode or tenantCode is missing, or userinfoCode is
	 * blank.
	 */
	protected SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request,Map<String, Object> map) {

		logger.info(CODE + ".queryOcCommissionStatisticsDomain", "================================" + "返佣数据统计" + "================================");
		logger.info(CODE + ".queryOcCommissionStatisticsDomain", "================================" + "map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");
		if (map.get("userinfoCode") == null || map.get("tenantCode") == null || "".equals(map.get("userinfoCode").toString().trim())) {
			logger.info(CODE + ".queryOcCommissionStatisticsDomain", "请求参数为null或者为空");
			return null;
		}
		OcCommissionStatisticsDomain ocCommissionStatisticsDomain = new OcCommissionStatisticsDomain();
		/**
		 * 统计返佣总额
		 */
		ocCommissionStatisticsDomain.setReturningServantTotal(getPteBalanceamtPriceTotal(map.get("userinfoCode").toString(),map.get("tenantCode").toString()));
		logger.info(CODE + ".queryOcCommissionStatisticsDomain", "================================" + "返佣总金额->" + ocCommissionStatisticsDomain.getReturningServantTotal() + "================================");
		/**
		 * 查询账户余额作为返佣余额
		 */
		ocCommissionStatisticsDomain.setRebateBalance(getVdFaccountOuterForAmount(map.get("userinfoCode").toString(),map.get("tenantCode").toString()));

		logger.info(CODE + ".queryOcCommissionStatisticsDomain", "================================" + "返佣余额->" + ocCommissionStatisticsDomain.getRebateBalance() + "================================");
		/**
		 * 计算返佣提现金额
		 */
		ocCommissionStatisticsDomain.setWithdrawalTotal(ocCommissionStatisticsDomain.getReturningServantTotal().subtract(ocCommissionStatisticsDomain.getRebateBalance()));

		logger.info(CODE + ".queryOcCommissionStatisticsDomain", "================================" + "返佣提现金额->" + ocCommissionStatisticsDomain.getWithdrawalTotal() + "================================");

		List<OcCommissionStatisticsDomain> list =  new ArrayList<>();
		list.add(ocCommissionStatisticsDomain);
		SupQueryResult<OcCommissionStatisticsDomain> supQueryResult = new SupQueryResult<>();
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}

	/**
	 * 按商户编码查询外部账户，取第一个账户的金额
	 * @param merchantCode 商户编码
	 * @return 账户金额，无账户时为0
	 */
	private BigDecimal getVdFaccountOuterForAmount(String merchantCode, String tenantCode) {
		/**
		 * 按编码首位确定账户类型
		 */
		String type = merchantCode.substring(0,1);
		// The first character of the merchant code picks the account type: 201 for codes starting
		// with 2, 101 otherwise. The first account's amount is returned, or zero when there is no
		// account.
		String faccountType = "101";
		if("2".equals(type)){
			faccountType = "201";
		}
		List<VdFaccountInfo> vdFaccountInfos1 = vdFaccountOuterService.queryOuterFaccount(merchantCode,faccountType,tenantCode);
		if(ListUtil.isEmpty(vdFaccountInfos1)){
			logger.error(CODE + ".vdFaccountInfos1.null",merchantCode+"===="+faccountType+"===="+tenantCode);
			return new BigDecimal(0);
		}
		return  vdFaccountInfos1.get(0).getFaccountAmount();
	}

	/**
     * 创建订单
     * @param request
     * @param orderDomainStr  订单集合
     * @param contractType 合同类型
     * @param memberBcode 客户编码
     * @param contractProperty 合同属性
     * @return
     */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr,String contractType,String memberBcode,String contractProperty) {
        // PC order creation. The contract type is resolved as in createOrder. An explicit
        // memberBcode goes through getOrgUserBean with its sales-rep checks, and exceptions become
        // error beans. Otherwise getOrgUserBeanpc resolves the session pcode without those checks.
        // First-order overrides and makeChannel follow, and createOcOrderRule receives
        // memberBcode.
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrderDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        /**
         * 当前登录用户信息
         */
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if(StringUtils.isBlank(orderDomainList.get(0).getContractType())){
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();//默认合同类型
            }
            orderDomainList.get(0).setContractType(contractType);
        }
        if (StringUtils.isBlank(contractType)) {
            contractType = orderDomainList.get(0).getContractType();
        }
        /**
         * 根据合同类型查询配置信息
         */
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType,userSession.getTenantCode());

        OrgUserBean orgUserBean = null;
        if(StringUtils.isNotBlank(memberBcode)){
            try {
                orgUserBean = getOrgUserBean(memberBcode,userSession,getCompanyCode(request),userSession.getTenantCode(),orderDomainList,typeBean);
            } catch (Exception e) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            }
        }else{
            orgUserBean=getOrgUserBeanpc(userSession.getUserPcode(), userSession,null,userSession.getTenantCode());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if(StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname()))
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        if (StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        //设置渠道
        makeChannel(orderDomainList,request);
        //创建订单
        return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean,contractProperty,memberBcode);
    }


	/**
	 * 组装下单人员信息，客户存在时才查询会员的币种设置
	 * @param memberBcode
	 * @param userSession
	 * @param companyCode
	 * @param tenantCode
	 * @return
	 */
	public OrgUserBean getOrgUserBeanpc(String memberBcode,UserSession userSession,String companyCode,String tenantCode) {
		// Variant of getOrgUserRuleBean in which the currency lookup runs only when a
		// customer-relation record exists. Without one, the bean holds just memberBcode and any
		// employee and session company data.
		if(null==userSession || StringUtils.isBlank(tenantCode))
			return null;
		OrgUserBean orgUserBean = null;
		String userCode=userSession.getUserCode();
		if(StringUtils.isNotBlank(companyCode))
			orgUserBean=orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
		if(null == orgUserBean) {
			orgUserBean = new OrgUserBean();
		}
		orgUserBean.setMemberBcode(memberBcode);
		if (StringUtils.isNotBlank(memberBcode)) {
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam(
					"userinfoCode,tenantCode",
					memberBcode, tenantCode));
			if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
				CtCustrelReDomain ctustrelReDomain= qcust.getList().get(0);
				orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
				orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
				orgUserBean.setCompanyCode(ctustrelReDomain.getCompanyCode());
				orgUserBean.setEmployeeCode(ctustrelReDomain.getEmployeeCode());
				orgUserBean.setEmployeeName(ctustrelReDomain.getEmployeeName());
				orgUserBean.setDepartCode(ctustrelReDomain.getDepartCode());
				orgUserBean.setDepartShortname(ctustrelReDomain.getDepartName());
				orgUserBean.setCompanyShortname(ctustrelReDomain.getCompanyShortname());

				SupQueryResult<UmUserinfoReDomainBean> umUser= userService.queryUserinfoPage(getQueryMapParam(
						"userinfoCode,tenantCode",
						memberBcode, tenantCode));
				if(null != umUser && ListUtil.isNotEmpty(umUser.getList())){
					UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
					if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
						Map<String,Object> ddmap = new HashMap<>();
						ddmap.put("flagSettingCode","exchangerate");
						SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
						DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
						logger.info(ddFalgSettingReDomain.toString()+"111222");
						logger.info(orgUserBean.toString()+"1111111");
						orgUserBean.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
					}
				}
			}
		}
		if(StringUtils.isNotBlank(userSession.getCompanyCode())
				&& !userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
			orgUserBean.setCompanyCode(userSession.getCompanyCode());
			orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
		}

		return orgUserBean;
	}

	/**
	 * 取日期所在月份的第一天
	 * @param date
	 * @return
	 */
	public static String getFirstDayByMonth(String date){

		// Returns the first day of the month of date as yyyy-MM-dd followed by a space. Dashes are
		// removed; the first four digits are then the year and the next two the month, so dashed
		// and undashed full dates both work. A dash-free value of unusual length only prints a
		// warning and is still parsed.
		if(date.contains("-")){
			date = date.replaceAll("-","");
		}else if (date.length()<6 || date.length()>10){
			System.out.println("日期错误！");
		}
		int year = Integer.parseInt(date.substring(0,4));
		int month = Integer.parseInt(date.substring(4,6));
		Calendar cal = Calendar.getInstance();
		//设置年份
		cal.set(Calendar.YEAR,year);
		//设置月份
		cal.set(Calendar.MONTH, month-1);
		//获取某月最小天数
		int firstDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
		//设置日历中月份的最小天数
		cal.set(Calendar.DAY_OF_MONTH, firstDay);
		//格式化日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		return sdf.format(cal.getTime());
	}

	/**
     * 返佣详情
     * @param request
     * @param map
     * @return
     */
	protected SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageCon(HttpServletRequest request,
			Map<String, Object> map) {
		// Rebate detail page. The tenant comes from the session, which must exist, and opsumCode
		// must be present and non-empty, otherwise null is returned.
		logger.info(CODE + ".queryDaopsumOrderListPageCon",
				"================================" + "da_opsum_orderlist" + "================================");
		map.put("tenantCode", getUserSession(request).getTenantCode());
		if (map.get("opsumCode") == null || "".equals(map.get("opsumCode"))) {
			logger.info(CODE + ".queryDaopsumOrderListPageCon",
					"================================" + "缺少必要参数！" + "================================");
			return null;
		}

		return daOpsumOrderlistService.queryOpsumOrderListPage(map);
	}


	/**
	 * Writes rows to an .xls workbook and stores it through the file service. headMap gives the
	 * columns: showName for the header text and dataName for the key read from each row map, with
	 * null or "null" values written blank. The file name is prefixed with today's yyyyMMdd. The
	 * workbook is written to a temp path under the web root, read back as bytes and passed to
	 * saveExcel with the user and tenant. Missing inputs or a failed write end the export after
	 * logging.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap,List<Map<String, Object>> fromDataList) {
		logger.error("paramMap-_=+is",paramMap);
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");
		SimpleDateFormat sdf   =   new SimpleDateFormat("yyyyMMdd");

		long timeMillis = System.currentTimeMillis();
		// SimpleDateFormat accepts a Number as epoch milliseconds, so the long is formatted
		// directly.
		String format = sdf.format((Object)timeMillis);

		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
		fileName = format+"-"+fileName;
		// 组装excel所需要的头部
		ArrayList<String> excelHeader = new ArrayList<>();
		Object headMap = infoMap.get("headMap");
		if (null == headMap) {
			logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
			return;
		}
		List<Map<String, Object>> headMapList = (List)
				JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		if (ListUtil.isEmpty(headMapList)) {
			logger.error("SpringmvnNewController.exportComExcel.headMapList",
					" is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return;
		}
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers =
				excelHeader.toArray(new String[excelHeader.size()]);
		// 创建excel工作簿
		HSSFWorkbook workbook = new HSSFWorkbook();
		// 创建第一个sheet（页），并命名
		HSSFSheet sheet = workbook.createSheet(fileName);

		// 创建第一行
		HSSFRow row = sheet.createRow(0);
		// 标题单元格
		HSSFCell cell;
		// 标题样式
		HSSFCellStyle style = null;
		// 标题内容
		HSSFRichTextString text = null;

		// 创建标题行
		for (short i = 0; i < headers.length; i++) {
			// A new style and font are created for each header cell: bold, 10 point.
			cell = row.createCell(i);
			text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);

			style = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			// 设置字体、字号并加粗
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			font.setBold(true);
			style.setFont(font);
			cell.setCellStyle(style);
		}
		// 定义要写入的数据集合
		List<Object[]> dataList = new ArrayList<>();
		ArrayList<String> data = null;
		// 遍历结果集
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<>();
			for (Map<String, Object> map1 : headMapList) {
				String beanName = map1.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					// Values come from the row map by dataName, so a column whose key is absent
					// from a row is left blank.
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if ("null".equals(value)) {
						// 若实体内容为null，默认为空
						value = "";
					}
				}
				data.add(value);
			}
			// Values are collected in header order, so column i of every data row matches
			// headers[i].
			Object[] array = data.toArray(new String[data.size()]);
			dataList.add(array);
		}
		try {
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
			return;
		}
		String fileType = "xls";
		String tempPath =
				request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
		if (StringUtils.isBlank(tempPath)) {
			logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
			return;
		}
		// The temp file goes into a temp folder two levels above the web root. That folder must
		// exist, or FileOutputStream fails and the export stops after logging.
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(tempPath);
			workbook.write(outputStream);
			outputStream.flush();
		} catch (IOException e) {
			logger.error("SpringmvnNewController.exportComExcel.close", e);
			return;
		} finally {
			if (null != outputStream) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
		}
		byte[] bytes = null;
		try {
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
			return;
		}
		saveExcel(bytes, fileName, userCode, fileType, tenantCode);
	}
    /**
     * Wraps the bytes for the file service: the raw content on an FmFileReDomainBean owned by
     * userId, and a Base64 copy in a FileBean typed by mouldType. It then calls saveFile with sort
     * FILE_11. Empty bytes, a blank name or a blank tenant are only logged.
     */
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
    /**
     * Posts fm.file.saveFile with the file record (type 0, the given sort or FILE_02, the tenant,
     * root path tenant/) and the file list. The returned fileUrl is then prefixed with the
     * tenant's filePath setting, or with the setting under a fixed fallback code when the tenant
     * has none. A separator is inserted unless the URL already starts with / or \. rootPath
     * receives the unprefixed URL. Exceptions give null.
     */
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
        // Stamps the request tenant on the goods line, then updates it.
        if (null == contractGoods) {
            logger.error(CODE + ".updateContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        contractGoods.setTenantCode(getTenantCode(request));
        return ocContractService.updateContractGoods(contractGoods);
    }

    //修改合同状态 2审核通过
    public HtmlJsonReBean updateContractStateByCode(HttpServletRequest request, OcContractReDomain contract) {
        // Moves a contract, identified by bill code, to state 2; the state it currently carries is
        // sent as oldDataState alongside the target.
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
        // Fills promotion limits on a goods line. It starts with goodsAhnum from the
        // single-product record and goodsTopweight from the sales quota. For each range entry of
        // promotion ginfoCode whose rangeCode equals the SKU number, it sets goodsSupplynum
        // (integer part of discountAmount), goodsTopnum (couponOnceAnums, null as 0), the price
        // from discountAmount1, the order unit and the order quantity. The remaining quota is
        // discountAmount − couponOnceAnums, or null (no limit) when discountAmount is 0. Example:
        // 100 registered and 30 used leave 70.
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
        // Sums this SKU's quantity across child orders of types 85, 86 and 67 under the edit's
        // bill code: ordered quantity for states 1, -1 and 2, shipped quantity for states 3 and 4.
        // The child query carries no tenant code. Example: 4 pending, 6 approved and 2 shipped
        // give 12.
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
                            //统计申请量
                            goodsNumSum = goodsNumSum.add(goods.getGoodsCamount());
                        }
                        if ((contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            //统计审核量
                            goodsNumSum = goodsNumSum.add(goods.getGoodsCamount());
                        }
                        if ((contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0
                                || contractReDomain.getDataState().compareTo(4) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            //统计交货量
                            goodsNumSum = goodsNumSum.add(goods.getContractGoodsSendnum());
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
        // Single-product quantity for the line's SKU and goods number in the line's tenant, taken
        // from the first record after makeSkuOneDomainList refreshes it. Returns zero when inputs
        // or records are missing.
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
        // Remaining sales quota. It calls stSalequotaService.checkSalequota with quota checking
        // on, the line's member (or the session pcode when blank), the tenant, and a GoodsDomain
        // copied from the line. The first returned goods' salequotaNums is the answer, and zero
        // when the service returns null. A copy failure is logged, and the partly filled goods is
        // still sent.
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
        // Replaces skuOneNum with the value checkSkuOne computes from the detail list and session,
        // when details exist and the result carries a number.
        if (ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())) {
            RsSkuOnelistDomain rsSkuOnelistDomain = rsSkuOneService.checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
            logger.error(CODE + ".skuOneList.makeSkuOneDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuOnelistDomain));

            if (null != rsSkuOnelistDomain && null != rsSkuOnelistDomain.getSkuOneNum()) {
                skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
            }
        }
    }
    /**
     * Passes a non-null field map to the contract service's update by code.
     */
    public HtmlJsonReBean updateContractByCode(Map<String, Object> map){
        if (null == map) {
            logger.error(CODE + ".updateContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractByCode(map);
    }
    //保存合同
    public HtmlJsonReBean sendSaveEncapsulation( HttpServletRequest request,List<OcContractGoodsDomain> ocContractGoodsReDomainList) throws ApiException{
        // Imports goods lines as contracts. Each line needs a bill code, and one blank code aborts
        // the whole call. A yyyyMMdd date in goodsSpec5 moves into goodsDay, the lines are grouped
        // by bill code, and makeOccontract builds and saves one contract per group. A result with
        // sysRecode "error" becomes an error bean with message "null"; otherwise an empty success
        // bean is returned.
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
                    // An unparseable date is printed and goodsDay keeps its old value; goodsSpec5
                    // is cleared either way.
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
    /**
     * Standalone check of the yyyyMMdd parsing used in sendSaveEncapsulation; it builds a goods
     * line and prints only an empty string.
     */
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

	/**
	 * Builds and saves one contract per bill-code group. The first line supplies the header data,
	 * and a chain of lookups finds the buyer user, company, business department, department user
	 * and distribution channel. Each goods line is matched to a channel resource and its first
	 * SKU. Failed groups are skipped and their keys returned as the error bean's third argument;
	 * the other groups are still saved.
	 */
	public HtmlJsonReBean makeOccontract(HttpServletRequest request, Map<String, List<OcContractGoodsDomain>> hash) {
		OcContractDomain ocContractReDomain = null;
		OcContractGoodsDomain ocContractGoodsReDomain = null;
		List<String> bilList = new ArrayList<String>();
		for (String key : hash.keySet()) { // 遍历hash中的key
			logger.error("=======+++++开始", key);
			List<OcContractGoodsDomain> hashGoodsList = hash.get(key);
			if (ListUtil.isEmpty(hashGoodsList)) {
				logger.error(CODE + "makeOccontract.hashGoodsList", key);
				bilList.add(key);
				continue;
			}
			ocContractGoodsReDomain = hashGoodsList.get(0);
			String memberMcode = ocContractGoodsReDomain.getMemberMcode();// 管理结构
			String memberMname = ocContractGoodsReDomain.getMemberMname();
			String channelCode = ocContractGoodsReDomain.getChannelCode();// 业务单元
			String channelName = ocContractGoodsReDomain.getChannelName();
			String memberBcode = ocContractGoodsReDomain.getMemberBcode();// 统计单元
			String memberBname = ocContractGoodsReDomain.getMemberBname();
			String warUrl = ocContractGoodsReDomain.getMemberCcode();
			String memberCname = ocContractGoodsReDomain.getMemberCname();

			// areaCode and areaName are read further down as the expected money total and
			// dataBmoney total, so both must be present and numeric.
			String areaCode = ocContractGoodsReDomain.getAreaCode();
			if (StringUtils.isBlank(areaCode)) {
				logger.error(CODE + "makeOccontract.areaCode",
						JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			String areaName = ocContractGoodsReDomain.getAreaName();
			if (StringUtils.isBlank(areaName)) {
				logger.error(CODE + "makeOccontract.areaName",
						JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			Map<String, Object> userQueryMap = new HashMap<String, Object>();
			// The buyer is the user whose departCode, userinfoOcode and channel code match the
			// first line's memberMcode, memberBcode and channelCode.
			userQueryMap.put("departCode", memberMcode);
			userQueryMap.put("userinfoOcode", memberBcode);
			userQueryMap.put("userinfoChannelcode", channelCode);
			userQueryMap.put("tenantCode", getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> userReuslt = userService.queryUserinfoPage(userQueryMap);
			if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
				logger.error(CODE + ".sendSaveEncapsulation==3", userQueryMap.toString());
				bilList.add(key);
				continue;
			}
			userQueryMap.clear();
			UmUserinfoReDomainBean umUserinfoDomain = userReuslt.getList().get(0);
			String userinfoCode = umUserinfoDomain.getUserinfoCode();

			// 根据采购部查询客商
			userQueryMap.put("companyOcode", memberMcode);
			userQueryMap.put("tenantCode", getTenantCode(request));
			// The company whose outer code equals memberMcode; the first match is used.
			SupQueryResult<OrgCompanyReDomain> queryResutl = orgCompanyService.queryCompanyPage(userQueryMap);
			if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
				logger.error(CODE + ".makeOccontract.null", JsonUtil.buildNormalBinder().toJson(userQueryMap));
				bilList.add(key);
				continue;
			}

			userQueryMap.clear();
			OrgCompanyReDomain orgCompanyReDomain = queryResutl.getList().get(0);
			// 查询业务部门
			Map<String, Object> paramss = new HashMap<String, Object>();
			paramss.put("tenantCode", getTenantCode(request));
			// The business department is the one whose short code equals the channel code within
			// that company, with userinfoSort 1.
			paramss.put("departShortcode", channelCode);
			paramss.put("companyCode", orgCompanyReDomain.getCompanyCode());
			paramss.put("userinfoSort", "1");
			SupQueryResult<OrgDepartReDomain> orgDepartQueryResult = orgDepartService.queryDepartPage(paramss);
			if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.depart.null:", paramss);
				bilList.add(key);
				continue;
			}

			String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
			paramss.clear();
			paramss.put("tenantCode", getTenantCode(request));
			paramss.put("departCode", departCode);
			paramss.put("companyCode", orgCompanyReDomain.getCompanyCode());
			paramss.put("userinfoQuality", "depart");
			// The department's own user record (quality depart) links to the distribution channel
			// through memberCode.
			SupQueryResult<UmUserinfoReDomainBean> userinfoQueryResult = userService.queryUserinfoPage(paramss);
			if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.userinfoQueryResult.null:", paramss);
				bilList.add(key);
				continue;
			}
			String departUserinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
			paramss.clear();
			paramss.put("tenantCode", getTenantCode(request));
			paramss.put("memberCode", departUserinfoCode);
			SupQueryResult<DisChannelReDomain> disChannelReDomainQueryResult = disChannelService
					.queryChannelPage(paramss);
			if (EmptyUtil.isEmpty(disChannelReDomainQueryResult)
					|| ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.disChannelReDomainQueryResult.null:", paramss);
				bilList.add(key);
				continue;
			}
			DisChannelReDomain disChannel = disChannelReDomainQueryResult.getList().get(0);

			// 封装合同数据
			ocContractReDomain = new OcContractReDomain();
			ocContractReDomain.setMemberBcode(userinfoCode);
			ocContractReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());

			// 直接传入收货电话与收货地址
			ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone());
			ocContractReDomain.setGoodsReceiptArrdess(ocContractGoodsReDomain.getGoodsProperty4());

			ocContractReDomain.setChannelCode(disChannel.getChannelCode());
			ocContractReDomain.setChannelName(disChannel.getChannelName());
			ocContractReDomain.setMemberCode(disChannel.getMemberCode());
			ocContractReDomain.setMemberName(disChannel.getMemberName());

			ocContractReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode());
			ocContractReDomain.setContractBbillcode(ocContractGoodsReDomain.getContractBillcode());

			ocContractReDomain.setContractProperty("0");
			ocContractReDomain.setCustrelCode(memberBcode);// 与贸易方的关系ID
			ocContractReDomain.setDepartShortname(orgCompanyReDomain.getCompanyName());

			// Fixed header values for imported contracts: type 87, subtype 01, payment mode 3, app
			// code 029, goods class B2B-DEA, and zero weights and logistics money. The bill code
			// also serves as the batch code.
			ocContractReDomain.setContractType("87");
			ocContractReDomain.setContractTypepro("01");
			ocContractReDomain.setContractBlance("0");
			ocContractReDomain.setContractPmode("3");
			ocContractReDomain.setContractPumode("0");
			ocContractReDomain.setGoodsWeight(BigDecimal.ZERO);
			ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
			ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
			ocContractReDomain.setContractPaydate(new Date());
			ocContractReDomain.setDataBweight(BigDecimal.ZERO);
			ocContractReDomain.setGoodsPbillno("0");

			ocContractReDomain.setContractShow(0);
			ocContractReDomain.setContractEcflag(0);
			ocContractReDomain.setContractInvstate(0);
			ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);

			ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone());
			ocContractReDomain.setAppmanageIcode("029");
			ocContractReDomain.setTenantCode(getTenantCode(request));

			ocContractReDomain.setGoodsReceiptMem(ocContractGoodsReDomain.getMemberContact());// 订单收货人
			ocContractReDomain.setContractAppraise(0);
			ocContractReDomain.setRefundFlag(0);
			ocContractReDomain.setGoodsClass("B2B-DEA");

			BigDecimal contractInmoney = BigDecimal.ZERO;
			BigDecimal contractMoney = BigDecimal.ZERO;
			BigDecimal goodsMoney = BigDecimal.ZERO;
			BigDecimal dataBmoney = BigDecimal.ZERO;
			BigDecimal dataBnum = BigDecimal.ZERO;

			List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
			for (OcContractGoodsDomain goodsReDomain : hashGoodsList) {
				// Every line must carry quantity, goods number, line money, goodsAhweight, list
				// price, deal price, goodsAhnum and goodsProperty5. One incomplete line empties
				// the whole group, so the group is reported as failed.
				if (EmptyUtil.isEmpty(goodsReDomain.getGoodsCamount())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsNum())// 数量
						|| EmptyUtil.isEmpty(goodsReDomain.getContractGoodsMoney()) // 金额
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsAhweight()) // 金额
						|| EmptyUtil.isEmpty(goodsReDomain.getPricesetNprice())
						|| EmptyUtil.isEmpty(goodsReDomain.getContractGoodsPrice())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsAhnum())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsProperty5())) {
					paramss.clear();
					logger.error(CODE + ".makeOccontract.hashGoodsList.goodsReDomain",
							JsonUtil.buildNonNullBinder().toJson(goodsReDomain));
					goodsDomainList.clear();
					break;
				}
				// Fields that now live on the contract header are cleared from the line.
				goodsReDomain.setGoodsProperty4(null);
				goodsReDomain.setMemberMcode(null);
				goodsReDomain.setMemberMname(null);
				goodsReDomain.setMemberCcode(null);
				goodsReDomain.setMemberCname(null);
				goodsReDomain.setAreaCode(null);
				goodsReDomain.setAreaName(null);
				goodsReDomain.setMemberContact(null);
				goodsReDomain.setMemberContactPhone(null);
				paramss.put("tenantCode", getTenantCode(request));
				paramss.put("channelCode", disChannel.getChannelCode());
				// Resource goods are found by the line's goodsShowno within the distribution
				// channel, including child records. The first goods and its first SKU supply the
				// codes and catalogue data.
				paramss.put("goodsNo", goodsReDomain.getGoodsShowno());
				paramss.put("children", "true");
				SupQueryResult<RsResourceGoodsReDomain> resourceGoodss = rsResourceGoodsService
						.queryResourceGoodsPage(paramss);
				if (null == resourceGoodss || ListUtil.isEmpty(resourceGoodss.getList())) {
					logger.error(CODE + ".makeOccontract.hashGoodsList.resourceGoodss", paramss);
					goodsDomainList.clear();
					break;
				}
				RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodss.getList().get(0);
				if (ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList())) {
					logger.error(CODE + ".makeOccontract.hashGoodsList.skuList",
							JsonUtil.buildNonNullBinder().toJson(resourceGoodss));
					goodsDomainList.clear();
					break;
				}
				paramss.clear();
				RsSkuReDomain rsSkuDomain = rsResourceGoodsReDomain.getSkuList().get(0);

				goodsReDomain.setSkuCode(rsSkuDomain.getSkuCode());
				goodsReDomain.setSkuName(rsSkuDomain.getSkuName());
				goodsReDomain.setSkuNo(rsSkuDomain.getSkuNo());
				// 商品编号
				goodsReDomain.setGoodsNo(rsSkuDomain.getSkuNo());
				goodsReDomain.setSkuShowno(rsSkuDomain.getSkuShowno());

				goodsReDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode());
				goodsReDomain.setGoodsCode(rsResourceGoodsReDomain.getGoodsCode());
				goodsReDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				goodsReDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
				goodsReDomain.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
				goodsReDomain.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
				goodsReDomain.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
				goodsReDomain.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
				goodsReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum());
				goodsReDomain.setGoodsOneweight(BigDecimal.ZERO);
				goodsReDomain.setGoodsWeight(BigDecimal.ZERO);
				goodsReDomain.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
				goodsReDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());

				goodsReDomain.setGoodsProperty1(memberMcode);
				goodsReDomain.setGoodsProperty2(warUrl);
				goodsReDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3());
				goodsReDomain.setGoodsOrdnum(goodsReDomain.getGoodsCamount());
				goodsReDomain.setGoodsOrdweight(BigDecimal.ZERO);

				// 商品分类计价单位
				goodsReDomain.setPartsnameNumunit(rsResourceGoodsReDomain.getPartsnameNumunit());
				goodsReDomain.setPartsnameWeightunit(rsResourceGoodsReDomain.getPartsnameWeightunit());
				goodsReDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsPefprice(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsType(0);
				goodsReDomain.setContractGoodsGtype("0");
				goodsReDomain.setGoodsCweight(BigDecimal.ZERO);
				goodsReDomain.setPricesetMakeprice(goodsReDomain.getPricesetNprice());// 成本价(采购价)
				goodsReDomain.setPricesetAsprice(goodsReDomain.getPricesetNprice());// 零售价(吊牌价)
				goodsReDomain.setPricesetBaseprice(goodsReDomain.getPricesetNprice());// 基本价(批发价)
				goodsReDomain.setGoodsOrigin("11");// 商品原材料类型
				goodsReDomain.setGoodsPro("0");// 商品生产类型
				goodsReDomain.setGoodsType("00");// 商品类别类型
				goodsReDomain.setPricesetType(rsResourceGoodsReDomain.getPricesetType());// 价格类型
				goodsReDomain.setPricesetRefrice(BigDecimal.ZERO);// 换货价
				goodsReDomain.setPricesetPrefprice(BigDecimal.ZERO);// 以旧换新价(回收价)
				goodsReDomain.setTenantCode(getTenantCode(request));// 租户
				goodsReDomain.setGoodsClass("B2B-DEA");
				goodsReDomain.setRefundFlag(0);
				goodsReDomain.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
				goodsReDomain.setBrandName(rsResourceGoodsReDomain.getBrandName());
				goodsReDomain.setDataPic(rsResourceGoodsReDomain.getDataPic());
				goodsReDomain.setDataOpbillstate(0);

				goodsReDomain.setMemberBcode(userinfoCode);
				goodsReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
				goodsReDomain.setChannelCode(disChannel.getChannelCode());
				goodsReDomain.setChannelName(disChannel.getChannelName());
				goodsReDomain.setMemberCode(disChannel.getMemberCode());
				goodsReDomain.setMemberName(disChannel.getMemberName());
				goodsReDomain.setMemberMname(disChannel.getMemberMname());
				goodsReDomain.setMemberMcode(disChannel.getMemberMcode());
				goodsReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode());
				// Internal money = list price × quantity; for example, price 10 and quantity 3
				// give 30. contractMoney sums the given line money, and dataBmoney sums the
				// goodsAhweight values.
				BigDecimal money = goodsReDomain.getPricesetNprice().multiply(goodsReDomain.getGoodsCamount());
				goodsReDomain.setContractGoodsInmoney(money);
				contractInmoney = contractInmoney.add(goodsReDomain.getContractGoodsInmoney());// 商品总代金券
				contractMoney = contractMoney.add(goodsReDomain.getContractGoodsMoney());// 商品总金额
				dataBmoney = dataBmoney.add(goodsReDomain.getGoodsAhweight());
				dataBnum = dataBnum.add(goodsReDomain.getGoodsCamount());
				goodsDomainList.add(goodsReDomain);
			}
			if (ListUtil.isEmpty(goodsDomainList)) {
				logger.error(CODE + ".makeOccontract.hashGoodsList.goodsDomainList", key);
				bilList.add(key);
				continue;
			}

			// 商品总金额须与areaCode中的金额一致
			if (contractMoney.compareTo(new BigDecimal(areaCode)) != 0) {
				logger.error(CODE + ".makeOccontract.contractMoney.areaCode",
						"contractMoney:" + contractMoney + ",ocContractGoodsReDomain:"
								+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
				// compareTo ignores scale, so 50 and 50.00 match; any other difference rejects the
				// group.
				bilList.add(key);
				continue;
			}

			// dataBmoney须与areaName中的金额一致
			if (dataBmoney.compareTo(new BigDecimal(areaName)) != 0) {
				logger.error(CODE + ".makeOccontract.contractMoney.areaName",
						"contractMoney:" + dataBmoney + ",ocContractGoodsReDomain:"
								+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			// The totals land on the header: dataBmoney also fills goodsPmbillno (as text) and
			// cashback, and dataBnum fills goodsNum.
			ocContractReDomain.setContractInmoney(contractInmoney); // 代金券
			ocContractReDomain.setContractMoney(contractMoney);
			ocContractReDomain.setGoodsMoney(contractMoney);
			ocContractReDomain.setDataBmoney(dataBmoney);
			ocContractReDomain.setGoodsPmbillno(dataBmoney.toString());
			ocContractReDomain.setDataBnum(dataBnum);
			ocContractReDomain.setGoodsNum(dataBnum);
			ocContractReDomain.setCashback(dataBmoney);
			ocContractReDomain.setGoodsPmoney(BigDecimal.ZERO);// 系统报价总金额
			ocContractReDomain.setContractRemark(ocContractGoodsReDomain.getMemo());// 合同备注

			OcPackageDomain ocPackageDomain = new OcPackageDomain();
			try {
				// The package copies all non-null header fields and then receives the money
				// totals. A copy failure is printed, and the package is still sent with whatever
				// was copied.
				BeanUtils.copyAllPropertysNotNull(ocPackageDomain, ocContractReDomain);
				ocPackageDomain.setGoodsInmoney(contractInmoney);
				ocPackageDomain.setGoodsMoney(contractMoney);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 包裹明细
			ocPackageDomain.setContractGoodsList(goodsDomainList);
			List<OcPackageDomain> ocPackageDomains = new ArrayList<OcPackageDomain>();
			ocPackageDomains.add(ocPackageDomain);
			ocContractReDomain.setPackageList(ocPackageDomains);
			// Each valid group is saved at once, so groups saved earlier stay saved even when
			// later groups fail.
			ocContractEngineService.sendsaveContractRe(ocContractReDomain);
		}
		// Failed keys are returned as a JSON array in the error bean.
		if (ListUtil.isNotEmpty(bilList)) {
			logger.error(CODE + ".makeOccontract.bilList", JsonUtil.buildNormalBinder().toJson(bilList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null", JsonUtil.buildNormalBinder().toJson(bilList));
		}
		return new HtmlJsonReBean();
	}
}
