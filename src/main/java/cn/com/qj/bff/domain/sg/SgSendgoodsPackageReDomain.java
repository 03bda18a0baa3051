/*
 * Response form of a send-goods package; only a serialVersionUID is declared, so it has
 * SgSendgoodsPackageDomain's properties.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货包裹（返回）
 */
public class SgSendgoodsPackageReDomain extends SgSendgoodsPackageDomain implements Serializable {

	private static final long serialVersionUID = 140613209141807716L;


}
