/*
 * Describes a stored file as a serializable bean extending AnyFieldsDomain. It holds metadata such
 * as name, owner, types, sort and root path, plus the raw bytes in fileContext and a tenant code,
 * each behind a plain getter and setter.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 文件
 */
public class FmFileDomainBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2332299525376234053L;

	private Integer fileId;
	private String fileName;
	private String fileOwner;
	private String fileType;
	private String fileCtype;
	private String fileSort;
	private String rootPath;
	/**
	 * Serialized with the bean, so large contents make every serialized copy just as large.
	 */
	private byte[] fileContext;
	private String tenantCode;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileOwner() {
		return fileOwner;
	}

	public void setFileOwner(String fileOwner) {
		this.fileOwner = fileOwner;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileCtype() {
		return fileCtype;
	}

	public void setFileCtype(String fileCtype) {
		this.fileCtype = fileCtype;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	/**
	 * Returns the held array itself; changes the caller makes to it alter this bean's content.
	 */
	public byte[] getFileContext() {
		return fileContext;
	}

	/**
	 * Keeps the caller's array reference without copying, so later writes to that array show up
	 * here.
	 */
	public void setFileContext(byte[] fileContext) {
		this.fileContext = fileContext;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
