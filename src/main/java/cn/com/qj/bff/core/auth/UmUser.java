/*
 * Has no fields besides its serialVersionUID, so an instance carries no data.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 用户查询条件(用户编码、邮箱、手机)
 */
public class UmUser implements Serializable {

	private static final long serialVersionUID = 4482031951164837271L;

}
