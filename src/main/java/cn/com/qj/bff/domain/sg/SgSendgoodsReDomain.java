/*
 * Response form of a send-goods bill. It extends SgSendgoodsDomain and attaches five lists of
 * related records: goods lines and log entries, plus RebUpointsReDomain, CrpUrechargeReDomain and
 * VdFaccountInfo entries from other packages. Each setter stores the list it is given and each
 * getter returns that same list, so changes a caller makes to either list show in this object. An
 * unset list reads as null, not as an empty list.
 */
package cn.com.qj.bff.domain.sg;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 发货单（返回）
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	/**
	 * Own serialization version, separate from the one SgSendgoodsDomain declares.
	 */
	private static final long serialVersionUID = 3803198261367512924L;

	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;
	/**
	 * The field and accessors say LogDomain but the elements are SgSendgoodsLogReDomain; the bean
	 * property derived from the getter is sgSendgoodsLogDomainList, so renaming the accessors
	 * changes the property name.
	 */
	private List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList;
	private List<RebUpointsReDomain> rebUpointsReDomainList;
	private List<CrpUrechargeReDomain> crpUrechargeReDomainList;
	private List<VdFaccountInfo> vdFaccountInfoList;

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}

	public List<SgSendgoodsLogReDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	public List<RebUpointsReDomain> getRebUpointsReDomainList() {
		return rebUpointsReDomainList;
	}

	public void setRebUpointsReDomainList(List<RebUpointsReDomain> rebUpointsReDomainList) {
		this.rebUpointsReDomainList = rebUpointsReDomainList;
	}

	public List<CrpUrechargeReDomain> getCrpUrechargeReDomainList() {
		return crpUrechargeReDomainList;
	}

	public void setCrpUrechargeReDomainList(List<CrpUrechargeReDomain> crpUrechargeReDomainList) {
		this.crpUrechargeReDomainList = crpUrechargeReDomainList;
	}

	public List<VdFaccountInfo> getVdFaccountInfoList() {
		return vdFaccountInfoList;
	}

	public void setVdFaccountInfoList(List<VdFaccountInfo> vdFaccountInfoList) {
		this.vdFaccountInfoList = vdFaccountInfoList;
	}

}
