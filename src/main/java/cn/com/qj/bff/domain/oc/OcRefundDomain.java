/*
 * Holds one return order (退货单) as a mutable bean: each private field has a public getter and
 * setter, and three child lists hold goods lines, files and settlement records. No method
 * computes, validates or converts anything. Each setter stores its argument as given, null
 * included, and each getter returns the stored value or reference unchanged, so calls can come in
 * any order. Most fields carry a @ColumnName label. The fields without one include refundType,
 * contractPaymoney, the package fields, refundEx, refundMeo, addressCode, the two contract refund
 * totals, refundCtrlSeqno, externalSysStatus and the child lists.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 退货单
 */
public class OcRefundDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serial version for Java serialization. If this value changes, instances serialized
	 * under the old value fail to deserialize with an InvalidClassException. Adding or removing
	 * fields while keeping the same value is tolerated by default serialization.
	 */
	private static final long serialVersionUID = -6449454444242952252L;

	/** 自增列 **/
	@ColumnName("自增列")
    private Integer refundId;
	
	/** 退货单据号 **/
	@ColumnName("退货单据号")
    private String refundCode;
	
	/** 关联退单单据号 **/
	@ColumnName("关联退单单据号")
	private String refundNcode;
	
	/** 关联退单单据号 **/
	@ColumnName("关联退单单据号")
	private String refundOcode;
	
	/**退货单类型，退货单/换货单**/
	private String refundType;
	
    /** 退款金额 **/
	@ColumnName("退款金额")
    private BigDecimal refundMoney;
	
	/** 退会优惠金额 **/
	@ColumnName("退会优惠金额")
	private BigDecimal refundPmmoney;
	
	/** 发起方0用户1平台2商家 **/
	@ColumnName("发起方0用户1平台2商家")
	private String refundUsertype;
	
	/** 渠道代码 **/
	@ColumnName("渠道代码")
    private String channelCode;
	
	/** 渠道名称 **/
	@ColumnName("渠道名称")
	private String channelName;
	
	/** 原合同单据号 **/
	@ColumnName("原合同单据号")
	private String contractBillcode;
	
	/** 关联单据号 **/
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	/** 关联订单批次 **/
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	
	/** 会员代码 **/
	@ColumnName("会员代码")
	private String memberCode;
	
	/** 物权用户代码 **/
	@ColumnName("物权用户代码")
    private String memberMcode;
	
	/** 物权用户名称 **/
	@ColumnName("物权用户名称")
	private String memberMname;
	
	/** 会员名称 **/
	@ColumnName("会员名称")
    private String memberName;
	
	/** 买家代码 **/
	@ColumnName("买家代码")
	private String memberBcode;
	
	/** 买家名称 **/
	@ColumnName("买家名称")
	private String memberBname;
	
	/** 买家代码 **/
	@ColumnName("买家代码")
	private String memberCcode;
	
	/** 买家名称 **/
	@ColumnName("买家名称")
	private String memberCname;
	
	/** 原订单交易编号 **/
	@ColumnName("原订单交易编号")
	private String ptradeSeqno;
	
	/** 原订单批次 **/
	@ColumnName("原订单批次")
	private String contractBbillcode;

	/** 订单类型 **/
	@ColumnName("订单类型")
	private String contractType;
	/** 订单类型属性(引合同、发货/中转) **/
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	
	/** 付款方式：场内、场外，即线上、线下  **/
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	/** 提货方式 **/
	@ColumnName("提货方式")
	private String contractPumode;
	
	/** 数量 **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	/** 重量 **/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	/** 最终销售含税金额 **/
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	
	/** 付款金额 **/
	private BigDecimal contractPaymoney;
	
	/** 币种 **/
	@ColumnName("币种")
	private String ddTypeCurrency;
	
	/** 合同备注 **/
	@ColumnName("合同备注")
	private String contractRemark;
	
	/** 物流费用 **/
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	
	/** 三方状态 **/
	@ColumnName("三方状态")
	private String dataStatestr;
	
	/** 外部业务状态 **/
	@ColumnName("外部业务状态")
	private Integer dataOpnextbillstate;//"外部状态"
	
	/** appcode **/
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * Tenant code, labeled 租户ID. It is a plain String with no check here, so any scoping by tenant
	 * depends on the code that fills and reads it.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**利用包装搭配模式[0：标准套餐1:自选商品]**/
	private String packageMode;
	/**利用包装代码**/
	private String packageBillno;
	/**利用包装名称**/
	private String packageName;
	/**返件人手机**/
	@ColumnName("返件人手机")
	private String refundReceiptPhone;
	/**返件地址**/
	@ColumnName("返件地址")
	private String refundReceiptArrdess;
	/**返件人**/
	@ColumnName("返件人")
	private String refundReceiptMem;
	
	/**
	 * Pickup postal code, labeled 取件邮编. It is kept as a String rather than a number, so a code
	 * with leading zeros keeps them.
	 */
	@ColumnName("取件邮编")
	private String refundZip;
	
	/**
	 * Package description, labeled 包装描述. Nothing here ties it to the refundPake flag below, so a
	 * description can be present while the flag says "0", or the reverse.
	 */
	@ColumnName("包装描述")
    private String refundPakedes;
	
	/**是否包装0没有1有**/
	@ColumnName("是否包装0没有1有")
	private String 	refundPake;
	
	/** 取件EAIL **/
	@ColumnName("取件EAIL")
    private String refundEmail;
	
	/** 取件电话 **/
	@ColumnName("取件电话")
	private String refundTel;
	
	/** 取件手机号码 **/
	@ColumnName("取件手机号码")
	private String refundPhone;
	
	/** 取件地址 **/
	@ColumnName("取件地址")
	private String refundArrdess;
	
	/** 取件地址CODE用/分割 **/
	@ColumnName("取件地址CODE用/分割")
	private String refundArrdesscode;	
		
	/** 取件人 **/
	@ColumnName("取件人")
	private String refundMem;	
	
	/** 收货人 **/
	@ColumnName("收货人")
	private String goodsReceiptMem;
	
	/**收货地址**/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	/**收货人手机号**/
	@ColumnName("收货人手机号")
	private String goodsReceiptPhone;
	
	/**返现金额**/
	@ColumnName("返现金额")
	private BigDecimal cashback;
	
	/**发起时间**/
	@ColumnName("发起时间")
	private Date refundCreate;
	/**支付渠道**/
	@ColumnName("支付渠道")
	private String fchannelCode;
	/**支付渠道名称*/
	@ColumnName("支付渠道名称")
	private String faccountName;
	
	/**退货申请说明**/
	private String refundEx;
	
	/*
	 * 包裹代码
	 */
	@ColumnName("包裹代码")	
	private String packageCode;
	/**
	 * 退货单备注
	 */
	private String refundMeo;
	/** 收货地址ID**/
	private String addressCode;
	/** 原合同状态 **/
	@ColumnName("原合同状态")
    private Integer contractState;
	/** 审核时长(秒) **/
	@ColumnName("审核时长(秒)")
	private Integer refundInvstate;
	/** 外系统创建时间 **/
	@ColumnName("外系统创建时间")
    private Date refundDate;
    /** 主币种 **/
	@ColumnName("主币种")
	private String pricesetCurrency;
	/** 辅币种 **/
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	/** 审核时间 **/
	@ColumnName("审核时间")
	private Date refundAudate;
	
	/**审核理由**/
	@ColumnName("审核理由")
	private String refundUex;
	
	/**审核操作员代码**/
	@ColumnName("审核操作员代码")
	private String refundUcode;
	/**审核操作员名称**/
	@ColumnName("审核操作员名称")
	private String refundUname;
	/** 退货类别 **/
	@ColumnName("退货类别")
	private String refundClass;
	/**
	 * Pickup mode for the return, labeled 退货提货方式. It is separate from contractPumode of the
	 * original order, and neither value is checked against a code list here.
	 */
	@ColumnName("退货提货方式")
	private String refundPumode;
	
	/** 团长代码 **/
	@ColumnName("团长代码")
	private String memberGcode;
	/** 团长名称 **/
	@ColumnName("团长名称")
	private String memberGname;
	
	/**
	 * Carries the same label, 关联订单批次, as contractNbbillcode. The two are distinct fields with
	 * their own accessors, so code that reads them must go by field name, not by label.
	 */
	@ColumnName("关联订单批次")
	private String contractObillcode;
	
	/** 退款申请金额 **/
	@ColumnName("退款申请金额")
	private BigDecimal refundAmoney;
	
	/** 实际退款金额 **/
	@ColumnName("实际退款金额")
	private BigDecimal refundUmoney;//实退货金额，生效金额
	
	/**
	 * Refunded member discount, labeled 退款优惠金额. This is separate from refundPmmoney (退会优惠金额),
	 * which has its own accessors, and no code here keeps the two equal.
	 */
	@ColumnName("退款优惠金额")
	private BigDecimal refundPmoney;//退会员优惠金额
	
	/**
	 * Refunded payment-method discount, labeled 退款支付优惠金额. No arithmetic here links it to
	 * refundUmoney, refundAmoney or refundMoney; each amount is set on its own.
	 */
	@ColumnName("退款支付优惠金额")
	private BigDecimal refundPaypmoney;//退支付方式优惠金额
	
	/** 资源类别 **/
	@ColumnName("资源类别")
	private String goodsClass;
	
	/** 客户代码 **/
	@ColumnName("客户代码")
	private String custrelCode;
	
	/** 公司代码 **/
	@ColumnName("公司代码")
	private String companyCode;
	
	/** 公司简称 **/
	@ColumnName("公司简称")
	private String companyShortname;
	
	/** 部门代码 **/
	@ColumnName("部门代码")
	private String departCode;
	
	/** 部门简称 **/
	@ColumnName("部门简称")
	private String departShortname;
	
	/** 员工代码 **/
	@ColumnName("员工代码")
	private String employeeCode;
	
	/** 员工名称 **/
	@ColumnName("员工名称")
	private String employeeName;
		
	/**
	 * Returned quantity, labeled 退数量. As a BigDecimal it can hold fractional amounts. It is not
	 * compared here with contractGoodsSendnum1, so a value above the shipped quantity is still
	 * stored.
	 */
	@ColumnName("退数量")
	private BigDecimal refundGoodsNum1;
	/** 备注 **/
	@ColumnName("备注")
	private String memo;
	/**
	 * 发货数量
	 */
	@ColumnName("发货数量")
	private BigDecimal contractGoodsSendnum1;
	
	/**
	 * 最终退货金额
	 */
	private BigDecimal contractRefundMoney;
	
	/**
	 * 最终退货金额合计
	 */
	BigDecimal contractRefundMoneySum;
	
	/**
	 * Control sequence number with neither a label nor a Javadoc. It is stored and returned as a
	 * plain String.
	 */
	private String refundCtrlSeqno;
	
	/**
	 * memo (备注) is one of four free-text fields, alongside refundMeo, refundEx and contractRemark.
	 * Each has its own accessors and none is copied into another.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
    /**
     * BigDecimal is immutable, so returning the stored reference gives callers no way to change
     * this field's value.
     */
    public BigDecimal getRefundGoodsNum1() {
		return refundGoodsNum1;
	}

	public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
		this.refundGoodsNum1 = refundGoodsNum1;
	}

    public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
	}

	public BigDecimal getContractRefundMoney() {
		return contractRefundMoney;
	}

	public void setContractRefundMoney(BigDecimal contractRefundMoney) {
		this.contractRefundMoney = contractRefundMoney;
	}

	/**
	 * The field behind this getter has package-level access, so classes in the same package can
	 * also read or write it directly without this pair. It is not summed from the goods lines
	 * here.
	 */
	public BigDecimal getContractRefundMoneySum() {
		return contractRefundMoneySum;
	}

	public void setContractRefundMoneySum(BigDecimal contractRefundMoneySum) {
		this.contractRefundMoneySum = contractRefundMoneySum;
	}

	/**
	 * Auto-increment id, labeled 自增列, held as an Integer that stays null until set. Unboxing it to
	 * int before it is set throws NullPointerException.
	 */
	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

    public String getRefundCode() {
        return this.refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }
    
    /**
     * refundNcode and refundOcode both carry the label 关联退单单据号. Only the field and accessor names
     * tell them apart.
     */
    public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundOcode() {
		return refundOcode;
	}

	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}

	/**
	 * The field's comment names two kinds, 退货单 and 换货单. The value is a free String and is not
	 * checked against them.
	 */
	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	/**
	 * refundMoney (退款金额) stands beside refundAmoney, refundUmoney, refundPmoney, refundPmmoney and
	 * refundPaypmoney. No method here relates any of these to another.
	 */
	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}
	public BigDecimal getRefundPmmoney() {
		return refundPmmoney;
	}

	public void setRefundPmmoney(BigDecimal refundPmmoney) {
		this.refundPmmoney = refundPmmoney;
	}

	/**
	 * The initiator code is kept as a String per its label: 0 user, 1 platform, 2 merchant.
	 * Callers must compare text such as "1" with equals, not numbers, and an unlisted value is
	 * stored as given.
	 */
	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
	}

	public String getChannelCode() {
      return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractBillcode() {
        return this.contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }
    
    public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
        return this.contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

	/**
	 * memberCode and memberName form one code-and-name pair. The M, B, C and G member pairs are
	 * each set separately, and nothing keeps a code and its name in step.
	 */
	public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * memberBcode and memberCcode both carry the label 买家代码, and their name fields share 买家名称. The
     * labels alone do not tell the pairs apart.
     */
    public String getMemberBcode() {
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return this.memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
    
    public String getMemberCcode() {
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }
    public String getMemberCname() {
        return this.memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getPtradeSeqno() {
        return this.ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }
    public String getContractBbillcode() {
        return this.contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
        return this.contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }
    
	public String getContractPmode() {
        return this.contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractPumode() {
        return this.contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    /**
     * The quantity is a BigDecimal, so its scale is kept as set; for example, 2 and 2.00 compare
     * equal with compareTo but not with equals.
     */
    public BigDecimal getGoodsNum() {
        return this.goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
    
    public BigDecimal getGoodsWeight() {
        return this.goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
    /**
     * contractMoney (最终销售含税金额) has a label, while contractPaymoney (付款金额) has none. Each is set
     * independently, and neither is computed from the other.
     */
    public BigDecimal getContractMoney() {
        return this.contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    
    public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	/**
	 * ddTypeCurrency (币种) stands beside pricesetCurrency (主币种) and pricesetCurrency1 (辅币种). No
	 * code here converts between them or fills one from another.
	 */
	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractRemark() {
        return this.contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }
    

    public BigDecimal getGoodsLogmoney() {
        return this.goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

	/**
	 * dataStatestr is a String third-party status. dataOpnextbillstate is an Integer external
	 * state, and externalSysStatus is a separate String used for queries. All three are set on
	 * their own.
	 */
	public String getDataStatestr() {
        return this.dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }
    public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}
	
	
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**利用包装搭配模式[0：标准套餐1:自选商品]**/
	public String getPackageMode() {
		return packageMode;
	}

	/**
	 * Per its Javadoc, 0 means standard set and 1 means self-chosen goods. The setter does not
	 * enforce these, so any text is stored.
	 */
	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
	/**利用包装代码**/
	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
	/**利用包装名称**/
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**返件人手机**/
	public String getRefundReceiptPhone() {
		return refundReceiptPhone;
	}

	/**
	 * The return-receipt contact fields (refundReceiptPhone, refundReceiptArrdess,
	 * refundReceiptMem) form a group separate from the pickup contact fields (refundPhone,
	 * refundArrdess, refundMem). Filling one group leaves the other untouched.
	 */
	public void setRefundReceiptPhone(String refundReceiptPhone) {
		this.refundReceiptPhone = refundReceiptPhone;
	}
	/**返件地址**/
	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}

	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}
	/**返件人**/
	public String getRefundReceiptMem() {
		return refundReceiptMem;
	}

	public void setRefundReceiptMem(String refundReceiptMem) {
		this.refundReceiptMem = refundReceiptMem;
	}
	/**取件邮编**/
	public String getRefundZip() {
		return refundZip;
	}

	public void setRefundZip(String refundZip) {
		this.refundZip = refundZip;
	}

	/**包装描述**/
	public String getRefundPakedes() {
		return refundPakedes;
	}

	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}
	/**是否包装**/
	public String getRefundPake() {
		return refundPake;
	}

	/**
	 * The flag is a String, "0" for no packaging and "1" for packaging per its label. Other values
	 * are accepted unchanged.
	 */
	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}

	/** 取件EAIL **/
	public String getRefundEmail() {
		return refundEmail;
	}

	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}

	/** 取件电话 **/
	public String getRefundTel() {
		return refundTel;
	}

	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}

	/** 取件手机号码 **/
	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	/** 取件地址 **/
	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}
	/** 取件地址CODE用/分割 **/
	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}

	/**
	 * Stores the whole slash-joined address code string. Splitting it into parts is left to
	 * callers, and a value without any "/" is stored the same way.
	 */
	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}
	/** 取件人 **/
	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}
	/** 收货人 **/
	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}
	/**收货地址**/
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
	/**收货人手机号**/
	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	/**返现金额**/
	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	/**发起时间**/	
	public Date getRefundCreate() {
		return refundCreate;
	}

	/**
	 * java.util.Date is mutable, and this setter keeps the caller's object. Later changes the
	 * caller makes to that Date show through getRefundCreate, and the getter hands out the same
	 * object.
	 */
	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}
	/**支付渠道**/	
	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	/**支付渠道名称*/
	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}
	
	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}
	/** 原合同状态 **/
	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}
	
	/**
	 * Returns the control sequence number exactly as stored, or null if it was never set.
	 */
	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	/** 审核时长(秒) **/
	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	/**
	 * Per the field label, the value is an audit duration in seconds, held as an Integer. For
	 * example, an audit taking two minutes would be stored as 120; nothing here computes it from
	 * refundCreate or refundAudate.
	 */
	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}
	/** 外系统创建时间 **/
	public Date getRefundDate() {
		return refundDate;
	}

	/**
	 * refundDate (外系统创建时间), refundCreate (发起时间) and refundAudate (审核时间) are three independent
	 * Dates. No ordering between them is checked.
	 */
	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}
    /** 主币种 **/
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
	/** 辅币种 **/
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public Date getRefundAudate() {
		return refundAudate;
	}

	public void setRefundAudate(Date refundAudate) {
		this.refundAudate = refundAudate;
	}
	/**审核理由**/
    public String getRefundUex() {
		return refundUex;
	}

	/**
	 * The audit reason, operator code and operator name are set one by one. Nothing requires them
	 * to be set together with refundAudate.
	 */
	public void setRefundUex(String refundUex) {
		this.refundUex = refundUex;
	}
	/**审核操作员代码**/
	public String getRefundUcode() {
		return refundUcode;
	}

	public void setRefundUcode(String refundUcode) {
		this.refundUcode = refundUcode;
	}

	/**审核操作员名称**/
	public String getRefundUname() {
		return refundUname;
	}

	public void setRefundUname(String refundUname) {
		this.refundUname = refundUname;
	}
	/** 退货类别 **/
	public String getRefundClass() {
		return refundClass;
	}

	public void setRefundClass(String refundClass) {
		this.refundClass = refundClass;
	}
	
	public String getRefundPumode() {
		return refundPumode;
	}

	public void setRefundPumode(String refundPumode) {
		this.refundPumode = refundPumode;
	}
	
	/** 团长代码 **/
	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}
    /** 团长名称 **/
	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}
	
	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	/**
	 * refundAmoney is the requested refund, and refundUmoney is the actual, effective refund. No
	 * check here keeps the actual amount at or below the requested one.
	 */
	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}
	
	public BigDecimal getRefundUmoney() {
		return refundUmoney;
	}

	public void setRefundUmoney(BigDecimal refundUmoney) {
		this.refundUmoney = refundUmoney;
	}
	public BigDecimal getRefundPmoney() {
		return refundPmoney;
	}

	public void setRefundPmoney(BigDecimal refundPmoney) {
		this.refundPmoney = refundPmoney;
	}

	public BigDecimal getRefundPaypmoney() {
		return refundPaypmoney;
	}

	public void setRefundPaypmoney(BigDecimal refundPaypmoney) {
		this.refundPaypmoney = refundPaypmoney;
	}
	/** 资源类别 **/
	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	
    /**
     * custrelCode, companyCode, departCode and employeeCode each have their own setter. A code and
     * its short name or name are not kept in step.
     */
    public String getCustrelCode() {
        return this.custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }
    
    public String getCompanyCode() {
	    return companyCode;
    }

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	public String getCompanyShortname() {
		return companyShortname;
	}
	
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
	
	public String getDepartCode() {
		return departCode;
	}
	
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	
	public String getDepartShortname() {
		return departShortname;
	}
	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	
	/** 商品信息列表 **/
	 private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	 private List<OcRefundFileDomain> ocRefundFileDomainList;
	    
   
    	/**
    	 * Returns the stored list itself, or null if no list was set. A caller that adds to or
    	 * removes from it changes this object's list.
    	 */
    	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

		/**
		 * Keeps the caller's list by reference without copying it, so later changes to that list
		 * show through the getter. Passing null clears it.
		 */
		public void setOcRefundGoodsDomainList(
				List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
			this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
		}

		public List<OcRefundFileDomain> getOcRefundFileDomainList() {
			return ocRefundFileDomainList;
		}

		/**
		 * Stores the file list by reference, just as the goods list setter does; null is accepted.
		 */
		public void setOcRefundFileDomainList(
				List<OcRefundFileDomain> ocRefundFileDomainList) {
			this.ocRefundFileDomainList = ocRefundFileDomainList;
		}
	 /**
     * 三方退货单状态，条件查询使用
     */
    private String externalSysStatus;
    /**
     * 退货结算单
     */
    private List<OcRefundSettlDomain> ocRefundSettlDomainList;
    /**
     * Per the field's Javadoc, this status is used as a query condition. It is stored and returned
     * like the other fields, with no link to dataStatestr or dataOpnextbillstate.
     */
    public String getExternalSysStatus() {
		return externalSysStatus;
	}

	public void setExternalSysStatus(String externalSysStatus) {
		this.externalSysStatus = externalSysStatus;
	}

	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	/**
	 * Settlement records for the return are kept by reference, and null is accepted. Nothing here
	 * checks their amounts against refundUmoney or the other refund amounts.
	 */
	public void setOcRefundSettlDomainList(
			List<OcRefundSettlDomain> ocRefundSettlDomainList) {
		this.ocRefundSettlDomainList = ocRefundSettlDomainList;
	}
}
