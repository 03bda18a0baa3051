/*
 * Stores two credit quotas and two used-money records at the gateway, then drives the
 * /web/crp/CrpUrecharge endpoints through call and checks each answer. The single test runs in
 * order: q1, the id of the first quota, is read back, listed, rated, updated, switched to state 1,
 * given a new available amount and finally deleted, so each later step sees the earlier changes.
 */
package cn.com.qj.bff.crp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;

/**
 * Credit quotas through /web/crp/CrpUrecharge (the platform makes them; the test stores two at the gateway).
 */
public class CrpUrechargeTest extends BffTestBase {

	private static final String BASE = "/web/crp/CrpUrecharge/";

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Sends json under the given parameter name to the platform api through the injected service
	 * and returns the stored record's rechargeId as text; the cast assumes the answer's data
	 * object is a Map, and String.valueOf turns a missing id into the text null.
	 */
	private String store(String api, String name, String json) {
		PostParamMap<String, Object> save = new PostParamMap<String, Object>(api);
		save.putParam(name, json);
		return String.valueOf(((java.util.Map<?, ?>) htmlIBaseService.sendMesReBean(save).getDataObj()).get("rechargeId"));
	}

	@Test
	public void quotaRoundTrip() throws Exception {
		// q1 is m1's quota: 100 in all, 60 still available, type 0, with rechargeName6 2 as the
		// rate the rule form multiplies by.
		String q1 = store("crp.send.saveCrpUrecharge", "crpUrechargeDomain", "{\"rechargeId\":null,\"tenantCode\":\"" + TENANT
				+ "\",\"userinfoCode\":\"m1\",\"rechargeType\":\"0\",\"rechargeAllmoney\":100,\"rechargeSmoney\":60,\"rechargeName6\":\"2\"}");
		store("crp.send.saveCrpUrecharge", "crpUrechargeDomain", "{\"rechargeId\":null,\"tenantCode\":\"" + TENANT
				+ "\",\"userinfoCode\":\"m2\",\"rechargeType\":\"1\",\"rechargeAllmoney\":10,\"rechargeSmoney\":10}");
		// m1's applications in force: their used money adds up
		store("crp.send.saveCrpRecharge", "crpRechargeDomain", "{\"rechargeId\":null,\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"m1\",\"rechargeUmoney\":5}");
		// Two used-money records of 5 and 7 for m1, which the string form must add up to 12.
		store("crp.send.saveCrpRecharge", "crpRechargeDomain", "{\"rechargeId\":null,\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"m1\",\"rechargeUmoney\":7}");

		assertEquals("m1", call(BASE + "getCrpUrecharge.json", "rechargeId", q1).get("userinfoCode").asText());
		assertEquals(2, call(BASE + "queryCrpUrechargePage.json").get("total").asInt());
		JsonNode str = call(BASE + "queryCrpUrechargePageStr.json", "userinfoCode", "m1").get("list").get(0);
		assertEquals(12, str.get("rechargeUmoney").asInt());
		// the rate form: rate x all money, plus 13% tax
		JsonNode rule = call(BASE + "queryCrpUrechargePageRule.json", "userinfoCode", "m1").get("list").get(0);
		// Worked: rate 2 x 100 = 200, plus 13% tax = 226; compareTo is used because
		// BigDecimal.equals also compares scale, so 226.00 would not equal 226.
		assertEquals(0, rule.get("rechargeAllmoney").decimalValue().compareTo(new java.math.BigDecimal("226")));
		// the remaining 60 by the same rate: what was used stays used
		assertEquals(0, rule.get("rechargeSmoney").decimalValue().compareTo(new java.math.BigDecimal("135.6")));

		// update (a hidden quota shows no money in the string form), state, available quota
		assertTrue(call(BASE + "updateCrpUrecharge.json", "rechargeId", q1, "rechargeName10", "-1").get("success").asBoolean());
		assertTrue(call(BASE + "queryCrpUrechargePageStr.json", "userinfoCode", "m1").get("list").get(0).get("rechargeAllmoney").isNull());
		assertTrue(call(BASE + "updateCrpUrechargeState.json", "rechargeId", q1, "dataState", "1").get("success").asBoolean());
		assertEquals(1, call(BASE + "getCrpUrecharge.json", "rechargeId", q1).get("dataState").asInt());
		assertTrue(call(BASE + "changeAvailableQuota.json", "rechargeId", q1, "rechargeSmoney", "75").get("success").asBoolean());
		assertEquals(75, call(BASE + "getCrpUrecharge.json", "rechargeId", q1).get("rechargeSmoney").asInt());
		// An id no quota was stored under, so the change must report failure.
		assertFalse(call(BASE + "changeAvailableQuota.json", "rechargeId", "424242", "rechargeSmoney", "75").get("success").asBoolean());

		// has-quota check and the quota money by type (none of a type reads as zero)
		assertEquals("m1", call(BASE + "checkCrpRecharge.json", "userInfoCode", "m1").get("dataObj").get("userinfoCode").asText());
		// path, unlike get, yields a missing node instead of null, so this holds whether dataObj
		// is absent or merely lacks userinfoCode.
		assertTrue(call(BASE + "checkCrpRecharge.json", "userInfoCode", "nobody").path("dataObj").path("userinfoCode").isMissingNode());
		// With no userInfoCode at all the whole answer is null.
		assertNull(call(BASE + "checkCrpRecharge.json"));
		JsonNode money = call(BASE + "queryCrpURechargeMoney.json").get("dataObj");
		// Read by position: the first entry carries q1's 100, the second must read as zero.
		assertEquals(100, money.get(0).get("rechargeAllmoney").asInt());
		assertEquals(0, money.get(1).get("rechargeAllmoney").asInt());

		assertTrue(call(BASE + "deleteCrpUrecharge.json", "rechargeId", q1).get("success").asBoolean());
		assertNull(call(BASE + "getCrpUrecharge.json", "rechargeId", q1));
		// Without a rechargeId the answer's msg is the text null; Jackson's asText gives the same
		// for a JSON null.
		assertEquals("null", call(BASE + "deleteCrpUrecharge.json").get("msg").asText());
	}
}
