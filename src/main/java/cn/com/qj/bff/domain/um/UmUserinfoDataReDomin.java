package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户统计数据
 */
public class UmUserinfoDataReDomin implements Serializable {

	private static final long serialVersionUID = 8252095981815689395L;


}
