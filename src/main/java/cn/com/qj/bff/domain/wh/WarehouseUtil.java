/*
 * Builds a user warehouse reference for an order line, taking the warehouse code straight from the
 * user's code.
 */
package cn.com.qj.bff.domain.wh;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;

import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 仓库规则：订单商品按下单用户找到其所用仓库（用户自己的仓库，代码即用户代码）；找不到时为空
 */
public class WarehouseUtil {

	/**
	 * Returns null when either argument is null or StringUtils.isBlank reports the user code
	 * blank; otherwise a new object whose only set field is the warehouse code.
	 */
	public WhUserwhDomain makeWhUserwh(OcContractGoodsDomain ocContractGoodsDomain, UmUserinfoDomainBean umUserinfoDomainBean) {
		if (null == ocContractGoodsDomain || null == umUserinfoDomainBean
				|| StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode())) {
			return null;
		}
		WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
		whUserwhDomain.setWarehouseCode(umUserinfoDomainBean.getUserinfoCode());
		return whUserwhDomain;
	}
}
