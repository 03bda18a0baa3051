package cn.com.qj.bff.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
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

	private String b1Id;
	private Integer l1Id;

	@Before
	public void orders() {
		b1Id = String.valueOf(((Map<?, ?>) ocContractService.saveContract(order("B1", "m1", 1)).getDataObj()).get("contractId"));
		ocContractService.saveContract(order("B2", "m2", 2));
		l1Id = (Integer) ((Map<?, ?>) ocContractService.saveContractGoods(line("L1", "S1", 5)).getDataObj()).get("contractGoodsId");
		ocContractService.saveContractGoods(line("L2", "S2", 5));
	}

	private static OcContractReDomain order(String billcode, String member, int state) {
		OcContractReDomain order = new OcContractReDomain();
		order.setContractBillcode(billcode);
		order.setMemberBcode(member);
		order.setMemberCode("m1");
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

	/** an order of the type from the store to the seller: one line, 2 of 5 at 2.00 sent; 10.00, 4.00 of it paid */
	private static void typed(String billcode, String type, String store, String seller) throws IOException {
		save("oc.contract.saveContract", "{'contractBillcode':'" + billcode + "','contractType':'" + type + "','memberBcode':'" + store
				+ "','memberCode':'" + seller + "','tenantCode':'T1','dataState':1,'goodsNum':5,'contractMoney':10,'dataBmoney':10,"
				+ "'contractPayamoney':4,'goodsList':[{'goodsCamount':5,'contractGoodsPrice':2,'contractGoodsMoney':10,'contractGoodsSendnum':2}]}");
	}

	/** the bill codes of the orders a list (or a page) answers */
	private List<String> bills(String list, String... nameValues) throws Exception {
		List<String> bills = new ArrayList<String>();
		JsonNode answer = call(URL + list, nameValues);
		for (JsonNode order : answer.isArray() ? answer : answer.get("list")) {
			bills.add(order.get("contractBillcode").asText());
		}
		return bills;
	}

	@Test
	public void exportWritesTheOrderTemplateThroughTheFileService() throws Exception {
		assertTrue(call(URL + "orderExcel.json", "memberCodeFlag", "1", "contractTypeFlag", "1").get("success").asBoolean());
		HSSFSheet sheet = savedWorkbook("orderList");
		List<Map<String, Object>> heads = OrderExcel.covertOrderRetailerOldPgExcelParam();
		HSSFRow head = sheet.getRow(0);
		for (int i = 0; i < heads.size(); i++) {
			assertEquals(heads.get(i).get("showName"), head.getCell(i).getStringCellValue());
		}
		assertEquals(2, sheet.getLastRowNum());

		// the detail export: the DSR column is the order's employee, the DMS column its DMS number
		save("oc.contract.saveContract", "{'contractBillcode':'D7','employeeCode':'E7','contractNbbillcode':'N7','tenantCode':'T1','goodsList':[{'goodsNo':'G7'}]}");
		assertNull(call(URL + "queryContractPagePlat.json", "exportFlag", "true", "excelTemplate", "retailerDetail", "contractBillcode", "D7"));
		sheet = savedWorkbook(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-订单列表");
		List<Map<String, Object>> detailHeads = ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam();
		for (int i = 0; i < detailHeads.size(); i++) {
			if (detailHeads.get(i).get("showName").toString().startsWith("DSR")) {
				assertEquals("E7", sheet.getRow(1).getCell(i).getStringCellValue());
			}
		}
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
			save("rs.resourceGoods.saveResourceGoods", "{'goodsNo':'" + no + "','memberCode':'U1','channelCode':'CH9','tenantCode':'T1','skuList':[{'skuCode':'K" + no + "'}]}");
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
		// the package: goods money 21 as paid, list money 5 x 2 + 4 x 3 = 22
		assertEquals(0, new BigDecimal("21").compareTo(placed.get("packageList").get(0).get("goodsMoney").decimalValue()));
		assertEquals(0, new BigDecimal("22").compareTo(placed.get("packageList").get(0).get("goodsInmoney").decimalValue()));
		JsonNode lines = placed.get("packageList").get(0).get("contractGoodsList");
		assertEquals(2, lines.size());
		assertEquals("KN2", lines.get(1).get("skuCode").asText());
		assertEquals(0, new BigDecimal("12").compareTo(lines.get(1).get("contractGoodsInmoney").decimalValue()));
		assertNull(call(URL + "getContractByCodeByPlat.json", "contractBillcode", "X2"));
	}

	@Test
	public void preSale() throws Exception {
		// each list holds the orders of its type: pre-sale 80, reservation 87, official 89
		typed("P80", "80", "U9", "m1");
		typed("P87", "87", "U9", "m1");
		typed("P89", "89", "U9", "m1");
		assertEquals(Arrays.asList("P80"), bills("queryOcContractPagePreSale.json"));
		assertEquals(Arrays.asList("P87"), bills("queryOcContractPageReservation.json"));
		assertEquals(Arrays.asList("P89"), bills("queryOcContractPageOfficialOrders.json"));
		// the pre-sale report: 2 of 5 at 2.00 sent (4.00), 6.00 of the goods open; no official order placed from
		// P80 yet, so all 5 remain, and of the 10.00 ordered 4.00 is paid, 6.00 to pay
		JsonNode report = call(URL + "queryOcContractPagePreSales.json").get("list").get(0);
		assertEquals("P80", report.get("contractBillcode").asText());
		assertEquals(2, report.get("contractSendnum").asInt());
		assertEquals(4, report.get("contractSendnumMoney").asInt());
		assertEquals(6, report.get("contractOremoney").asInt());
		assertEquals(5, report.get("goodsNumSumNo").asInt());
		assertEquals(10, report.get("contractMoneyNo").asInt());
		assertEquals(6, report.get("contractPmoneyNo").asInt());
		assertEquals("B1", call(URL + "getContractByCodeYs.json", "contractBillcode", "B1").get("contractBillcode").asText());
		assertFalse(call(URL + "saveContractPreSale.json").get("success").asBoolean());
		// B1 waits for payment (state 1) but is no official order of a pre-sale (85, 86)
		assertEquals("success", call(URL + "checkPreSale.json").get("dataObj").asText());

		// made official: an order placed from the pre-sale P85, with a bill code of its own, its lines' money and P85's state
		save("rs.sku.saveSku", "{'skuCode':'K1','goodsSupplynum':9,'tenantCode':'T1'}");
		save("oc.contract.saveContract", "{'contractBillcode':'P85','contractType':'85','memberBcode':'U9','tenantCode':'T1','dataState':2,"
				+ "'goodsList':[{'skuCode':'K1','goodsCamount':3,'pricesetNprice':4,'contractGoodsPrice':4}]}");
		assertTrue(call(URL + "saveContractPreSale.json", "mapListStr", "[{\"contractBillcode\":\"P85\"}]").get("success").asBoolean());
		JsonNode official = platform("oc.contract.queryContractPage", "{\"contractBbillcode\":\"P85\"}").get("list").get(0);
		assertTrue(official.hasNonNull("contractBillcode"));
		assertEquals(3, official.get("goodsNum").asInt());
		assertEquals(12, official.get("dataBmoney").asInt());
		assertEquals(2, official.get("dataState").asInt());
	}

	@Test
	public void batchChanges() throws Exception {
		// remarks on two orders by their bill codes
		call(URL + "updateContractBatch.json", "mapList", "[{'contractBillcode':'B1','contractRemark':'r1'},{'contractBillcode':'B2','contractRemark':'r2'}]".replace('\'', '"'));
		assertEquals("r2", call(URL + "getContractByCodeByPlat.json", "contractBillcode", "B2").get("contractRemark").asText());
		// cancelled goods come off their lines (by bill code and bar code); with no line left the order is cancelled
		save("oc.contract.saveContract", "{'contractBillcode':'K1','tenantCode':'T1','goodsList':[{'skuBarcode':'A','goodsCamount':2},{'skuBarcode':'B','goodsCamount':1}]}");
		String cancel = "[{'contractBillcode':'K1','skuBarcode':'A','goodsCamount':1}";
		call(URL + "updateNewBatchGoodsInfo.json", "mapListStr", (cancel + "]").replace('\'', '"'));
		assertEquals(1, call(URL + "getContractByCodeByPlat.json", "contractBillcode", "K1").get("goodsList").get(0).get("goodsCamount").asInt());
		call(URL + "updateNewBatchGoodsInfo.json", "mapListStr", (cancel + ",{'contractBillcode':'K1','skuBarcode':'B','goodsCamount':1}]").replace('\'', '"'));
		JsonNode k1 = call(URL + "getContractByCodeByPlat.json", "contractBillcode", "K1");
		assertEquals(-1, k1.get("dataState").asInt());
		assertEquals(-1, k1.get("goodsList").get(1).get("dataState").asInt());
	}

	@Test
	public void moneyFigures() throws Exception {
		// is the store's balance (its accounts) enough for what the order asks (10.00)
		typed("E1", "00", "U1", "m1");
		typed("E2", "00", "U1", "m1");
		String e1Id = platform("oc.contract.getContract", "{\"contractBillcode\":\"E1\"}").get("contractId").asText();
		save("vd.faccountOuter.saveFaccountOuter", "{'merchantCode':'U1','faccountAmount':8,'tenantCode':'T1'}");
		assertEquals("余额不足", call(URL + "sendEcidedMoney.json", "contractId", e1Id).get("msg").asText());
		save("vd.faccountOuter.saveFaccountOuter", "{'merchantCode':'U1','faccountAmount':5,'tenantCode':'T1'}");
		JsonNode enough = call(URL + "sendEcidedMoney.json", "contractId", e1Id);
		assertTrue(enough.get("success").asBoolean());
		assertEquals(13, enough.get("dataObj").get("balance").asInt());
		// the store's consumption: its orders counted and their money added up
		JsonNode store = call(URL + "queryAllUserOcConsumeBigDataPage.json", "memberBcode", "U1").get("list").get(0);
		assertEquals(2, store.get("count").asInt());
		assertEquals(20, store.get("dataBmoney").asInt());
	}

	@Test
	public void directStoreAndFreightOrders() throws Exception {
		typed("D15", "15", "U9", "m1");
		typed("Z1", "zy00", "U9", "m1");
		assertEquals(Arrays.asList("D15"), bills("queryOcContractPageDirect.json"));
		assertEquals(Arrays.asList("Z1"), bills("queryOcContractPageOrdinaryZy.json"));
		// a direct-store order's lines changed: L1 now 3 at 2.00, so the order's goods money is 6.00
		String zy = "{\"contractId\":" + b1Id + ",\"contractRemark\":\"zy\",\"goodsList\":[{\"contractGoodsId\":" + l1Id
				+ ",\"contractGoodsPrice\":2,\"goodsCamount\":3}]}";
		assertTrue(call(URL + "updateContractZy.json", "paramStr", zy).get("success").asBoolean());
		JsonNode b1 = call(URL + "getContract.json", "contractId", b1Id);
		assertEquals("zy", b1.get("contractRemark").asText());
		assertEquals(6, b1.get("dataBmoney").asInt());
		assertEquals(6, b1.get("contractInmoney").asInt());
		assertEquals(3, ocContractService.getContractGoods(l1Id).getGoodsCamount().intValue());
		assertFalse(call(URL + "updateContractZy.json").get("success").asBoolean());

		// a freight order of member T50 (100.00 of goods), whose freight setting is 5 % up to 200.00: 5.00 freight;
		// its line names delivery SG1
		save("um.userinfoQua.saveUserinfoQua", "{'userinfoCode':'T50','userinfoQuaKey':'FreightSettings','userinfoQuaVaule':'5',"
				+ "'userinfoQuaVaule1':'200','tenantCode':'T1'}");
		save("oc.contract.saveContract", "{'contractBillcode':'F50','contractType':'50','memberBcode':'T50','tenantCode':'T1','dataState':1,"
				+ "'dataBmoney':100,'goodsList':[{'goodsCode':'SG1','goodsCamount':1}]}");
		save("sg.sendgoods.saveSendgoods", "{'sendgoodsCode':'SG1','tenantCode':'T1'}");
		JsonNode freight = call(URL + "queryOcContractPageForFreight.json").get("list");
		assertEquals(1, freight.size());
		assertEquals("F50", freight.get(0).get("contractBillcode").asText());
		assertEquals("5", freight.get(0).get("freightSettings").asText());
		assertEquals(0, new BigDecimal("5").compareTo(freight.get(0).get("goodsLogmoney").decimalValue()));
		assertEquals("SG1", freight.get(0).get("sgSendgoodsReDomainList").get(0).get("sendgoodsCode").asText());
		JsonNode detail = call(URL + "getContractByCodeForFreight.json", "contractBillcode", "F50");
		assertEquals("SG1", detail.get("sgSendgoodsReDomainList").get(0).get("sendgoodsCode").asText());
		// the freight orders' figures: their count and money
		save("oc.contract.saveContract", "{'contractBillcode':'F51','contractType':'50','memberBcode':'T50','tenantCode':'T1','dataBmoney':50}");
		JsonNode figures = call(URL + "queryForFreightSum.json").get("dataObj");
		assertEquals(2, figures.get("count").asInt());
		assertEquals(150, figures.get("dataBmoney").asInt());
	}

	@Test
	public void balanceLists() throws Exception {
		// the store m1's done orders (4), each with what the ERP holds of it: E1 entered as K1 (12.50), E2 not
		for (String bill : new String[] { "E1", "E2" }) {
			save("oc.contract.saveContract", "{'contractBillcode':'" + bill + "','memberCcode':'m1','dataState':4,'tenantCode':'T1'}");
		}
		save("fuji.ztOrder.saveZtOrder", "{'contractBillcode':'E1','erpCode':'K1','erpAmt':12.5,'erpDate':'2024-05-01'}");
		JsonNode all = call(URL + "queryContractStoreForBalance.json");
		assertEquals(2, all.size());
		assertEquals("K1", all.get(0).get("erpCode").asText());
		assertEquals(0, new BigDecimal("12.5").compareTo(all.get(0).get("erpAmt").decimalValue()));
		assertEquals("2024-05-01", all.get(0).get("erpDate").asText());
		assertTrue(all.get(1).get("erpCode").isNull());
		assertEquals("未推送产生推送数据,请联系技术人员核查！", all.get(1).get("memo").asText()); // nothing from the ERP, nor pushed
		// those the ERP holds, those it doesn't
		assertEquals(Arrays.asList("E1"), bills("queryContractPlatForBalance.json", "memberCcode", "m1", "erpFlag", "1"));
		assertEquals(Arrays.asList("E2"), bills("queryContractPlatForBalance.json", "memberCcode", "m1", "erpFlag", "2"));
		assertNull(call(URL + "queryContractPlatForBalance.json"));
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
		// the stock of the SKU asked for (Vop), among the stock of others
		save("cmc.disOrder.saveNewStock", "{'skuEocode':'S1','stockNum':4,'memberCode':'m1','channelCode':'C1','tenantCode':'T1'}");
		save("cmc.disOrder.saveNewStock", "{'skuEocode':'S2','stockNum':7,'memberCode':'m1','channelCode':'C1','tenantCode':'T1'}");
		assertEquals(7, call(URL + "getNewStockByIdToVop.json", "skuNo", "S2", "goodsNum", "1", "areaStr", "A", "memberCode", "m1",
				"tenantCode", "T1", "channelCode", "C1").get("dataObj").get("stockNum").asInt());
		// the deliveries' third-party state: B1's delivery went on (4), B2's failed (-10), B9 has none
		save("sg.sendgoods.saveSendgoods", "{'sendgoodsCode':'SG1','contractBillcode':'B1','dataOpnextbillstate':4,'tenantCode':'T1'}");
		save("sg.sendgoods.saveSendgoods", "{'sendgoodsCode':'SG2','contractBillcode':'B2','dataOpnextbillstate':-10,'tenantCode':'T1'}");
		assertEquals("订单号不能为空", call(URL + "checkOcOutStatus.json").get("msg").asText());
		assertTrue(call(URL + "checkOcOutStatus.json", "contractBillcode", "B1").get("success").asBoolean());
		assertEquals("发货单异常", call(URL + "checkOcOutStatus.json", "contractBillcode", "B2").get("msg").asText());
		assertEquals("订单号不能为空", call(URL + "checkOcOutStatus.json", "contractBillcode", "B9").get("msg").asText());

		typed("V11", "11", "U9", "m1");
		typed("P89", "89", "U9", "m1");
		assertEquals(Arrays.asList("V11"), bills("queryOcContractPageForService.json"));
		assertEquals(Arrays.asList("P89"), bills("queryChangedOrder.json")); // the official orders unless another tab is chosen

		// the stores that ordered from the signed-in seller m1 (U1 twice), each once; U3 ordered from m9
		typed("S1", "00", "U1", "m1");
		typed("S2", "00", "U2", "m1");
		typed("S3", "00", "U1", "m1");
		typed("S4", "00", "U3", "m9");
		for (String store : new String[] { "U1", "U2", "U3" }) {
			save("um.user.saveUserinfo", "{'userinfoCode':'" + store + "','userinfoCompname':'Shop " + store + "','tenantCode':'T1'}");
		}
		JsonNode stores = call(URL + "queryUserinfoByContract.json", "resultType", "ORDERSTORE");
		assertEquals(2, stores.get("total").asInt());
		assertEquals("U1", stores.get("list").get(0).get("userinfoCode").asText());
		assertEquals("U2", stores.get("list").get(1).get("userinfoCode").asText());

		// the payment proof uploaded and passed (2): the proof's state on the order, which the engine moves on from
		// awaiting payment (1) to awaiting shipment (2)
		assertTrue(call(URL + "updateContractEcflagstate.json", "contractBillcode", "B1", "contractEcurl", "u", "dataState", "2",
				"oldDataState", "1").get("success").asBoolean());
		JsonNode b1 = call(URL + "getContract.json", "contractId", b1Id);
		assertEquals(2, b1.get("contractEcflag").asInt());
		assertEquals(2, b1.get("dataState").asInt());
		assertNull(call(URL + "updateContractEcflagstate.json", "contractBillcode", "B9", "dataState", "3"));
	}
}
