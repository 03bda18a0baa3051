package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController{
	@Autowired
	private UserService userService;
    /**
     * 拼团详情
     */
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map){
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        // 买家姓名 手机号
        String mj = "用户名"+(String) map.get("goodsReceiptMem")+"手机号"+(String) map.get("goodsReceiptPhone");
        map.put("mj", mj);

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "审核");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "已发货");
            break;
        case 4:
            map.put("dataState", "已完成");
            break;
        case 5:
            map.put("dataState", "交易成功");
            break;
        case 9:
            map.put("dataState", "库存不足,无法交易");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        
        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());

        switch (contractPmode) {
        case 0:
            map.put("contractPmode", "线上");
            break;
        case 1:
            map.put("contractPmode", "线下");
            break;
        case 3:
            map.put("contractPmode", "货到付款");
            break;
        default:
            map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
            break;
        }
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());

        switch(contractType){
            case "00": map.put("contractType","实物订单");
            break;
            case "06": map.put("contractType","积分订单");
            break;
            case "30": map.put("contractType","预售订单");
            break;
            case "28": map.put("contractType","虚拟订单");
            break;
            case "65": map.put("contractType","新店订单");
            break;
            case "66": map.put("contractType","分货订单");
            break;
            case "85": map.put("contractType","预售订单转为普通订单");
            break;
            case "67": map.put("contractType","预售分货订单");
            break;
            case "86": map.put("contractType","预售订单转为普通留货订单");
            break;
            case "26": map.put("contractType","秒杀订单");
            break;
            default:
                map.put("contractType", "未知状态:" + map.get("contractType"));
                break;
        }
        return map;
    }

    
    
    
    /**
     * 订单详情
     */
    protected Map<String, Object> coverOrderStateDimension(Map<String, Object> map){
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer refundFlag  = null == map.get("refundFlag")?null:Integer.valueOf(map.get("refundFlag").toString());

        String areaName = null == map.get("areaName")?null:map.get("areaName").toString();

        String sf = "";//省份
        String ct = "";//城市

        if (StringUtils.isBlank(areaName)) {
            map.put("sf", sf);
            map.put("ct", ct);
        } else {
            sf = areaName.substring(0,areaName.indexOf(","));
            map.put("sf", sf);
            StringBuffer append = new StringBuffer();

            String[] str = areaName.split(",");

            append = append.append(str[2]);
            map.put("ct", append);
        }

        return map;
    }


    /**
     * 订单详情
     */
    protected Map<String, Object> coverOrderStateStr(Map<String, Object> map){
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "处理中");
                break;
            case 1:
                map.put("dataState", "待审核");
                break;
            case 2:
                map.put("dataState", "待转单");
                break;
            case 4:
                map.put("dataState", "已出库");
                break;
            case 5:
                map.put("dataState", "生产中");
                break;
            case 7:
                map.put("dataState", "待分厂");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }
    /**
     * 订单详情
     */
    protected Map<String, Object> covOrderState(Map<String, Object> map){
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        if (null != map.get("goodsReceiptArrdess")) {
            String goodsReceiptMem = (String) map.get("goodsReceiptArrdess");
            String[] split = goodsReceiptMem.split(",");
            map.put("goodsReceiptArrdess", split[0]);
        }

        if (null != map.get("goodsReceiptMem")) {
            String goodsReceiptMem = (String) map.get("goodsReceiptMem");
            String[] split = goodsReceiptMem.split(",");
            map.put("goodsReceiptMem", split[0]);
        }

        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "待收货");
            break;
        case 4:
            map.put("dataState", "已收货");
            break;
        case 5:
            map.put("dataState", "已完成");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }
    /**
     * 用户信息
     */
    protected Map<String, Object> coverOrderUser(String userinfoCode,String tenantCode){
    	UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, tenantCode);
    	Map<String,Object> map=new HashMap<>();
    	if(null!=userinfoByCode){
    		map.put("userinfoOcode", userinfoByCode.getUserinfoOcode());

    		map.put("cityName", userinfoByCode.getCityName());
    	}
    	return map;
    }


    /**
     * 订单完整详情
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map){
        if (null == map.get("contractDepositdate"))
            map.put("contractDepositdate", map.get("gmtModified"));
        map.put("contractValidate", map.get("gmtCreate"));

        // 买家姓名 手机号
        String mj = "用户名"+(String) map.get("goodsReceiptMem")+"手机号"+(String) map.get("goodsReceiptPhone");
        map.put("mj", mj);

        String lTime = (String) map.get("promotionBegintime")+(String) map.get("promotionEndtime");
        String YTime = (String) map.get("receiveStart")+(String) map.get("receiveEnd");
        map.put("lTime", lTime);
        map.put("YTime", YTime);

        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());

        switch (contractPmode) {
        case 0:
            map.put("contractPmode", "线上");
            break;
        case 1:
            map.put("contractPmode", "线下");
            break;
        case 3:
            map.put("contractPmode", "货到付款");
            break;
        default:
            map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
            break;
        }
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());

        switch(contractType){
	        case "00": map.put("contractType","实物订单");
	        break;
	        case "06": map.put("contractType","积分订单");
	        break;
	        case "30": map.put("contractType","预售订单");
	        break;
	        case "26": map.put("contractType","秒杀订单");
	        break;
	        default:
	            map.put("contractType", "未知状态:" + map.get("contractType"));
	            break;
        }
        
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "审核");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待发货");
            break;
        case 3:
            map.put("dataState", "已发货");
            break;
        case 4:
            map.put("dataState", "已完成");
            break;
        case 5:
            map.put("dataState", "交易成功");
            break;
        case 9:
            map.put("dataState", "库存不足,无法交易");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }

    /**
     * 运费
     * @param map  集合
     * @param oc  运费实体
     */
    protected Map<String, Object> coverFreightOrderState(Map<String, Object> map,OcContractReDomain oc){
        if(null==map||null==oc) {
            return  new HashMap<String, Object>();
        }
        String contractOrigin = "";
        map.put("contractOrigin", contractOrigin);
        map.put("freightSettings", oc.getFreightSettings()+"%");
        String dataState = null == map.get("dataState") ? "8888" : String.valueOf(map.get("dataState").toString());

        switch (dataState) {
            case "1":
                map.put("dataState", "待付款");
                break;
            case "2":
                map.put("dataState", "已完成");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            case "-1":
                map.put("dataState", "已关闭");
                break;
            default:
                break;
        }
        //支付方式
        String payType= "";
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    if(StringUtils.isNotBlank(payType)){
                        payType=payType+"、";
                    }
                    HashMap<String, String> payMap = new HashMap<String, String>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");
                    payType+=	payMap.containsKey(ocContractSettlDomain.getContractSettlBlance())?payMap.get(ocContractSettlDomain.getContractSettlBlance()):"";
                }
            }
        }
        map.put("contractPmode",payType);
        return map;
    }
    /**
     * 
     * @param map [contractPayamoney 0.无 1.按比例 2.固定额度]
     */
    protected Map<String, Object> covercontractPayamoneyStr(Map<String, Object> map) {
    	Map<String, Object> map1 = new HashMap<String, Object>();
    	Integer dataState = 0;
    	String  str= null;
    	if(null!=map.get("contractPayamoney")) {
    	if("2019110100000001".equals(map.get("tenantCode"))) {
    		  str=map.get("contractPayamoney").toString().trim();
              Double v = Double.parseDouble(str);
              int b = v.intValue();
              dataState = b;
    		}
    	}
        switch (dataState) {
        case 0:
        	map1.put("contractPayamoneyStr", "无");
            break;
        case 1:
        	map1.put("contractPayamoneyStr", "按比例");
            break;
        case 2:
        	map1.put("contractPayamoneyStr", "固定额度");
            break;
        	default:
        		map1.put("contractPayamoneyStr", "未知状态:" + map.get("dataState"));
            break;
	}
		return map1;
    }
    protected Map<String, Object> covertMap(OcContractGoodsDomain ocContractGoodsDomain){
        Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
        orderDetaiMap.put("classtreeName", ocContractGoodsDomain.getClasstreeName());//分类名称
        orderDetaiMap.put("warehouseName", ocContractGoodsDomain.getWarehouseName());//仓库名称
        orderDetaiMap.put("goodsProperty5", ocContractGoodsDomain.getGoodsProperty5());//属性5
        orderDetaiMap.put("goodsSupplyweight", ocContractGoodsDomain.getGoodsSupplyweight());//订货重量
        orderDetaiMap.put("partsnameWeightunitStr", ocContractGoodsDomain.getPartsnameWeightunit());//重量单位
        orderDetaiMap.put("partsnameWeightunit", ocContractGoodsDomain.getPartsnameWeightunit());//重量单位
        orderDetaiMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());// 商品编码
        orderDetaiMap.put("goodsName", ocContractGoodsDomain.getGoodsName());// 商品名称
        orderDetaiMap.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());// 购买的商品数量
        orderDetaiMap.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());// 内部金额
        orderDetaiMap.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());// 订单中商品的金额
        orderDetaiMap.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());// 基本价格
        orderDetaiMap.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());// 订单中商品的价格
        orderDetaiMap.put("skuNo", ocContractGoodsDomain.getSkuNo());// SKU编码
        orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());// SKU名称
        
        orderDetaiMap.put("goodsProperty2", ocContractGoodsDomain.getGoodsProperty2());
        orderDetaiMap.put("goodsProperty3", ocContractGoodsDomain.getGoodsProperty3());
        
        
        orderDetaiMap.put("contractGoodsRemark", ocContractGoodsDomain.getContractGoodsRemark());// 订货备注
        orderDetaiMap.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
        orderDetaiMap.put("memo", ocContractGoodsDomain.getMemo());
        orderDetaiMap.put("goodsRemark", ocContractGoodsDomain.getGoodsRemark());// 商品备注
        
        orderDetaiMap.put("contractGoodsId", ocContractGoodsDomain.getContractGoodsId());// 订单商品Id
        orderDetaiMap.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());// 当前商品订货数量
        orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());// 商品sku名称
        if(null==ocContractGoodsDomain.getGoodsCamount()) {
        	ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if(null==ocContractGoodsDomain.getGoodsOneweight()) {
        	ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
        }
        // 重量
        BigDecimal qty = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
        orderDetaiMap.put("partsnameWeightunit",qty );

        
        orderDetaiMap.put("goodsSpec5", ocContractGoodsDomain.getGoodsSpec5());// 商品sku规格
        
        if(null==ocContractGoodsDomain.getGoodsOrdnum()) {
        	ocContractGoodsDomain.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if(null==ocContractGoodsDomain.getGoodsCamount()) {
        	ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }

        orderDetaiMap.put("goodsOrdnumSimple",ocContractGoodsDomain.getGoodsOrdnum().subtract(ocContractGoodsDomain.getGoodsCamount()));
        if(null!=ocContractGoodsDomain.getDataState()) {

            String contractGoodsDataState="";
            if(-1==ocContractGoodsDomain.getDataState()) {
            	contractGoodsDataState="取消";
            }else {
            	contractGoodsDataState="正常";
            }
            orderDetaiMap.put("contractGoodsDataState",contractGoodsDataState);

        }
        return orderDetaiMap;

    }
    protected  Map<String, Object> covertMapWtite(OcContractGoodsDomain ocContractGoodsDomain){
    	Map<String, Object> orderMaps =new HashMap<String, Object>();
    	
    	orderMaps.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
    	orderMaps.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
    	orderMaps.put("skuName", ocContractGoodsDomain.getSkuName());
    	orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
    	orderMaps.put("pntreeName", ocContractGoodsDomain.getPntreeName());
    	orderMaps.put("classtreeName", ocContractGoodsDomain.getClasstreeName());
    	orderMaps.put("classtreeCode", ocContractGoodsDomain.getClasstreeCode());
    	orderMaps.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
    	

    	
    	orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
    	orderMaps.put("goodsOneweight", ocContractGoodsDomain.getGoodsOneweight());
    	orderMaps.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
    	orderMaps.put("goodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
    	orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
    	orderMaps.put("pricesetAsprice", ocContractGoodsDomain.getPricesetAsprice());
    	orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
    	
    	orderMaps.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
    	orderMaps.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());
    	orderMaps.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
    	orderMaps.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());
    	
    	orderMaps.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
    	orderMaps.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());
    	
    	return orderMaps;
	 
    }
}
