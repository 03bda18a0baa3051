package cn.com.qj.bff.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;

/**
 * Orders, part 1 (/web/oc/contract): read and change an order. Orders B1 (member m1, goods G1 and G2, open),
 * B2 (member m2) and B3 (m1, cancelled: -1) are saved first; the signed-in user is of member m1.
 */
public class ContractPart1Test extends BffTestBase {

	private static final String URL = "/web/oc/contract/";

	@Autowired
	private OcContractService ocContractService;
	@Autowired
	private OcRefundService ocRefundService;

	private String b1Id;

	@Before
	public void orders() {
		// Saved through the service, not the controller. B1's id is kept for the reads.
		b1Id = String.valueOf(((Map<?, ?>) ocContractService.saveContract(order("B1", "m1", 0, "N1")).getDataObj()).get("contractId"));
		ocContractService.saveContract(order("B2", "m2", 0, "N2"));
		ocContractService.saveContract(order("B3", "m1", -1, "N1"));
	}

	/**
	 * Each order carries goods G1 and G2, each with amount 2 and goods state 0.
	 */
	private static OcContractDomain order(String billcode, String member, int state, String nbillcode) {
		OcContractDomain order = new OcContractDomain();
		order.setContractBillcode(billcode);
		order.setMemberBcode(member);
		order.setDataState(state);
		order.setContractNbillcode(nbillcode);
		order.setGoodsPmbillno("P1");
		order.setTenantCode(TENANT);
		order.setGoodsList(Arrays.asList(goods(billcode, "G1"), goods(billcode, "G2")));
		return order;
	}

	private static OcContractGoodsDomain goods(String billcode, String goodsNo) {
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		goods.setContractBillcode(billcode);
		goods.setGoodsNo(goodsNo);
		goods.setGoodsCamount(new BigDecimal(2));
		goods.setGoodsState(0);
		return goods;
	}

	private JsonNode place(String form, String orderDomainStr) throws Exception {
		return call(URL + form, "orderDomainStr", orderDomainStr);
	}

	/** the order the platform placed under the bill code, as the platform reads it */
	private JsonNode placed(String billcode) throws Exception {
		return call(URL + "getContractByCodeByPlat.json", "contractBillcode", billcode);
	}

	@Test
	public void placeAnOrder() throws Exception {
		// two orders: the first's goods line of type 0 gives the orders its channel; one names its own type
		String goods = "{'packageList':[{'contractGoodsList':[{'skuNo':'S1','goodsNum':2,'contractGoodsPrice':5,'contractGoodsGtype':'1','channelCode':'CX'},"
				+ "{'skuNo':'S2','goodsNum':1,'contractGoodsMoney':7,'contractGoodsGtype':'0','channelCode':'C9','channelName':'Nine'}]}]}";
		String other = "{'contractType':'08','channelCode':'C1','packageList':[{'contractGoodsList':[{'skuNo':'S3','goodsCamount':4,'contractGoodsMoney':20}]}]}";
		JsonNode answer = place("saveContract.json", ("[" + goods + "," + other + "]").replace('\'', '"'));
		// dataObj lists the new bill codes, separated by commas, one per order.
		String[] bills = answer.get("dataObj").asText().split(",");
		assertEquals(2, bills.length);
		JsonNode first = placed(bills[0]);
		// The first order names no type and gets "00".
		assertEquals("00", first.get("contractType").asText());
		assertEquals("C9", first.get("channelCode").asText());
		assertEquals("Nine", first.get("channelName").asText());
		// the engine's totals from the lines (2 + 1 goods; 2 x 5 + 7 money), awaiting payment, the lines as its goods
		assertEquals(3, first.get("goodsNum").asInt());
		assertEquals(17, first.get("contractMoney").asInt());
		assertEquals(1, first.get("dataState").asInt());
		assertEquals(2, first.get("goodsList").size());
		JsonNode second = placed(bills[1]);
		assertEquals("08", second.get("contractType").asText());
		assertEquals("C1", second.get("channelCode").asText());
		// The line gives goodsCamount 4 and no goodsNum; the total goods is 4.
		assertEquals(4, second.get("goodsNum").asInt());
		assertEquals(20, second.get("contractMoney").asInt());

		// each form places its own type of order
		String one = "[" + goods.replace('\'', '"') + "]";
		// Each form paired with the contract type it must place.
		String[][] forms = { { "saveContractEmp.json", "00" }, { "saveContractSp.json", "00" }, { "saveEaseContract.json", "03" },
				{ "saveGiftContract.json", "05" }, { "saveGiftExchangeContract.json", "04" } };
		for (String[] form : forms) {
			JsonNode placedOne = place(form[0], one);
			assertTrue(form[0], placedOne.get("success").asBoolean());
			assertEquals(form[0], form[1], placed(placedOne.get("dataObj").asText()).get("contractType").asText());
		}

		// an order without goods lines is refused; no orders, or none given: the coded error
		assertEquals("订单商品为空", place("saveContract.json", ("[" + goods + ",{'packageList':[]}]").replace('\'', '"')).get("msg").asText());
		// An empty list and a missing orderDomainStr both answer the coded error.
		assertEquals("error", place("saveContract.json", "[]").get("sysRecode").asText());
		assertEquals("error", call(URL + "saveContract.json").get("sysRecode").asText());
	}

