/*
 * Extends FmFileDomainBean with one String, fileUrl, set and read directly; all inherited file
 * fields stay unchanged.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

/**
 * 文件(返回)
 */
public class FmFileReDomainBean extends FmFileDomainBean implements Serializable {

	private static final long serialVersionUID = 3677748315787599512L;

	private String fileUrl;

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

}
