/*
 * Company client: it pages companies with the caller's map sent as JSON, and looks up an employee
 * as an OrgUserBean.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 公司
 */
@Service
public class OrgCompanyService extends SupperFacade {

	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}

	public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
		// The route is org.employee.getEmployeeByUserCode, keyed by user, company and tenant
		// codes; the reply is converted into an OrgUserBean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.employee.getEmployeeByUserCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("companyCode", companyCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, OrgUserBean.class);
	}
}
