/*
 * Response form of a user; it declares only a serialVersionUID, so it has UmUserDomainBean's
 * properties.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户(返回)
 */
public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

	private static final long serialVersionUID = 4790010509537355382L;


}
