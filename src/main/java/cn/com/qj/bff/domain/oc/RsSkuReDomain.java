/*
 * Shares its simple name with its superclass in the rs package, so the superclass is written fully
 * qualified.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 渠道商品SKU(返回)：商品SKU的各字段
 */
public class RsSkuReDomain extends cn.com.qj.bff.domain.rs.RsSkuReDomain implements Serializable {

	private static final long serialVersionUID = 6752945155627875785L;

}
