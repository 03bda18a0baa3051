/*
 * Checks the order goods controller over MockMvc. One test follows a single goods line from save
 * to delete. The other checks the sales ranking, which keeps only the lines in a given state.
 * Lines are saved through the controller with saveLine, starting from the gateway the base class
 * clears.
 */
package cn.com.qj.bff.oc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/**
 * Order goods (/web/oc/occontractgoods): the round trip of a line, and the sales ranking of a state.
 */
public class ContractGoodsTest extends BffTestBase {

	private static final String BASE = "/web/oc/occontractgoods/";

	/**
	 * Posts one goods line with its code, goods code, quantity and state, plus the name "name "
	 * followed by the goods code. Returns the saved record from dataObj, including its id.
	 */
	private JsonNode saveLine(String code, String goodsCode, String num, String state) throws Exception {
		return call(BASE + "saveOcContractGoods.json", "contractGoodsCode", code, "goodsCode", goodsCode,
				"goodsName", "name " + goodsCode, "goodsNum", num, "dataState", state).get("dataObj");
	}

	@Test
	public void roundTripOfALine() throws Exception {
		JsonNode first = saveLine("L1", "G1", "2", "0");
		saveLine("L2", "G2", "3", "0");
		// tenantCode comes from the session, not from the posted form.
		assertEquals(TENANT, first.get("tenantCode").asText());
		String id = first.get("contractGoodsId").asText();

		assertEquals("L1", call(BASE + "getOcContractGoods.json", "contractGoodsId", id).get("contractGoodsCode").asText());
		assertEquals(2, call(BASE + "queryOcContractGoodsPage.json").get("total").asInt());

		assertTrue(call(BASE + "updateOcContractGoods.json", "contractGoodsId", id, "goodsName", "renamed").get("success").asBoolean());
		// The state change sends the old state 0 along with the new state 2.
		assertTrue(call(BASE + "updateOcContractGoodsState.json", "contractGoodsId", id, "dataState", "2", "oldDataState", "0")
				.get("success").asBoolean());
		JsonNode updated = call(BASE + "getOcContractGoods.json", "contractGoodsId", id);
		assertEquals("renamed", updated.get("goodsName").asText());
		assertEquals(2, updated.get("dataState").asInt());

		assertTrue(call(BASE + "deleteOcContractGoods.json", "contractGoodsId", id).get("success").asBoolean());
		assertNull(call(BASE + "getOcContractGoods.json", "contractGoodsId", id));
		// L2 is the one line left after the delete.
		assertEquals(1, call(BASE + "queryOcContractGoodsPage.json").get("total").asInt());

		// without the id: get answers nothing, delete and change of state the coded error
		assertNull(call(BASE + "getOcContractGoods.json"));
		assertEquals("error", call(BASE + "deleteOcContractGoods.json").get("sysRecode").asText());
		// Without the id, the state change also answers with the coded error.
		assertEquals("error", call(BASE + "updateOcContractGoodsState.json", "dataState", "2").get("sysRecode").asText());
	}

	@Test
	public void rankingOfAState() throws Exception {
		// Only the line in state 2 (G1, quantity 2) should rank. G3, with quantity 9, is in state
		// 0.
		saveLine("L1", "G1", "2", "2");
		saveLine("L2", "G3", "9", "0");
		// the state goes on to the platform, which ranks the lines in it: G1 only
		JsonNode ranking = call(BASE + "queryContractGoodsSumRanking.json", "dataState", "2").get("dataObj");
		assertEquals(1, ranking.size());
		assertEquals("G1", ranking.get(0).get("goodsCode").asText());
		// The ranking needs dataState, and without it the call answers with the coded error.
		assertEquals("error", call(BASE + "queryContractGoodsSumRanking.json").get("sysRecode").asText());
	}
}
