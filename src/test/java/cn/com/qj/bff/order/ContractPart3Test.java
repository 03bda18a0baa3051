package cn.com.qj.bff.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;

/**
 * Orders, part 3 (/web/oc/contract): export, import, pre-sale, direct-store and freight orders, order edits and the
 * rest. Orders B1 (member m1, state 1, line L1: 5 x S1 in promotion PM1, 1 sent) and B2 (member m2, state 2) are
 * saved first.
 */
public class ContractPart3Test extends BffTestBase {

	private static final String URL = "/web/oc/contract/";

	@Autowired
	private OcContractService ocContractService;
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	private String b1Id;

	@Before
	public void orders() {
		b1Id = String.valueOf(((Map<?, ?>) ocContractService.saveContract(order("B1", "m1", 1)).getDataObj()).get("contractId"));
		ocContractService.saveContract(order("B2", "m2", 2));
		ocContractService.saveContractGoods(line("L1", "S1", 5));
		ocContractService.saveContractGoods(line("L2", "S2", 5));
	}

	private static OcContractReDomain order(String billcode, String member, int state) {
		OcContractReDomain order = new OcContractReDomain();
		order.setContractBillcode(billcode);
		order.setMemberBcode(member);
		order.setDataState(state);
		order.setTenantCode(TENANT);
		order.setContractType("00");
		order.setGoodsList(Arrays.asList(line(billcode + "-1", "S1", 5)));
		return order;
	}

	private static OcContractGoodsDomain line(String code, String skuNo, int num) {
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		goods.setContractGoodsCode(code);
		goods.setContractBillcode("B1");
		goods.setSkuNo(skuNo);
		goods.setGoodsCamount(new BigDecimal(num));
		goods.setContractGoodsSendnum(BigDecimal.ONE);
		goods.setGinfoCode("PM1");
		goods.setTenantCode(TENANT);
		return goods;
	}

	/** stores a record at the stand-in gateway (JSON written with single quotes) */
	private static void save(String apiCode, String json) throws IOException {
		platform(apiCode, json.replace('\'', '"'));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void exportWritesTheOrderTemplateThroughTheFileService() throws Exception {
		assertTrue(call(URL + "orderExcel.json", "memberCodeFlag", "1", "contractTypeFlag", "1").get("success").asBoolean());
		PostParamMap<String, Object> query = new PostParamMap<String, Object>("fm.file.queryFile");
		query.putParam("originalFilename", "orderList");
		List<Map> files = null;
		for (int i = 0; i < 100 && (files == null || files.isEmpty()); i++) {
			Thread.sleep(100);
			files = htmlIBaseService.senReList(query, Map.class);
		}
		Map file = files.get(0).get("bytes") != null ? files.get(0) : files.get(1);
		byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode((String) file.get("bytes")));
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		List<Map<String, Object>> heads = OrderExcel.covertOrderRetailerOldPgExcelParam();
		HSSFRow head = sheet.getRow(0);
		for (int i = 0; i < heads.size(); i++) {
			assertEquals(heads.get(i).get("showName"), head.getCell(i).getStringCellValue());
		}
		assertEquals(2, sheet.getLastRowNum());
	}

	@Test
	public void importReadsTheOrders() throws Exception {
		// a line without its order's code is refused
		assertEquals("error", call(URL + "importContract.json", "paramStr", "[{\"goodsNo\":\"G1\"}]").get("sysRecode").asText());
		assertEquals("error", call(URL + "importContract.json").get("sysRecode").asText());

		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet("orders");
		sheet.createRow(0).createCell(0).setCellValue("contractBillcode");
		sheet.createRow(1).createCell(0).setCellValue("X1");
		sheet.createRow(2).createCell(0).setCellValue("X2");
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		workbook.write(xls);
		String body = mvc.perform(MockMvcRequestBuilders.multipart(URL + "importContractStr.json")
				.file(new MockMultipartFile("file", "orders.xls", "application/vnd.ms-excel", xls.toByteArray()))
				.header(BaseInterUtil.TOKEN, TOKEN)).andReturn().getResponse().getContentAsString();
		assertTrue(JSON.readTree(body).get("success").asBoolean());
	}

