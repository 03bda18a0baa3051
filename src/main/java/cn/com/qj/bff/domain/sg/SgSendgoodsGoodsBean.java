/*
 * Holds one goods line of a send-goods bill as submitted from a page. It carries four properties:
 * the contract goods code and contract bill code the line refers to, and a quantity and a weight
 * as BigDecimal. The class adds no logic, and each property is a plain field behind a getter and
 * setter pair, alongside whatever AnyFieldsDomain supplies.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货单商品（页面提交）
 */
public class SgSendgoodsGoodsBean extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 4480758785294430638L;

	private String contractGoodsCode;
	private String contractBillcode;
	/**
	 * BigDecimal keeps decimal quantities exact; an unset value reads as null, not zero.
	 */
	private BigDecimal sendgoodsGoodsCamount;
	private BigDecimal sendgoodsGoodsCweight;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

}
