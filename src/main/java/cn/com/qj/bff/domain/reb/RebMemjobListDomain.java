/*
 * Holds one rebate detail record as a plain data carrier: a job side (memjob code, name, type,
 * period and statistics settings), a detail side (detail code, name, task amounts, completion
 * rate, settlement ratio and rebate amounts), the member and channel it belongs to, audit data and
 * payment channel data. Each field has a getter and a setter that read or write it directly, with
 * no checks, conversion or defaults. Every field is an object type, so a new instance has all of
 * them null, and numeric fields are never 0 unless a caller sets them. It extends BaseDomain and
 * implements Serializable.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 返利细则对象 RebMemjobListDomain
 */
public class RebMemjobListDomain extends BaseDomain implements Serializable {
 
	
    private Integer memjobListId;
    
    @ColumnName("代码")
    private String memjobListCode;
    
    @ColumnName("明细名称")
    private String memjobListName;
    
    @ColumnName("代码")
    private String memjobCode;
    
    /**
     * The type is kept as a String, so the codes named in the label must be compared as text, for
     * example "1".equals(getMemjobType()), not as numbers.
     */
    @ColumnName("类型0营销积分（用于发放）1返现（现金可消费）")
    private String memjobType;
    
    @ColumnName("名称")
    private String memjobName;
    
    @ColumnName("用户代码")
    private String memberCode;
    
    @ColumnName("用户名称")
    private String memberName;
    
    @ColumnName("渠道代码")
    private String channelCode;
    
    @ColumnName("渠道名称")
    private String channelName;
    
    @ColumnName("资源类别")
    private String goodsClass;
    
    @ColumnName("操作员代码")
    private String userCode;
    
    @ColumnName("审核用户名称")
    private String userName;
    
    @ColumnName("审核代码")
    private String memjobAucode;
    
    @ColumnName("审核用户名称")
    private String memjobAuname;
    
    /**
     * The audit time is stored by reference: setMemjobAudate keeps the caller's Date object and
     * getMemjobAudate hands back that same object, so changing it afterwards changes this record
     * too.
     */
    @ColumnName("审核时间")
    private Date memjobAudate;
    
    @ColumnName("审核备注")
    private String memjobAuremark;
    
    @ColumnName("描述")
    private String memjobListRemark;
    
    /**
     * memjobDatetype and memjobDatatype are the job-level settings and memjobListDatetype and
     * memjobListDatatype below are the detail-level ones; they are four separate fields, and
     * setting one never copies into or checks another.
     */
    @ColumnName("有效期类型：0按天1按月1按年")
    private String memjobDatetype;
    
    @ColumnName("统计维度按用户、按月、年")
    private String memjobDatatype;
    
    @ColumnName("有效期类型：0按天1按月1按年")
    private String memjobListDatetype;
    
    @ColumnName("统计维度按用户、按月、年")
    private String memjobListDatatype;
    
    /**
     * memjobListNum, memjobListExnum and memjobListExavg are independent fields; nothing in this
     * class derives the completion rate from the other two. Setting Num to 200 and Exnum to 50
     * leaves Exavg as it was (null on a new object), so a caller that wants them to agree must set
     * all three.
     */
    @ColumnName("任务量")
    private BigDecimal memjobListNum;
    
    @ColumnName("执行任务量")
    private BigDecimal memjobListExnum;
    
    @ColumnName("完成率")
    private BigDecimal memjobListExavg;
    
    /**
     * The settlement ratio and the planned and actual rebate amounts are BigDecimal and null until
     * set, so arithmetic on a value read back needs a null check first, since calling a BigDecimal
     * method on null throws NullPointerException.
     */
    @ColumnName("结算比例")
    private BigDecimal memjobListSettlement;
    
    @ColumnName("预返返利")
    private BigDecimal memjobListLimit;
    
    @ColumnName("实际返利")
    private BigDecimal memjobListExlimit;
    
