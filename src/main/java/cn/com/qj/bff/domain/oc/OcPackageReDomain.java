/*
 * Reuses the inherited OcPackageDomain package properties unchanged, adding only its own
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单包裹(返回)
 */
public class OcPackageReDomain extends OcPackageDomain implements Serializable {

	private static final long serialVersionUID = 6560514254339021108L;


}
