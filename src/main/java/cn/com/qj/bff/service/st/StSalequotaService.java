/*
 * Checks a sales quota: the SalequotaGoods argument is sent through putParamToJson under the key
 * salequotaGoods. The reply is read back into the same type for the caller to inspect.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.st.SalequotaGoods;

import org.springframework.stereotype.Service;

/**
 * 销售配额服务
 */
@Service
public class StSalequotaService extends SupperFacade {

	public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) {
		PostParamMap<String, Object> pmap = new PostParamMap("st.salequota.checkSalequota");
		pmap.putParamToJson("salequotaGoods", salequotaGoods);
		return htmlIBaseService.senReObject(pmap, SalequotaGoods.class);
	}
}
