package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UserService userService;

    @Autowired
    private WhStoreGoodsService whStoreGoodsService;

    /**
     * 校验预售商品转单数据
     * @param contractGoodsBean   转单商品信息（含预售订单编号）
     * @param map1                当前传入的商品条码集合
     * @param type                仓库类型{1:分货仓，其他:普通仓}
     * @param tenantCode          租户码
     * @param errorGoodsInfoList  已校验错误的数据信息（入参）
     */
    public void checkContract(ContractGoodsBean contractGoodsBean, Map<String, ContractGoodsBean> map1,String type,String tenantCode,  List<Map<String, Object>> errorGoodsInfoList) {
        if (null == map1) {
            logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.checkContract.ocContractReDomain", map);
            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
            map.put("memo", "预售订单编号不存在，请检查预售编号是否存在");
            errorGoodsInfoList.add(map);
            return;
        }
        if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                // 每个商品的错误信息单独成条
                map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                if (null == contractGoodsBeanStr) {
                    logger.error("oc.contract.con.checkContract.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中无该商品，请检查条码是否正确");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if (null == goods.getContractGoodsSendnum()) {
                    goods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品已全部转完，请查看是否填写错误");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
                if (null == storeSkuByCode) {
                    logger.error("oc.contract.con.checkContract.storeSkuByCode", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品未找到留货仓，请检查该商品是否有流货仓库存");
                    errorGoodsInfoList.add(map);
                    continue;
                } else {
                    if(null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                        BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                        if(camount.compareTo(BigDecimal.ZERO) <= 0){
                            logger.error("oc.contract.con.checkContract.storeSkuByCode1", "camount" + JsonUtil.buildNormalBinder().toJson(camount));
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("memo", "预售订单中该商品已全部转单，不能再转");
                            errorGoodsInfoList.add(map);
                        }

                    }else{
                        logger.error("oc.contract.con.checkContract.storeSkuByCode1", "storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "预售订单中该商品未找到留货仓，请检查该商品流货仓库存不足");
                        errorGoodsInfoList.add(map);
                    }
                }

            }
        }else{
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                // 每个商品的错误信息单独成条
                map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                if (null == contractGoodsBeanStr) {
                    logger.error("oc.contract.con.checkContract.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中无该商品，请检查条码是否正确");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if (null == goods.getContractGoodsSendnum()) {
                    goods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品已全部转完，请查看是否填写错误");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if("1".equals(type)){
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    WarehouseUtil warehouseUtil = new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //没有找到库存规则
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode", warehouseCode);
                    whStoreSkuMap.put("skuNo", goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode", goods.getTenantCode());
                    whStoreSkuMap.put("storeType", "2");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if (whStoreSkuReDomainSupQueryResult == null || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("warehouseCode", warehouseCode);
                        map.put("memo", "预售订单中该商品未找到分货仓仓，请检查该商品是否存在分货仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    } else {
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        logger.error("oc.contract.con仓库信息", "whStoreSku" + JsonUtil.buildNormalBinder().toJson(whStoreSku));
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                            continue;
                        }else{
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("warehouseCode", warehouseCode);
                            map.put("memo", "预售订单中该商品分货仓库存不足，请先添加后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }
                }else{
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    //库存分配信息
                    WarehouseUtil warehouseUtil = new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //没有找到库存规则
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain12", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode", warehouseCode);
                    whStoreSkuMap.put("skuNo", goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode", goods.getTenantCode());
                    whStoreSkuMap.put("storeType", "0");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if (whStoreSkuReDomainSupQueryResult == null || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("warehouseCode", warehouseCode);
                        map.put("memo", "预售订单中该商品未找到普通仓，请检查该商品是否存在普通仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    } else {
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        //符合要求，说明满足条码转单
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                            continue;
                        }else{
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("warehouseCode", warehouseCode);
                            map.put("memo", "预售订单中该商品普通仓库存不足，请先添加库存后后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }
                }

            }
        }
        logger.error("oc.contract.concheckContract.errorGoodsInfoList", "errorGoodsInfoList" + JsonUtil.buildNormalBinder().toJson(errorGoodsInfoList));

    }

    private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode, String tenantCode) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(tenantCode)) {
            userinfoDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);
        }
        return userinfoDomainBean;
    }
}
