/*
 * Exercises the /web/sg/sendgoods endpoints by first seeding orders, deliveries, goods lines,
 * stock, refunds and pool orders with platform calls named by API code, then sending requests
 * through call and checking the JSON that comes back. Each test builds its own data and checks
 * state changes, derived money and counts, and the messages returned for bad input. The
 * saveDelivery and line helpers build request bodies that several tests share. Several tests end
 * with a request that carries too few parameters and expect success to be false.
 */
package cn.com.qj.bff.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;

/** /web/sg/sendgoods: deliveries, their audit, packages, push data, shipping and reports */
public class SendgoodsConTest extends BffTestBase {

	/**
	 * Most endpoint names are appended directly to this prefix, so its trailing slash is what
	 * separates the path from the file name; the order lookup in deliveryEngine uses its own full
	 * path instead.
	 */
	private static final String URL = "/web/sg/sendgoods/";

	/**
	 * Posts a delivery against order C1 and warehouse W1 with one goods line CG1, then returns the
	 * new id read from dataObj.sendgoodsId. The amount is spliced in unquoted, so it must be a
	 * JSON number literal. Because path() never throws on a missing field, a failed save only
	 * shows up in later assertions.
	 */
	private String saveDelivery(String amount) throws Exception {
		return call(URL + "saveSendgoods.json", "paramStr", "{\"contractBillcode\":\"C1\",\"warehouseName\":\"W1\",\"sgSendgoodsGoodsBeanList\":"
				+ "[{\"contractGoodsCode\":\"CG1\",\"sendgoodsGoodsCamount\":" + amount + "}]}").path("dataObj").path("sendgoodsId").asText();
	}