	@Test
	public void readAnOrder() throws Exception {
		// by id; without one, nothing
		assertEquals("B1", call(URL + "getContract.json", "contractId", b1Id).get("contractBillcode").asText());
		assertNull(call(URL + "getContract.json"));

		// with its refunds: the refunded goods take the refund's state, the others keep theirs
		OcRefundReDomain refund = new OcRefundReDomain();
		refund.setContractBillcode("B1");
		refund.setTenantCode(TENANT);
		refund.setDataState(3);
		OcRefundGoodsDomain refundGoods = new OcRefundGoodsDomain();
		refundGoods.setGoodsNo("G2");
		refund.setOcRefundGoodsList(Arrays.asList(refundGoods));
		ocRefundService.saveRefund(refund);
		JsonNode withRefunds = call(URL + "getContractAndRefundByCode.json", "contractBillcode", "B1");
		// G1 keeps its state 0; G2, refunded, takes the refund's state 3.
		assertEquals(0, withRefunds.get("goodsList").get(0).get("goodsState").asInt());
		assertEquals(3, withRefunds.get("goodsList").get(1).get("goodsState").asInt());
		// another member's order is not shown
		assertNull(call(URL + "getContractAndRefundByCode.json", "contractBillcode", "B2"));

		// by the session (bill) code: the orders of that code (B1, B3), not B2 of N2
		JsonNode byNbill = call(URL + "queryOcContractByContractNbillCode.json", "contractNbillcode", "N1");
		assertEquals(2, byNbill.get("total").asInt());
		assertEquals("B3", byNbill.get("list").get(1).get("contractBillcode").asText());
	}

