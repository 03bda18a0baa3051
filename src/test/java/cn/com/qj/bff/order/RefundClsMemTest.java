/*
 * Checks the member refund endpoints end to end against one saved order, B1, with two goods lines:
 * G1 has 5 ordered and 1 already refunded, and G2 has 2 ordered and no refund count. Every test
 * sends refunds built by refund() through call() and reads the JSON answer. The first test repeats
 * the same save, read, page and approve path for each of three controller paths. The second test
 * checks save validation, unit price rounding and the share of a line discount. The third test
 * checks the export sheet.
 */
package cn.com.qj.bff.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;

/**
 * Member refunds (/web/oc/refundclsmem, refundclsmem1, refundclsmem2) against an order saved first.
 */
public class RefundClsMemTest extends BffTestBase {

	/**
	 * Saves the order before each test; the order must exist before a refund against it can be
	 * checked.
	 */
	@Autowired
	private OcContractService ocContractService;
	/**
	 * Sends a platform message directly, so the order line can be given a discount without going
	 * through a web endpoint.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Runs before every test, and the loop in the first test also calls it again after each reset.
	 */
	@Before
	public void saveOrder() {
		OcContractDomain order = new OcContractDomain();
		order.setContractBillcode("B1");
		order.setTenantCode(TENANT);
		order.setGoodsList(Arrays.asList(line("G1", "5", "1"), line("G2", "2", null)));
		// Fails here if the order save fails, so that later refund assertions are not blamed for a
		// missing order.
		assertTrue(ocContractService.saveContract(order).isSuccess());
	}

	/**
	 * A null refnum leaves the already-refunded count unset, as on G2. Every line shares member
	 * mc1, and the refund answer is expected to copy that member.
	 */
	private static OcContractGoodsDomain line(String code, String camount, String refnum) {
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		goods.setContractGoodsCode(code);
		goods.setContractBillcode("B1");
		goods.setGoodsName("name " + code);
		goods.setGoodsNo("no-" + code);
		goods.setGoodsCamount(new BigDecimal(camount));
		goods.setContractGoodsRefnum(refnum == null ? null : new BigDecimal(refnum));
		goods.setMemberCcode("mc1");
		return goods;
	}

	/**
	 * The same amt fills both refundMoney and refundGoodsAmt. For example,
	 * refund("G1","2","2","7") asks for 2 of G1 for 7.
	 */
	private static String refund(String goodsCode, String camount, String num, String amt) {
		return "{\"refundMoney\":" + amt + ",\"refundType\":\"B01\",\"contractBillcode\":\"B1\",\"ocRefundGoodsBeanList\":"
				+ "[{\"contractBillcode\":\"B1\",\"contractGoodsCode\":\"" + goodsCode + "\",\"goodsCamount\":" + camount
				+ ",\"refundGoodsNum\":" + num + ",\"refundGoodsAmt\":" + amt + "}]}";
	}

	private static String msg(JsonNode answer) {
		return answer.get("msg").asText();
	}

	@Test
	public void fileReadPageAndApproveThroughEachController() throws Exception {
		// The same assertions run for each controller path, so all three must behave alike.
		for (String path : new String[] { "refundclsmem", "refundclsmem1", "refundclsmem2" }) {
			// The reset clears whatever the gateway holds before the order is saved again, so each
			// path's page totals count only its own two refunds.
			standin.gateway.StandInGateway.clear();
			saveOrder();
			String base = "/web/oc/" + path + "/";
			JsonNode first = call(base + "saveRefundForMem.json", "params", refund("G1", "2", "2", "7")).get("dataObj");
			call(base + "saveRefundForMem.json", "params", refund("G2", "1", "1", "3"));
			// The member's type comes back as "0", and memberCcode comes from the order line, not
			// from the request.
			assertEquals("0", first.get("refundUsertype").asText());
			assertEquals("mc1", first.get("memberCcode").asText());
			JsonNode goods = first.get("ocRefundGoodsDomainList").get(0);
			assertEquals("name G1", goods.get("goodsName").asText());
			// The unit price is the amount over the number: 7 / 2 = 3.50.
			assertEquals(0, new BigDecimal("3.50").compareTo(goods.get("refundGoodsPrice").decimalValue()));

			JsonNode read = call(base + "getRefundForMem.json", "refundId", first.get("refundId").asText());
			assertEquals(first.get("refundCode").asText(), read.get("refundCode").asText());
			assertEquals(2, call(base + "queryRefundPageForMem.json").get("total").asInt());
			assertEquals(2, call(base + "queryRefundGoodsPageForMem.json").get("total").asInt());

			// Approving sets the refund goods line, found by its code, to dataState 1; the read
			// below checks that state.
			String au = "[{\"refundGoodsCode\":\"" + goods.get("refundGoodsCode").asText() + "\",\"dataState\":1}]";
			assertTrue(call(base + "auRefundByOkForMem.json", "params", au).get("success").asBoolean());
			JsonNode approved = call(base + "getRefundForMem.json", "refundId", first.get("refundId").asText());
			assertEquals(1, approved.get("ocRefundGoodsDomainList").get(0).get("dataState").asInt());

			// the refund's goods left empty: the coded error
			JsonNode empty = call(base + "saveRefundForMem.json", "params", "{\"refundMoney\":1,\"ocRefundGoodsBeanList\":[]}");
			assertEquals("error", empty.get("sysRecode").asText());
		}
	}

