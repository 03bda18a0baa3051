/*
 * Groups the permission data for the current request: the requested resource and the current menu.
 * Each is its own serializable bean, so the whole object can be serialized together.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;
import java.util.List;

/**
 * 当前请求的权限信息
 */
public class AuthBean implements Serializable {

	private static final long serialVersionUID = 1362194759113059536L;

	/**
	 * Null until set, like the menu below.
	 */
	private ResBean resBean;
	/**
	 * Holds only a menu name, with no link back to the resource.
	 */
	private PermissonList permissonList;

	public ResBean getResBean() {
		return resBean;
	}

	public void setResBean(ResBean resBean) {
		this.resBean = resBean;
	}

	public PermissonList getPermissonList() {
		return permissonList;
	}

	public void setPermissonList(PermissonList permissonList) {
		this.permissonList = permissonList;
	}

}
