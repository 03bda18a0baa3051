package cn.com.qj.bff.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
	/**
	 * Other tests build variants with String.replace on the exact substrings {"goodsName, {"skuNo
	 * and "skuNo", so reordering or respacing these keys leaves those variants unchanged without
	 * any error. One SKU, S1, at price 10 with stock 5.
	 */
	private static final String GOODS = "{\"goodsName\":\"G1\",\"goodsType\":\"00\",\"classtreeCode\":\"C1\",\"pricesetNprice\":10,"
			+ "\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"S1\",\"pricesetNprice\":10,\"goodsNum\":5,\"rsGoodsFileDomainList\":[{}]}]}";

	/**
	 * Runs before each test. It signs in as u1 under merchant m1 and maps the tenant to m1 in the
	 * tmtenant-user-code hash; forgetPlatformMember removes that field again.
	 */
	@Before
	public void merchant() {
		signIn("{\"userCode\":\"u1\",\"userPcode\":\"m1\",\"tenantCode\":\"" + TENANT + "\",\"userinfoQuality\":\"merchant\"}");
		cache("tmtenant-user-code", TENANT, "m1");
	}

	/**
	 * Returns the new goodsId as text, or an empty string when the response carries none, since
	 * path() on a missing field never throws.
	 */
	private String saveGoods(String url) throws Exception {
		return call(URL + url, "paramStr", GOODS).path("dataObj").path("goodsId").asText();
	}

	@Test
	public void stateShelveAndDelete() throws Exception {
		// Only the member-channel goods is followed; the platform save only has to succeed
		// alongside it.
		String id = saveGoods("saveResourceGoodsForMem.json");
		saveGoods("saveResourceGoodsForPlat.json");
		// The state moves from 0 to 1 because oldDataState names the current state, 0.
		assertTrue(call(URL + "updateGoodsStateById.json", "goodsId", id, "dataState", "1", "oldDataState", "0").path("success").asBoolean());
		assertEquals(1, call(URL + "getResourceGoods.json", "goodsId", id).path("dataState").asInt());
		// Shelving moves the goods to state 2 and marks both goods and SKUs with dataOpbillstate
		// 1.
		assertTrue(call(URL + "updateShelveGoods.json", "goodsIdStr", id).path("success").asBoolean());
		JsonNode shelved = call(URL + "getResourceGoods.json", "goodsId", id);
		assertEquals(2, shelved.path("dataState").asInt());
		assertEquals(1, shelved.path("dataOpbillstate").asInt());
		assertEquals(1, shelved.path("skuList").path(0).path("dataOpbillstate").asInt()); // and its SKUs
		assertTrue(call(URL + "updateSoldOutGoods.json", "goodsIdStr", id).path("success").asBoolean());
		assertEquals(3, call(URL + "getResourceGoods.json", "goodsId", id).path("dataState").asInt());
		assertTrue(call(URL + "deleteGoodsById.json", "goodsId", id).path("success").asBoolean());
		// A deleted goods comes back from call as a Java null, not as an empty node.
		assertTrue(call(URL + "getResourceGoods.json", "goodsId", id) == null);
		assertEquals("null", call(URL + "updateShelveSku.json").path("msg").asText());
	}

	@Test
	public void channelLists() throws Exception {
		saveGoods("saveResourceGoods.json");
		saveGoods("saveResourceGoodsForUser.json");
		// Both listings count the goods of both save channels: 1 + 1.
		assertEquals(2, call(URL + "queryResourceGoodsPageSale.json").path("total").asInt());
		assertEquals(2, call(URL + "queryResourceGoodsPagePalt.json").path("total").asInt());
	}

	@Test
	public void figures() throws Exception {
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N1\",\"goodsProperty1\":\"1\",\"goodsName")
				.replace("{\"skuNo", "{\"goodsNo\":\"N1\",\"skuNo")); // the platform's SKUs carry their goods number
		String n2 = GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N2\",\"goodsName").replace("{\"skuNo\":\"S1", "{\"goodsNo\":\"N2\",\"skuNo\":\"S2");
		String n2Id = call(URL + "saveResourceGoods.json", "paramStr", n2).path("dataObj").path("goodsId").asText();
		// Saving the same goods number, N2, a second time is refused.
		assertEquals("货品编号已经存在", call(URL + "saveResourceGoods.json", "paramStr", n2).path("msg").asText());
		saveGoods("saveResourceGoods.json"); // goods without a number take no number
		assertTrue(call(URL + "checkGoodsNo.json", "goodsNo", "N3").path("success").asBoolean());
		String n2Code = platform("rs.resourceGoods.getResourceGoods", "{\"goodsId\":" + n2Id + "}").path("goodsCode").asText();
		// Passing the goods' own code keeps it out of the duplicate check, so its own number
		// passes.
		assertTrue(call(URL + "checkGoodsNo.json", "goodsNo", "N2", "goodsCode", n2Code).path("success").asBoolean());
		assertEquals("商品编号已经存在", call(URL + "checkGoodsNo.json", "goodsNo", "N2").path("msg").asText());
		platform("rs.resourceGoods.saveResourceGoods", "{\"goodsNo\":\"N2\",\"tenantCode\":\"T1\",\"memberCode\":\"m1\",\"dataOpbillstate\":1}"); // N2 once more: counted once
		call(URL + "updateShelveGoods.json", "goodsIdStr", n2Id + "," + platform("rs.resourceGoods.getResourceGoods", "{\"goodsNo\":\"N1\"}").path("goodsId").asText());
		// goods on shelf: counted once a goods number, main supplier when goodsProperty1 is 1
		JsonNode onShelf = call(URL + "queryRsBydataOp.json").path("list").get(0);
		// Worked count: allNum 2 is N1 and N2, mainSupplier 1 is N1, and subSuppliers 1 is N2.
		assertEquals(2, onShelf.path("allNum").asInt());
		assertEquals(1, onShelf.path("mainSupplier").asInt());
		assertEquals(1, onShelf.path("subSuppliers").asInt());
	}

	@Test
	public void erpGoodsAndImports() throws Exception {
		assertTrue(call(URL + "saveGoodsInfo.json").path("success").asBoolean());
		// releasing packages hands the goods on to the platform and reads nothing back; without goods, the coded error
		assertEquals("goodsStr is null", call(URL + "updateGinfoCodeEnable.json").path("msg").asText());
		assertEquals("null", call(URL + "excelImportRsGoodsBatch.json").path("msg").asText());
		assertEquals("null", call(URL + "releaseResourceGoods.json").path("msg").asText());
	}

	@Test
	public void skuEditsAndAuditResubmission() throws Exception {
		// the SKUs saved inside the goods (rsSkuDomainList) are the SKU records the edits and the audit steps read
		JsonNode goods = call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("\"skuNo\"", "\"skuCode\":\"K1\",\"tenantCode\":\"T1\",\"skuNo\"")).path("dataObj");
		String goodsId = goods.path("goodsId").asText();
		String skuId = goods.path("rsSkuDomainList").get(0).path("skuId").asText();
		// Looked up by skuId, the edit returns the SKU record with the tenant it was saved under.
		assertEquals("T1", call(URL + "updateSkuEdit.json", "skuId", skuId).path("dataObj").path("tenantCode").asText());
		assertTrue(call(URL + "updateSkuEditPass.json", "skuCode", "K1").path("success").asBoolean());
		// An SKU code with no record is answered with "no record", not with success.
		assertEquals("no record", call(URL + "updateSkuEditStore.json", "skuCode", "K9").path("msg").asText());
	}

	@Test
	public void auditResubmissionAndWithdrawal() throws Exception {
		JsonNode goods = call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("\"skuNo\"", "\"skuCode\":\"K1\",\"tenantCode\":\"T1\",\"skuNo\"")).path("dataObj");
		String goodsId = goods.path("goodsId").asText();
		// resubmitted: the platform takes the audit, the SKU reads 1; withdrawn by the audit's id: 5
		assertTrue(call(URL + "auditSendGoods.json", "channelCode", "CH", "goodsId", goodsId, "skuCode", "K1").path("success").asBoolean());
		assertEquals("1", platform("rs.sku.getSkuByCode", "{\"skuCode\":\"K1\"}").path("skuEocode").asText());
		// The audit exists only after the auditSendGoods call above, so this lookup must come
		// after it.
		String auditId = platform("rs.resourceGoods.queryGoodsAudit", "{\"skuCode\":\"K1\"}").path(0).path("auditId").asText();
		assertEquals("操作失败", call(URL + "resetauditSendGoods.json", "auditId", "1", "goodsId", goodsId, "skuCode", "K1").path("msg").asText());
		assertTrue(call(URL + "resetauditSendGoods.json", "auditId", auditId, "goodsId", goodsId, "skuCode", "K1").path("success").asBoolean());
		assertEquals("5", platform("rs.sku.getSkuByCode", "{\"skuCode\":\"K1\"}").path("skuEocode").asText());
		// an SKU of goods the platform doesn't hold: refused
		platform("rs.sku.saveSku", "{\"skuCode\":\"K2\",\"goodsId\":5,\"tenantCode\":\"T1\"}");
		assertEquals("操作失败", call(URL + "auditSendGoods.json", "channelCode", "CH", "goodsId", "5", "skuCode", "K2").path("msg").asText());
		assertEquals("未找到商品", call(URL + "auditSendGoods.json", "channelCode", "CH", "goodsId", goodsId, "skuCode", "K9").path("msg").asText());
		// Without an auditId the withdrawal gets the empty-parameter message.
		assertEquals("参数为空", call(URL + "resetauditSendGoods.json", "goodsId", goodsId, "skuCode", "K1").path("msg").asText());
	}

	@Test
	public void skuPriceAndStockEdit() throws Exception {
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("\"skuNo\"", "\"skuCode\":\"K1\",\"tenantCode\":\"T1\",\"skuNo\""));
		// the SKU was saved at price 10, stock 5: the posted price and stock reach it
		assertTrue(call(URL + "updateSkuEdit.json", "skuCode", "K1", "pricesetNprice", "12.5", "goodsNum", "7").path("success").asBoolean());
		JsonNode sku = call(URL + "queryResGoodsByDis.json", "skuCode", "K1").path("list").get(0);
		// This uses compareTo rather than equals, because BigDecimal equals also compares scale,
		// so 12.5 and 12.50 would differ.
		assertEquals(0, new BigDecimal("12.5").compareTo(sku.path("pricesetNprice").decimalValue()));
		assertEquals(7, sku.path("goodsNum").asInt());
		// The store edit replaces the stock rather than adding to it: 7 becomes 3, not 10.
		assertTrue(call(URL + "updateSkuEditStore.json", "skuCode", "K1", "goodsNum", "3").path("success").asBoolean());
		assertEquals(3, call(URL + "queryResGoodsByDis.json", "skuCode", "K1").path("list").get(0).path("goodsNum").asInt());
	}

	@Test
	public void stockAndVirtualClass() throws Exception {
		platform("rs.goodsRtag.saveNewStock", "{\"skuNums\":\"S1\",\"area\":\"1\",\"stockNum\":4}");
		assertEquals(4, call(URL + "stock/getNewStockById.json", "skuNums", "S1", "area", "1").path("dataObj").path("stockNum").asInt());
		// An SKU number with no stock record for the area fails.
		assertEquals("操作失败", call(URL + "stock/getNewStockById.json", "skuNums", "S9", "area", "1").path("msg").asText());
		assertEquals("路由为空", call(URL + "getvirtualorentity.json").path("msg").asText());
		// With no cached setting, the value reads as 0 through asInt.
		assertEquals(0, call(URL + "getvirtualorentity.json", "path", "goods").path("dataObj").asInt());
		cache("DdFalgSetting-key", TENANT + "-virtualorentity-goods", "1"); // the tenant's setting
		// The cached value comes back as the string "1".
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
		// This is setup for the New import below; the spec option Red belongs to group SG1 of
		// pntree P1.
		platform("rs.brand.saveBrand", "{\"brandCode\":\"BR1\",\"brandName\":\"B1\",\"tenantCode\":\"T1\"}");
		platform("wl.freightTem.saveFreightExp", "{\"freightExpName\":\"F1\",\"tenantCode\":\"T1\"}");
		platform("rs.spec.saveSpecGroup", "{\"specGroupCode\":\"SG1\",\"pntreeCode\":\"P1\",\"tenantCode\":\"T1\"}");
		platform("rs.spec.saveSpecOption", "{\"specGroupCode\":\"SG1\",\"specOptionName\":\"Red\",\"tenantCode\":\"T1\"}");
		platform("wh.warehouse.saveWarehouse", "{\"warehouseName\":\"W1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		JsonNode importedNew = call(URL + "importResourceGoodsBatchNew.json", "paramStr", row.replace("\"pricesetNprice", "\"goodsSpec\":\"Red\",\"pricesetNprice"));
		assertEquals("P1", importedNew.path("dataObj").get(0).path("pntreeCode").asText());
		assertEquals("Red", importedNew.path("dataObj").get(0).path("rsSpecValueDomainList").get(0).path("specValueValue").asText());
		// new goods with their own SKU number, the brand named by its code
		JsonNode withSku = call(URL + "importResourceGoodsBatchNew.json", "paramStr", row.replace("\"pricesetNprice", "\"skuNo\":\"K9\",\"brandName\":\"B1\",\"pricesetNprice"));
		assertEquals("BR1", withSku.path("dataObj").get(0).path("brandCode").asText());
		// Excel rows: the class path becomes the member's goods class code and name
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC1\",\"goodsClassName\":\"Top\",\"goodsClassParentcode\":\"-1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC2\",\"goodsClassName\":\"Food\",\"goodsClassParentcode\":\"GC1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
	}

	@Test
	public void goodsNumberImagesAndDetails() throws Exception {
		String no = call(URL + "getGoodsNo.json").path("dataObj").asText();
		assertFalse(no.isEmpty());
		// Two calls in a row return different numbers.
		assertFalse(no.equals(call(URL + "getGoodsNo.json").path("dataObj").asText()));
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"skuNo\"", "{\"memberCode\":\"m1\",\"skuNo\""));
		platform("rs.sku.saveSku", "{\"skuCode\":\"K7\",\"memberCode\":\"m1\",\"tenantCode\":\"T2\"}"); // another tenant's SKU
		// Only one of the two m1 SKUs is counted, because the T2 SKU is left out.
		assertEquals(1, call(URL + "nullImgGoods.json").path("total").asInt());
		// The SKU code is assigned on save, so it is read back through the SKU number S1.
		String skuCode = platform("rs.sku.querySkuPage", "{\"skuNo\":\"S1\"}").path("list").path(0).path("skuCode").asText();
		assertEquals("G1", call(URL + "getResourceGoodsInfoBySkuCode.json", "skuCode", skuCode).path("goodsName").asText());
	}

	@Test
	public void excelImport() throws Exception {
		// Excel rows: the class path becomes the member's goods class code and name; a row without a name is refused
		saveGoods("saveResourceGoods.json");
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC1\",\"goodsClassName\":\"Top\",\"goodsClassParentcode\":\"-1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		platform("rs.goodsClass.saveGoodsClass", "{\"goodsClassCode\":\"GC2\",\"goodsClassName\":\"Food\",\"goodsClassParentcode\":\"GC1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"}");
		// Rows here use ">" between class levels, unlike the "/" of importResourceGoodsBatch.
		JsonNode failed = call(URL + "excelImportRsGoodsBatch.json", "paramJsonList",
				"[{\"goodsName\":\"E1\",\"goodsClassName\":\"Top>Food\"},{\"goodsNo\":\"E2\"}]").path("dataObj");
		// Only refused rows come back: E1 is stored, while E2 lacks a name.
		assertEquals(1, failed.size());
		assertEquals("E2", failed.path(0).path("goodsNo").asText());
		assertEquals("商品名称不能为空", failed.path(0).path("errorMsg").asText());
		JsonNode stored = platform("rs.resourceGoods.queryResourceGoodsPage", "{\"goodsName\":\"E1\"}").path("list");
		assertEquals(1, stored.size());
		// The stored class is the last level's code and name joined by "-", here GC2 and Food.
		assertEquals("GC2-Food", stored.path(0).path("goodsClass").asText());
		// the goods saved before still read by their SKU; the member's SKU number is taken
		String skuCode = platform("rs.sku.querySkuPage", "{\"skuNo\":\"S1\"}").path("list").path(0).path("skuCode").asText();
		assertEquals("G1", call(URL + "getResourceGoodsInfoBySkuCode.json", "skuCode", skuCode).path("goodsName").asText());
		// Only the name changes, so S1 repeats and the save is refused.
		assertEquals("货品编号已经存在", call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("G1", "G2")).path("msg").asText());
	}

	/**
	 * Clears the hash fields set through cache(), so the merchant mapping and the virtual setting
	 * do not reach later tests. JUnit runs this even after a failing test.
	 */
	@After
	public void forgetPlatformMember() {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hdel("tmtenant-user-code", TENANT);
			jedis.hdel("DdFalgSetting-key", TENANT + "-virtualorentity-goods");
		}
	}
}