	@Test
	public void deliveries() throws Exception {
		// Seeds order C1 with a single goods line CG1 worth 100. Both deliveries below refer to
		// it, and the CG1 code is what lets them pass the goods-line check.
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C1\",\"tenantCode\":\"T1\",\"memberBcode\":\"m1\","
				+ "\"goodsList\":[{\"contractGoodsCode\":\"CG1\",\"contractGoodsMoney\":100}]}");
		String id = saveDelivery("2");
		// This is a second delivery, with amount 1. The sum checked next is 200, which is two
		// deliveries at 100 each, because goodsMoney equals the line's contractGoodsMoney of 100
		// even when the amount is 2, as the check on the first delivery shows.
		String other = saveDelivery("1");
		// the supplier total: the money of the deliveries
		assertEquals(200, call(URL + "querySendgoodsAudiSum.json").path("dataObj").asInt());
		JsonNode one = call(URL + "getSendgoods.json", "sendgoodsId", id);
		assertEquals("C1", one.path("contractBillcode").asText());
		assertEquals("W1", one.path("warehouseName").asText());
		assertEquals(100, one.path("goodsMoney").asInt());
		assertEquals(2, one.path("sgSendgoodsGoodsDomainList").path(0).path("sendgoodsGoodsCamount").asInt());
		// a goods line the order does not hold
		assertEquals("订单商品异常", call(URL + "saveSendgoods.json", "paramStr",
				"{\"contractBillcode\":\"C1\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"X\"}]}").path("msg").asText());
		// The id is spliced without quotes, so this relies on sendgoodsId coming back as numeric
		// text.
		assertTrue(call(URL + "updateSendgoods.json", "paramStr", "{\"sendgoodsId\":" + id + ",\"sendgoodsRemark\":\"r\"}").path("success").asBoolean());
		assertEquals("r", call(URL + "getSendgoods.json", "sendgoodsId", id).path("sendgoodsRemark").asText());
		assertTrue(call(URL + "deleteSendgoods.json", "sendgoodsId", other).path("success").asBoolean());
		// Once deleted, the get call for that id yields null instead of a node with empty fields.
		assertNull(call(URL + "getSendgoods.json", "sendgoodsId", other));
		// Seeds two deliveries, D1 for m1 and D2 for m2. Filtering by sendgoodsCode D1 is why the
		// page total below is 1 and not 2.
		platform("sg.sendgoods.saveSgSendgoods", "[{\"sendgoodsCode\":\"D1\",\"memberCode\":\"m1\",\"tenantCode\":\"T1\"},{\"sendgoodsCode\":\"D2\",\"memberCode\":\"m2\",\"tenantCode\":\"T1\"}]");
		// These numbers feed the audit page: 3 ordered, 2 sent at price 10, and line money 35,
		// which gives 20 sent and 15 remaining.
		platform("sg.sendgoods.saveSendgoodsGoods", "{\"sendgoodsCode\":\"D1\",\"tenantCode\":\"T1\",\"goodsName\":\"g1\",\"goodsCamount\":3,"
				+ "\"sendgoodsGoodsCamount\":2,\"contractGoodsPrice\":10,\"contractGoodsMoney\":35}");
		JsonNode page = call(URL + "querySendgoodsPage.json", "sendgoodsCode", "D1");
		assertEquals(1, page.path("total").asInt());
		assertEquals("g1", page.path("list").path(0).path("sgSendgoodsGoodsReDomainList").path(0).path("goodsName").asText());
		// for audit: goods ordered and sent, the money sent (2x10) and the rest of the goods' money (35-20)
		JsonNode audit = call(URL + "querySendgoodsAudiPage.json", "sendgoodsCode", "D1").path("list").path(0);
		// dataBnum mirrors the line's goodsCamount and contractSendnum mirrors its
		// sendgoodsGoodsCamount.
		assertEquals(3, audit.path("dataBnum").asInt());
		assertEquals(2, audit.path("contractSendnum").asInt());
		assertEquals(20, audit.path("contractSendnumMoney").asInt());
		assertEquals(15, audit.path("contractOremoney").asInt());
		// Without paramStr the save fails instead of creating an empty delivery.
		assertFalse(call(URL + "saveSendgoods.json").path("success").asBoolean());
	}

	@Test
	public void deliveryForTheSecondOrder() throws Exception {
		// C1 is stored first and has no memberBcode. C2 is stored second with m2, dataState 2 and
		// two lines worth 40 and 15.
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C1\",\"tenantCode\":\"T1\",\"goodsList\":[{\"contractGoodsCode\":\"CG1\",\"contractGoodsMoney\":100}]}");
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C2\",\"tenantCode\":\"T1\",\"memberBcode\":\"m2\",\"dataState\":2,"
				+ "\"goodsList\":[{\"contractGoodsCode\":\"CG2\",\"contractGoodsMoney\":40},{\"contractGoodsCode\":\"CG3\",\"contractGoodsMoney\":15}]}");
		String lines = ",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"CG2\",\"sendgoodsGoodsCamount\":1},{\"contractGoodsCode\":\"CG3\",\"sendgoodsGoodsCamount\":2}]}";
		// The same goods lines are reused for the save, the missing-order case and the split save,
		// so only the contractBillcode changes between them.
		String id = call(URL + "saveSendgoods.json", "paramStr", "{\"contractBillcode\":\"C2\"" + lines).path("dataObj").path("sendgoodsId").asText();
		JsonNode delivery = call(URL + "getSendgoods.json", "sendgoodsId", id);
		assertNotNull("no delivery for C2", delivery);
		assertEquals("C2", delivery.path("contractBillcode").asText());
		// m2 can only come from C2, which shows that the order is looked up by its bill code and
		// not taken as the first stored.
		assertEquals("m2", delivery.path("memberBcode").asText());
		// 40 + 15 = 55; the line amounts of 1 and 2 do not multiply the money.
		assertEquals(55, delivery.path("goodsMoney").asInt());
		// Index 1 is the CG3 line with amount 2, so the goods lines come back in the order they
		// were posted.
		assertEquals(2, delivery.path("sgSendgoodsGoodsDomainList").path(1).path("sendgoodsGoodsCamount").asInt());
		// an order the tenant does not hold
		assertEquals("订单不存在", call(URL + "saveSendgoods.json", "paramStr", "{\"contractBillcode\":\"C9\"" + lines).path("msg").asText());
		// a split delivery is one of the order's deliveries; each starts at the engine's first step, not the order's state
		call(URL + "saveSplitSendgoods.json", "paramStr", "{\"contractBillcode\":\"C2\"" + lines);
		// The failed C9 save adds nothing, so the total of 2 counts the plain delivery and the
		// split one.
		JsonNode deliveries = call(URL + "querySendgoodsPage.json", "contractBillcode", "C2");
		assertEquals(2, deliveries.path("total").asInt());
		assertEquals(0, deliveries.path("list").path(1).path("dataState").asInt());
	}

	@Test
	public void audit() throws Exception {
		// The delivery is seeded at dataState 1 so that the edit below has a known starting state.
		String id = platform("sg.sendgoods.saveSendgoods", "{\"sendgoodsCode\":\"D1\",\"tenantCode\":\"T1\",\"dataState\":1}").path("sendgoodsId").asText();
		// The edit moves the state from 1 to 2, as the next check shows.
		assertTrue(call(URL + "editSendgoodsState.json", "sendgoodsId", id).path("success").asBoolean());
		assertEquals(2, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataState").asInt());
		assertTrue(call(URL + "refuseSendgoodsState.json", "sendgoodsId", id).path("success").asBoolean());
		assertEquals(6, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataState").asInt());
		// Unlike the edit and refuse calls, this one writes whatever dataState it is given.
		assertTrue(call(URL + "updateSendgoodsState.json", "sendgoodsId", id, "dataState", "3").path("success").asBoolean());
		assertEquals(3, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataState").asInt());
		platform("sg.sgCflowPprocess.saveCflowPprocess", "{\"cflowPprocessCode\":\"F1\",\"sendgoodsCode\":\"D1\",\"tenantCode\":\"T1\",\"dataState\":0}");
		// The flow process is found by delivery code and changes only when its state matches
		// oldDataState 0; the seeded F1 is at 0.
		assertTrue(call(URL + "updateCflowPprocessStateByCode.json", "sendgoodsCode", "D1", "dataState", "1", "oldDataState", "0").path("success").asBoolean());
		assertFalse(call(URL + "editSendgoodsState.json").path("success").asBoolean());
	}

	@Test
	public void packages() throws Exception {
		// Saving by member code returns the stored package, whose code matches the one sent.
		String code = call(URL + "saveSendgoodsPackageByMemberCode.json", "paramStr", "{\"sendgoodsPackageCode\":\"K1\"}")
				.path("dataObj").path("sendgoodsPackageCode").asText();
		assertEquals("K1", code);
		JsonNode batch = call(URL + "saveSendgoodsPackageBatch.json", "paramStr", "[{\"sendgoodsPackageCode\":\"K2\"},{\"sendgoodsPackageCode\":\"K3\"}]");
		// For a batch of two, dataObj holds the last package saved, K3.
		assertEquals("K3", batch.path("dataObj").path("sendgoodsPackageCode").asText());
		// This query returns the package node itself, with no dataObj wrapper, so its id is read
		// at the top level.
		String id = call(URL + "querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode", "K1").path("sendgoodsPackageId").asText();
		assertTrue(call(URL + "updateSendgoodsPackageByMemberCode.json", "paramStr", "{\"sendgoodsPackageId\":" + id + ",\"dataState\":2}").path("success").asBoolean());
		JsonNode one = call(URL + "querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode", "K1");
		assertEquals(2, one.path("dataState").asInt());
		// T1 appears even though the save body carried no tenantCode, so the endpoint fills it in.
		assertEquals("T1", one.path("tenantCode").asText());
		assertFalse(call(URL + "saveSendgoodsPackageBatch.json").path("success").asBoolean());
	}

	@Test
	public void pushDataAndBackup() throws Exception {
		// Push data and its backup share one set of endpoint names that differ only in this infix,
		// so one loop body covers both.
		for (String kind : new String[] {"Data", "DataBak"}) {
			// The id field cannot be built from the kind, because the backup id is spelled
			// sendgoodsDatabakId, with a lowercase b.
			String idName = "Data".equals(kind) ? "sendgoodsDataId" : "sendgoodsDatabakId";
			String id = call(URL + "saveSendgoods" + kind + ".json").path("dataObj").path(idName).asText();
			// A second record is saved so the page totals read 2 before the delete and 1 after it.
			call(URL + "saveSendgoods" + kind + ".json");
			assertEquals("T1", call(URL + "getSendgoods" + kind + ".json", idName, id).path("tenantCode").asText());
			// The state changes only when the stored state equals oldDataState 0, which is the
			// state a fresh save produces in this test.
			assertTrue(call(URL + "updateSendgoods" + kind + "State.json", idName, id, "dataState", "1", "oldDataState", "0").path("success").asBoolean());
			assertEquals(1, call(URL + "getSendgoods" + kind + ".json", idName, id).path("dataState").asInt());
			assertEquals(2, call(URL + "querySendgoods" + kind + "Page.json").path("total").asInt());
			assertTrue(call(URL + "deleteSendgoods" + kind + ".json", idName, id).path("success").asBoolean());
			assertEquals(1, call(URL + "querySendgoods" + kind + "Page.json").path("total").asInt());
			// With no id the state update fails, even though dataState is given.
			assertFalse(call(URL + "updateSendgoods" + kind + "State.json", "dataState", "1").path("success").asBoolean());
		}
	}

	@Test
	public void shipping() throws Exception {
		// D1 is seeded without a dataState, so it sits in the state that autoSend picks up.
		String id = platform("sg.sendgoods.saveSendgoods", "{\"sendgoodsCode\":\"D1\",\"tenantCode\":\"T1\"}").path("sendgoodsId").asText();
		// D2 is seeded at dataState -1, which autoSend must pass over.
		String cancelled = platform("sg.sendgoods.saveSendgoods", "{\"sendgoodsCode\":\"D2\",\"tenantCode\":\"T1\",\"dataState\":-1}").path("sendgoodsId").asText();
		assertTrue(call(URL + "updateSegoods.json", "sendgoodsId", id, "sendgoodsRemark", "paid").path("success").asBoolean());
		assertEquals("paid", call(URL + "getSendgoods.json", "sendgoodsId", id).path("sendgoodsRemark").asText());
		// dispatch: the deliveries waiting for it, not the cancelled one
		assertEquals(1, call(URL + "autoSend.json").path("dataObj").asInt());
		// Dispatch sets dataOpnextbillstate to 1 on the delivery it handled.
		assertEquals(1, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataOpnextbillstate").asInt());
		// The cancelled delivery keeps a JSON null here, which shows autoSend never wrote to it.
		assertTrue(call(URL + "getSendgoods.json", "sendgoodsId", cancelled).path("dataOpnextbillstate").isNull());
		assertTrue(call(URL + "updateSendgoodsPrintNumByCode.json", "sendgoodsCode", "D1").path("success").asBoolean());

		// the stock check against the warehouses' supply of the goods: 8 of G1 in W1
		platform("wh.storeGoods.saveStoreSku", "{\"warehouseCode\":\"W1\",\"goodsNo\":\"G1\",\"goodsSupplynum\":8}");
		// The template takes the asked number through %d, so one request body tests the case at
		// the limit and the case just over it.
		String check = "[{\"goodsNo\":\"G1\",\"warehouseCode\":\"W1\",\"goodsNum\":%d}]";
		// Asking for 8 when the supply is 8 passes, so the check fails only when the number asked
		// is greater than the supply.
		assertTrue(call(URL + "checkStoreGoodsBySap.json", "paramStr", String.format(check, 8)).path("success").asBoolean());
		JsonNode lacking = call(URL + "checkStoreGoodsBySap.json", "paramStr", String.format(check, 9));
		assertEquals("库存不足", lacking.path("msg").asText());
		// On a shortfall, dataObj lists the lacking line together with its supply of 8.
		assertEquals(8, lacking.path("dataObj").path(0).path("goodsSupplynum").asInt());
		assertEquals("参数为空", call(URL + "checkStoreGoodsBySap.json").path("msg").asText());
	}

	/** a delivery made from an order in the pool, moved on, its goods written back to the order, sent */
	@Test
	public void deliveryEngine() throws Exception {
		// GA1 has 5 ordered and 1 already sent, which leaves 4 at price 10. GA2 has 2 ordered and
		// none sent; it is used later for the write-back by code.
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C1\",\"tenantCode\":\"T1\",\"memberCode\":\"m1\",\"goodsList\":[{\"contractGoodsCode\":\"GA1\","
				+ "\"skuCode\":\"S1\",\"goodsNo\":\"G1\",\"goodsCamount\":5,\"contractGoodsPrice\":10,\"contractGoodsSendnum\":1},"
				+ "{\"contractGoodsCode\":\"GA2\",\"skuCode\":\"S2\",\"goodsNo\":\"G2\",\"goodsCamount\":2,\"contractGoodsSendnum\":0}]}");
		// A pool request picks an order line by skuCode; S1 is GA1.
		String pool = "{\"contractBillcode\":\"C1\",\"goodsList\":[{\"skuCode\":\"S1\",\"goodsNum\":%d}]}";
		// 3 of the 4 left of the order's line
		JsonNode made = call(URL + "sendSgOccontractPoolSendgoods.json", "paramStr", String.format(pool, 3), "sendgoodsRemark", "rm").path("dataObj");
		// The id is used to read the delivery back, and the code drives the next-step, write-back
		// and send calls.
		String id = made.path("sendgoodsId").asText(), code = made.path("sendgoodsCode").asText();
		JsonNode delivery = call(URL + "getSendgoods.json", "sendgoodsId", id);
		assertEquals("C1", delivery.path("contractBillcode").asText());
		assertEquals("rm", delivery.path("sendgoodsRemark").asText());
		// 3 x 10 = 30. Here the money is price times amount, unlike the plain saveSendgoods path.
		assertEquals(30, delivery.path("goodsMoney").asInt());
		assertEquals("G1", delivery.path("sgSendgoodsGoodsDomainList").path(0).path("goodsNo").asText());
		assertEquals(3, delivery.path("sgSendgoodsGoodsDomainList").path(0).path("sendgoodsGoodsCamount").asInt());
		// 5 is more than the 4 left on GA1, so the request is refused with the balance message.
		assertEquals("结余数量不足", call(URL + "sendSgOccontractPoolSendgoods.json", "paramStr", String.format(pool, 5)).path("msg").asText());
		// A pool request with no goodsList fails.
		assertFalse(call(URL + "sendSgOccontractPoolSendgoods.json", "paramStr", "{\"contractBillcode\":\"C1\"}").path("success").asBoolean());

		// its next steps: to audit and split (10), awaiting shipment (8)
		assertTrue(call(URL + "saveSendgoodsNext.json", "sendgoodsCode", code).path("success").asBoolean());
		assertEquals(10, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataState").asInt());
		assertTrue(call(URL + "saveSendgoodsNextStr.json", "sendgoodsCode", code).path("success").asBoolean());
		assertEquals(8, call(URL + "getSendgoods.json", "sendgoodsId", id).path("dataState").asInt());

		// its goods written back to the order: 1 + 3 sent
		assertTrue(call(URL + "updateContractgoodsInfo.json", "sgGoodsDomainStr", "{\"contractBillcode\":\"C1\",\"sgSendgoodsGoodsDomainList\":"
				+ "[{\"goodsNo\":\"G1\",\"sendgoodsGoodsCamount\":3}]}").path("success").asBoolean());
		// The order is read back through the contract endpoint to see the write-back.
		JsonNode order = call("/web/oc/contract/getContractByCodeByPlat.json", "contractBillcode", "C1");
		// This line names no contractGoodsCode, so it is matched to GA1 through goodsNo G1.
		assertEquals(4, order.path("goodsList").path(0).path("contractGoodsSendnum").asInt());
		// a line named by its code: GA2 gets the 1, GA1 keeps its 4
		assertTrue(call(URL + "updateContractgoodsInfo.json", "sgGoodsDomainStr", "{\"contractBillcode\":\"C1\",\"sgSendgoodsGoodsDomainList\":"
				+ "[{\"contractGoodsCode\":\"GA2\",\"contractBillcode\":\"C1\",\"sendgoodsGoodsCamount\":1}]}").path("success").asBoolean());
		order = call("/web/oc/contract/getContractByCodeByPlat.json", "contractBillcode", "C1");
		// GA1 still holds 4, which shows that the code-named write-back touched only GA2.
		assertEquals(4, order.path("goodsList").path(0).path("contractGoodsSendnum").asInt());
		assertEquals("GA2", order.path("goodsList").path(1).path("contractGoodsCode").asText());
		assertEquals(1, order.path("goodsList").path(1).path("contractGoodsSendnum").asInt());
		// An empty sgGoodsDomainStr is refused.
		assertFalse(call(URL + "updateContractgoodsInfo.json", "sgGoodsDomainStr", "").path("success").asBoolean());

		// sent: shipped (9), with its express and its log; then no step is left
		assertTrue(call(URL + "sendSendgoodsGoods.json", "paramStr", "{\"contractBillcode\":\"C1\",\"sendgoodsCode\":\"" + code + "\","
				+ "\"expressCode\":\"E\",\"expressName\":\"EN\",\"packageBillno\":\"P\"}").path("success").asBoolean());
		delivery = call(URL + "getSendgoods.json", "sendgoodsId", id);
		assertEquals(9, delivery.path("dataState").asInt());
		assertEquals("P", delivery.path("packageBillno").asText());
		assertEquals("E", delivery.path("sgSendgoodsLogDomainList").path(0).path("expressCode").asText());
		// Without a sendgoodsCode the send fails.
		assertFalse(call(URL + "sendSendgoodsGoods.json", "paramStr", "{\"contractBillcode\":\"C1\"}").path("success").asBoolean());
		// Once the delivery is at state 9, asking for its next step fails.
		assertFalse(call(URL + "saveSendgoodsNext.json", "sendgoodsCode", code).path("success").asBoolean());
	}

	@Test
	public void reports() throws Exception {
		// D1 and D2 carry dataOpnextbillstate 1, and D3 carries -60.
		platform("sg.sendgoods.saveSgSendgoods", "[{\"sendgoodsCode\":\"D1\",\"tenantCode\":\"T1\",\"dataOpnextbillstate\":1},"
				+ "{\"sendgoodsCode\":\"D2\",\"tenantCode\":\"T1\",\"dataOpnextbillstate\":1},{\"sendgoodsCode\":\"D3\",\"tenantCode\":\"T1\",\"dataOpnextbillstate\":-60}]");
		JsonNode report = call(URL + "queryReportData.json").path("list").path(0);
		// shelveOrder counts the two deliveries at 1, and failOrder counts the one at -60.
		assertEquals(2, report.path("shelveOrder").asInt());
		assertEquals(1, report.path("failOrder").asInt());

		// the counts of the signed-in seller m1's refunds to handle (0), deliveries to pick up (10, self pickup 1) and on the way (3)
		platform("oc.refund.saveRefund", "[{\"memberCcode\":\"m1\",\"dataState\":0},{\"memberCcode\":\"m9\",\"dataState\":0}]");
		// Each seeded delivery needs only member, state and pickup mode for these counts.
		String seller = "{\"tenantCode\":\"T1\",\"memberCode\":\"%s\",\"dataState\":%d,\"contractPumode\":%d}";
		// There are four deliveries: two for m1 at state 10, one for m9 at state 10 that must be
		// left out, and one for m1 at state 3.
		platform("sg.sendgoods.saveSgSendgoods", "[" + String.format(seller, "m1", 10, 1) + "," + String.format(seller, "m1", 10, 1) + ","
				+ String.format(seller, "m9", 10, 1) + "," + String.format(seller, "m1", 3, 0) + "]");
		JsonNode counts = call(URL + "queryDataCount.json").path("dataObj");
		// Only m1's open refund is counted; m9's is not.
		assertEquals(1, counts.path("ocRefund").asInt());
		// These are the two m1 deliveries at state 10; m9's third one is excluded.
		assertEquals(2, counts.path("sendgoods_selfDel").asInt());
		assertEquals(1, counts.path("sendgoods_peisong_state").asInt());

		// the delivery export: a row a goods line of the deliveries asked for (E1, waiting for dispatch: 8)
		platform("sg.sendgoods.saveSendgoods", "{\"sendgoodsCode\":\"E1\",\"tenantCode\":\"T1\",\"dataState\":8}");
		platform("sg.sendgoods.saveSendgoodsGoods", "[{\"sendgoodsCode\":\"E1\",\"goodsName\":\"g1\",\"goodsCamount\":3},"
				+ "{\"sendgoodsCode\":\"E1\",\"goodsName\":\"g2\",\"goodsCamount\":4}]");
		// The export is chosen by template name and filtered to delivery E1.
		assertTrue(call(URL + "sgOrderExcel.json", "excelTemplate", "SendOutGoodsOrderExcel", "sendgoodsCode", "E1").path("success").asBoolean());
		HSSFSheet sheet = savedWorkbook("SendOutGoodsOrderExcel");
		// POI's getLastRowNum is zero-based, so 2 means a header row plus one row for each of E1's
		// two goods lines.
		assertEquals(2, sheet.getLastRowNum());
		// Each header entry has a showName for the header cell and a dataName for the field shown
		// in that column.
		List<Map<String, Object>> heads = ExcelExportTemplate.covertSendOutGoodsOrderExcel();
		Map<Object, Integer> column = new HashMap<Object, Integer>();
		// Checks every header cell against its showName and maps each dataName to its column, so
		// the row checks below do not depend on column order.
		for (int i = 0; i < heads.size(); i++) {
			assertEquals(heads.get(i).get("showName"), sheet.getRow(0).getCell(i).getStringCellValue());
			column.put(heads.get(i).get("dataName"), i);
		}
		HSSFRow first = sheet.getRow(1), second = sheet.getRow(2);
		assertEquals("E1", first.getCell(column.get("sendgoodsCode")).getStringCellValue());
		// The state 8 is written as a text label, not as the number.
		assertEquals("待发货", first.getCell(column.get("dataState")).getStringCellValue());
		assertEquals("g1", first.getCell(column.get("goodsName")).getStringCellValue());
		// Amounts are written as string cells.
		assertEquals("3", first.getCell(column.get("goodsCamount")).getStringCellValue());
		assertEquals("g2", second.getCell(column.get("goodsName")).getStringCellValue());
		assertEquals("4", second.getCell(column.get("goodsCamount")).getStringCellValue());
	}

	/** merging pool orders: each line checked against the pool order and the stock, the totals summed */
	@Test
	public void mergeDeliveryRules() throws Exception {
		// Puts company CO1 in the OrgCompany-all cache under key mm1-T1; the pool lines below
		// carry member mm1 and tenant T1.
		cache("OrgCompany-all", "mm1-T1", "{\"companyOcode\":\"CO1\"}");
		// P1 and P2 are identical. Each has 10 ordered and 4 sent, which leaves 6, at price 10 and
		// priceset price 5, with an REB settlement of 90.
		for (String order : new String[] {"P1", "P2"}) {
			platform("sg.occontract.saveOccontractReDomain", "{\"contractBillcode\":\"" + order + "\",\"tenantCode\":\"T1\",\"sgOccontractGoodsDomainList\":"
					+ "[{\"skuCode\":\"S1\",\"goodsNo\":\"G1\",\"memberMcode\":\"mm1\",\"tenantCode\":\"T1\",\"contractGoodsMoney\":100,\"goodsAhweight\":50,"
					+ "\"goodsCamount\":10,\"contractGoodsSendnum\":4,\"pricesetNprice\":5,\"contractGoodsPrice\":10}],"
					+ "\"sgOccontractSettlDomainList\":[{\"contractSettlBlance\":\"REB\",\"contractSettlOpemo\":\"90\"}]}");
		}
		// Stock of 8 for G1 in W1 bounds every merge request below.
		platform("wh.storeGoods.saveStoreSku", "{\"warehouseCode\":\"W1\",\"goodsNo\":\"G1\",\"goodsSupplynum\":8}");
		JsonNode merged = call(URL + "sendManySgOccontractSendgoods.json", "paramStr", "[" + line("P1", 2) + "," + line("P2", 3) + "]",
				"sendgoodsRemark", "rm").path("dataObj");
		// 2 from P1 plus 3 from P2 gives 5.
		assertEquals(5, merged.path("goodsNum").asInt());
		assertEquals(50, merged.path("contractMoney").asInt()); // 2x10 + 3x10
		assertEquals(25, merged.path("contractInmoney").asInt()); // 2x5 + 3x5
		assertEquals("rm", merged.path("contractRemark").asText());
		// One merged goods line is kept for each pool order, even though both are for the same
		// SKU.
		assertEquals(2, merged.path("sgOccontractGoodsDomainList").size());
		assertEquals("10", merged.path("sgOccontractGoodsDomainList").path(1).path("goodsSpec2").asText());
		// the rebate settlement (REB) pays 90%: the line's discounted price is the other 10% of 10
		assertEquals(1, merged.path("sgOccontractGoodsDomainList").path(0).path("contractGoodsPefprice").asInt());
		// 9 asked: more than the stock holds; 7: more than the 6 left on the order; an order not in the pool
		assertEquals("发货数量不得大于仓库可供数量", call(URL + "sendManySgOccontractSendgoods.json", "paramStr", "[" + line("P1", 9) + "]").path("msg").asText());
		// 7 fits the stock of 8 but is more than the 6 left on P1 (10 - 4).
		assertEquals("结余数量不足1", call(URL + "sendManySgOccontractSendgoods.json", "paramStr", "[" + line("P1", 7) + "]").path("msg").asText());
		// P9 was never seeded into the pool.
		assertEquals("数据错误", call(URL + "sendManySgOccontractSendgoods.json", "paramStr", "[" + line("P9", 1) + "]").path("msg").asText());
		// the checked form: the chosen goods must be in the chosen warehouse
		assertEquals("选择仓库信息有误！", call(URL + "sendManySgOccontractSendgoodsPlus.json", "paramStr", "[" + line("P1", 1) + "]").path("msg").asText());
	}

	/**
	 * Builds one pool-order entry with a single S1/G1 line in W1 for the given number;
	 * goodsAhweight and goodsAhnum are fixed at 1 and 5.
	 */
	private static String line(String order, int num) {
		return "{\"contractBillcode\":\"" + order + "\",\"sgOccontractGoodsDomainList\":[{\"skuCode\":\"S1\",\"goodsNo\":\"G1\",\"warehouseCode\":\"W1\","
				+ "\"goodsNum\":" + num + ",\"goodsAhweight\":1,\"goodsAhnum\":5}]}";
	}
}
