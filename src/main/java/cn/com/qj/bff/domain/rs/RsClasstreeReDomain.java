/*
 * Represents one node of a goods classification tree: code, name, a pntreeCode value and a list of
 * child nodes of the same type.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品分类（平台返回）
 */
public class RsClasstreeReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1723878694673559935L;

	/**
	 * Children are the same type, so one node can hold a whole subtree; the setter keeps the
	 * caller's list reference rather than copying it, and the list stays null until set.
	 */
	private List<RsClasstreeReDomain> childList;
	private String classtreeCode;
	private String classtreeName;
	private String pntreeCode;

	public List<RsClasstreeReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsClasstreeReDomain> childList) {
		this.childList = childList;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

}
