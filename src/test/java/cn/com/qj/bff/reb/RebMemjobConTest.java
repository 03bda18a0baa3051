/*
 * Checks the member job controller at /web/reb/memjob. Jobs, job flows, sent goods and points
 * records are seeded through platform() calls, and the answers of the web queries are then
 * asserted. The first test covers paging, filtering and the quarter-of-year query on sent goods.
 * The other two trace how a flow's achievement ratio and its settled rebate come out of the seeded
 * numbers.
 */
package cn.com.qj.bff.reb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/** /web/reb/memjob: jobs, job flows and the rebate each flow settles */
public class RebMemjobConTest extends BffTestBase {

	private static final String URL = "/web/reb/memjob/";

	@Test
	public void memjob() throws Exception {
		// J1 carries a name, and J2 has none, so the filtered query below can tell them apart by
		// memjobName.
		platform("reb.memjob.saveMemjob", "[{\"memjobCode\":\"J1\",\"memjobName\":\"N1\",\"tenantCode\":\"T1\"},{\"memjobCode\":\"J2\",\"tenantCode\":\"T1\"}]");
		// There are two flows for J2 and one for J1, so filtering by J2 must total 2.
		platform("reb.memjobList.saveMemjobList", "[{\"memjobCode\":\"J1\",\"tenantCode\":\"T1\"},{\"memjobCode\":\"J2\",\"tenantCode\":\"T1\"},{\"memjobCode\":\"J2\",\"tenantCode\":\"T1\"}]");
		assertEquals(2, call(URL + "queryMemjobPage.json").path("total").asInt());
		assertEquals("N1", call(URL + "queryMemjobPage.json", "memjobCode", "J1").path("list").path(0).path("memjobName").asText());
		assertEquals(2, call(URL + "queryMemjobListPage.json", "memjobCode", "J2").path("total").asInt());
		assertEquals("J2", call(URL + "queryMemjobListPage.json", "memjobCode", "J2").path("list").path(0).path("memjobCode").asText());
		// One goods line falls in month 2 and the other in month 5 of the same year, so a quarter
		// filter can keep one and drop the other.
		platform("sg.sendgoods.saveSendgoods", "{\"memberBcode\":\"B1\",\"sgSendgoodsGoodsDomainList\":[{\"memberBcode\":\"B1\",\"goodsName\":\"g\","
				+ "\"gmtYear\":\"2026\",\"gmtMonth\":\"2\"},{\"memberBcode\":\"B1\",\"goodsName\":\"h\",\"gmtYear\":\"2026\",\"gmtMonth\":\"5\"}]}");
		// a quarter (13) of a year for a member: the goods lines sent in its months; without the year, nothing
		JsonNode quarter = call(URL + "queryMemjobListBySendGoodsPage.json", "memberBcode", "B1", "gmtYear", "2026", "gmtMonth", "13").path("list");
		assertEquals(1, quarter.size());
		assertEquals("g", quarter.path(0).path("goodsName").asText());
		assertEquals(0, call(URL + "queryMemjobListBySendGoodsPage.json", "memberBcode", "B1").path("list").size());
		// With no flow identified, the state update must report failure.
		assertFalse(call(URL + "updateMemjobListState.json", "dataState", "1").path("success").asBoolean());
	}

	@Test
	public void monthlyFlowSettlesThePointsAmountWhenMet() throws Exception {
		// The value 500 in memberCode is what a met monthly flow settles in the asserts below.
		// pointsPvalue 200 is what the yearly case settles in the next test.
		platform("reb.points.savePoints", "{\"channelName\":\"CH\",\"tenantCode\":\"T1\",\"memberCode\":\"500\",\"memberName\":\"300\",\"pointsPvalue\":\"200\"}");
		// month 3: 20000 done of 1 (x10000) asked -> met; 10% of the monthly 500
		platform("reb.memjobList.saveMemjobList", "[{\"memjobCode\":\"J1\",\"tenantCode\":\"T1\",\"channelName\":\"CH\",\"memjobListNum\":1,\"memjobListExnum\":20000,"
				+ "\"memjobListLimit\":10,\"memjobListDatetype\":\"3\",\"memjobDatetype\":\"1\",\"memjobDatatype\":\"2026\"},"
				+ "{\"memjobCode\":\"J2\",\"tenantCode\":\"T1\",\"channelName\":\"CH\",\"memjobListNum\":1,\"memjobListExnum\":5000,"
				+ "\"memjobListLimit\":10,\"memjobListDatetype\":\"3\",\"memjobDatetype\":\"1\",\"memjobDatatype\":\"2026\"}]");
		// For J1, memjobListExavg is 20000 / (1 × 10000) = 2.0, which is met. It settles 500, and
		// the limit of 10 gives 500 × 10% = 50.0.
		JsonNode met = call(URL + "queryMemjobListAndPricePage.json", "memjobCode", "J1").path("list").path(0);
		assertEquals(2.0, met.path("memjobListExavg").asDouble(), 0);
		assertEquals(500, met.path("memjobListSettlement").asInt());
		assertEquals(50.0, met.path("memjobListExlimit").asDouble(), 0);
		// For J2, 5000 / 10000 = 0.5 is not met, so no settlement is set and the field is null.
		JsonNode unmet = call(URL + "queryMemjobListAndPricePage.json", "memjobCode", "J2").path("list").path(0);
		assertEquals(0.5, unmet.path("memjobListExavg").asDouble(), 0);
		assertTrue(unmet.path("memjobListSettlement").isNull());
	}

	@Test
	public void pastQuarterUnmetSettlesWhenTheYearIsMet() throws Exception {
		platform("reb.points.savePoints", "{\"channelName\":\"CH\",\"tenantCode\":\"T1\",\"memberCode\":\"500\",\"memberName\":\"300\",\"pointsPvalue\":\"200\"}");
		// 2020's first quarter (13): 5000 of 10000; with the other quarters 40000 of 40000 -> 10% of 200; a flow without its year is passed over
		StringBuilder quarters = new StringBuilder("[");
		// The total done is 5000 + 15000 + 10000 + 10000 = 40000, which equals 4 quarters × 10000
		// asked, so the year is met even though quarter 13 alone is not.
		int[] done = { 5000, 15000, 10000, 10000 };
		for (int i = 0; i < done.length; i++) {
			// Each pass writes one flow for quarters 13 to 16 with a trailing comma. J4 is
			// appended last, and it closes the array.
			quarters.append("{\"memjobCode\":\"J3\",\"tenantCode\":\"T1\",\"channelName\":\"CH\",\"memjobListNum\":1,\"memjobListExnum\":").append(done[i])
					.append(",\"memjobListLimit\":10,\"memjobListDatetype\":\"").append(13 + i).append("\",\"memjobDatetype\":\"1\",\"memjobDatatype\":\"2020\"},");
		}
		platform("reb.memjobList.saveMemjobList", quarters + "{\"memjobCode\":\"J4\",\"tenantCode\":\"T1\",\"channelName\":\"CH\",\"memjobListNum\":1,"
				+ "\"memjobListDatetype\":\"13\",\"memjobDatetype\":\"1\"}]");
		// The first listed flow is quarter 13. It settles the yearly 200, and 10% of that gives
		// 20.0. J4, which has no year, does not displace it.
		JsonNode first = call(URL + "queryMemjobListAndPricePage.json").path("list").path(0);
		assertEquals("13", first.path("memjobListDatetype").asText());
		assertEquals(200, first.path("memjobListSettlement").asInt());
		assertEquals(20.0, first.path("memjobListExlimit").asDouble(), 0);
	}
}
