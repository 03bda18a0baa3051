/*
 * Checks the user rebate controller at /web/reb/upoints. The test saves two records for m1 and m2,
 * updates one, reads it and pages both. It then queries the signed-in member's balance, seeds
 * rebate flows through platform(), and deletes one record. At the end, a save without a parameter
 * must fail.
 */
package cn.com.qj.bff.reb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/** /web/reb/upoints: user rebates, balances and rebate flows */
public class RebUpointsConTest extends BffTestBase {

	private static final String URL = "/web/reb/upoints/";

	@Test
	public void upoints() throws Exception {
		// The returned upointsId is kept and used to address the record in the update, state, read
		// and delete calls below.
		String id = call(URL + "saveUpoints.json", "rebUpointsDomainStr", "{\"memberCode\":\"m1\"}").path("dataObj").path("upointsId").asText();
		String other = call(URL + "saveUpoints.json", "rebUpointsDomainStr", "{\"memberCode\":\"m2\"}").path("dataObj").path("upointsId").asText();
		assertTrue(call(URL + "updateUpoints.json", "rebUpointsDomainStr", "{\"upointsId\":" + id + ",\"channelName\":\"C1\"}").path("success").asBoolean());
		assertTrue(call(URL + "updateUpointsState.json", "upointsId", id, "dataState", "1").path("success").asBoolean());
		JsonNode one = call(URL + "getUpoints.json", "upointsId", id);
		assertEquals("C1", one.path("channelName").asText());
		// T1 was not in the saved JSON, so the controller itself must fill in the tenant.
		assertEquals("T1", one.path("tenantCode").asText());
		assertEquals(1, one.path("dataState").asInt());
		assertEquals(2, call(URL + "queryUpointsPage.json").path("total").asInt());
		assertEquals(1, call(URL + "queryUpointsPageToStr.json", "memberCode", "m2").path("total").asInt());
		// the signed-in member's balance: userPcode m1
		assertEquals(id, call(URL + "queryUpointsPageStr.json").path("upointsId").asText());
		platform("reb.upointsList.saveUpointsList", "[{\"memberCode\":\"m1\",\"tenantCode\":\"T1\"},{\"memberCode\":\"m2\",\"tenantCode\":\"T1\"}]");
		assertEquals("m1", call(URL + "queryUpointsListPage.json").path("list").path(0).path("memberCode").asText());
		assertEquals(1, call(URL + "queryUpointsListPageToStr.json", "memberCode", "m2").path("total").asInt());
		// Deleting m2's record leaves only m1's, which the page total confirms.
		assertTrue(call(URL + "deleteUpoints.json", "upointsId", other).path("success").asBoolean());
		assertEquals(1, call(URL + "queryUpointsPage.json").path("total").asInt());
		assertFalse(call(URL + "saveUpoints.json").path("success").asBoolean());
	}
}
