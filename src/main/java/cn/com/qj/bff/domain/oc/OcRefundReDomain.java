/*
 * Extends the refund domain with creation and change times, a memo and state, ERP reference data,
 * refund count and money totals, user codes, and nested lists of contract goods, refund goods,
 * files, contract items and further records of this same type. It is a plain holder: every
 * accessor reads or assigns a field with no logic, and lists are kept by reference, so callers
 * share them.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {
	private static final long serialVersionUID = -8797380129865798790L;
	
	/**
	 * java.util.Date is mutable and is kept by reference, so altering a Date after setting it also
	 * changes this bean's value.
	 */
	@ColumnName(value="创建时间")
	private Date gmtCreate;
	
	@ColumnName(value="修改时间")
	private Date gmtModified;
	
	/**
	 * getMemo and setMemo override the parent's, so memo read or written through an OcRefundDomain
	 * reference to this object goes to this field.
	 */
	@ColumnName(value="备注")
	private String memo;
	
	@ColumnName(value="状态")
	private Integer dataState;
	
	/**
	 * Package-private, like the BigDecimal totals below, so same-package code can reach them
	 * without the accessors.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	List<OcContractGoodsDomain> goodsList;
	/**
	 * A list of this same type, letting refund records nest; each element may hold its own list,
	 * with no depth limit here.
	 */
	List<OcRefundReDomain> ocRefundReDomainList;
    private String erpCode;
    /**
     * erpDate is a String rather than a Date, so its format is whatever the caller stored; nothing
     * here parses it.
     */
    private String erpDate;
    private BigDecimal erpAmt;
    
    private List<OcRefundGoodsDomain> ocRefundGoodsList;
    private List<OcRefundFileDomain> ocRefundFileList;
    /**
     * Two pairs of count and money totals; the suffixed pair is a separate set, and nothing here
     * derives either pair from the other or from the goods lists.
     */
    BigDecimal  contractRefundNum;
    BigDecimal contractRefundNumMoney;
    BigDecimal  contractRefundNum1;
    BigDecimal contractRefundNumMoney1;
    
    /**
     * Two unlabelled user codes, stored as given with no check between them.
     */
    private String userinfoOcode;
	private String userinfoOtype;
	
	public List<OcRefundReDomain> getOcRefundReDomainList() {
		return ocRefundReDomainList;
	}
	public void setOcRefundReDomainList(List<OcRefundReDomain> ocRefundReDomainList) {
		this.ocRefundReDomainList = ocRefundReDomainList;
	}
	
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}
	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}
	public String getErpCode() {
		return erpCode;
	}
	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}
	public String getErpDate() {
		return erpDate;
	}
	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}
	public BigDecimal getErpAmt() {
		return erpAmt;
	}
	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}
	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}
	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
	public List<OcRefundFileDomain> getOcRefundFileList() {
		return ocRefundFileList;
	}
	public void setOcRefundFileList(List<OcRefundFileDomain> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public Date getGmtModified() {
		return gmtModified;
	}
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	/**
	 * Returns this class's own memo field, not any value the parent holds.
	 */
	@Override
	public String getMemo() {
		return memo;
	}
	
	@Override
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	
	
	
	
	public BigDecimal getContractRefundNum() {
		return contractRefundNum;
	}
	public void setContractRefundNum(BigDecimal contractRefundNum) {
		this.contractRefundNum = contractRefundNum;
	}
	public BigDecimal getContractRefundNumMoney() {
		return contractRefundNumMoney;
	}
	public void setContractRefundNumMoney(BigDecimal contractRefundNumMoney) {
		this.contractRefundNumMoney = contractRefundNumMoney;
	}
	public BigDecimal getContractRefundNum1() {
		return contractRefundNum1;
	}
	public void setContractRefundNum1(BigDecimal contractRefundNum1) {
		this.contractRefundNum1 = contractRefundNum1;
	}
	
	public BigDecimal getContractRefundNumMoney1() {
		return contractRefundNumMoney1;
	}
	public void setContractRefundNumMoney1(BigDecimal contractRefundNumMoney1) {
		this.contractRefundNumMoney1 = contractRefundNumMoney1;
	}
	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	public String getUserinfoOtype() {
		return userinfoOtype;
	}
	public void setUserinfoOtype(String userinfoOtype) {
		this.userinfoOtype = userinfoOtype;
	}

	
}
