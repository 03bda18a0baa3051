/*
 * Exercises the /web/oc/contract endpoints against two orders the @Before method saves through the
 * injected OcContractService, checking lists, single-order reads, changes, receipt and freight,
 * ordering extras and statistics. Most checks go through call, which answers an endpoint's JSON as
 * a tree; where an endpoint reads other records, the test first stores them at the platform with
 * save or platform. b1Id, the saved B1's id, is what the id-based endpoints are given.
 */
package cn.com.qj.bff.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.service.oc.OcContractService;

/**
 * Orders, part 2 (/web/oc/contract): lists, details, changes, delivery and payment, ordering extras and figures.
 * Orders of seller m1, B1 (member m1, supplier m1, state 1, 2 x G1 at 10) and B2 (member m2, state 2, 5 x G2 at 10) are saved first.
 */
public class ContractPart2Test extends BffTestBase {

	private static final String URL = "/web/oc/contract/";

	@Autowired
	private OcContractService ocContractService;

	/**
	 * Id of B1 as text, filled anew before each test and passed to every endpoint that looks up by
	 * contractId.
	 */
	private String b1Id;

	@Before
	public void orders() {
		// The saved order's id comes back in a Map data object under contractId; String.valueOf
		// makes a missing id the text null.
		b1Id = String.valueOf(((Map<?, ?>) ocContractService.saveContract(order("B1", "m1", 1, "G1", 2)).getDataObj()).get("contractId"));
		ocContractService.saveContract(order("B2", "m2", 2, "G2", 5));
	}

	/**
	 * Builds an unsaved order with one goods line of num x goodsNo at 10 each and paid-in money
	 * num x 10 (B1: 2 x 10 = 20, B2: 5 x 10 = 50). Only bill code B1 gets buyer-side code m1 and
	 * pick-up mode 1; every other code gets m9 and 0, so the per-user and self-pickup lists are
	 * expected to find B1 alone. Seller and supplier are always m1.
	 */
	private static OcContractReDomain order(String billcode, String member, int state, String goodsNo, int num) {
		OcContractReDomain order = new OcContractReDomain();
		order.setContractBillcode(billcode);
		order.setMemberBcode(member);
		order.setMemberCcode("B1".equals(billcode) ? "m1" : "m9");
		order.setMemberCode("m1");
		order.setGoodsSupplierCode("m1");
		order.setContractPumode("B1".equals(billcode) ? "1" : "0");
		order.setDataState(state);
		order.setTenantCode(TENANT);
		order.setContractType("00");
		order.setContractInmoney(new BigDecimal(num * 10));
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		goods.setContractBillcode(billcode);
		goods.setGoodsNo(goodsNo);
		goods.setGoodsCamount(new BigDecimal(num));
		goods.setContractGoodsPrice(BigDecimal.TEN);
		goods.setTenantCode(TENANT);
		order.setGoodsList(Arrays.asList(goods));
		return order;
	}

	@Test
	public void orderLists() throws Exception {
		// With no filter, every one of these lists is expected to hold both seeded orders.
		String[] all = { "queryContractPage", "queryContractPagePlat", "queryContractPageBuild",
				"queryContractPageForService", "queryContractForPaasAt",
				"queryContractPagesRate", "queryContractPageBuiMats", "queryContractForMem", "queryOcContractPageForPlat" };
		for (String list : all) {
			// The list name is the assertion message, so a failure names the endpoint.
			assertEquals(list, 2, call(URL + list + ".json").get("total").asInt());
		}
		// the buyer's, the store's, the group leader's own orders only; the self-pickup orders
		for (String list : new String[] { "queryContractPageByTakeTheir", "queryContractPageC", "queryContractByUser", "queryContractPageByMember", "queryContractStorePage",
				"queryContractPageForGroup" }) {
			JsonNode page = call(URL + list + ".json");
			assertEquals(list, 1, page.get("total").asInt());
			assertEquals(list, "B1", page.get("list").get(0).get("contractBillcode").asText());
		}
		// a filter that names a field: the group-buy, flash-sale forms find no such orders
		assertEquals(0, call(URL + "queryContractPageByABulk.json").get("total").asInt());
		assertEquals(0, call(URL + "queryContractPageBySecKill.json").get("total").asInt());
		// A dataState filter of 2 matches B2 alone, B1 being in state 1.
		assertEquals(1, call(URL + "queryContractPage.json", "dataState", "2").get("total").asInt());
		// a data-scope type without a signed-in user: no scope to add, the list still answers
		String anonymous = mvc.perform(MockMvcRequestBuilders.post(URL + "queryContractPagePlat.json").param("opdatascsType", "oc_contract"))
				.andReturn().getResponse().getContentAsString();
		assertTrue(anonymous, JSON.readTree(anonymous).has("total"));
	}

