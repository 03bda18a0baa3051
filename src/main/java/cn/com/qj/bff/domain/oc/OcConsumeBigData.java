/*
 * Declares no fields or methods; its content rests entirely on AnyFieldsDomain, plus a fixed
 * serialization identifier.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 消费大数据统计：平台算出的各项数字，原样带回
 */
public class OcConsumeBigData extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1721808225308177830L;

}
