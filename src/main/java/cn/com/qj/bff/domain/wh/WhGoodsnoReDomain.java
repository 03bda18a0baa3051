/*
 * Adds only a serial version id, so it holds exactly the goods code entry's fields.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

/**
 * 商品喷码（返回）
 */
public class WhGoodsnoReDomain extends WhGoodsnoDomain implements Serializable {

	private static final long serialVersionUID = 3049684307463726665L;


}
