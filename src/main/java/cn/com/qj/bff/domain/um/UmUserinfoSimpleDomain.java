/*
 * Carries a short set of store attributes keyed by a user info code, all kept as plain strings
 * with getters and setters and no checks or conversions. Fee and opening and closing time values
 * are therefore held exactly as text, and any parsing or arithmetic is done wherever they are
 * read.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 店铺(简要)
 */
public class UmUserinfoSimpleDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2866477376919459058L;

	/**
	 * Links these store attributes to one user info record; the class never checks that it is set.
	 */
	private String userinfoCode;
	private String storeMapLocation;
	private String storeDistribution;
	private String storeOpenTime;
	private String storeCloseTime;
	/**
	 * Held as a String, not a number, so an empty or malformed amount is kept here unchanged.
	 */
	private String packingFee;
	private String transportFree;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getStoreMapLocation() {
		return storeMapLocation;
	}

	public void setStoreMapLocation(String storeMapLocation) {
		this.storeMapLocation = storeMapLocation;
	}

	public String getStoreDistribution() {
		return storeDistribution;
	}

	public void setStoreDistribution(String storeDistribution) {
		this.storeDistribution = storeDistribution;
	}

	public String getStoreOpenTime() {
		return storeOpenTime;
	}

	public void setStoreOpenTime(String storeOpenTime) {
		this.storeOpenTime = storeOpenTime;
	}

	public String getStoreCloseTime() {
		return storeCloseTime;
	}

	public void setStoreCloseTime(String storeCloseTime) {
		this.storeCloseTime = storeCloseTime;
	}

	public String getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(String packingFee) {
		this.packingFee = packingFee;
	}

	public String getTransportFree() {
		return transportFree;
	}

	public void setTransportFree(String transportFree) {
		this.transportFree = transportFree;
	}

}
