package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * CONTRACT服务
 */

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

	@Autowired
	private OcShoppingService ocShoppingService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private WhStoreGoodsService whStoreGoodsService;

	public void getContractGoodsBean(ContractGoodsBean contractGoodsBean, List<String> mapList) {
		if (null == contractGoodsBean) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", contractGoodsBean.getTenantCode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",未找到订单信息";
			mapList.add(contractBillcode);
			return;
		}
		Map<String, Object> mapStr = new HashMap<String, Object>();

		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());
		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());

		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();

		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode())
				&& "10".equals(ocContractReDomain.getContractPumode())) {
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品数量已全部转单";
						mapList.add(contractBillcode);
						continue;
					}
					
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods,"86");
					if (null == storeSkuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品未找到留货仓信息";
						mapList.add(contractBillcode);
						continue;
					}
					if (null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
									+ goods.getSkuBarcode() + "无未转单数量";
							mapList.add(contractBillcode);
							continue;
						} else {
							if (storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
								goods.setGoodsCamount(camount);
								goods.setGoodsNum(camount);
								list.add(goods);
							} else {
								goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
								goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
								list.add(goods);
							}
						}

					} else {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
								"storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品留货仓数量不足";
						mapList.add(contractBillcode);

					}

				}
			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1", e);
			}
    	
		} else {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品数量已全部转单";
						mapList.add(contractBillcode);
						continue;
					}
					
					mapStr.put("skuCode", goods.getSkuCode());
					RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(mapStr);
					if (null == skuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr" + mapStr);
						continue;
					}
					if (null != skuByCode.getGoodsSupplynum() && skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
									+ goods.getSkuBarcode() + "无未转单数量";
							mapList.add(contractBillcode);
							continue;
						} else {
							if (skuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
								goods.setGoodsCamount(camount);
								goods.setGoodsNum(camount);
								list.add(goods);
							} else {
								goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
								goods.setGoodsNum(skuByCode.getGoodsSupplynum());
								list.add(goods);
							}
						}

					} else {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1",
								"skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品仓库数量不足";
						mapList.add(contractBillcode);

					}

				}
			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract", e);
			}
			
			
		}

		if (ListUtil.isEmpty(mapList)) {
			sendsaveContract(ocContractReDomain, list, null);
		}
		logger.error("oc.contract.con报错日志", JsonUtil.buildNormalBinder().toJson(mapList));

	}

	public void sendsaveContract(OcContractReDomain ocContractReDomain, List<OcContractGoodsDomain> list, String type) {
		if (null == ocContractReDomain||ListUtil.isEmpty(list)) {
			logger.error("oc.contract.consendsaveContract.2", "is null");
			return;
		}
		// 小票金额
		BigDecimal money=ocContractReDomain.getDataBmoney();
		BigDecimal sumMoney=ocContractReDomain.getGoodsMoney();
		
		OcContractDomain ocContractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain, ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			ocContractDomain.setContractType("85");
			if (StringUtils.isNotBlank(ocContractDomain.getContractPumode())
					&& "10".equals(ocContractDomain.getContractPumode())) {
				ocContractDomain.setContractType("86");
			}
			if("1".equals(type)) {
				ocContractDomain.setContractType("67");
			}

			TypeBean typeBean = ocShoppingService.getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
			OrgUserBean orgUserBean = null;
			try {
				if (StringUtils.isNotBlank(ocContractReDomain.getMemberBcode())) {
					orgUserBean = this.getOrgUserBean(ocContractReDomain.getMemberBcode(), null, null, ocContractReDomain.getTenantCode(), null, typeBean);
				}
				if (null!=orgUserBean) {
					BeanUtils.copyAllPropertysNotNull(ocContractDomain, orgUserBean);
				}
			} catch (Exception e) {
			}
			
			BigDecimal contractMoney = BigDecimal.ZERO;
			BigDecimal contractGoodsInmoney = BigDecimal.ZERO;
			if (ListUtil.isNotEmpty(list)) {
				for (OcContractGoodsDomain ocContractGoodsDomain : list) {
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					makePmGoodsNew(ocContractGoodsDomain);
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					ocContractGoodsDomain.setContractGoodsInmoney(
							ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));// 应付金额
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice()
							.multiply(ocContractGoodsDomain.getGoodsCamount()));// 商品实付金额
					contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
					contractGoodsInmoney = contractGoodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			
			BigDecimal contractPayamoney = BigDecimal.ZERO;
	        if(null!=money&&money.compareTo(BigDecimal.ZERO)>0&&(null!=sumMoney)&&(sumMoney.compareTo(BigDecimal.ZERO)>0)) {
	          	//小票金额与总金额均大于0 计算小票金额占整单金额比重，然后用商品实付金额乘以比重算出商品定金金额
	        	contractPayamoney=contractMoney.multiply(money).divide(sumMoney, 2, 4);//四舍五入
				ocContractDomain.setContractPayamoney(contractPayamoney);
	        }

			packageDomain.setGoodsInmoney(contractMoney);
			packageDomain.setGoodsMoney(contractMoney.subtract(contractPayamoney));// 商品实付金额
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));// 商品实付金额/最终实付金额
			ocContractDomain.setGoodsPmoney(contractGoodsInmoney.subtract(contractMoney));// 优惠金额
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractPaydate(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			logger.error("oc.contract.consendsaveContract.json",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			ocContractService.sendsaveContract(ocContractDomain);
			
			
			
		} catch (Exception e) {
			logger.error("oc.contract.consendsaveContract", e);
		}

	}
	/*
	 * 按商品数量重新生成商品的优惠明细
	 * */
	private void makePmGoodsNew(OcContractGoodsDomain ocContractGoodsDomain) {
        if(null==ocContractGoodsDomain){
            return;
        }
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
        try{
            // 获取优惠
        	Map<String, Object> map = new HashMap<String, Object>();
    		map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
    		map.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
     		map.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
     		SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractService
					.queryContractPmGoodsPage(map);

            if(null!=ocContractPmGoodsReDomainSupQueryResult
            		&&ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())){
                for(OcContractPmGoodsReDomain pmGoods:ocContractPmGoodsReDomainSupQueryResult.getList()){
                	OcContractPmGoodsDomain ocContractPmGoodsDomain = makePmGoodsDomainNew(pmGoods);  
                	ocContractPmGoodsDomain.setContractPmgoodsId(null);
                	ocContractPmGoodsDomain.setContractPmgoodsBillcode(null);
                	ocContractPmGoodsDomain.setContractGoodsInmoney(ocContractPmGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));//应付金额
                	ocContractPmGoodsDomain.setContractGoodsMoney(ocContractPmGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));//商品实付金额
                	ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));//优惠金额
                	ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                }
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }

        }catch (Exception e){
            logger.error("web.pay.PayService.makePmGoods", e);
        }
    }
	
	private OcContractPmGoodsDomain makePmGoodsDomainNew(OcContractPmGoodsReDomain pmGoods) { 
		if (null == pmGoods) {
			return null;
		}
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);  
		} catch (Exception e) {
			logger.error("web.pay.PayService.makePmGoodsDomain", e);
			return null;
		}
		return ocContractPmGoodsDomain; 
	}
	
	@RequestMapping(value = "checkPreSale.json", name = "检查预售订单是否还有未付款订单")
	@ResponseBody
	public HtmlJsonReBean checkPreSale(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("contractType", "85,86");
		param.put("dataState", "1");
		SupQueryResult<OcContractReDomain> ocContractPreSale = getOcContractReDomainSupQueryResult(request, param);
	     if(ListUtil.isNotEmpty(ocContractPreSale.getList())) {
	    	 return new HtmlJsonReBean("error","预售订单是否还有未付款订单");
	     }

		
		return new HtmlJsonReBean("success");
	}
	

}
