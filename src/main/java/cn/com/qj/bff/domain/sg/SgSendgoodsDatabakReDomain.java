/*
 * Adds nothing but a serialization id to SgSendgoodsDatabakDomain; all state and accessors are
 * inherited.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货推送数据备份（返回）
 */
public class SgSendgoodsDatabakReDomain extends SgSendgoodsDatabakDomain implements Serializable {

	private static final long serialVersionUID = 1531563306348275584L;


}
