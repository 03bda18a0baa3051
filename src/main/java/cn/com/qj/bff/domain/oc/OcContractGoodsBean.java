package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单商品参数
 */
public class OcContractGoodsBean implements Serializable {

	private static final long serialVersionUID = 7699211372298374206L;


}
