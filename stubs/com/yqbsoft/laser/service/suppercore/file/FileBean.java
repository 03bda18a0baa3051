/*
 * Stand-in for the laser library's FileBean (com.yqbsoft.laser), which can't be had:
 * one file handed to the file service (fm.file.saveFile), its content Base64 encoded.
 */
package com.yqbsoft.laser.service.suppercore.file;

import java.io.Serializable;

public class FileBean implements Serializable {

	private static final long serialVersionUID = 2876519478312630045L;

	/** the content, Base64 encoded **/
	private byte[] bytes;
	private String fileType;
	private String originalFilename;
	private Long size;

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}
}
