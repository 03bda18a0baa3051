package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 消费大数据统计
 */
public class OcConsumeBigData implements Serializable {

	private static final long serialVersionUID = 1721808225308177830L;


}
