/*
 * Adds nothing to RebMemjobListDomain except its own serialVersionUID.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利任务流水（返回）
 */
public class RebMemjobListReDomain extends RebMemjobListDomain implements Serializable {

	private static final long serialVersionUID = 3642764964405731040L;


}