	@Test
	public void checksBeforeSavingAndAmounts() throws Exception {
		String save = "/web/oc/refundclsmem/saveRefundForMem.json";
		// no amount; a goods line with nothing to refund
		assertEquals("refundMoney", msg(call(save, "params", refund("G1", "1", "1", "7").replace("\"refundMoney\":7,", ""))));
		// A goods line asking for 0 items gets the already-applied message.
		assertEquals("已申请，无需重复申请", msg(call(save, "params", refund("G1", "1", "0", "7"))));
		// more than ordered less already refunded (5 - 1), and a part of one
		assertEquals("商品数量不足", msg(call(save, "params", refund("G1", "5", "5", "7"))));
		assertEquals("商品数量不能为小数", msg(call(save, "params", refund("G1", "1.5", "1", "7"))));
		// unit price: amount / number, rounded up to cents
		JsonNode goods = call(save, "params", refund("G1", "3", "3", "7")).get("dataObj").get("ocRefundGoodsDomainList").get(0);
		// The unit price is 7 / 3 = 2.333…, rounded up to 2.34 rather than down to 2.33.
		assertEquals(0, new BigDecimal("2.34").compareTo(goods.get("refundGoodsPrice").decimalValue()));

		// the order's discount on a line (3.00 over 5): its share for the goods refunded now
		PostParamMap<String, Object> pm = new PostParamMap<String, Object>("oc.ContractPmGoods.saveContractPmGoods");
		pm.putParamToJson("ocContractPmGoodsDomain", JSON.readValue("{\"contractBillcode\":\"B1\",\"contractGoodsCode\":\"G1\","
				+ "\"contractPmgoodsPmoney\":3,\"goodsCamount\":5,\"tenantCode\":\"" + TENANT + "\"}", Map.class));
		htmlIBaseService.sendMesReBean(pm);
		JsonNode part = call(save, "params", refund("G1", "2", "2", "7")).get("dataObj").get("ocRefundGoodsDomainList").get(0);
		// The share for 2 of 5 items is 3 × 2 / 5 = 1.20.
		assertEquals(0, new BigDecimal("1.20").compareTo(part.get("ocRefundPmGoodsDomainList").get(0).get("refundPmgoodsRepmoney").decimalValue()));
		// the last four of five (one refunded before): what is left of the discount, 3.00 - 0.60
		JsonNode rest = call(save, "params", refund("G1", "4", "4", "8")).get("dataObj").get("ocRefundGoodsDomainList").get(0);
		// One item of five was refunded before the order was saved, so 3 × 1 / 5 = 0.60 is already
		// used. The rest, 2.40, goes to these four.
		assertEquals(0, new BigDecimal("2.40").compareTo(rest.get("ocRefundPmGoodsDomainList").get(0).get("refundPmgoodsRepmoney").decimalValue()));
	}

	@Test
	public void exportWritesTheTemplateHeadersAndRowsThroughTheFileService() throws Exception {
		call("/web/oc/refundclsmem/saveRefundForMem.json", "params", refund("G1", "2", "2", "7"));
		assertTrue(call("/web/oc/refundclsmem/refundExcel.json").get("success").asBoolean());

		// Reads back the workbook saved under the name refundList. The layout follows: row 0 holds
		// the headers and row 1 the first data row.
		HSSFSheet sheet = savedWorkbook("refundList");
		List<Map<String, Object>> heads = OrderExcel.covertOrderRetailerOutExcelParam();
		HSSFRow head = sheet.getRow(0), row = sheet.getRow(1);
		// Every header must match the template's showName in order. Only the three named data
		// columns are checked in the data row.
		for (int i = 0; i < heads.size(); i++) {
			assertEquals(heads.get(i).get("showName"), head.getCell(i).getStringCellValue());
			if ("contractBillcode".equals(heads.get(i).get("dataName"))) {
				assertEquals("B1", row.getCell(i).getStringCellValue());
			}
			if ("refundMoney".equals(heads.get(i).get("dataName"))) {
				assertEquals("7", row.getCell(i).getStringCellValue());
			}
			if ("goodsName".equals(heads.get(i).get("dataName"))) { // a row a refunded goods line
				assertEquals("name G1", row.getCell(i).getStringCellValue());
			}
		}
		// One refund with one goods line gives exactly one data row, so the last row index must
		// stay at 1.
		assertFalse(sheet.getLastRowNum() > 1);
	}
}
