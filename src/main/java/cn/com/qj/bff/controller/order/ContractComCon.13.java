package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.da.DaOpsumOrderlistService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
	private static String CODE = "oc.contractcom.con";

	@Autowired
	private OcShoppingService ocShoppingService;

	@Autowired
	private CtCustrelService ctCustrelService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
	private UserService userService;

    @Autowired
	private VdFaccountOuterService vdFaccountOuterService;

	@Autowired
	private DaOpsumOrderlistService daOpsumOrderlistService;

    @Autowired
	private DdFalgSettingService ddFalgSettingService;

	/**
	 * 组装下单人员及客户信息
	 * @param memberBcode 客户编码
	 * @param userSession
	 * @param companyCode
	 * @param tenantCode
	 * @return
	 */
	public OrgUserBean getOrgUserRuleBean(String memberBcode,UserSession userSession,String companyCode,String tenantCode) {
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
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if ("null".equals(value)) {
						// 若实体内容为null，默认为空
						value = "";
					}
				}
				data.add(value);
			}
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

}
