package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 直接下单商品参数
 */
public class GoodsBean implements Serializable {

	private static final long serialVersionUID = 8564663942824842901L;


}
