package cn.com.qj.bff.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N1\",\"goodsProperty1\":\"1\",\"goodsName"));
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N2\",\"goodsName"));
		call(URL + "saveResourceGoods.json", "paramStr", GOODS.replace("{\"goodsName", "{\"goodsNo\":\"N2\",\"goodsName"));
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

	@After
	public void forgetPlatformMember() {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hdel("tmtenant-user-code", TENANT);
		}
	}
}
