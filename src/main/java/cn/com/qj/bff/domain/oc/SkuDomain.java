package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 下单SKU
 */
public class SkuDomain implements Serializable {

	private static final long serialVersionUID = 6293833820335882896L;


}
