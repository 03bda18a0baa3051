/*
 * Reuses the inherited OcPackageDomain fields unchanged as the element type of OrderDomain's
 * packageList, adding only a serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 下单包裹：订单包裹的各字段(包裹商品、快递、收货人与地址)
 */
public class PackageDomain extends OcPackageDomain implements Serializable {

	private static final long serialVersionUID = 3882015298228790417L;

}
