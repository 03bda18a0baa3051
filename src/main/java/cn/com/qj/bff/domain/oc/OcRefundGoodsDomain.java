/*
 * Holds one returned-goods line of a refund as a flat, mutable bean. It carries the codes that tie
 * the line to its refund, order and order line, the member, supplier and buyer parties, goods and
 * SKU descriptors, price and quantity figures, contact and parcel details, a nested contract-goods
 * object and two child lists. Every instance field has a getter and setter that only return or
 * store the value, with no validation, defaults or derived values, so each field stays null until
 * something sets it. Most fields carry a @ColumnName label, while a few, such as goodsName,
 * skuName and dataState, carry none. Callers fill the bean through setters and read it back
 * through getters, in any order.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 退款商品表
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {


    /**
     * Fixes the Java serialization version of this class. Serialized copies can be read back while
     * this number matches; changing it makes earlier serialized instances fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 45181117262177803L;

    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer refundGoodsId;

    /**
     * 退款商品单号
     */
    @ColumnName("退款商品单号")
    private String refundGoodsCode;

    /**
     * 退货换货表示0正常1被换货',
     */
    @ColumnName("退货换货表示0正常1被换货',")
    private Integer refundGoodsType;

    /**
     * old退货商品号
     */
    @ColumnName("old退货商品号")
    private String refundGoodsOldcode;

    /**
     * 退款单号
     */
    @ColumnName("退款单号")
    private String refundCode;

    /**
     * 订单号
     */
    @ColumnName("订单号")
    private String contractBillcode;

    /**
     * 商品单号
     */
    @ColumnName("商品单号")
    private String contractGoodsCode;

    /**
     * 会员代码
     */
    @ColumnName("会员代码")
    private String memberCode;

    /**
     * 物权用户代码
     */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**
     * 物权用户名称
     */
    @ColumnName("物权用户名称")
    private String memberMname;

    /**
     * 下单后多少天预计交货
     */
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;

    /**
     * 预计交货时间说明
     */
    @ColumnName("预计交货时间说明")
    private String goodsDayinfo;

    /**
     * 会员名称
     */
    @ColumnName("会员名称")
    private String memberName;

    /**
     * 供应商代码
     */
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * 供应商名称
     */
    @ColumnName("供应商名称")
    private String memberCname;

    /**
     * 买家代码
     */
    @ColumnName("买家代码")
    private String memberBcode;

    /**
     * 买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * 商品代码
     */
    @ColumnName("商品代码")
    private String goodsCode;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 选购数量
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;

    /**
     * 选购重量
     */
    @ColumnName("选购重量")
    private BigDecimal goodsCweight;

    /**
     * 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /**
     * 资源属性商情供求类别
     */
    @ColumnName("资源属性商情供求类别")
    private String goodsPro;

    /**
     * 资源类型0挂牌3竞价4商情5团购
     */
    @ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /**
     * 商品类型：0正常1赠品2包装
     */
    @ColumnName("商品类型：0正常1赠品2包装")
    private String contractGoodsGtype;

    /**
     * SKU代码
     */
    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * 老SKU代码
     */
    @ColumnName("老SKU代码")
    private String skuOldcode;

    /**
     * 老原始码单号
     */
    @ColumnName("老原始码单号")
    private String goodsOldcode;

    /**
     * SPU代码
     */
    @ColumnName("SPU代码")
    private String spuCode;

    /**
     * SKU名称
     */
    private String skuName;

    /**
     * 外系统sku代码
     */
    @ColumnName("外系统sku代码")
    private String skuEocode;

    /**
     * 外系统商品代码
     */
    @ColumnName("外系统商品代码")
    private String goodsEocode;

    /**
     * 分类代码
     */
    @ColumnName("分类代码")
    private String classtreeCode;

    /**
     * 商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**
     * 商品分类名称
     */
    @ColumnName("商品分类名称")
    private String classtreeName;

    /**
     * 商铺分类名称
     */
    @ColumnName("商铺分类名称")
    private String classtreeShopname;

    /**
     * 品名大类
     */
    @ColumnName("品名大类")
    private String pntreeName;

    /**
     * 品名
     */
    @ColumnName("品名")
    private String partsnameName;

    /**
     * 产地
     */
    @ColumnName("产地")
    private String productareaName;

    /**
     * 材质
     */
    @ColumnName("材质")
    private String goodsMaterial;

    /**
     * 规格
     */
    @ColumnName("规格")
    private String goodsSpec;

    /**
     * 规格1
     */
    @ColumnName("规格1")
    private String goodsSpec1;

    /**
     * 规格2
     */
    @ColumnName("规格2")
    private String goodsSpec2;

    /**
     * 规格3
     */
    @ColumnName("规格3")
    private String goodsSpec3;

    /**
     * 规格4
     */
    @ColumnName("规格4")
    private String goodsSpec4;

    /**
     * 规格5
     */
    @ColumnName("规格5")
    private String goodsSpec5;

    /**
     * 最小购买量
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /**
     * 单重
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
     * 退金额
     */
    @ColumnName("退金额")
    private BigDecimal refundGoodsAmt;

    /**
     * 退单价
     */
    @ColumnName("退单价")
    private BigDecimal refundGoodsPrice;

    /**
     * 退重量
     */
    @ColumnName("退重量")
    private BigDecimal refundGoodsWeight;

    /**
     * 退数量
     */
    @ColumnName("退数量")
    private BigDecimal refundGoodsNum;

    /**
     * 重量
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**
     * 数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * 可供数量
     */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**
     * 可供重量
     */
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /**
     * 挂牌申请数量
     */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /**
     * 挂牌申请重量
     */
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    /**
     * 挂牌数量
     */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /**
     * 挂牌重量
     */
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /**
     * 团购上限数量
     */
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    /**
     * 团购上限重量
     */
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    /**
     * 订货数量
     */
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /**
     * 订货重量
     */
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /**
     * 数量单位
     */
    @ColumnName("数量单位")
    private String partsnameNumunit;

    /**
     * 重量单位
     */
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    /**
     * 当前价/挂牌价
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /**
     * 销售定价/一口价
     */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /**
     * 销售底价
     */
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /**
     * 销售考核价
     */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * dd属性,销售方式0洽谈1不洽谈
     */
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;

    /**
     * 拒绝价
     */
    @ColumnName("拒绝价")
    private BigDecimal pricesetRefrice;

    /**
     * 可让价
     */
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    /**
     * 内部价
     */
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String warehouseName;

    /**
     * 包装数量
     */
    @ColumnName("包装数量")
    private BigDecimal contractGoodsBoxnum;

    /**
     * 包装单价
     */
    @ColumnName("包装单价")
    private BigDecimal contractGoodsBoxprice;

    /**
     * 包装金额
     */
    @ColumnName("包装金额")
    private BigDecimal contractGoodsBoxamt;

    /**
     * 货号
     */
    @ColumnName("货号")
    private String skuNo;

    /**
     * 条形码
     */
    @ColumnName("条形码")
    private String skuBarcode;

    /**
     * 货号/商品编码
     */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**
     * 显示货号
     */
    @ColumnName("显示货号")
    private String skuShowno;

    /**
     * 显示货号/商品编码
     */
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /**
     * 地区名称
     */
    @ColumnName("地区名称")
    private String areaName;

    /**
     * 地区代码
     */
    @ColumnName("地区代码")
    private String areaCode;

    /**
     * 仓库代码
     */
    @ColumnName("仓库代码")
    private String warehouseCode;

    /**
     * 采购合同号
     */
    @ColumnName("采购合同号")
    private String goodsContract;

    /**
     * 图片地址URL
     */
    @ColumnName("图片地址URL")
    private String dataPic;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 图片物理地址
     */
    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**
     * 联系人
     */
    @ColumnName("联系人")
    private String memberContact;

    /**
     * 联系人电话
     */
    @ColumnName("联系人电话")
    private String memberContactPhone;

    /**
     * 业务状态
     */
    @ColumnName("业务状态")
    private Integer dataOpbillstate;

    /**
     * 联系人QQ
     */
    @ColumnName("联系人QQ")
    private String memberContactQq;

    /**
     * 退货理由
     */
    @ColumnName("退货理由")
    private String refundEx;

    /**
     * 退货说明
     */
    @ColumnName("退货说明")
    private String refundMeo;

    /**
     * 招标、竞价、团购等业务代号
     */
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 频道代码
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    /**
     * 频道名称
     */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * 资源类别
     */
    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * 主币种
     */
    @ColumnName("主币种")
    private String pricesetCurrency;

    /**
     * 辅币种
     */
    @ColumnName("辅币种")
    private String pricesetCurrency1;

    /**
     * 品牌CODE
     */
    @ColumnName("品牌CODE")
    private String brandCode;

    /**
     * 品牌名称
     */
    @ColumnName("品牌名称")
    private String brandName;

    /**
     * 物资属性
     */
    @ColumnName("物资属性")
    private String goodsProperty;

    /**
     * 物资属性1
     */
    @ColumnName("物资属性1")
    private String goodsProperty1;

    /**
     * 物资属性2
     */
    @ColumnName("物资属性2")
    private String goodsProperty2;

    /**
     * 物资属性3
     */
    @ColumnName("物资属性3")
    private String goodsProperty3;

    /**
     * 物资属性4
     */
    @ColumnName("物资属性4")
    private String goodsProperty4;

    /**
     * 物资属性5
     */
    @ColumnName("物资属性5")
    private String goodsProperty5;

    /**
     * 包裹代码
     */
    @ColumnName("包裹代码")
    private String packageCode;

    /**
     * 包裹名称
     */
    @ColumnName("包裹名称")
    private String packageName;

    /**
     * 包裹运单号
     */
    @ColumnName("包裹运单号")
    private String packageBillno;

    /**
     * 配送方式（物流方代码）
     */
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;

    /**
     * 关联代码
     */
    @ColumnName("关联代码")
    private String refundGoodsOcode;

    /**
     * 关联业务代码
     */
    @ColumnName("关联业务代码")
    private String refundGoodsOpcode;

    /**
     * 回写备注
     */
    @ColumnName("回写备注")
    private String refundGoodsAremark;

    /**
     * 联系人
     */
    @ColumnName("联系人")
    private String refundGoodsMem;

    /**
     * 联系地址代码/分割
     */
    @ColumnName("联系地址代码/分割")
    private String refundGoodsArrdesscode;

    /**
     * 联系地址
     */
    @ColumnName("联系地址")
    private String refundGoodsArrdess;

    /**
     * 邮编
     */
    @ColumnName("邮编")
    private String refundGoodsZip;

    /**
     * 联系手机号
     */
    @ColumnName("联系手机号")
    private String refundGoodsPhone;

    /**
     * 联系电话
     */
    @ColumnName("联系电话")
    private String refundGoodsTel;

    /**
     * EMAIL
     */
    @ColumnName("EMAIL")
    private String refundGoodsEmail;

    /**
     * 基础价
     */
    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    /**
     * 采购价
     */
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    /**
     * 差额后单价
     */
    @ColumnName("差额后单价")
    private BigDecimal contractGoodsOprice;

    /**
     * 差额金额
     */
    @ColumnName("差额金额")
    private BigDecimal contractGoodsOremoney;

    /**
     * 差额数量
     */
    @ColumnName("差额数量")
    private BigDecimal contractGoodsOrefnum;

    /**
     * 差额重量
     */
    @ColumnName("差额重量")
    private BigDecimal contractGoodsOrefweight;

    /**
     * 原价销售含税金额
     */
    @ColumnName("原价销售含税金额")
    private BigDecimal contractGoodsInmoney;

    /**
     * 优惠销售含税金额
     */
    @ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;

    /**
     * 优惠后单价
     */
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;

    /**
     * 原价销售辅助含税金额
     */
    @ColumnName("原价销售辅助含税金额")
    private BigDecimal contractGoodsPefinmoney;

    /**
     * 优惠销售辅助含税金额
     */
    @ColumnName("优惠销售辅助含税金额")
    private BigDecimal contractGoodsPefmoney;

    /**
     * 优惠后辅助单价
     */
    @ColumnName("优惠后辅助单价")
    private BigDecimal contractGoodsPefprice;

    /**
     * 退数量
     */
    @ColumnName("退数量")
    private BigDecimal refundGoodsNum1;

    /**
     * 数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum1;

    /**
     * 选购数量
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount1;

    /**
     * 数量单位
     */
    @ColumnName("数量单位")
    private String partsnameNumunit1;

    /**
     * 发货数量
     */
    @ColumnName("发货数量")
    private BigDecimal contractGoodsSendnum1;

    /**
     * 退货数量
     */
    @ColumnName("退货数量")
    private BigDecimal contractGoodsRefnum1;

    /**
     * 单位转换关系数量单位：数量单位1：重量单位1:1:1
     */
    @ColumnName("单位转换关系数量单位：数量单位1：重量单位1:1:1")
    private String goodsUnitstr;

    /**
     * 重量区间
     */
    @ColumnName("重量区间")
    private String goodsWeightstr;

    /**
     * 资源描述
     */
    @ColumnName("资源描述")
    private String goodsRemark;

    private OcContractGoodsReDomain ocContractGoodsReDomain;

    /**
     * Child list stored by reference, with no copy and no default, so it stays null until a list
     * is assigned. When this bean is serialized, both the list implementation and its elements are
     * written along with it.
     */
    public List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;

    /**
     * Second child list, handled the same way as the other one. It is null by default, it is
     * shared with whoever passed it to the setter, and it is serialized together with this bean.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;

    BigDecimal contractRefundMoney;
    /**
     * Returns the boxed status, or null if it was never set. Compare it with equals or intValue
     * rather than ==, because == on Integer compares object identity, and that only happens to
     * match for cached values from -128 to 127.
     */
    public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer, including null, without a range check. Any meaning attached to
	 * particular status values belongs to the code that reads this field.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * Returns null until an id is assigned. Unboxing it into an int, for example int id =
	 * getRefundGoodsId(), throws a NullPointerException in that case.
	 */
	public Integer getRefundGoodsId() {
        return refundGoodsId;
    }

    /**
     * Stores the id exactly as given. Nothing here generates, checks or prevents a duplicate id;
     * that is up to whoever populates the bean.
     */
    public void setRefundGoodsId(Integer refundGoodsId) {
        this.refundGoodsId = refundGoodsId;
    }

    /**
     * Returns the line's own code string, or null. Compare codes with equals, because == on two
     * String objects compares identity and can be false for equal text.
     */
    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

    /**
     * Returns the boxed type flag, or null. Use equals, for example
     * Integer.valueOf(1).equals(getRefundGoodsType()), which is also safe when the field is null,
     * whereas getRefundGoodsType() == 1 unboxes and throws on null.
     */
    public Integer getRefundGoodsType() {
        return refundGoodsType;
    }

    /**
     * Stores any Integer, including values outside the ones listed in the field's comment, because
     * the setter does not check the range.
     */
    public void setRefundGoodsType(Integer refundGoodsType) {
        this.refundGoodsType = refundGoodsType;
    }

    /**
     * Returns the stored previous code, or null. No method here links it to refundGoodsCode or
     * looks it up.
     */
    public String getRefundGoodsOldcode() {
        return refundGoodsOldcode;
    }

    public void setRefundGoodsOldcode(String refundGoodsOldcode) {
        this.refundGoodsOldcode = refundGoodsOldcode;
    }

    /**
     * Returns the refund code that groups this line under a refund. Nothing in this class requires
     * it to be set before other fields, or checks it against refundGoodsCode.
     */
    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    /**
     * Returns the order code copied onto this line. It is stored independently of
     * contractGoodsCode, so the two are only consistent if the caller sets them consistently.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Returns the order-line code. Like every other code field, it can be null or empty, because
     * the setter accepts anything.
     */
    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Returns the code kept separately from memberCode, memberCcode and memberBcode. Each party
     * code has its own field, and none is derived from another.
     */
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

    /**
     * Returns the stored Date itself, not a copy. A caller that calls setTime on the result
     * changes this bean's value too.
     */
    public Date getGoodsDay() {
        return goodsDay;
    }

    /**
     * Keeps the caller's Date reference. Later changes the caller makes to that same Date object
     * show up here, because no defensive copy is taken.
     */
    public void setGoodsDay(Date goodsDay) {
        this.goodsDay = goodsDay;
    }

    public String getGoodsDayinfo() {
        return goodsDayinfo;
    }

    public void setGoodsDayinfo(String goodsDayinfo) {
        this.goodsDayinfo = goodsDayinfo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * Returns the goods code as stored. It and goodsName, goodsNo and goodsEocode are separate
     * fields that are never cross-checked.
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the chosen amount as a BigDecimal, or null. Callers doing arithmetic must null-check
     * first, because calling add or multiply on null throws.
     */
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

    /**
     * Returns the origin code as a String, so compare it with equals against text:
     * "1".equals(getGoodsOrigin()) matches, while comparing it with the number 1 never does.
     */
    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     * Returns the resource type as text. Because the value is a String, values such as "03" and
     * "3" are different even though they read as the same number.
     */
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the goods kind as a String flag. As with the other text-typed flags, the setter
     * accepts any string, including values not listed in the field's comment.
     */
    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPartsnameName() {
        return partsnameName;
    }

    public void setPartsnameName(String partsnameName) {
        this.partsnameName = partsnameName;
    }

    public String getProductareaName() {
        return productareaName;
    }

    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    /**
     * Returns the main spec text. goodsSpec1 through goodsSpec5 are five further independent
     * strings; none of them is split from or joined into this one.
     */
    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public String getGoodsSpec2() {
        return goodsSpec2;
    }

    public void setGoodsSpec2(String goodsSpec2) {
        this.goodsSpec2 = goodsSpec2;
    }

    public String getGoodsSpec3() {
        return goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public String getGoodsSpec4() {
        return goodsSpec4;
    }

    public void setGoodsSpec4(String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    /**
     * Returns the stored minimum as a BigDecimal. Nothing in this class compares it with any
     * quantity field or enforces it.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * Returns the stored refund amount, which is never computed from price and quantity here. When
     * comparing amounts, use compareTo: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
     * false because the scales differ, while compareTo returns 0.
     */
    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    /**
     * Stores the amount exactly as given, with its scale and sign. No rounding or non-negative
     * check is applied.
     */
    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }

    /**
     * Returns the unit refund price as set. It is not recalculated when refundGoodsAmt or
     * refundGoodsNum changes.
     */
    public BigDecimal getRefundGoodsPrice() {
        return refundGoodsPrice;
    }

    public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
        this.refundGoodsPrice = refundGoodsPrice;
    }

    /**
     * Returns the refund weight, or null. It is independent of refundGoodsNum and goodsOneweight;
     * no conversion between them happens here.
     */
    public BigDecimal getRefundGoodsWeight() {
        return refundGoodsWeight;
    }

    public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
        this.refundGoodsWeight = refundGoodsWeight;
    }

    /**
     * Returns the refund quantity. Its counterpart refundGoodsNum1 is a separate field, and
     * neither one updates the other.
     */
    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        this.refundGoodsNum = refundGoodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Returns the line quantity as stored. This class does not check it against refundGoodsNum, so
     * a refund quantity larger than it is not rejected here.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the supply quantity. The supply, listing, group-buy and order quantity and weight
     * pairs that follow are all plain independent BigDecimal fields.
     */
    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    /**
     * Returns the quantity unit as free text. No value of it is used here to convert between
     * goodsNum and goodsWeight.
     */
    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    /**
     * Returns the weight unit text. It is stored separately from partsnameNumunit and
     * partsnameNumunit1 and is not validated.
     */
    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    /**
     * Returns the current price. The other price fields, from pricesetMakeprice to
     * pricesetInsideprice, are separate values that no code here orders or compares.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    /**
     * Returns the price mode as a String flag. Test it with equals against the digit text, for
     * example "0".equals(getPricesetType()), which is also false when the field is null.
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returns the package count. Package count, price and amount are stored as three independent
     * values; the amount is not derived from count times price.
     */
    public BigDecimal getContractGoodsBoxnum() {
        return contractGoodsBoxnum;
    }

    public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
        this.contractGoodsBoxnum = contractGoodsBoxnum;
    }

    public BigDecimal getContractGoodsBoxprice() {
        return contractGoodsBoxprice;
    }

    public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
        this.contractGoodsBoxprice = contractGoodsBoxprice;
    }

    public BigDecimal getContractGoodsBoxamt() {
        return contractGoodsBoxamt;
    }

    public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
        this.contractGoodsBoxamt = contractGoodsBoxamt;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    /**
     * Returns the goods number. It is distinct from goodsShowno and skuNo; each is set and read on
     * its own.
     */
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    /**
     * Returns the picture URL string as stored. dataPicpath is kept separately and is not derived
     * from it, nor it from dataPicpath.
     */
    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }


    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    /**
     * Returns the boxed business status. Like dataState, compare it with equals, and guard against
     * null before unboxing.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    /**
     * Returns the reason text. It is stored separately from refundMeo, and both accept null or any
     * length.
     */
    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returns the tenant code. This class does not check that it matches the tenant of any nested
     * object or child list entry.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * Returns the main currency code. pricesetCurrency1 is a second, independent currency field;
     * no price field here records which of the two it is in.
     */
    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the first property string. goodsProperty1 to goodsProperty5 are five more
     * independent strings with the same handling.
     */
    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getGoodsProperty3() {
        return goodsProperty3;
    }

    public void setGoodsProperty3(String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public String getGoodsProperty4() {
        return goodsProperty4;
    }

    public void setGoodsProperty4(String goodsProperty4) {
        this.goodsProperty4 = goodsProperty4;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the parcel waybill number. packageCode, packageName and packageMode are separate
     * strings and are not checked against it.
     */
    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getRefundGoodsOcode() {
        return refundGoodsOcode;
    }

    public void setRefundGoodsOcode(String refundGoodsOcode) {
        this.refundGoodsOcode = refundGoodsOcode;
    }

    public String getRefundGoodsOpcode() {
        return refundGoodsOpcode;
    }

    public void setRefundGoodsOpcode(String refundGoodsOpcode) {
        this.refundGoodsOpcode = refundGoodsOpcode;
    }

    public String getRefundGoodsAremark() {
        return refundGoodsAremark;
    }

    public void setRefundGoodsAremark(String refundGoodsAremark) {
        this.refundGoodsAremark = refundGoodsAremark;
    }

    /**
     * Returns the contact stored on the line itself. It is kept apart from memberContact, and
     * neither value is copied into the other.
     */
    public String getRefundGoodsMem() {
        return refundGoodsMem;
    }

    public void setRefundGoodsMem(String refundGoodsMem) {
        this.refundGoodsMem = refundGoodsMem;
    }

    /**
     * Returns the address code string as one unparsed value. Any splitting into parts is left to
     * the caller.
     */
    public String getRefundGoodsArrdesscode() {
        return refundGoodsArrdesscode;
    }

    public void setRefundGoodsArrdesscode(String refundGoodsArrdesscode) {
        this.refundGoodsArrdesscode = refundGoodsArrdesscode;
    }

    public String getRefundGoodsArrdess() {
        return refundGoodsArrdess;
    }

    public void setRefundGoodsArrdess(String refundGoodsArrdess) {
        this.refundGoodsArrdess = refundGoodsArrdess;
    }

    public String getRefundGoodsZip() {
        return refundGoodsZip;
    }

    public void setRefundGoodsZip(String refundGoodsZip) {
        this.refundGoodsZip = refundGoodsZip;
    }

    public String getRefundGoodsPhone() {
        return refundGoodsPhone;
    }

    public void setRefundGoodsPhone(String refundGoodsPhone) {
        this.refundGoodsPhone = refundGoodsPhone;
    }

    public String getRefundGoodsTel() {
        return refundGoodsTel;
    }

    public void setRefundGoodsTel(String refundGoodsTel) {
        this.refundGoodsTel = refundGoodsTel;
    }

    public String getRefundGoodsEmail() {
        return refundGoodsEmail;
    }

    public void setRefundGoodsEmail(String refundGoodsEmail) {
        this.refundGoodsEmail = refundGoodsEmail;
    }

    /**
     * Returns the base price. It and pricesetNprice1 are additional stored prices that nothing in
     * this class combines with the others.
     */
    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    /**
     * Returns the price after the difference. The difference amount, quantity and weight that
     * follow are stored directly rather than computed here.
     */
    public BigDecimal getContractGoodsOprice() {
        return contractGoodsOprice;
    }

    public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
        this.contractGoodsOprice = contractGoodsOprice;
    }

    public BigDecimal getContractGoodsOremoney() {
        return contractGoodsOremoney;
    }

    public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
        this.contractGoodsOremoney = contractGoodsOremoney;
    }

    public BigDecimal getContractGoodsOrefnum() {
        return contractGoodsOrefnum;
    }

    public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
        this.contractGoodsOrefnum = contractGoodsOrefnum;
    }

    public BigDecimal getContractGoodsOrefweight() {
        return contractGoodsOrefweight;
    }

    public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
        this.contractGoodsOrefweight = contractGoodsOrefweight;
    }

    /**
     * Returns the amount at the original price, kept separately from contractGoodsMoney. The gap
     * between the two is not calculated in this class.
     */
    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * Returns the auxiliary amount at the original price. The auxiliary money and price fields
     * mirror the main ones but are set independently.
     */
    public BigDecimal getContractGoodsPefinmoney() {
        return contractGoodsPefinmoney;
    }

    public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
        this.contractGoodsPefinmoney = contractGoodsPefinmoney;
    }

    public BigDecimal getContractGoodsPefmoney() {
        return contractGoodsPefmoney;
    }

    public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
        this.contractGoodsPefmoney = contractGoodsPefmoney;
    }

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }

    /**
     * Returns the second refund quantity. It shares no storage with refundGoodsNum, so updating
     * one leaves the other unchanged.
     */
    public BigDecimal getRefundGoodsNum1() {
        return refundGoodsNum1;
    }

    public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
        this.refundGoodsNum1 = refundGoodsNum1;
    }

    /**
     * Returns the second quantity. It pairs with partsnameNumunit1 only by convention; the class
     * links them in no way.
     */
    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public BigDecimal getGoodsCamount1() {
        return goodsCamount1;
    }

    public void setGoodsCamount1(BigDecimal goodsCamount1) {
        this.goodsCamount1 = goodsCamount1;
    }

    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }

    /**
     * Returns the second shipped quantity. It and contractGoodsRefnum1 are stored as given and are
     * never checked against each other.
     */
    public BigDecimal getContractGoodsSendnum1() {
        return contractGoodsSendnum1;
    }

    public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
        this.contractGoodsSendnum1 = contractGoodsSendnum1;
    }

    public BigDecimal getContractGoodsRefnum1() {
        return contractGoodsRefnum1;
    }

    public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
        this.contractGoodsRefnum1 = contractGoodsRefnum1;
    }

    /**
     * Returns the unit relation as one raw string. No parsing happens here, so a caller that needs
     * the ratio must split the text itself.
     */
    public String getGoodsUnitstr() {
        return goodsUnitstr;
    }

    public void setGoodsUnitstr(String goodsUnitstr) {
        this.goodsUnitstr = goodsUnitstr;
    }

    /**
     * Returns the weight range text exactly as set, with no parsing into bounds.
     */
    public String getGoodsWeightstr() {
        return goodsWeightstr;
    }

    public void setGoodsWeightstr(String goodsWeightstr) {
        this.goodsWeightstr = goodsWeightstr;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

	/**
	 * Returns the nested object itself, or null if it was never set. Changes made through the
	 * returned reference are visible through this bean.
	 */
	public OcContractGoodsReDomain getOcContractGoodsReDomain() {
		return ocContractGoodsReDomain;
	}

	/**
	 * Stores the given reference without a copy, so this bean and the caller share one instance
	 * afterwards.
	 */
	public void setOcContractGoodsReDomain(OcContractGoodsReDomain ocContractGoodsReDomain) {
		this.ocContractGoodsReDomain = ocContractGoodsReDomain;
	}

	/**
	 * Returns the live list, not a copy. Adding to or removing from the returned list changes this
	 * bean's children, and a null result means no list was assigned.
	 */
	public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
		return ocRefundPmGoodsDomainList;
	}

	/**
	 * Replaces the whole list reference. The previous list is simply dropped, not merged, and
	 * passing null clears it.
	 */
	public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
		this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
	}

	/**
	 * Returns the stored file list itself, or null. Callers iterating it should null-check first.
	 */
	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	/**
	 * Keeps the caller's list. Later changes to that list through the caller's reference show up
	 * here.
	 */
	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	/**
	 * Returns the stored refund money. It is never summed from refundGoodsAmt or any other amount
	 * in this class.
	 */
	public BigDecimal getContractRefundMoney() {
		return contractRefundMoney;
	}

	/**
	 * Overwrites the value with whatever is given, including null. No scale or sign rule is
	 * applied.
	 */
	public void setContractRefundMoney(BigDecimal contractRefundMoney) {
		this.contractRefundMoney = contractRefundMoney;
	}

}