	@Test
	public void orderDetail() throws Exception {
		// Each lookup by bill code must find B1; the endpoint name labels any failure.
		for (String detail : new String[] { "getContractByCode", "getContractByBillcode", "getContractByCodeNo", "getContractByCodeForGroup",
				"getContractByCodeByPlat", "getContractByCodeForService" }) {
			JsonNode order = call(URL + detail + ".json", "contractBillcode", "B1");
			assertNotNull(detail, order);
			assertEquals(detail, "B1", order.get("contractBillcode").asText());
		}
		// These look up by id, so they take b1Id instead of the bill code.
		for (String detail : new String[] { "getContractForAt", "getContractForPaasAt", "getOcContractForRetailer" }) {
			assertEquals(detail, "B1", call(URL + detail + ".json", "contractId", b1Id).get("contractBillcode").asText());
		}
		// With no contractId the answer is null.
		assertNull(call(URL + "getContractForAt.json"));
		// the supplier sees its own orders only
		assertEquals("B1", call(URL + "getContractByContractBillcode.json", "contractBillcode", "B1").get("contractBillcode").asText());
		assertNull(call(URL + "getContractByContractBillcode.json", "contractBillcode", "B2"));
	}

	@Test
	public void orderChanges() throws Exception {
		// B1 in state 1 is the state the sync waits for: the order; an unknown order: unchanged
		assertEquals("B1", call(URL + "syncContractState.json", "contractBillcode", "B1").get("dataObj").get("contractBillcode").asText());
		// An unknown bill code answers errorCode -2 instead of an order.
		assertEquals("-2", call(URL + "syncContractState.json", "contractBillcode", "B9").get("errorCode").asText());
		call(URL + "updateContractNoShowstateByC.json", "contractBillcode", "B1");
		// B2 is read at the platform directly and must still be in state 2 after the call on B1
		// above.
		assertEquals(2, platform("oc.contract.getContract", "{\"contractBillcode\":\"B2\"}").get("dataState").asInt());
		// updateContract takes a JSON string in paramStr holding the id and only the fields to
		// change.
		assertTrue(call(URL + "updateContract.json", "paramStr", "{\"contractId\":" + b1Id + ",\"contractRemark\":\"r1\"}")
				.get("success").asBoolean());
		assertEquals("r1", call(URL + "getContract.json", "contractId", b1Id).get("contractRemark").asText());
		// oldDataState names the state B1 is in now (1), so the move to 3 is expected to succeed.
		assertTrue(call(URL + "updateContractState.json", "contractId", b1Id, "dataState", "3", "oldDataState", "1")
				.get("success").asBoolean());
		assertEquals(3, call(URL + "getContract.json", "contractId", b1Id).get("dataState").asInt());
		// a new price: the order's money
		assertTrue(call(URL + "updateContractSubMoney.json", "contractId", b1Id, "subMoney", "5", "remark", "x").get("success").asBoolean());
		// The subMoney of 5 sent above becomes B1's dataBmoney.
		assertEquals(5, call(URL + "getContract.json", "contractId", b1Id).get("dataBmoney").asInt());
		assertTrue(call(URL + "updateContractBatch.json", "mapList", "[{\"contractBillcode\":\"B1\"}]").get("success").asBoolean());
		// a wrong pick-up code
		assertEquals("error", call(URL + "updateContractDelcode.json", "contractBillcode", "B1", "contractDelcode", "D1")
				.get("sysRecode").asText());
		// Deleted last, since every earlier step reads B1 by id; afterwards getContract answers
		// null.
		assertTrue(call(URL + "deleteContract.json", "contractId", b1Id).get("success").asBoolean());
		assertNull(call(URL + "getContract.json", "contractId", b1Id));
		// the checked fields left empty
		assertFalse(call(URL + "updateContract.json").get("success").asBoolean());
		assertFalse(call(URL + "deleteContract.json").get("success").asBoolean());
	}

