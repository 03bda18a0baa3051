/*
 * Checks the first half of the goods controller at /web/rs/resourceGoods. Each test runs as
 * merchant u1 of member m1, and the cached platform member is removed after each test. Goods are
 * built by goods() and posted as paramStr through save(). The tests cover saving with its field
 * and price checks, reading and updating, the state steps of shelving and audit, SKU passes, paged
 * lists and the messages of a batch import.
 */
package cn.com.qj.bff.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import redis.clients.jedis.Jedis;

/**
 * Goods, part 1 (/web/rs/resourceGoods): add, read and update, shelve and audit, lists, import.
 */
public class ResourceGoodsPart1Test extends BffTestBase {

	private static final String URL = "/web/rs/resourceGoods/";

	@Before
	public void merchant() {
		// The merchant's userPcode m1 is what saved goods are expected to carry as memberCode.
		signIn("{\"userCode\":\"u1\",\"userPcode\":\"m1\",\"tenantCode\":\"" + TENANT + "\",\"userinfoQuality\":\"merchant\"}");
	}

	private static String goods(String name, String skuNo, String skuPrice) {
		return "{\"goodsName\":\"" + name + "\",\"goodsType\":\"00\",\"classtreeCode\":\"C1\",\"pricesetNprice\":10,"
				+ "\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"" + skuNo + "\",\"pricesetNprice\":"
				+ skuPrice + ",\"goodsNum\":5,\"rsGoodsFileDomainList\":[{}]}]}";
	}

	private JsonNode save(String url, String paramStr) throws Exception {
		return call(URL + url, "paramStr", paramStr);
	}

	@Test
	public void addGoods() throws Exception {
		JsonNode plain = save("saveResourceGoods.json", goods("G1", "S1", "10"));
		assertTrue(plain.path("success").asBoolean());
		assertEquals("m1", plain.path("dataObj").path("memberCode").asText());
		// Plain goods save with origin "0", while the material form below gives origin "8" and
		// goodsPro "21".
		assertEquals("0", plain.path("dataObj").path("goodsOrigin").asText());
		JsonNode material = save("saveMaterialObjectResourceGoods.json", goods("G2", "S2", "10"));
		assertEquals("21", material.path("dataObj").path("goodsPro").asText());
		assertEquals("8", material.path("dataObj").path("goodsOrigin").asText());
		// checked fields and the price rule for plain goods (type 00)
		assertEquals("null", save("saveResourceGoodsGift.json", "").path("msg").asText());
		// A price of 0 on the SKU of type-00 goods is refused.
		assertEquals("价格异常", save("saveResourceGoods.json", goods("G3", "S3", "0")).path("msg").asText());
		assertEquals("商品图片不能为空", save("saveResourceGoodsSmallKind.json", "{\"rsSkuDomainList\":[{}]}").path("msg").asText());
	}

	@Test
	public void readAndUpdateGoods() throws Exception {
		String id = save("saveResourceGoods.json", goods("G1", "S1", "10")).path("dataObj").path("goodsId").asText();
		save("saveResourceGoods.json", goods("G2", "S2", "10"));
		assertEquals("G1", call(URL + "getResourceGoods.json", "goodsId", id).path("goodsName").asText());
		// The name filter matches on part of the name, so "G" finds both G1 and G2.
		assertEquals(2, call(URL + "queryResourceGoodsPage.json", "goodsName", "G").path("total").asInt()); // a part of the name
		JsonNode updated = call(URL + "updateResourceGoods.json", "paramStr", "{\"goodsId\":" + id
				+ ",\"goodsName\":\"G1b\",\"classtreeCode\":\"C1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"goodsNum\":7}]}");
		assertTrue(updated.path("success").asBoolean());
		assertEquals("G1b", call(URL + "getResourceGoodsPass.json", "goodsId", id).path("goodsName").asText());
		// This update leaves out classtreeCode, so the category check refuses it.
		assertEquals("商品分类信息不能为空", call(URL + "updateResourceGoodsStore.json", "paramStr",
				"{\"goodsId\":" + id + ",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{}]}").path("msg").asText());
	}

