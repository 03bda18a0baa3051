/*
 * Uniform response envelope holding a status code, a message, an optional error code and payload,
 * and a success flag that only the two- and three-argument constructors derive from the status
 * code.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

/**
 * 接口统一返回对象
 */
public class HtmlJsonReBean implements Serializable {

	private static final long serialVersionUID = 3213438146239874231L;

	public static final String SUCCESSCODE = "success";

	public static final String ERRORCODE = "error";

	/** 返回码 success/error **/
	private String sysRecode = SUCCESSCODE;
	/** 错误码 **/
	private String errorCode;
	/** 返回信息 **/
	private String msg = SUCCESSCODE;
	/** 返回数据 **/
	private Object dataObj;
	/**
	 * Defaults to true, so the no-argument and data-only constructors report success.
	 */
	private boolean success = true;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String sysRecode, String msg) {
		this.sysRecode = sysRecode;
		this.msg = msg;
		// Any code other than exactly "success", null included, gives false; for example ("error",
		// "bad input") yields success false and errorCode "error".
		this.success = SUCCESSCODE.equals(sysRecode);
		if (!this.success) {
			this.errorCode = sysRecode;
		}
	}

	public HtmlJsonReBean(String sysRecode, String msg, Object dataObj) {
		this(sysRecode, msg);
		this.dataObj = dataObj;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	/**
	 * Does not touch success or errorCode, so callers must set those themselves to keep the three
	 * consistent.
	 */
	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