	@Test
	public void deliveryAndPayment() throws Exception {
		// receipt is confirmed only for an order awaiting payment (1: not B2, awaiting shipment), in each form; it
		// then awaits shipment (2); shipped (3), the buyer confirms receipt: done (4)
		String[] forms = { "confirmReceivable", "confirmReceivablePlatBuild", "confirmReceivableBuild" };
		// Each form gets its own fresh order R0, R1, R2 in state 1, so one form's confirmation
		// never leaves the next form nothing to confirm; B2, already in state 2, must be refused
		// each time with the same fixed message.
		for (int i = 0; i < forms.length; i++) {
			ocContractService.saveContract(order("R" + i, "m1", 1, "G1", 1));
			assertTrue(forms[i], call(URL + forms[i] + ".json", "contractBillcode", "R" + i).get("success").asBoolean());
			assertEquals(forms[i], 2, state("R" + i));
			assertEquals(forms[i], "订单状态异常", call(URL + forms[i] + ".json", "contractBillcode", "B2").get("msg").asText());
		}
		// Shipping B2 with a package number and express code moves it from state 2 to 3.
		assertTrue(call(URL + "updateShippedPackageExpressBySg.json", "contractBillcode", "B2", "packageBillno", "P1", "expressCode", "E1",
				"packageMode", "0").get("success").asBoolean());
		assertEquals(3, state("B2"));
		// B2 belongs to m2, so confirming its receipt is refused and msg must read user.
		assertEquals("user", call(URL + "confirmReceive.json", "contractBillcode", "B2").get("msg").asText()); // m2's order
		// R3 is saved already shipped (state 3) and belongs to m1, so its receipt goes through to
		// state 4.
		ocContractService.saveContract(order("R3", "m1", 3, "G1", 1));
		assertTrue(call(URL + "confirmReceive.json", "contractBillcode", "R3").get("success").asBoolean());
		assertEquals(4, state("R3"));
		// receiving with no parameters reports failure.
		assertFalse(call(URL + "receiving.json").get("success").asBoolean());

		// freight: the buyer m1 pays 5 % below 200.00; two cart lines, 2 x 10 and 3 x 20: 5 % of 80.00, each line's apart
		save("um.userinfoQua.saveUserinfoQua", "{'userinfoCode':'m1','userinfoQuaKey':'FreightSettings','userinfoQuaVaule':'5',"
				+ "'userinfoQuaVaule1':'200','tenantCode':'T1'}");
		// Each cart line is stored at the platform and its shoppingGoodsId kept for the id lists
		// below.
		String cart1 = platform("oc.shopping.saveShoppingGoods", "{\"skuCode\":\"S1\",\"goodsNum\":2,\"pricesetNprice\":10}").get("shoppingGoodsId").asText();
		String cart2 = platform("oc.shopping.saveShoppingGoods", "{\"skuCode\":\"S2\",\"goodsNum\":3,\"pricesetNprice\":20}").get("shoppingGoodsId").asText();
		// Worked: 2 x 10 = 20 and 3 x 20 = 60 make 80, below the 200 threshold, so 5 % gives 4.
		JsonNode fare = call(URL + "calculateFreightFare.json", "shoppingGoodsIdStr", "[" + cart1 + "," + cart2 + "]", "areaCode", "A1");
		assertEquals(0, new BigDecimal(4).compareTo(fare.get("dataObj").decimalValue()));
		// The batch form sends each cart line as its own group: 5 % of 20 plus 5 % of 60 is 1 + 3,
		// the same 4.
		String batch = "[{\"shoppingGoodsIdStr\":\"[" + cart1 + "]\"},{\"shoppingGoodsIdStr\":\"[" + cart2 + "]\"}]";
		assertEquals(0, new BigDecimal(4).compareTo(call(URL + "calculateFreightFareBatch.json", "paramStr", batch).get("dataObj").decimalValue()));
		// by SKU: 3 of S5 at 10.00
		save("rs.sku.saveSku", "{'skuCode':'S5','pricesetNprice':10,'tenantCode':'T1'}");
		// By SKU the price comes from the stored S5: 3 x 10 = 30, and 5 % of that is 1.5.
		fare = call(URL + "calculateFreightFare.json", "skuIdStr", "[{\"skuCode\":\"S5\",\"goodsNum\":3}]", "areaCode", "A1");
		assertEquals(0, new BigDecimal("1.5").compareTo(fare.get("dataObj").decimalValue()));
		// Either form without ids answers the fixed empty-parameter message.
		assertEquals("参数为空", call(URL + "calculateFreightFare.json").get("msg").asText());
		assertEquals("参数为空", call(URL + "calculateFreightFareBatch.json").get("msg").asText());
	}

