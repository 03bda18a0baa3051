/*
 * Holds one menu name as a string, with a plain getter and setter.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 当前菜单
 */
public class PermissonList implements Serializable {

	private static final long serialVersionUID = 3022601225616316929L;

	/**
	 * Stored as given, with no check for null or blank.
	 */
	private String permissionListName;

	public String getPermissionListName() {
		return permissionListName;
	}

	public void setPermissionListName(String permissionListName) {
		this.permissionListName = permissionListName;
	}

}