    @ColumnName("交易产品编码")
    private String ptradpdeCode;
    
    @ColumnName("支付渠道编码")
    private String fchannelCode;
    
    @ColumnName("渠道分类代码")
    private String fchannelClassifyCode;
    
    @ColumnName("渠道分类名称")
    private String fchannelClassifyName;
    
    @ColumnName("资金属性")
    private String fundType;
    
    @ColumnName("支付渠道名称")
    private String fchannelName;

	/**
	 * Tenant scope of the record; the crp services in this document likewise send tenantCode
	 * alongside a record code when they look up, delete or change records by code.
	 */
	@ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * memberMcode and memberMname are held apart from memberCode and memberName above; setting one
     * pair leaves the other untouched.
     */
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;
    
    @ColumnName("渠道管理的用户名称")
    private String memberMname;
    
    
    /**
     * Objects start empty here and are filled field by field through the setters.
     */
    public RebMemjobListDomain(){
		
	}
    
    
    public Integer getMemjobListId(){
		return this.memjobListId;
	}
    public void setMemjobListId(Integer memjobListId){
		 this.memjobListId=memjobListId;
	}
    public String getMemjobListCode(){
		return this.memjobListCode;
	}
    public void setMemjobListCode(String memjobListCode){
		 this.memjobListCode=memjobListCode;
	}
    public String getMemjobListName(){
		return this.memjobListName;
	}
    public void setMemjobListName(String memjobListName){
		 this.memjobListName=memjobListName;
	}
    public String getMemjobCode(){
		return this.memjobCode;
	}
    public void setMemjobCode(String memjobCode){
		 this.memjobCode=memjobCode;
	}
    public String getMemjobType(){
		return this.memjobType;
	}
    public void setMemjobType(String memjobType){
		 this.memjobType=memjobType;
	}
    public String getMemjobName(){
		return this.memjobName;
	}
    public void setMemjobName(String memjobName){
		 this.memjobName=memjobName;
	}
    public String getMemberCode(){
		return this.memberCode;
	}
    public void setMemberCode(String memberCode){
		 this.memberCode=memberCode;
	}
    public String getMemberName(){
		return this.memberName;
	}
    public void setMemberName(String memberName){
		 this.memberName=memberName;
	}
    public String getChannelCode(){
		return this.channelCode;
	}
    public void setChannelCode(String channelCode){
		 this.channelCode=channelCode;
	}
    public String getChannelName(){
		return this.channelName;
	}
    public void setChannelName(String channelName){
		 this.channelName=channelName;
	}
    public String getGoodsClass(){
		return this.goodsClass;
	}
    public void setGoodsClass(String goodsClass){
		 this.goodsClass=goodsClass;
	}
    public String getUserCode(){
		return this.userCode;
	}
    public void setUserCode(String userCode){
		 this.userCode=userCode;
	}
    public String getUserName(){
		return this.userName;
	}
    public void setUserName(String userName){
		 this.userName=userName;
	}
    public String getMemjobAucode(){
		return this.memjobAucode;
	}
    public void setMemjobAucode(String memjobAucode){
		 this.memjobAucode=memjobAucode;
	}
    public String getMemjobAuname(){
		return this.memjobAuname;
	}
    public void setMemjobAuname(String memjobAuname){
		 this.memjobAuname=memjobAuname;
	}
    public Date getMemjobAudate(){
		return this.memjobAudate;
	}
    public void setMemjobAudate(Date memjobAudate){
		 this.memjobAudate=memjobAudate;
	}
    public String getMemjobAuremark(){
		return this.memjobAuremark;
	}
    public void setMemjobAuremark(String memjobAuremark){
		 this.memjobAuremark=memjobAuremark;
	}
    public String getMemjobListRemark(){
		return this.memjobListRemark;
	}
    public void setMemjobListRemark(String memjobListRemark){
		 this.memjobListRemark=memjobListRemark;
	}
    public String getMemjobDatetype(){
		return this.memjobDatetype;
	}
    public void setMemjobDatetype(String memjobDatetype){
		 this.memjobDatetype=memjobDatetype;
	}
    public String getMemjobDatatype(){
		return this.memjobDatatype;
	}
    public void setMemjobDatatype(String memjobDatatype){
		 this.memjobDatatype=memjobDatatype;
	}
    public String getMemjobListDatetype(){
		return this.memjobListDatetype;
	}
    public void setMemjobListDatetype(String memjobListDatetype){
		 this.memjobListDatetype=memjobListDatetype;
	}
    public String getMemjobListDatatype(){
		return this.memjobListDatatype;
	}
    public void setMemjobListDatatype(String memjobListDatatype){
		 this.memjobListDatatype=memjobListDatatype;
	}
    public BigDecimal getMemjobListNum(){
		return this.memjobListNum;
	}
    public void setMemjobListNum(BigDecimal memjobListNum){
		 this.memjobListNum=memjobListNum;
	}
    public BigDecimal getMemjobListExnum(){
		return this.memjobListExnum;
	}
    public void setMemjobListExnum(BigDecimal memjobListExnum){
		 this.memjobListExnum=memjobListExnum;
	}
    public BigDecimal getMemjobListLimit(){
		return this.memjobListLimit;
	}
    public void setMemjobListLimit(BigDecimal memjobListLimit){
		 this.memjobListLimit=memjobListLimit;
	}
    public BigDecimal getMemjobListExlimit(){
		return this.memjobListExlimit;
	}
    public void setMemjobListExlimit(BigDecimal memjobListExlimit){
		 this.memjobListExlimit=memjobListExlimit;
	}
    public String getPtradpdeCode(){
		return this.ptradpdeCode;
	}
    public void setPtradpdeCode(String ptradpdeCode){
		 this.ptradpdeCode=ptradpdeCode;
	}
    public String getFchannelCode(){
		return this.fchannelCode;
	}
    public void setFchannelCode(String fchannelCode){
		 this.fchannelCode=fchannelCode;
	}
    public String getFchannelClassifyCode(){
		return this.fchannelClassifyCode;
	}
    public void setFchannelClassifyCode(String fchannelClassifyCode){
		 this.fchannelClassifyCode=fchannelClassifyCode;
	}
    public String getFchannelClassifyName(){
		return this.fchannelClassifyName;
	}
    public void setFchannelClassifyName(String fchannelClassifyName){
		 this.fchannelClassifyName=fchannelClassifyName;
	}
    public String getFundType(){
		return this.fundType;
	}
    public void setFundType(String fundType){
		 this.fundType=fundType;
	}
    public String getFchannelName(){
		return this.fchannelName;
	}
    public void setFchannelName(String fchannelName){
		 this.fchannelName=fchannelName;
	}
    public String getTenantCode(){
		return this.tenantCode;
	}
    public void setTenantCode(String tenantCode){
		 this.tenantCode=tenantCode;
	}
    public String getMemberMcode(){
		return this.memberMcode;
	}
    public void setMemberMcode(String memberMcode){
		 this.memberMcode=memberMcode;
	}
    public String getMemberMname(){
		return this.memberMname;
	}
    public void setMemberMname(String memberMname){
		 this.memberMname=memberMname;
	}


	/**
	 * The accessors for memjobListExavg and memjobListSettlement sit after the others rather than
	 * beside their fields, but they behave the same: a plain read and a plain write of the field.
	 */
	public BigDecimal getMemjobListExavg() {
		return memjobListExavg;
	}


	public void setMemjobListExavg(BigDecimal memjobListExavg) {
		this.memjobListExavg = memjobListExavg;
	}


	public BigDecimal getMemjobListSettlement() {
		return memjobListSettlement;
	}


	public void setMemjobListSettlement(BigDecimal memjobListSettlement) {
		this.memjobListSettlement = memjobListSettlement;
	}
  
}