	/**
	 * Reads an order's dataState by bill code through the platform-side detail endpoint.
	 */
	private int state(String billcode) throws Exception {
		return call(URL + "getContractByCodeByPlat.json", "contractBillcode", billcode).get("dataState").asInt();
	}

	@Test
	public void orderingExtras() throws Exception {
		// goods added to an order: a line of the order
		JsonNode added = call(URL + "addContract.json", "orderDomainStr", "[{\"contractBillcode\":\"B1\",\"goodsNo\":\"G3\",\"goodsCamount\":4}]");
		assertTrue(added.get("success").asBoolean());
		// Query map for the order service: B1's G3 line, whose amount must be the 4 just added.
		Map<String, Object> g3 = new HashMap<String, Object>();
		g3.put("contractBillcode", "B1");
		g3.put("goodsNo", "G3");
		assertEquals(4, ocContractService.queryContractGoodsPage(g3).getList().get(0).getGoodsCamount().intValue());
		// addContract without orderDomainStr reports failure.
		assertFalse(call(URL + "addContract.json").get("success").asBoolean());

		// a QR-code order: 4 of SKU Q1 at its price 2.50, placed for the signed-in buyer
		save("rs.sku.saveSku", "{'skuCode':'Q1','skuNo':'Q1','goodsName':'q','pricesetNprice':2.5,'tenantCode':'T1'}");
		// The new order's bill code comes from the answer's dataObj and is then read back; worked:
		// 4 x 2.50 = 10.00.
		String qr = call(URL + "saveQcodeOrder.json", "goodsBeanStr", "{\"skuCode\":\"Q1\",\"goodsNum\":4}").get("dataObj").get("contractBillcode").asText();
		JsonNode placed = call(URL + "getContractByCodeByPlat.json", "contractBillcode", qr);
		assertEquals(0, BigDecimal.TEN.compareTo(placed.get("contractMoney").decimalValue()));
		// memberBcode m1 is the signed-in buyer's code, since the request names no buyer.
		assertEquals("m1", placed.get("memberBcode").asText());
		assertFalse(call(URL + "saveQcodeOrder.json").get("success").asBoolean());

		// the user's coupons the goods meet: S1's and one for any goods, not S2's nor another user's
		for (String coupon : new String[] { "UC1,S1,u1", "UC2,,u1", "UC3,S2,u1", "UC4,S1,u2" }) {
			// split with limit -1 keeps the empty middle field of UC2, so c always has three
			// entries and UC2's skuCode is empty, a coupon for any goods.
			String[] c = coupon.split(",", -1);
			save("pm.userCoupon.saveUserCoupon", "{'usercouponCode':'" + c[0] + "','skuCode':'" + c[1] + "','userCode':'" + c[2] + "','tenantCode':'T1'}");
		}
		// Only S1 is asked about; UC3 (S2) and UC4 (user u2) must not come back, and the two
		// matches must arrive as UC1 then UC2.
		JsonNode coupons = call(URL + "queryUserConByGoods.json", "pmContractGoodsDomainListStr", "[{\"skuCode\":\"S1\"}]");
		assertEquals(2, coupons.size());
		assertEquals("UC1", coupons.get(0).get("usercouponCode").asText());
		assertEquals("UC2", coupons.get(1).get("usercouponCode").asText());
		// the tenant's discount ratio: its setting in force (state 1), not the one switched off
		assertTrue(call(URL + "getContractDiscountRatio.json").get("dataObj").isNull());
		// Two settings of the same code: 50 switched off (state 0) and 30 in force (state 1); only
		// 30 may be answered.
		save("dd.falgSetting.saveFalgSetting", "{'flagSettingCode':'contractDiscountRatio','flagSettingType':'contractDiscountRatio',"
				+ "'flagSettingPro':'50','dataState':0,'tenantCode':'T1'}");
		save("dd.falgSetting.saveFalgSetting", "{'flagSettingCode':'contractDiscountRatio','flagSettingType':'contractDiscountRatio',"
				+ "'flagSettingPro':'30','dataState':1,'tenantCode':'T1'}");
		assertEquals("30", call(URL + "getContractDiscountRatio.json").get("dataObj").get("flagSettingPro").asText());

		// the invoice address of the store's order, as a QR code picture
		cache("DdFalgSetting-key", TENANT + "-SSURL-requestOrderInvUrl", "http://inv.example/x");
		// Secret cached under a key built from the tenant and SHOP1, the userinfoOcode of user U9
		// saved next.
		cache("DdFalgSetting-key", TENANT + "-SS_SECRET-SHOP1", "k1-s1");
		save("um.user.saveUserinfo", "{'userinfoCode':'U9','userinfoOcode':'SHOP1','tenantCode':'T1'}");
		String png = call(URL + "getOrderInvUrlForPlat.json", "memberCcode", "U9", "contractBillcode", "B1", "dataBmoney", "10")
				.get("dataObj").asText();
		// The answer is a base64 picture; the MIME decoder tolerates line breaks in it, and the
		// decoded image must be 120 pixels wide.
		assertEquals(120, ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(png))).getWidth());
		assertEquals("memberCcode is null", call(URL + "getOrderInvUrlForPlat.json", "contractBillcode", "B1").get("msg").asText());
	}

	@Test
	public void figures() throws Exception {
		// commission: the member's rebates add up (30 + 20), its account holds 10, so 40 was drawn
		save("pte.balanceamt.saveBalanceamt", "{'memberCode':'1001','balanceAllamount':30,'tenantCode':'T1'}");
		save("pte.balanceamt.saveBalanceamt", "{'memberCode':'1001','balanceAllamount':20,'tenantCode':'T1'}");
		save("pte.balanceamt.saveBalanceamt", "{'memberCode':'2002','balanceAllamount':99,'tenantCode':'T1'}");
		save("vd.faccountOuter.saveFaccountOuter", "{'merchantCode':'1001','faccountType':'101','faccountAmount':10,'tenantCode':'T1'}");
		// Worked for 1001: rebates 30 + 20 = 50, account type 101 holds 10, so 50 - 10 = 40 was
		// drawn; 2002's 99 must not count.
		JsonNode commission = call(URL + "queryOcCommissionStatisticsDomain.json", "userinfoCode", "1001").get("list").get(0);
		assertEquals(50, commission.get("returningServantTotal").asInt());
		assertEquals(10, commission.get("rebateBalance").asInt());
		assertEquals(40, commission.get("withdrawalTotal").asInt());
		// Without userinfoCode the answer is null.
		assertNull(call(URL + "queryOcCommissionStatisticsDomain.json"));

		assertTrue(call(URL + "queryContractGoodsSum.json").get("success").asBoolean());
		JsonNode totals = call(URL + "queryOcContractTotal.json"); // the tenant's orders B1 and B2: 20 and 50 paid in
		assertEquals(2, totals.get("count").asInt());
		// Worked: B1's 20 plus B2's 50.
		assertEquals(70, totals.get("contractInmoney").asInt());
		// money totals of the orders as the platform holds them (oc.contract.ocDataTotal): 20 + 30 ordered
		for (String b : new String[] { "B7,2", "B8,3" }) {
			// Each entry is a bill code and a goods number; the line's paid-in money is that
			// number with a 0 appended, so B7 holds 20 and B8 holds 30.
			String bill = b.split(",")[0], num = b.split(",")[1];
			save("oc.contract.saveContract", ("{'contractBillcode':'" + bill + "','memberBcode':'s" + num + "','memberCcode':'s" + num
					+ "','contractType':'07','tenantCode':'T1','goodsList':[{'memberBcode':'s" + num + "','memberCcode':'s" + num + "','goodsNum':" + num
					+ ",'contractGoodsInmoney':" + num + "0,'contractGoodsMoney':8,'pricesetNprice':10}]}"));
		}
		// Total of the type 07 orders: 20 + 30 = 50.
		assertEquals(50, call(URL + "queryOcTatalPlat.json", "contractType", "07").get("list").get(0).get("contractAllMoney").asInt());

		// clinic D1's statistics: its two orders (30.00 and 20.00 to pay, 5.00 of it refunded), not D2's
		for (String order : new String[] { "C1,D1,30", "C2,D1,20", "C3,D2,99" }) {
			String[] o = order.split(",");
			// These orders carry only a department and dataBmoney; C3 belongs to D2 and must stay
			// out of D1's figures.
			save("oc.contract.saveContract", "{'contractBillcode':'" + o[0] + "','departCode':'" + o[1] + "','dataBmoney':" + o[2] + ",'tenantCode':'T1'}");
		}
		save("oc.refund.saveRefund", "{'contractBillcode':'C1','refundMoney':5,'tenantCode':'T1'}");
		// Worked for D1: 2 orders, 30 + 20 = 50 to pay, less C1's refund of 5 gives 45 received.
		JsonNode clinic = call(URL + "queryOcClinicStatisticsData.json", "departCode", "D1").get("list").get(0);
		assertEquals(2, clinic.get("orderTotal").asInt());
		assertEquals(50, clinic.get("orderPriceTotal").asInt());
		assertEquals(45, clinic.get("receivedAmountTotal").asInt());
		// the clinics ranked by what their orders hold to pay
		save("um.user.saveUserinfo", "{'userinfoCode':'D1','userinfoQuality':'service','userinfoCompname':'Clinic 1','tenantCode':'T1'}");
		// D1 saved as a user with quality service and company name Clinic 1 is what the ranking
		// shows as the clinic; it must rank first with its 50.
		JsonNode ranked = call(URL + "queryClinicRanking.json").get("list").get(0);
		assertEquals("Clinic 1", ranked.get("clinic").asText());
		assertEquals(50, ranked.get("salesAmount").asInt());
	}

	/** stores a record at the stand-in gateway (JSON written with single quotes) */
	private static void save(String apiCode, String json) throws IOException {
		// Every single quote becomes a double quote, so the json must hold no apostrophe inside a
		// value.
		platform(apiCode, json.replace('\'', '"'));
	}

}
