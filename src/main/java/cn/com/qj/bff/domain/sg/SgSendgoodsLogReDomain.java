/*
 * Response form of a send-goods log entry; it declares only a serialVersionUID and carries
 * SgSendgoodsLogDomain's properties as they are.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货日志（返回）
 */
public class SgSendgoodsLogReDomain extends SgSendgoodsLogDomain implements Serializable {

	private static final long serialVersionUID = 1911566751664302714L;


}
