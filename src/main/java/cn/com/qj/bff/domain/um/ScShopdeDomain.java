package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 店铺装修
 */
public class ScShopdeDomain implements Serializable {

	private static final long serialVersionUID = 7604258988707654544L;


}
