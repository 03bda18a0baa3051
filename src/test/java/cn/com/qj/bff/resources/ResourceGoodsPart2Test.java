package cn.com.qj.bff.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import redis.clients.jedis.Jedis;

/**
 * Goods, part 2 (/web/rs/resourceGoods): states and deletes, channel lists, figures, ERP goods and imports.
 */
public class ResourceGoodsPart2Test extends BffTestBase {

	private static final String URL = "/web/rs/resourceGoods/";
	private static final String GOODS = "{\"goodsName\":\"G1\",\"goodsType\":\"00\",\"classtreeCode\":\"C1\",\"pricesetNprice\":10,"
			+ "\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"S1\",\"pricesetNprice\":10,\"goodsNum\":5,\"rsGoodsFileDomainList\":[{}]}]}";

	@Before
	public void merchant() {
		signIn("{\"userCode\":\"u1\",\"userPcode\":\"m1\",\"tenantCode\":\"" + TENANT + "\",\"userinfoQuality\":\"merchant\"}");
		cache("tmtenant-user-code", TENANT, "m1");
	}

	private String saveGoods(String url) throws Exception {
		return call(URL + url, "paramStr", GOODS).path("dataObj").path("goodsId").asText();
	}

	@Test
	public void stateShelveAndDelete() throws Exception {
		String id = saveGoods("saveResourceGoodsForMem.json");
		saveGoods("saveResourceGoodsForPlat.json");
		assertTrue(call(URL + "updateGoodsStateById.json", "goodsId", id, "dataState", "1", "oldDataState", "0").path("success").asBoolean());
		assertEquals(1, call(URL + "getResourceGoods.json", "goodsId", id).path("dataState").asInt());
		assertTrue(call(URL + "updateShelveGoods.json", "goodsIdStr", id).path("success").asBoolean());
		assertTrue(call(URL + "deleteGoodsById.json", "goodsId", id).path("success").asBoolean());
		assertTrue(call(URL + "getResourceGoods.json", "goodsId", id) == null);
		assertEquals("null", call(URL + "updateShelveSku.json").path("msg").asText());
	}

	@Test
	public void channelLists() throws Exception {
		saveGoods("saveResourceGoods.json");
		saveGoods("saveResourceGoodsForUser.json");
		assertEquals(2, call(URL + "queryResourceGoodsPageSale.json").path("total").asInt());
		assertEquals(2, call(URL + "queryResourceGoodsPagePalt.json").path("total").asInt());
	}