	@Test
	public void census() throws Exception {
		// besides B1 and B3: two more orders of member m1 and one of m2; the census counts and adds up m1's
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C1\",\"memberBcode\":\"m1\",\"tenantCode\":\"T1\",\"contractMoney\":30.5,\"goodsNum\":3}");
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C2\",\"memberBcode\":\"m1\",\"tenantCode\":\"T1\",\"contractMoney\":12,\"goodsNum\":2}");
		platform("oc.contract.saveContract", "{\"contractBillcode\":\"C3\",\"memberBcode\":\"m2\",\"tenantCode\":\"T1\",\"contractMoney\":100,\"goodsNum\":9}");
		JsonNode census = call(URL + "queryOcContractToCensus.json");
		// m1's orders B1, B3, C1 and C2 make 4; the cancelled B3 counts. Money is 30.5 + 12 = 42.5
		// and goods 3 + 2 = 5. B1 and B3 set neither money nor goods number.
		assertEquals(4, census.path("count").asInt());
		assertEquals(0, new BigDecimal("42.5").compareTo(census.path("contractMoney").decimalValue()));
		assertEquals(5, census.path("goodsNum").asInt());
	}

	@Test
	public void changeAnOrder() throws Exception {
		// Adds goods line G3 to order B1.
		String line = "[{\"contractBillcode\":\"B1\",\"goodsNo\":\"G3\",\"goodsCamount\":1}]";
		assertTrue(call(URL + "saveExContractGoods.json", "orderGoodsDomainStr", line).get("success").asBoolean());

		// goods and settlement added for an employee: the tenant, the goods type 1 and the balance GQ are set
		assertTrue(call(URL + "saveOcContractGoodsEmp.json", "ocContractGoodsDomainStr", line).get("success").asBoolean());
		Map<String, Object> byBill = new HashMap<String, Object>();
		byBill.put("contractBillcode", "B1");
		byBill.put("goodsNo", "G3");
		OcContractGoodsDomain added = ocContractService.queryContractGoodsPage(byBill).getList().get(0);
		assertEquals(TENANT, added.getTenantCode());
		assertEquals("1", added.getContractGoodsGtype());
		assertTrue(call(URL + "saveContractSettlEmp.json", "ocContractSettlDomainStr", "{\"contractBillcode\":\"B1\"}")
				.get("success").asBoolean());
		assertEquals("GQ", ocContractService.queryContractSettlPage(byBill).getList().get(0).getContractSettlBlance());

		assertTrue(call(URL + "updateBatchGoodsInfo.json", "mapList", "[{\"contractGoodsCode\":\"1\"}]").get("success").asBoolean());
		assertTrue(call(URL + "updateNewBatchGoodsInfo.json", "mapListStr", "[{\"contractBillcode\":\"B1\"}]").get("success").asBoolean());
		// shipped quantities called back: 2 of B1's G1 sent, then 1 more
		String sent = "[{\"contractBillcode\":\"B1\",\"goodsNo\":\"G1\",\"goodsSendNum\":%d}]";
		// Send numbers add up: 2 then 1 gives 3.
		assertTrue(call(URL + "updateTopNum.json", "goodsSendNumBeanList", String.format(sent, 2)).get("success").asBoolean());
		assertTrue(call(URL + "sendUpdateTopNum.json", "goodsSendNumBeanList", String.format(sent, 1)).get("success").asBoolean());
		byBill.put("goodsNo", "G1");
		assertEquals(3, ocContractService.queryContractGoodsPage(byBill).getList().get(0).getContractGoodsSendnum().intValue());

		// a promotion bill number: the member's orders not cancelled (B1 of B1, B3)
		assertEquals(0, call(URL + "checkGoodsPmbillno.json").get("dataObj").asInt());
		assertEquals(1, call(URL + "checkGoodsPmbillno.json", "goodsPmbillno", "P1").get("dataObj").asInt());

		// the checked fields left empty: the coded error
		for (String[] job : new String[][] { { "saveExContractGoods.json", "orderGoodsDomainStr" },
				{ "saveOcContractGoodsEmp.json", "ocContractGoodsDomainStr" }, { "saveContractSettlEmp.json", "ocContractSettlDomainStr" },
				{ "updateBatchGoodsInfo.json", "mapList" }, { "updateNewBatchGoodsInfo.json", "mapListStr" },
				{ "updateTopNum.json", "goodsSendNumBeanList" } }) {
			// An empty string for each checked field: success false and the coded error.
			JsonNode empty = call(URL + job[0], job[1], "");
			assertFalse(job[0], empty.get("success").asBoolean());
			assertEquals("error", empty.get("sysRecode").asText());
		}
	}
}