	@Test
	public void shelveAndAudit() throws Exception {
		String id = save("saveResourceGoods.json", goods("G1", "S1", "10")).path("dataObj").path("goodsId").asText();
		save("saveResourceGoods.json", goods("G2", "S2", "10"));
		// Moving the goods from state 0 to 2 needs the old state as well as the new one.
		assertTrue(call(URL + "updateResourceGoodsState.json", "goodsId", id, "dataState", "2", "oldDataState", "0")
				.path("success").asBoolean());
		assertEquals(2, call(URL + "getResourceGoods.json", "goodsId", id).path("dataState").asInt());
		// each step gives the goods the state its list reads: submitted 1, passed and on shelf 2, refused 0, off shelf 3
		String[][] steps = { { "updateAhResource.json", "1" }, { "updateAuditResourcePass.json", "2" },
				{ "updateAuditResourceNoPass.json", "0" }, { "updateCannelResourceList.json", "3" } };
		for (String[] step : steps) {
			// Passing step[0] as the assertion message names the endpoint whose step failed.
			assertTrue(step[0], call(URL + step[0], "goodsIdStr", id).path("success").asBoolean());
			assertEquals(step[0], step[1], call(URL + "getResourceGoods.json", "goodsId", id).path("dataState").asText());
		}
		// After the four steps, the goods' dataOpbillstate reads 0.
		assertEquals(0, call(URL + "getResourceGoods.json", "goodsId", id).path("dataOpbillstate").asInt());
		// an SKU on shelf; an unknown one is refused
		String skuId = platform("rs.sku.querySkuPage", "{\"skuNo\":\"S1\"}").path("list").path(0).path("skuId").asText();
		assertTrue(call(URL + "updateAuditSkuPass.json", "skuIds", skuId).path("success").asBoolean());
		assertEquals(1, platform("rs.sku.getSkuByCode", "{\"skuId\":" + skuId + "}").path("dataOpbillstate").asInt());
		// An SKU id that matches no SKU makes the pass fail.
		assertFalse(call(URL + "updateAuditSkuPass.json", "skuIds", "1").path("success").asBoolean());
		// the package form passes its SKU too
		String packageSkuId = platform("rs.sku.querySkuPage", "{\"skuNo\":\"S2\"}").path("list").path(0).path("skuId").asText();
		assertTrue(call(URL + "updateAudSkuPassFromTc.json", "skuIds", packageSkuId).path("success").asBoolean());
		assertEquals(1, platform("rs.sku.getSkuByCode", "{\"skuId\":" + packageSkuId + "}").path("dataOpbillstate").asInt());
		// A call without goodsIdStr must fail.
		assertFalse(call(URL + "updateAhResource.json").path("success").asBoolean());
	}

	@Test
	public void goodsLists() throws Exception {
		save("saveResourceGoods.json", goods("G1", "S1", "10"));
		save("saveResourceGoods.json", goods("G2", "S2", "10"));
		save("saveMaterialObjectResourceGoods.json", goods("G3", "S3", "10"));
		// Three goods are saved, but this page counts 2, because the material-form goods are not
		// included. Rows=1 limits the list to one entry.
		JsonNode page = call(URL + "queryResourceGoodsPage.json", "page", "1", "rows", "1");
		assertEquals(2, page.path("total").asInt());
		assertEquals(1, page.path("list").size());
		// Names m1 as the tenant's platform member in the cache; the list that follows is expected
		// to count 1 only with that entry.
		cache("tmtenant-user-code", TENANT, "m1"); // the tenant's platform member
		assertEquals(1, call(URL + "queryResourceGoodsFromTc.json").path("total").asInt());
	}

	@Test
	public void importGoods() throws Exception {
		assertEquals("null", call(URL + "importResourceGoodsBatch.json", "paramStr", "").path("msg").asText());
		JsonNode imported = call(URL + "importResourceGoodsBatch.json", "paramStr",
				"[{\"goodsName\":\"I1\",\"classtreeName\":\"Food\",\"memberCname\":\"Shop\",\"pricesetNprice\":3}]");
		// Each problem ends with a full-width semicolon and a newline: first the unknown supplier,
		// then the unmaintained category.
		assertEquals("供应商： 【Shop】 不存在；\n分类： 【Food】 未维护；\n", imported.path("msg").asText());
	}

	@After
	public void forgetPlatformMember() {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hdel("tmtenant-user-code", TENANT);
		}
	}
}
