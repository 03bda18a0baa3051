/*
 * Response form of a send-goods goods line; it declares only a serialVersionUID, so it carries
 * exactly SgSendgoodsGoodsDomain's properties.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货单商品（返回）
 */
public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain implements Serializable {

	private static final long serialVersionUID = 3854750606825553905L;


}
