package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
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
	private RsSkuService rsSkuService;
	@Autowired
	private WhStoreGoodsService whStoreGoodsService;

	/*
	 * 文件保存
	 */
	public FmFileReDomainBean saveExcelPlag(byte[] arr, String fileName, String userCode, String fileType,
			String tenantCode) {
		if (arr == null || arr.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			logger.error("SpringmvnNewController.exportComExcel.saveExcel",
					(arr == null ? "null" : String.valueOf(arr.length)) + "-" + fileName + "-" + userCode + "--"
							+ fileType + "-" + tenantCode);
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(arr);

		FileBean fileBean = new FileBean();
		fileBean.setBytes(Base64.encodeBase64(arr));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		fileBean.setSize(1L);
		FmFileReDomainBean file_11 = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);

		return file_11;
	}

	/**
	 * 文件存储入库
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort,
			FmFileDomainBean FmFileDomainBeanBean) {

		if (null == FmFileDomainBeanBean || null == fileBean) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			FmFileDomainBeanBean.setFileType("0");
			FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			FmFileDomainBeanBean.setTenantCode(tenantCode);// 应用编码
			FmFileDomainBeanBean.setRootPath(tenantCode + "/");// 根目录,单应用的文件,直接用应用标识。

			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);

			pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);

			String key = "filePath";
			String settingType = "0";

			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if (StringUtils.isNotBlank(fileUrl)) {
				String separator = System.getProperties().getProperty("file.separator");
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			fmFileReDomainBean.setRootPath(fileUrl);

			return fmFileReDomainBean;
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);

		}
		return null;
	}

	public void getContractpart(ContractGoodsBean contractGoodsBean, Map<String, ContractGoodsBean> map1,
			String type,String tenantCode) {
		if (null == map1) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);

		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}

		Map<String, Object> mapStr = new HashMap<String, Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());
		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();

		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {// 分仓、仓库取

			if ("1".equals(type)) {
				logger.error("oc.contract.con.流货仓不允许转单成分货仓订单", map);
				return;
			}
			try {

				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1
							.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null != storeSkuByCode.getGoodsSupplynum()
							&& storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							continue;
						}

						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount) > 0) {
							goodsCamount = camount;
						}
						if (storeSkuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							;
							list.add(goods);

						} else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					} else {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
								"storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
					}
				}

			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1", e);
			}

		} else {
			try {

				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1
							.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						continue;
					}
					RsSkuReDomain skuByCode = null;
					if ("1".equals(type)) {

						UmUserinfoDomainBean umUserinfoDomainBean = null;
						umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
						if (null == umUserinfoDomainBean) {
							logger.error("oc.contract.con.makeWhOpstoreDomainMap", "sgOccontractReDomain"
									+ JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
							continue;
						}

						WarehouseUtil warehouseUtil = new WarehouseUtil();
						WhUserwhDomain whUserwhDomain = null;
						goods.setGoodsType("00");
						whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
						if (null == whUserwhDomain) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
											+ "umUserinfoDomainBean"
											+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}

						String warehouseCode = whUserwhDomain.getWarehouseCode();

						HashMap<String, Object> whStoreSkuMap = new HashMap<>();

						whStoreSkuMap.put("warehouseCode", warehouseCode);// 仓库编码
						whStoreSkuMap.put("skuNo", goods.getSkuNo());// sku编码
						whStoreSkuMap.put("tenantCode", goods.getTenantCode());
						whStoreSkuMap.put("storeType", "2");
						SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService
								.queryStoreSkuPage(whStoreSkuMap);
						if (whStoreSkuReDomainSupQueryResult == null
								|| ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
											+ "umUserinfoDomainBean"
											+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						WhStoreSkuReDomain whStoreSku = (WhStoreSkuReDomain) whStoreSkuReDomainSupQueryResult.getList().get(0);
						skuByCode = new RsSkuReDomain();
						
						skuByCode.setGoodsSupplynum(whStoreSku.getGoodsSupplynum());
					} else {
						mapStr.put("skuCode", goods.getSkuCode());
						skuByCode = rsSkuService.getSkuByCode(mapStr);
					}
					if (null == skuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr" + mapStr);
						continue;
					}

					if (null != skuByCode.getGoodsSupplynum()
							&& skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							continue;
						}

						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount) > 0) {
							goodsCamount = camount;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							;
							list.add(goods);

						} else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					} else {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1",
								"skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
					}
				}

			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract", e);
			}

		}

		// 保存子订单
		sendsaveContract(ocContractReDomain, list, type);

	}

}
