/*
 * Runs the goodsno, import and conf endpoints end to end through BffTestBase.call, which takes a
 * URL plus name/value pairs and returns the answer as JSON. The totals asserted count only the
 * records each test saves itself, so they hold only when a test starts with no such records.
 * tenantCode T1 is checked though the single saves never send it.
 */
package cn.com.qj.bff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/** /web/wh/goodsno: spray codes, their import and their settings */
public class GoodsnoConTest extends BffTestBase {

	private static final String URL = "/web/wh/goodsno/";

	@Test
	public void goodsno() throws Exception {
		// Later calls depend on this id, read from dataObj.goodsnoId of the save answer.
		String id = call(URL + "saveGoodsno.json", "goodsnoNo", "N1").path("dataObj").path("goodsnoId").asText();
		call(URL + "saveGoodsno.json", "goodsnoNo", "N2");
		assertEquals("T1", call(URL + "getGoodsno.json", "goodsnoId", id).path("tenantCode").asText());
		assertTrue(call(URL + "updateGoodsno.json", "goodsnoId", id, "goodsnoNo", "N1b").path("success").asBoolean());
		// The new state 1 travels with the old state 0.
		assertTrue(call(URL + "updateGoodsnoState.json", "goodsnoId", id, "dataState", "1", "oldDataState", "0").path("success").asBoolean());
		JsonNode one = call(URL + "getGoodsno.json", "goodsnoId", id);
		assertEquals("N1b", one.path("goodsnoNo").asText());
		assertEquals(1, one.path("dataState").asInt());
		// Total 2: N1b and N2.
		assertEquals(2, call(URL + "queryGoodsnoPage.json", "page", "1", "rows", "10").path("total").asInt());
		assertTrue(call(URL + "deleteGoodsno.json", "goodsnoId", id).path("success").asBoolean());
		// After the delete only N2 remains; no paging fields are sent and total still comes back.
		assertEquals(1, call(URL + "queryGoodsnoPage.json").path("total").asInt());
		// Without goodsnoId the state update reports failure.
		assertFalse(call(URL + "updateGoodsnoState.json", "dataState", "1").path("success").asBoolean());
	}

	@Test
	public void importSkipsRepeatedAndBlankCodes() throws Exception {
		call(URL + "saveGoodsno.json", "goodsnoNo", "N1");
		// Three rows: N1 already saved, N2 new, and a blank code.
		JsonNode answer = call(URL + "exportInGoodsno.json", "whGoodsnoStr",
				"[{\"goodsnoNo\":\"N1\"},{\"goodsnoNo\":\"N2\"},{\"goodsnoNo\":\"\"}]");
		// N1 lands in repeatList and the blank row in errorList, so only N2 is stored, as the
		// query below checks.
		assertEquals("N1", answer.path("dataObj").path("repeatList").path(0).path("goodsnoNo").asText());
		assertEquals(1, answer.path("dataObj").path("errorList").size());
		JsonNode page = call(URL + "queryGoodsnoPage.json", "goodsnoNo", "N2");
		assertEquals(1, page.path("total").asInt());
		assertEquals("T1", page.path("list").path(0).path("tenantCode").asText());
		// With no whGoodsnoStr the answer carries this message.
		assertEquals("参数为空", call(URL + "exportInGoodsno.json").path("msg").asText());
	}

	@Test
	public void goodsnoConf() throws Exception {
		String id = call(URL + "saveGoodsnoConf.json", "goodsnoConfOp", "G1").path("dataObj").path("goodsnoConfId").asText();
		JsonNode batch = call(URL + "saveGoodsnoConfBatch.json", "whGoodsnoConfDomain", "[{\"goodsnoConfOp\":\"G2\",\"tenantCode\":\"T1\"},{\"goodsnoConfOp\":\"G3\",\"tenantCode\":\"T1\"}]");
		assertEquals(2, batch.path("dataObj").size());
		assertTrue(call(URL + "updateGoodsnoConf.json", "goodsnoConfId", id, "goodsnoConfOp", "G1b").path("success").asBoolean());
		assertTrue(call(URL + "updateGoodsnoConfState.json", "goodsnoConfId", id, "dataState", "2").path("success").asBoolean());
		JsonNode one = call(URL + "getGoodsnoConf.json", "goodsnoConfId", id);
		assertEquals("G1b", one.path("goodsnoConfOp").asText());
		assertEquals(2, one.path("dataState").asInt());
		// Total 3: G1b plus the batch's G2 and G3.
		assertEquals(3, call(URL + "queryGoodsnoConfPage.json").path("total").asInt());
		assertTrue(call(URL + "deleteGoodsnoConf.json", "goodsnoConfId", id).path("success").asBoolean());
		// The batch ids are joined with a comma for goodsnoConfIdStr.
		String ids = batch.path("dataObj").path(0).path("goodsnoConfId").asText() + "," + batch.path("dataObj").path(1).path("goodsnoConfId").asText();
		assertTrue(call(URL + "deleteGoodsnoConfBatch.json", "goodsnoConfIdStr", ids).path("success").asBoolean());
		// Once deleted, the get answer is null rather than JSON.
		assertEquals(null, call(URL + "getGoodsnoConf.json", "goodsnoConfId", id));
		// A batch save with no whGoodsnoConfDomain fails.
		assertFalse(call(URL + "saveGoodsnoConfBatch.json").path("success").asBoolean());
	}
}
