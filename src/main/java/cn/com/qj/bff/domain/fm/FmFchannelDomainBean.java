/*
 * Describes a file channel record as a serializable bean extending AnyFieldsDomain: id, name,
 * type, URL, user, path, sort and tenant code. Each setter assigns its argument directly and each
 * getter returns it. This class applies no defaults, trimming or validation, so values, nulls
 * included, pass through unchanged to whatever reads them.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 文件通道(导出/导入记录)
 */
public class FmFchannelDomainBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8456708865463886563L;

	private Integer fchannelId;
	private String fchannelName;
	/**
	 * Integer code with no allowed range defined here; any value or null is kept.
	 */
	private Integer fchannelType;
	private String fchannelUrl;
	private String fchannelUser;
	/**
	 * Path is stored as raw text, with no joining to fchannelUrl and no normalisation.
	 */
	private String fchannelPath;
	private String fileSort;
	private String tenantCode;

	public Integer getFchannelId() {
		return fchannelId;
	}

	public void setFchannelId(Integer fchannelId) {
		this.fchannelId = fchannelId;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public Integer getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(Integer fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelUrl() {
		return fchannelUrl;
	}

	public void setFchannelUrl(String fchannelUrl) {
		this.fchannelUrl = fchannelUrl;
	}

	public String getFchannelUser() {
		return fchannelUser;
	}

	public void setFchannelUser(String fchannelUser) {
		this.fchannelUser = fchannelUser;
	}

	public String getFchannelPath() {
		return fchannelPath;
	}

	public void setFchannelPath(String fchannelPath) {
		this.fchannelPath = fchannelPath;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