	@Test
	public void excelImportPlacesTheOrder() throws Exception {
		// the platform's side: the store U1 (department D1, buyer B9, channel CH1), its company, department, channel and goods
		save("um.user.saveUserinfo", "{'userinfoCode':'U1','userinfoCompname':'Shop One','departCode':'D1','userinfoOcode':'B9',"
				+ "'userinfoChannelcode':'CH1','companyCode':'CO1','userinfoQuality':'depart','tenantCode':'T1'}");
		save("org.company.saveCompany", "{'companyCode':'CO1','companyOcode':'D1','companyName':'Co One','tenantCode':'T1'}");
		save("org.depart.saveDepart", "{'departCode':'D1','departShortcode':'CH1','companyCode':'CO1','userinfoSort':'1','tenantCode':'T1'}");
		save("dis.channel.saveChannel", "{'channelCode':'CH9','channelName':'Nine','memberCode':'U1','tenantCode':'T1'}");
		for (String no : new String[] { "N1", "N2" }) {
			save("rs.resourceGoods.saveResourceGoods", "{'goodsNo':'" + no + "','channelCode':'CH9','tenantCode':'T1','skuList':[{'skuCode':'K" + no + "'}]}");
		}
		// order X1: 2 x N1 at 4.5 and 3 x N2 at 4 (money 9 + 12 = 21, paid 1.5 + 2.5 = 4, as its areaCode and areaName say);
		// order X2 says 99 where its goods come to 9
		String[] head = { "contractBillcode", "memberMcode", "memberBcode", "channelCode", "goodsShowno", "goodsCamount", "goodsNum",
				"pricesetNprice", "contractGoodsPrice", "contractGoodsMoney", "goodsAhweight", "goodsAhnum", "goodsProperty5", "areaCode",
				"areaName", "goodsProperty4", "memberContact", "memberContactPhone" };
		String[][] rows = { { "X1", "D1", "B9", "CH1", "N1", "2", "2", "5", "4.5", "9", "1.5", "1", "p", "21", "4", "Road 1", "Ann", "555" },
				{ "X1", "D1", "B9", "CH1", "N2", "3", "3", "4", "4", "12", "2.5", "1", "p", "21", "4", "Road 1", "Ann", "555" },
				{ "X2", "D1", "B9", "CH1", "N1", "2", "2", "5", "4.5", "9", "1.5", "1", "p", "99", "1.5", "Road 2", "Bob", "556" } };
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet("orders");
		for (int r = 0; r <= rows.length; r++) {
			HSSFRow row = sheet.createRow(r);
			for (int c = 0; c < head.length; c++) {
				row.createCell(c).setCellValue(r == 0 ? head[c] : rows[r - 1][c]);
			}
		}
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		workbook.write(xls);
		mvc.perform(MockMvcRequestBuilders.multipart(URL + "importContractStr.json")
				.file(new MockMultipartFile("file", "orders.xls", "application/vnd.ms-excel", xls.toByteArray()))
				.header(BaseInterUtil.TOKEN, TOKEN));
		JsonNode placed = call(URL + "getContractByCodeByPlat.json", "contractBillcode", "X1");
		assertNotNull("order X1 not placed", placed);
		assertEquals(0, new BigDecimal("21").compareTo(placed.get("contractMoney").decimalValue()));
		assertEquals(0, new BigDecimal("4").compareTo(placed.get("dataBmoney").decimalValue()));
		assertEquals("U1", placed.get("memberBcode").asText());
		assertEquals("CH9", placed.get("channelCode").asText());
		assertEquals("Road 1", placed.get("goodsReceiptArrdess").asText());
		JsonNode lines = placed.get("packageList").get(0).get("contractGoodsList");
		assertEquals(2, lines.size());
		assertEquals("KN2", lines.get(1).get("skuCode").asText());
		assertEquals(0, new BigDecimal("12").compareTo(lines.get(1).get("contractGoodsInmoney").decimalValue()));
		assertNull(call(URL + "getContractByCodeByPlat.json", "contractBillcode", "X2"));
	}