	@Test
	public void figures() throws Exception {
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N1\",\"goodsProperty1\":\"1\",\"goodsName")
				.replace("{\"skuNo", "{\"goodsNo\":\"N1\",\"skuNo")); // the platform's SKUs carry their goods number
		String n2 = GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N2\",\"goodsName").replace("{\"skuNo", "{\"goodsNo\":\"N2\",\"skuNo");
		call(URL + "saveResourceGoods.json", "paramStr", n2);
		assertEquals("货品编号已经存在", call(URL + "saveResourceGoods.json", "paramStr", n2).path("msg").asText());
		platform("rs.resourceGoods.saveResourceGoods", "{\"goodsNo\":\"N2\",\"tenantCode\":\"T1\"}"); // another supplier's N2
		// goods on shelf: counted once a goods number, main supplier when goodsProperty1 is 1
		JsonNode onShelf = call(URL + "queryRsBydataOp.json").path("list").get(0);
		assertEquals(2, onShelf.path("allNum").asInt());
		assertEquals(1, onShelf.path("mainSupplier").asInt());
		assertEquals(1, onShelf.path("subSuppliers").asInt());
	}

	@Test
	public void erpGoodsAndImports() throws Exception {
		assertTrue(call(URL + "saveGoodsInfo.json").path("success").asBoolean());
		assertTrue(call(URL + "updateGinfoCodeEnable.json", "goodsStr", "1").path("success").asBoolean());
		assertEquals("null", call(URL + "excelImportRsGoodsBatch.json").path("msg").asText());
		assertEquals("null", call(URL + "releaseResourceGoods.json").path("msg").asText());
	}

	@Test
	public void skuEditsAndAuditResubmission() throws Exception {
		// the SKUs saved inside the goods (rsSkuDomainList) are the SKU records the edits and the audit steps read
		JsonNode goods = call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("\"skuNo\"", "\"skuCode\":\"K1\",\"tenantCode\":\"T1\",\"skuNo\"")).path("dataObj");
		String goodsId = goods.path("goodsId").asText();
		String skuId = goods.path("rsSkuDomainList").get(0).path("skuId").asText();
		assertEquals("T1", call(URL + "updateSkuEdit.json", "skuId", skuId).path("dataObj").path("tenantCode").asText());
		assertTrue(call(URL + "updateSkuEditPass.json", "skuCode", "K1").path("success").asBoolean());
		assertEquals("no record", call(URL + "updateSkuEditStore.json", "skuCode", "K9").path("msg").asText());
		// the SKU is found; the stand-in does not answer the platform's "SUCCESS" for the audit action itself
		assertEquals("操作失败", call(URL + "auditSendGoods.json", "channelCode", "CH", "goodsId", goodsId, "skuCode", "K1").path("msg").asText());
		assertEquals("操作失败", call(URL + "resetauditSendGoods.json", "auditId", "1", "goodsId", goodsId, "skuCode", "K1").path("msg").asText());
		assertEquals("未找到商品", call(URL + "auditSendGoods.json", "channelCode", "CH", "goodsId", goodsId, "skuCode", "K9").path("msg").asText());
		assertEquals("参数为空", call(URL + "resetauditSendGoods.json", "goodsId", goodsId, "skuCode", "K1").path("msg").asText());
	}

	@Test
	public void skuPriceAndStockEdit() throws Exception {
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("\"skuNo\"", "\"skuCode\":\"K1\",\"tenantCode\":\"T1\",\"skuNo\""));
		// the SKU was saved at price 10, stock 5: the posted price and stock reach it
		assertTrue(call(URL + "updateSkuEdit.json", "skuCode", "K1", "pricesetNprice", "12.5", "goodsNum", "7").path("success").asBoolean());
		JsonNode sku = call(URL + "queryResGoodsByDis.json", "skuCode", "K1").path("list").get(0);
		assertEquals(0, new BigDecimal("12.5").compareTo(sku.path("pricesetNprice").decimalValue()));
		assertEquals(7, sku.path("goodsNum").asInt());
		assertTrue(call(URL + "updateSkuEditStore.json", "skuCode", "K1", "goodsNum", "3").path("success").asBoolean());
		assertEquals(3, call(URL + "queryResGoodsByDis.json", "skuCode", "K1").path("list").get(0).path("goodsNum").asInt());
	}

	@Test
	public void stockAndVirtualClass() throws Exception {
		platform("rs.goodsRtag.saveNewStock", "{\"skuNums\":\"S1\",\"area\":\"1\",\"stockNum\":4}");
		assertEquals(4, call(URL + "stock/getNewStockById.json", "skuNums", "S1", "area", "1").path("dataObj").path("stockNum").asInt());
		assertEquals("操作失败", call(URL + "stock/getNewStockById.json", "skuNums", "S9", "area", "1").path("msg").asText());
		assertEquals("路由为空", call(URL + "getvirtualorentity.json").path("msg").asText());
		assertEquals(0, call(URL + "getvirtualorentity.json", "path", "goods").path("dataObj").asInt());
		cache("DdFalgSetting-key", TENANT + "-virtualorentity-goods", "1"); // the tenant's setting
		assertEquals("1", call(URL + "getvirtualorentity.json", "path", "goods").path("dataObj").asText());
	}

	@Test
	public void goodsImportsWithTheClassesHeld() throws Exception {
		platform("rs.pntree.savePntree", "{\"pntreeCode\":\"P1\",\"pntreeName\":\"Type1\",\"pntreeType\":\"05\",\"tenantCode\":\"T1\"}");
		platform("rs.classtree.saveClasstree", "{\"classtreeCode\":\"C1\",\"classtreeName\":\"Food\",\"pntreeCode\":\"P1\",\"tenantCode\":\"T1\"}");
		platform("um.user.saveUserinfo", "{\"userinfoCode\":\"m2\",\"userinfoCompname\":\"Shop\",\"tenantCode\":\"T1\"}");
		String row = "[{\"goodsName\":\"I1\",\"classtreeName\":\"Top/Food\",\"memberCname\":\"Shop\",\"pricesetNprice\":3}]";
		JsonNode imported = call(URL + "importResourceGoodsBatch.json", "paramStr", row).path("dataObj").get(0);
		assertEquals("05", imported.path("goodsType").asText()); // the class type (pntree) of the goods' class
		assertEquals("m2", imported.path("memberCcode").asText());
		platform("rs.brand.saveBrand", "{\"brandName\":\"B1\",\"tenantCode\":\"T1\"}");
		platform("wl.freightTem.saveFreightExp", "{\"freightExpName\":\"F1\",\"tenantCode\":\"T1\"}");
		platform("rs.spec.saveSpecGroup", "{\"specGroupCode\":\"SG1\",\"pntreeCode\":\"P1\",\"tenantCode\":\"T1\"}");
		platform("rs.spec.saveSpecOption", "{\"specGroupCode\":\"SG1\",\"specOptionName\":\"Red\",\"tenantCode\":\"T1\"}");
		platform("wh.warehouse.saveWarehouse", "{\"warehouseName\":\"W1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		JsonNode importedNew = call(URL + "importResourceGoodsBatchNew.json", "paramStr", row.replace("\"pricesetNprice", "\"goodsSpec\":\"Red\",\"pricesetNprice"));
		assertEquals("P1", importedNew.path("dataObj").get(0).path("pntreeCode").asText());
		assertEquals("Red", importedNew.path("dataObj").get(0).path("rsSpecValueDomainList").get(0).path("specValueValue").asText());
		// Excel rows: the class path becomes the member's goods class code and name
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC1\",\"goodsClassName\":\"Top\",\"goodsClassParentcode\":\"-1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC2\",\"goodsClassName\":\"Food\",\"goodsClassParentcode\":\"GC1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		call(URL + "excelImportRsGoodsBatch.json", "paramJsonList", "[{\"goodsName\":\"E1\",\"goodsClassName\":\"Top>Food\"}]");
		assertEquals("GC2-Food", platform("rs.resourceGoods.queryGoods", "{}").get(0).path("goodsClass").asText());
	}

	@After
	public void forgetPlatformMember() {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hdel("tmtenant-user-code", TENANT);
			jedis.hdel("DdFalgSetting-key", TENANT + "-virtualorentity-goods");
		}
	}
}
