/*
 * Exposes CRUD-style JSON endpoints under /web/erp/faccountDt. Each endpoint checks its input,
 * hands off to the injected ErpFaccountDtService and returns the service result unchanged. Save
 * and update stamp the tenant code from the request onto the bound domain before delegating. Get,
 * delete and state update work by id alone, and the page query adds ordering and fuzzy-match flags
 * to the request-derived parameter map. Failed checks are logged under CODE and answered with an
 * error bean, or with null for get.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpFaccountDtDomain;
import cn.com.qj.bff.domain.erp.ErpFaccountDtReDomain;
import cn.com.qj.bff.service.erp.ErpFaccountDtService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/erp/faccountDt", name = "erp财务凭证服务")
public class ErpFaccountDtCon extends SpringmvcController {

	/**
	 * Prefix for log keys; joined with the method name it gives, for example,
	 * "erp.faccountDt.con.saveFaccountDt".
	 */
	private static String CODE = "erp.faccountDt.con";

	@Autowired
	private ErpFaccountDtService erpFaccountDtService;

	@Override
	protected String getContext() {
		return "faccountDt";
	}

	@RequestMapping(value = "saveFaccountDt.json", name = "增加erp财务凭证服务")
	@ResponseBody
	public HtmlJsonReBean saveFaccountDt(HttpServletRequest request, ErpFaccountDtDomain erpFaccountDtDomain) {
		if (null == erpFaccountDtDomain) {
			logger.error(CODE + ".saveFaccountDt", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Overwrites any tenant code the client sent in the form fields, so the record goes to the
		// service under the tenant resolved from the request.
		erpFaccountDtDomain.setTenantCode(getTenantCode(request));
		return erpFaccountDtService.saveFaccountDt(erpFaccountDtDomain);
	}

	@RequestMapping(value = "getFaccountDt.json", name = "获取erp财务凭证服务信息")
	@ResponseBody
	public ErpFaccountDtReDomain getFaccountDt(Integer pFaccountDtId) {
		// Rejects a missing id before the service is reached; in that case the response is null
		// rather than an HtmlJsonReBean error.
		if (StringUtils.isBlank(pFaccountDtId)) {
			logger.error(CODE + ".getFaccountDt", "param is null");
			return null;
		}
		return erpFaccountDtService.getFaccountDt(pFaccountDtId);
	}

	@RequestMapping(value = "updateFaccountDt.json", name = "更新erp财务凭证服务")
	@ResponseBody
	public HtmlJsonReBean updateFaccountDt(HttpServletRequest request, ErpFaccountDtDomain erpFaccountDtDomain) {
		if (null == erpFaccountDtDomain) {
			logger.error(CODE + ".updateFaccountDt", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		erpFaccountDtDomain.setTenantCode(getTenantCode(request));
        return erpFaccountDtService.updateFaccountDt(erpFaccountDtDomain);
	}

	@RequestMapping(value = "deleteFaccountDt.json", name = "删除erp财务凭证服务")
	@ResponseBody
	public HtmlJsonReBean deleteFaccountDt(Integer pFaccountDtId) {
		if (StringUtils.isBlank(pFaccountDtId)) {
			logger.error(CODE + ".deleteFaccountDt", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpFaccountDtService.deleteFaccountDt(pFaccountDtId);
	}

	@RequestMapping(value = "queryFaccountDtPage.json", name = "查询erp财务凭证服务分页列表")
	@ResponseBody
	public SupQueryResult<ErpFaccountDtReDomain> queryFaccountDtPage(HttpServletRequest request) {
        // assemMapParam may return null; the flags are added only to a non-null map, and a null
        // map is still passed to the service.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
		return erpFaccountDtService.queryFaccountDtPage(param);
	}

    @RequestMapping(value = "updateFaccountDtState.json", name = "更新erp财务凭证服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFaccountDtState(String pFaccountDtId, Integer dataState, Integer oldDataState) {
        // The id arrives as text here, unlike in get and delete. Text such as "12" becomes 12
        // below, while non-numeric text passes this check and makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(pFaccountDtId)) {
            logger.error(CODE + ".updateFaccountDtState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return erpFaccountDtService.updateFaccountDtState(Integer.valueOf(pFaccountDtId), dataState, oldDataState,null);
    }

}
