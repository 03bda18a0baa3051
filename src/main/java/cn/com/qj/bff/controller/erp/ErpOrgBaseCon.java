/*
 * Backs the /web/erp/orgBase JSON endpoints for organisation base records, passing each request to
 * ErpOrgBaseService after a guard on its parameter. Each failed guard writes an error log keyed by
 * CODE plus the method name and returns an HtmlJsonReBean with ERRORCODE, except getOrgBase, which
 * returns null. The request's tenant code is written onto domains before save and update, and
 * paged queries add order and fuzzy flags.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrgBaseDomain;
import cn.com.qj.bff.domain.erp.ErpOrgBaseReDomain;
import cn.com.qj.bff.service.erp.ErpOrgBaseService;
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
@RequestMapping(value = "/web/erp/orgBase", name = "erp组织关系基础服务")
public class ErpOrgBaseCon extends SpringmvcController {

	/**
	 * Yields log keys such as "erp.orgBase.con.getOrgBase".
	 */
	private static String CODE = "erp.orgBase.con";

	@Autowired
	private ErpOrgBaseService erpOrgBaseService;

	@Override
	protected String getContext() {
		return "orgBase";
	}

	@RequestMapping(value = "saveOrgBase.json", name = "增加erp组织关系基础服务")
	@ResponseBody
	public HtmlJsonReBean saveOrgBase(HttpServletRequest request, ErpOrgBaseDomain erpOrgBaseDomain) {
		if (null == erpOrgBaseDomain) {
			logger.error(CODE + ".saveOrgBase", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The tenant is taken from the request and overrides any tenantCode bound from client
		// fields.
		erpOrgBaseDomain.setTenantCode(getTenantCode(request));
		return erpOrgBaseService.saveOrgBase(erpOrgBaseDomain);
	}

	@RequestMapping(value = "getOrgBase.json", name = "获取erp组织关系基础服务信息")
	@ResponseBody
	public ErpOrgBaseReDomain getOrgBase(Integer pOrgBaseId) {
		// Guards the service call; a missing id ends here with a null response.
		if (StringUtils.isBlank(pOrgBaseId)) {
			logger.error(CODE + ".getOrgBase", "param is null");
			return null;
		}
		return erpOrgBaseService.getOrgBase(pOrgBaseId);
	}

	@RequestMapping(value = "updateOrgBase.json", name = "更新erp组织关系基础服务")
	@ResponseBody
	public HtmlJsonReBean updateOrgBase(HttpServletRequest request, ErpOrgBaseDomain erpOrgBaseDomain) {
		if (null == erpOrgBaseDomain) {
			logger.error(CODE + ".updateOrgBase", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Update gets the same tenant override as save.
		erpOrgBaseDomain.setTenantCode(getTenantCode(request));
        return erpOrgBaseService.updateOrgBase(erpOrgBaseDomain);
	}

	@RequestMapping(value = "deleteOrgBase.json", name = "删除erp组织关系基础服务")
	@ResponseBody
	public HtmlJsonReBean deleteOrgBase(Integer pOrgBaseId) {
		// Returns an error bean for a missing id, and the service delete is not called.
		if (StringUtils.isBlank(pOrgBaseId)) {
			logger.error(CODE + ".deleteOrgBase", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpOrgBaseService.deleteOrgBase(pOrgBaseId);
	}

	@RequestMapping(value = "queryOrgBasePage.json", name = "查询erp组织关系基础服务分页列表")
	@ResponseBody
	public SupQueryResult<ErpOrgBaseReDomain> queryOrgBasePage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when the map is non-null; the query itself is
        // issued either way.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
		return erpOrgBaseService.queryOrgBasePage(param);
	}

    @RequestMapping(value = "updateOrgBaseState.json", name = "更新erp组织关系基础服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOrgBaseState(String pOrgBaseId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pOrgBaseId)) {
            logger.error(CODE + ".updateOrgBaseState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // "15" is converted to 15 here; a non-numeric id passes the blank check, and
        // Integer.valueOf throws NumberFormatException.
        return erpOrgBaseService.updateOrgBaseState(Integer.valueOf(pOrgBaseId), dataState, oldDataState,null);
    }

}
