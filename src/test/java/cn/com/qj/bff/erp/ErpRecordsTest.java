/*
 * Runs the same sequence of save, read, page, update, state change and delete against six ERP
 * controllers. Every URL and field name is built from the record name. For order this gives
 * /web/erp/order/saveOrder.json, the fields orderId and orderCode, and pOrderId as the id
 * parameter for get, state change and delete. Each record type's totals count only its own two
 * saves.
 */
package cn.com.qj.bff.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/**
 * Save, read, page, update, change state and delete through each of the six ERP record controllers.
 */
public class ErpRecordsTest extends BffTestBase {

	@Test
	public void roundTripThroughEachRecord() throws Exception {
		// Each pair holds the lower-case path segment and the capitalised name used in the action
		// names.
		String[][] records = { { "order", "Order" }, { "orderGoods", "OrderGoods" }, { "refund", "Refund" },
				{ "refundGoods", "RefundGoods" }, { "orgBase", "OrgBase" }, { "faccountDt", "FaccountDt" } };
		for (String[] record : records) {
			String base = "/web/erp/" + record[0] + "/", name = record[1];
			// get, the state change and delete take the p-prefixed id, while update takes the
			// plain idField.
			String idField = record[0] + "Id", codeField = record[0] + "Code", pId = "p" + name + "Id";

			JsonNode first = call(base + "save" + name + ".json", codeField, "C1").get("dataObj");
			call(base + "save" + name + ".json", codeField, "C2");
			// The save posts only the code, so the tenant is filled in from the session.
			assertEquals(TENANT, first.get("tenantCode").asText());
			String id = first.get(idField).asText();

			assertEquals("C1", call(base + "get" + name + ".json", pId, id).get(codeField).asText());
			// Two saves give a total of 2, which drops to 1 after the delete below.
			assertEquals(2, call(base + "query" + name + "Page.json").get("total").asInt());

			assertTrue(call(base + "update" + name + ".json", idField, id, codeField, "C1X").get("success").asBoolean());
			assertTrue(call(base + "update" + name + "State.json", pId, id, "dataState", "2").get("success").asBoolean());
			JsonNode updated = call(base + "get" + name + ".json", pId, id);
			assertEquals("C1X", updated.get(codeField).asText());
			assertEquals(2, updated.get("dataState").asInt());

			assertTrue(call(base + "delete" + name + ".json", pId, id).get("success").asBoolean());
			assertNull(call(base + "get" + name + ".json", pId, id));
			assertEquals(1, call(base + "query" + name + "Page.json").get("total").asInt());

			// without an id: get answers nothing, delete the coded error
			assertNull(call(base + "get" + name + ".json"));
			JsonNode noId = call(base + "delete" + name + ".json");
			assertFalse(noId.get("success").asBoolean());
			// A delete without an id fails with sysRecode "error", while get without an id simply
			// answers nothing.
			assertEquals("error", noId.get("sysRecode").asText());
		}
	}
}
