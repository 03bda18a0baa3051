/*
 * Inherits every field of SgSendgoodsDataDomain and adds only its own serialization id.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货推送数据（返回）
 */
public class SgSendgoodsDataReDomain extends SgSendgoodsDataDomain implements Serializable {

	private static final long serialVersionUID = 7110343327349906357L;


}
