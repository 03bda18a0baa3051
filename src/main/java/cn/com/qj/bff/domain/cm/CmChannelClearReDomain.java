/*
 * Channel clearing record: named properties bind to the fields below, and other properties land in
 * the inherited field map and are written back out unchanged.
 */
package cn.com.qj.bff.domain.cm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 渠道清算
 */
public class CmChannelClearReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4554840625484642766L;

	/**
	 * Boxed so a missing id stays null rather than 0.
	 */
	private Integer channelClearId;
	private String channelClearSeqno;
	private String fchannelCode;
	/**
	 * BigDecimal keeps the amount exact instead of rounding it as a double would.
	 */
	private BigDecimal orderAmount;
	/**
	 * Parsed and written in whatever date format the Jackson mapper is set to use.
	 */
	private Date gmtCreate;
	private String tenantCode;

	public Integer getChannelClearId() {
		return channelClearId;
	}

	public void setChannelClearId(Integer channelClearId) {
		this.channelClearId = channelClearId;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
