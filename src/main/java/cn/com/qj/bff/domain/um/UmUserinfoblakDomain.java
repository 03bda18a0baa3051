package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户黑名单
 */
public class UmUserinfoblakDomain implements Serializable {

	private static final long serialVersionUID = 2142131899810406878L;


}