	@Test
	public void preSale() throws Exception {
		for (String list : new String[] { "queryOcContractPagePreSale", "queryOcContractPageReservation", "queryOcContractPageOfficialOrders",
				"queryOcContractPagePreSales" }) {
			assertNotNull(list, call(URL + list + ".json").get("total"));
		}
		assertEquals("B1", call(URL + "getContractByCodeYs.json", "contractBillcode", "B1").get("contractBillcode").asText());
		assertFalse(call(URL + "saveContractPreSale.json").get("success").asBoolean());
		assertNotNull(call(URL + "checkPreSale.json"));
	}

	@Test
	public void directStoreAndFreightOrders() throws Exception {
		assertNotNull(call(URL + "queryOcContractPageDirect.json").get("total"));
		assertNotNull(call(URL + "queryOcContractPageOrdinaryZy.json").get("total"));
		assertTrue(call(URL + "updateContractZy.json", "paramStr", "{\"contractId\":" + b1Id + ",\"contractRemark\":\"zy\"}")
				.get("success").asBoolean());
		assertFalse(call(URL + "updateContractZy.json").get("success").asBoolean());
		assertNotNull(call(URL + "queryOcContractPageForFreight.json").get("total"));
		assertEquals("B1", call(URL + "getContractByCodeForFreight.json", "contractBillcode", "B1").get("contractBillcode").asText());
		assertNotNull(call(URL + "queryForFreightSum.json"));
	}

	@Test
	public void editsKeepToThePromotionLimits() throws Exception {
		// promotion PM1 on S1: 10 signed up, 4 taken, at least 2 a time; on S2 nothing signed up (no limit)
		save("pm.promotionRangelist.savePromotionRangelist", "{'promotionCode':'PM1','rangeCode':'S1','discountAmount':10,"
				+ "'couponOnceAnums':4,'goodsMinnum':2,'discountAmount1':8,'tenantCode':'T1'}");
		save("pm.promotionRangelist.savePromotionRangelist", "{'promotionCode':'PM1','rangeCode':'S2','discountAmount':0,"
				+ "'couponOnceAnums':0,'tenantCode':'T1'}");
		String edit = "[{\"contractEditTbno\":\"%s\",\"contractEditValue\":\"%s\",\"contractEditOldvalue\":\"5\",\"tenantCode\":\"T1\"}]";
		String url = URL + "saveContractEditBatch.json";
		assertEquals("预售活动的当前起订数量为2件，无法调整~", call(url, "paramStr", String.format(edit, "L1", "1")).get("msg").asText());
		// more than 10 - 4 = 6 added
		assertEquals("error", call(url, "paramStr", String.format(edit, "L1", "12")).get("sysRecode").asText());
		assertTrue(call(url, "paramStr", String.format(edit, "L1", "11")).get("success").asBoolean());
		assertTrue(call(url, "paramStr", String.format(edit, "L2", "100")).get("success").asBoolean());
		assertEquals("订单不存在", call(url, "paramStr", String.format(edit, "L9", "3")).get("msg").asText());
		assertEquals("error", call(url).get("sysRecode").asText());

		assertNotNull(call(URL + "saveContractEditList.json", "paramStr", String.format(edit, "L1", "6")));
		assertNotNull(call(URL + "checkContractEditBatch.json", "paramStr", String.format(edit, "L1", "6")));
		// update an order by its bill code: the memo reaches the order
		assertTrue(call(URL + "updateContractByCode.json", "contractBillcode", "B1", "memo", "invoiced").get("success").asBoolean());
		assertEquals("invoiced", call(URL + "getContract.json", "contractId", b1Id).get("memo").asText());
		assertFalse(call(URL + "updateContractByCode.json").get("success").asBoolean());
	}

	@Test
	public void theRest() throws Exception {
		assertEquals("订单号不能为空", call(URL + "checkOcOutStatus.json").get("msg").asText());
		assertNotNull(call(URL + "checkOcOutStatus.json", "contractBillcode", "B1"));
		assertNotNull(call(URL + "queryOcContractPageForService.json").get("total"));
		assertNotNull(call(URL + "queryChangedOrder.json"));
		assertNotNull(call(URL + "queryUserinfoByContract.json"));
		assertNotNull(call(URL + "updateContractEcflagstate.json", "contractBillcode", "B1", "contractEcurl", "u", "dataState", "1",
				"oldDataState", "1"));
	}
}
