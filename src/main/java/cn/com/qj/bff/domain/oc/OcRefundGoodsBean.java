/*
 * Describes one goods line of a refund: the refund, order and order line it belongs to, the
 * quantity and weight first chosen, the quantity, weight, unit price and amount being returned, an
 * exchange type, and several article-number forms. All accessors are plain field reads and writes
 * with no arithmetic, so refundGoodsAmt is never computed from refundGoodsPrice and refundGoodsNum
 * here; whoever fills the bean must keep them consistent.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcRefundGoodsBean extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version id; a negative long is as valid as any other, and changing it
	 * breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -3786909536856297370L;
	@ColumnName(value="退款单号")
	private String refundCode;
	@ColumnName(value="订单号")
	private String contractBillcode;
	@ColumnName(value="商品单号")
	private String contractGoodsCode;
	/**
	 * goodsCamount and goodsCweight hold the originally chosen quantity and weight, while the
	 * refund fields below hold what is returned; no check keeps the returned values at or below
	 * these.
	 */
	@ColumnName(value="选购数量")
	private BigDecimal goodsCamount;
	@ColumnName(value="选购重量")
	private BigDecimal goodsCweight;
	/**
	 * For example, a unit price of 12.50 and a quantity of 2 would pair with an amount of 25.00,
	 * but the bean stores each value exactly as given.
	 */
	@ColumnName(value="退金额")
	private BigDecimal refundGoodsAmt;
	@ColumnName(value="退单价")
	private BigDecimal refundGoodsPrice;
	@ColumnName(value="退重量")
	private BigDecimal refundGoodsWeight;
	@ColumnName(value="退数量")
	private BigDecimal refundGoodsNum;
	/**
	 * Labelled as the exchange type; its allowed values are not defined in this class and it may
	 * be null.
	 */
	@ColumnName(value="换货类型")
	private Integer refundGoodsType;
	@ColumnName(value="老商品code")
	private String refundGoodsOldcode;
	/**
	 * Four article numbers, with skuShowno and goodsShowno labelled as the displayed forms; all
	 * four are independent fields.
	 */
	@ColumnName(value="货号")
	private String skuNo;
	@ColumnName(value="货号/商品编码")
	private String goodsNo;
	@ColumnName(value="显示货号")
	private String skuShowno;
	@ColumnName(value="显示货号/商品编码")
	private String goodsShowno;
	/**
	 * Per-line settlement amount, carrying the same label as contractMoney on OcRefundBean; no sum
	 * across lines is kept here.
	 */
	@ColumnName(value="退款结算金额")
	private BigDecimal contractGoodsMoney;
	
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public String getSkuShowno() {
		return skuShowno;
	}
	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}
	public String getGoodsShowno() {
		return goodsShowno;
	}
	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}
	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}
	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}
	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}
	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}
	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}
	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}
	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}
	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}
	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}
	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}
	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}
	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}
	public String getRefundCode() {
		return refundCode;
	}
	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}
	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}
}
