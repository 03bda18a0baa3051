/*
 * Drives the credit application controller end to end over MockMvc, as the signed-in user of
 * member m1. The long test chains its calls on one saved application, so each step relies on the
 * state left by the steps before it. The totals of 5 and later 4 depend on exactly the records
 * saved above them. Two short tests check an audit on the term's last day and calls made with an
 * unknown id.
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
 * Credit applications through /web/crp/crpRecharge: apply (four ways), read, update, audit, reply, state,
 * delete, and the three page queries.
 */
public class CrpRechargeTest extends BffTestBase {

	/**
	 * Each endpoint path is this prefix plus the action name.
	 */
	private static final String BASE = "/web/crp/crpRecharge/";

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	@Test
	public void applicationRoundTrip() throws Exception {
		// apply: from a JSON string (the applicant is the signed-in user), one from the form, a batch
		JsonNode one = call(BASE + "saveCrpRechargeStr.json", "crpRechargeDomain",
				"{\"rechargeMoney\":100,\"rechargeType\":1,\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"2999-01-01\"}").get("dataObj");
		// The applicant code comes from the session's userPcode (m1), and rechargeUrl2 comes from
		// its userName. Neither is read from the posted JSON.
		assertEquals("m1", one.get("userinfoCode").asText());
		assertEquals("tester", one.get("rechargeUrl2").asText());
		assertEquals(0, one.get("rechargeState").asInt()); // today lies within its term
		String id = one.get("rechargeId").asText();
		// The form variant posts only a money field and still succeeds.
		assertTrue(call(BASE + "saveCrpRecharge.json", "rechargeMoney", "50").get("success").asBoolean());
		assertTrue(call(BASE + "saveCrpRechargeBatch.json", "CrpRechargeDomainStr",
				"[{\"userinfoCode\":\"m2\"},{\"userinfoCode\":\"m3\"}]").get("success").asBoolean());
		// A batch entry without userinfoCode is refused with this message, and the batch adds no
		// record.
		JsonNode noUser = call(BASE + "saveCrpRechargeBatch.json", "CrpRechargeDomainStr", "[{\"rechargeMoney\":1}]");
		assertEquals("userinfoCode is null", noUser.get("msg").asText());

		// batch import takes the applicant's channel from its user record; an unknown user stops it
		PostParamMap<String, Object> user = new PostParamMap<String, Object>("um.user.saveUserinfo");
		// U9 is saved directly at the gateway as the user service would save it, so the import can
		// find U9 and its channel CH1.
		user.putParam("umUserinfoDomainBean", "{\"userinfoCode\":\"U9\",\"tenantCode\":\"" + TENANT
				+ "\",\"userinfoChannelcode\":\"CH1\",\"userinfoParentName\":\"P1\"}");
		htmlIBaseService.sendMesReBean(user);
		JsonNode imported = call(BASE + "importCrpRechargeBatch.json", "CrpRechargeDomainStr", "[{\"userinfoCode\":\"U9\"}]");
		// dataObj lists the entries that failed, so an empty list means U9 was imported.
		assertEquals(0, imported.get("dataObj").size()); // none failed
		assertEquals("userinfo is not exist", call(BASE + "importCrpRechargeBatch.json", "CrpRechargeDomainStr",
				"[{\"userinfoCode\":\"nobody\"}]").get("msg").asText());

		// the three page queries
		assertEquals(5, call(BASE + "queryCrpRechargePage.json").get("total").asInt());
		// The five records counted above are the JSON save, the form save, the two batch entries
		// and U9's import. The refused calls add none. The PC page query fills fchannelPmodeCode
		// with CH1, taken from U9's user record at import.
		JsonNode u9 = call(BASE + "queryPcCrpRechargePage.json", "userinfoCode", "U9").get("list").get(0);
		assertEquals("CH1", u9.get("fchannelPmodeCode").asText());
		assertEquals("pay", u9.get("bankcardCode").asText());
		// The string form of the page query counts the same five records.
		assertEquals(5, call(BASE + "queryPcCrpRechargePageStr.json").get("total").asInt());

		// read, update (a term already over is state 3), balance, reply, state
		assertEquals("100", call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeMoney").asText());
		// The term now ends on 2000-02-01, which has already passed, so the read below shows
		// rechargeState 3.
		call(BASE + "updateCrpRechargeStr.json", "crpRechargeDomain", "{\"rechargeId\":" + id
				+ ",\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"2000-02-01\"}");
		assertEquals(3, call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeState").asInt());
		// the balance needs its money and code
		String code = call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeCode").asText();
		// The record is looked up by its code, and its money is set from 100 to 300.
		assertTrue(call(BASE + "updateCrpRechargeBlance.json", "crpRechargeDomain",
				"{\"rechargeCode\":\"" + code + "\",\"rechargeMoney\":300}").get("success").asBoolean());
		assertEquals(300, call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeMoney").asInt());
		// Without rechargeMoney, the balance call fails with the message "null".
		assertEquals("null", call(BASE + "updateCrpRechargeBlance.json", "crpRechargeDomain",
				"{\"rechargeCode\":\"" + code + "\"}").get("msg").asText());
		assertTrue(call(BASE + "updateCrpRechargeAndList.json", "rechargeId", id).get("success").asBoolean());
		// rechargeName6 is set to R6 here. It is checked again after the state change below, which
		// shows that the later calls leave it alone.
		assertTrue(call(BASE + "updateCrpRecharge.json", "rechargeId", id, "rechargeName6", "R6").get("success").asBoolean());
		call(BASE + "replyCrpRecharge.json", "rechargeId", id);
		// A reply without rechargeId fails, so the rechargeUcode m1 read below comes from the
		// reply made with the id.
		assertFalse(call(BASE + "replyCrpRecharge.json", "rechargeUcode", "m1", "rechargeName6", "X").get("success").asBoolean());
		assertEquals("m1", call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeUcode").asText());
		// The state change sets dataState to 2, which the read below confirms.
		assertTrue(call(BASE + "updateCrpRechargeState.json", "rechargeId", id, "dataState", "2").get("success").asBoolean());
		JsonNode read = call(BASE + "getCrpRecharge.json", "rechargeId", id);
		assertEquals(2, read.get("dataState").asInt());
		assertEquals("R6", read.get("rechargeName6").asText());

		// audit, both forms
		assertTrue(call(BASE + "auditCrpRecharge.json", "rechargeId", id, "dataState", "3").get("success").asBoolean());
		assertEquals(3, call(BASE + "getCrpRecharge.json", "rechargeId", id).get("dataState").asInt());
		// Both audit forms write dataState straight through: first 3, then 6.
		assertTrue(call(BASE + "auditCrpRechargeStr.json", "rechargeId", id, "dataState", "6").get("success").asBoolean());
		assertEquals(6, call(BASE + "getCrpRecharge.json", "rechargeId", id).get("dataState").asInt());
		// An audit without dataState fails with the message "null".
		assertEquals("null", call(BASE + "auditCrpRecharge.json", "rechargeId", id).get("msg").asText());

		// delete
		assertTrue(call(BASE + "deleteCrpRecharge.json", "rechargeId", id).get("success").asBoolean());
		// A deleted id reads back as an empty body, which call turns into null.
		assertNull(call(BASE + "getCrpRecharge.json", "rechargeId", id));
		// There were five records before the delete and four after it.
		assertEquals(4, call(BASE + "queryCrpRechargePage.json").get("total").asInt());
	}

	@Test
	public void auditOnTheTermsLastDayKeepsItInForce() throws Exception {
		// The date is formatted as yyyy-MM-dd to match the term dates, so the term below ends
		// today.
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		String id = call(BASE + "saveCrpRechargeStr.json", "crpRechargeDomain",
				"{\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"" + today + "\"}").get("dataObj").get("rechargeId").asText();
		// The audit recomputes the term state. A term ending today still counts as in force (0),
		// so the end day is inclusive.
		assertTrue(call(BASE + "auditCrpRechargeStr.json", "rechargeId", id, "dataState", "2").get("success").asBoolean());
		assertEquals(0, call(BASE + "getCrpRecharge.json", "rechargeId", id).get("rechargeState").asInt());
	}

	@Test
	public void auditOrStateOfMissingApplicationIsAnError() throws Exception {
		// Id 424242 was never saved, so the audit answers with the coded error.
		JsonNode audit = call(BASE + "auditCrpRechargeStr.json", "rechargeId", "424242", "dataState", "3");
		assertEquals("error", audit.get("sysRecode").asText());
		JsonNode state = call(BASE + "updateCrpRechargeState.json", "rechargeId", "424242", "dataState", "2");
		assertFalse(state.get("success").asBoolean());
		// Neither failed call creates a record, so the page stays empty.
		assertEquals(0, call(BASE + "queryCrpRechargePage.json").get("total").asInt());
	}
}
