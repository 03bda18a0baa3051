/*
 * Reuses the user-centre return bean under this package's name, adding only a serial version id
 * and no fields.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

/**
 * 用户信息（账户流水所附的用户，字段同用户中心的用户信息）
 */
public class UmUserinfoDomainBean extends cn.com.qj.bff.domain.um.UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 6930188754211873507L;

}
