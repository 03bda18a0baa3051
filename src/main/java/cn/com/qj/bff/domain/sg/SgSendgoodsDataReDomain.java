package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货推送数据（返回）
 */
public class SgSendgoodsDataReDomain extends SgSendgoodsDataDomain implements Serializable {

	private static final long serialVersionUID = 4439170919730602887L;


}
