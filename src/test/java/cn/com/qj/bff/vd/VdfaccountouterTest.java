package cn.com.qj.bff.vd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/**
 * The external-account jobs (/web/vd/vdfaccountouter): account lists, balances and flows, statistics, credit set-up.
 * Company 1001 holds A1 (fund type 01), A2 (02, deposit), A3 (03, credit); company 2002 holds B1, stored first.
 */
public class VdfaccountouterTest extends BffTestBase {

	private static final String URL = "/web/vd/vdfaccountouter/";

	@Before
	public void accounts() throws Exception {
		// The signed-in company is 1001; the ByEmp, ForUser, UserCodeC, ByUser and wallet-bill
		// jobs read it from this session. The JSON uses single quotes, swapped for double ones, so
		// no value may contain a quote.
		signIn("{'userCode':'u6','userPcode':'1001','tenantCode':'T6','userinfoQuality':'plat,merchant'}".replace('\'', '"'));
		// B1 goes in first so that a job picking the first stored account, instead of the
		// signed-in company's, returns B1 and fails the checks that expect A1.
		account("B1", "2002", "01", 60);
		account("A1", "1001", "01", 100);
		account("A2", "1001", "02", 30);
		account("A3", "1001", "03", 500);
		// The outer code C1001, the name Shop A and the pay balance 12 come back in the deposit
		// flows and in queryUserAccount.
		save("um.user.saveUserinfo", "{'userinfoCode':'1001','userinfoOcode':'C1001','userinfoCompname':'Shop A',"
				+ "'userinfoParentCode':'0','userinfoQuality':'store','userinfoPaybalance':12,'tenantCode':'T6'}");
		// 2002 sits under parent 1001; its phone 139 and department East come back in the ToyK
		// page.
		save("um.user.saveUserinfo", "{'userinfoCode':'2002','userinfoParentCode':'1001','userinfoPhone':'139',"
				+ "'departName':'East','userinfoQuality':'shop','tenantCode':'T6'}");
	}

	/**
	 * The account type is the merchant's first character followed by the fund type, e.g. "1" +
	 * "01" = "101" for A1 and "201" for B1. Amount and portion both start at the given amount.
	 */
	private static void account(String no, String merchant, String fundType, int amount) throws IOException {
		save("vd.faccountOuter.saveFaccountOuter", "{'faccountOuterNo':'" + no + "','merchantCode':'" + merchant
				+ "','faccountType':'" + merchant.charAt(0) + fundType + "','fundType':'" + fundType + "','faccountAmount':"
				+ amount + ",'faccountPortion':" + amount + ",'tenantCode':'T6'}");
	}

	/** stores a record at the stand-in gateway (JSON written with single quotes) */
	private static void save(String apiCode, String json) throws IOException {
		// Every single quote becomes a double quote, so the JSON cannot carry a literal single
		// quote.
		platform(apiCode, json.replace('\'', '"'));
	}

	private static String no(JsonNode account) {
		return account.get("faccountOuterNo").asText();
	}

	@Test
	public void accountLists() throws Exception {
		// each account takes the state of its member account, also after one without (A2 reads 0)
		save("vd.memberAccount.saveMemberAccount", "{'accountId':'A1','dataState':1,'tenantCode':'T6'}");
		save("vd.memberAccount.saveMemberAccount", "{'accountId':'A3','dataState':2,'tenantCode':'T6'}");
		// B1 belongs to 2002, so only A1, A2 and A3 count. The list keeps the order in which they
		// were stored.
		JsonNode page = call(URL + "queryFaccountOuterPage.json", "merchantCode", "1001");
		assertEquals(3, page.get("total").asInt());
		assertEquals(1, page.get("list").get(0).get("dataState").asInt());
		assertEquals(0, page.get("list").get(1).get("dataState").asInt());
		assertEquals(2, page.get("list").get(2).get("dataState").asInt());

		// the signed-in company's account of a fund type (01 when none is given), the platform's, all
		JsonNode own = call(URL + "queryAccountBalanceByEmp.json");
		// No fund type is given, so 01 applies and only A1 matches.
		assertEquals(1, own.get("total").asInt());
		assertEquals("A1", no(own.get("list").get(0)));
		assertEquals("A2", no(call(URL + "queryAccountBalanceByEnterprise.json", "fundType", "02").get("list").get(0)));
		assertEquals("B1", no(call(URL + "queryAccountBalanceByPublic.json").get("list").get(0)));
		assertEquals(4, call(URL + "queryAccountBalanceAll.json").get("total").asInt());
		assertEquals("B1", no(call(URL + "queryAccountBalanceByCode.json", "userInfoCode", "2002").get(0)));
		// Without userInfoCode the whole answer is null, not an empty list.
		assertNull(call(URL + "queryAccountBalanceByCode.json"));

		assertEquals("A1", no(call(URL + "queryAccountOuterForUser.json").get("dataObj")));
		assertEquals("B1", no(call(URL + "queryAccountOuterByCode.json", "merchantCode", "2002").get("dataObj")));
		assertEquals("error", call(URL + "queryAccountOuterByCode.json").get("dataObj").asText()); // the code as data
		// An unknown merchant gives the error code rather than a null dataObj.
		assertEquals("error", call(URL + "queryAccountOuterByCode.json", "merchantCode", "3003").get("sysRecode").asText());

		// the signed-in user's account: the money of withdrawals still open is taken off
		save("cp.withdraw.saveWithdraw", "{'userCode':'1001','dataState':0,'withdrawMoney':8,'tenantCode':'T6'}");
		JsonNode mine = call(URL + "queryAccountOuterByUser.json").get("dataObj");
		// 100 minus the open withdrawal of 8 gives 92, in both amount and portion.
		assertEquals(92, mine.get("faccountAmount").asInt());
		assertEquals(92, mine.get("faccountPortion").asInt());
	}

	@Test
	public void accountsWithTheirUsers() throws Exception {
		// ToyK: the account's user gives department and, as outer code, the phone
		JsonNode toyk = call(URL + "queryFaccountOuterPageToyK.json", "merchantCode", "2002").get("list").get(0);
		assertEquals("East", toyk.get("departName").asText());
		assertEquals("139", toyk.get("userinfoOcode").asText());

		// only mine: the accounts of the users under a parent, with a member account or not
		save("vd.memberAccount.saveMemberAccount", "{'accountId':'B1','dataState':1,'tenantCode':'T6'}");
		JsonNode onlyMy = call(URL + "queryFaccountOuterPageOnlyMy.json", "userinfoParentCode", "1001").get("list");
		// Only 2002 has 1001 as parent, so only B1 is listed.
		assertEquals(1, onlyMy.size());
		assertEquals("B1", no(onlyMy.get(0)));

		// by phone: the user's company account, with the employee of that phone
		save("um.user.saveUser", "{'userPhone':'138','userPcode':'2002','tenantCode':'T6'}");
		save("org.employee.saveEmployee", "{'employeePhone':'138','employeeName':'Li','tenantCode':'T6'}");
		JsonNode byPhone = call(URL + "queryAccountOuterByPhone.json", "phone", "138").get("dataObj");
		assertEquals("B1", no(byPhone));
		assertEquals("Li", byPhone.get("employeeName").asText());
		// No user has phone 137, which gives the error code.
		assertEquals("error", call(URL + "queryAccountOuterByPhone.json", "phone", "137").get("sysRecode").asText());

		// stores: the credit account (ERP) and the deposit give what is receivable and what is available
		save("vd.faccountOuter.saveUserAccount", "{'custAccountId':'C2002','creditLimit':9000,'tenantCode':'T6'}"); // another store's
		save("vd.faccountOuter.saveUserAccount", "{'custAccountId':'C1001','creditLimit':1000,'CreditAccountBlance':400,"
				+ "'expAccountBalance':50,'tenantCode':'T6'}");
		JsonNode stores = call(URL + "queryStoreAccountPage.json").get("list");
		// Only 1001 is listed. Its outer code C1001 matches the credit account; 2002 is not a
		// store.
		assertEquals(1, stores.size());
		assertEquals(520, stores.get(0).get("receivableAmount").asInt()); // 1000 - 400 - 50 - 30
		assertEquals(420, stores.get(0).get("availableAmount").asInt()); // 50 + 400 - 30
		assertEquals(30, stores.get(0).get("vdSum").asInt());
	}

	@Test
	public void balancesAndFlows() throws Exception {
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':50,'orderDc':'2','businessType':'10',"
				+ "'faccountBfamount':100,'tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':-20,'orderDc':'2','businessType':'20',"
				+ "'paymentOrderMemo':'15=C100','faccountBfamount':150,'tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A2','orderAmount':30,'orderDc':'2','faccountBfamount':10,'tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A3','orderAmount':500,'orderDc':'0','tenantCode':'T6'}");

		assertEquals("A1", no(call(URL + "queryAccountBalance.json", "merchantCode", "1001").get("list").get(0)));
		assertEquals(2, call(URL + "queryOuterFaccountDtByUserCode.json", "faccountOuterNo", "A1").get("total").asInt());
		assertEquals(0, call(URL + "queryOuterFaccountDtByAll.json", "merchantCode", "2002").get("total").asInt());
		assertEquals(2, call(URL + "queryOuterFaccountDtByAll.json", "merchantCode", "1001").get("total").asInt());
		// page and rows cut the list to one row.
		assertEquals(1, call(URL + "queryOuterFaccountDtByAll.json", "merchantCode", "1001", "page", "1", "rows", "1").get("list").size());
		// the flows of the user's balance (A1) and deposit (A2) accounts
		assertEquals(3, call(URL + "queryAccountOuterDtByPcode.json", "userinfoCode", "1001").get("total").asInt());
		// An unknown user gives a null answer.
		assertNull(call(URL + "queryAccountOuterDtByPcode.json", "userinfoCode", "9009"));
		// the signed-in company's flows, not those of the first account stored (B1)
		assertEquals(2, call(URL + "queryOuterFaccountDtByUserCodeC.json").get("total").asInt());
		assertEquals(1, call(URL + "queryOuterFaccountDtByUserCodeC.json", "page", "1", "rows", "1").get("list").size());

		// flows of the user's balance, deposit (with its user) and credit accounts
		assertEquals(2, call(URL + "queryAccountOuterDtForUser.json", "fundType", "1001").get("total").asInt());
		// Without fundType, which here carries the user code, the answer is null.
		assertNull(call(URL + "queryAccountOuterDtForUser.json"));
		JsonNode deposit = call(URL + "queryAccountOuterDtDeposit.json", "fundType", "1001").get("list");
		// A2 has a single flow.
		assertEquals(1, deposit.size());
		assertEquals("Shop A", deposit.get(0).get("userinfoCompname").asText());
		assertEquals("C1001", deposit.get(0).get("userOcode").asText());
		JsonNode credit = call(URL + "queryAccountOuterDtCredit.json", "fundType", "1001").get("list");
		assertEquals(1, credit.size());
		assertEquals("A3", no(credit.get(0)));

		// the wallet bills of the signed-in user; none without a session
		save("vd.faccountOuter.saveWalletBillInfo", "{'merchantCode':'1001','tenantCode':'T6'}");
		save("vd.faccountOuter.saveWalletBillInfo", "{'merchantCode':'2002','tenantCode':'T6'}");
		assertEquals(1, call(URL + "queryWalletBillInfo.json", "startDate", "2024-01-01", "endDate", "2024-12-31").get("total").asInt());
		// An empty sign-in leaves no session.
		signIn("");
		assertNull(call(URL + "queryWalletBillInfo.json"));
	}

	@Test
	public void flowNotesAndSums() throws Exception {
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':50,'orderDc':'2','businessType':'10',"
				+ "'faccountBfamount':100,'tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':-20,'orderDc':'2','businessType':'20',"
				+ "'paymentOrderMemo':'15=C100','faccountBfamount':150,'tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A2','orderAmount':30,'orderDc':'2','faccountBfamount':10,'tenantCode':'T6'}");

		// with price check on, a negative amount is a debit; a prepayment (20) shows the set memo and its order number
		cache("DdFalgSetting-key", "T6-price_check-price_check", "1");
		// The memo set for this tenant replaces the flow's own memo, 15=C100.
		cache("DdFalgSetting-key", "T6-1-transaction_type_one", "Prepayment");
		JsonNode flows = call(URL + "queryOuterFaccountDtByOuterNo.json", "faccountOuterNo", "A1").get("list");
		// The positive flow of 50 keeps its orderDc of 2. The -20 flow reads 1, a debit.
		assertEquals("2", flows.get(0).get("orderDc").asText());
		assertEquals("1", flows.get(1).get("orderDc").asText());
		assertEquals("Prepayment", flows.get(1).get("paymentOrderMemo").asText());
		// The order number is the part of the memo after "=", so C100 from 15=C100.
		assertEquals("C100", flows.get(1).get("businessOrderno").asText());
		assertEquals("1001", flows.get(1).get("umUserinfoReDomainBean").get("userinfoCode").asText());
		// a phone that no user has finds no flows
		assertEquals(0, call(URL + "queryOuterFaccountDtByOuterNo.json", "userinfoPhone", "100").get("total").asInt());

		// sums per user: each account's flows in and out (A1: 50 in, 20 out; A2: 30 in), their balances added up (30 + 30);
		// the opening balances (first flow's amount before: 100 and 10) added to them only when a start date is given
		JsonNode sum = call(URL + "queryOuterFaccountDtByOuterNoSum.json", "userinfoCode", "1001").get("list").get(0);
		// 110 is the two opening balances added up: 100 + 10.
		assertEquals(110, sum.get("vdjifenSum").asInt());
		// The flows in: 50 + 30.
		assertEquals(80, sum.get("vdBasicSum").asInt());
		// The flow out of A1, given as a positive 20.
		assertEquals(20, sum.get("vdFrozenSum").asInt());
		assertEquals(60, sum.get("vdSum").asInt());
		sum = call(URL + "queryOuterFaccountDtByOuterNoSum.json", "userinfoCode", "1001", "startSDate", "2024-01-01").get("list").get(0);
		// With a start date the opening balances are added to the balances: 60 + 110 = 170.
		assertEquals(170, sum.get("vdSum").asInt());
	}

	@Test
	public void statistics() throws Exception {
		// the flows of the merchant's accounts month by month; another merchant's (B1) left out
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':50,'gmtCreate':'2026-01-05 10:00:00','tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A1','orderAmount':-20,'gmtCreate':'2026-01-20 10:00:00','tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'A2','orderAmount':30,'gmtCreate':'2026-02-01 10:00:00','tenantCode':'T6'}");
		save("vd.faccountOuter.saveFaccountOuterDt", "{'faccountOuterNo':'B1','orderAmount':60,'gmtCreate':'2026-01-07 10:00:00','tenantCode':'T6'}");
		// Without merchantCode the answer is null.
		assertNull(call(URL + "countOrderMountByMouth.json"));
		// dataObj holds the months as a JSON string, so it is parsed a second time.
		JsonNode months = JSON.readTree(call(URL + "countOrderMountByMouth.json", "merchantCode", "1001").get("dataObj").asText());
		// January and February, in that order. B1's 60 in January is not counted.
		assertEquals(2, months.size());
		assertEquals("2026-01", months.get(0).get("month").asText());
		assertEquals(50, months.get(0).get("addTo").asInt());
		// The -20 flow counts as a positive reduce of 20.
		assertEquals(20, months.get(0).get("reduce").asInt());
		assertEquals(30, months.get(1).get("addTo").asInt());
	}

	@Test
	public void creditAccountSetUp() throws Exception {
		save("vd.faccountOuter.saveUserAccount", "{'custAccountId':'C1001','creditLimit':1000,'tenantCode':'T6'}");
		// init needs an account that exists.
		assertTrue(call(URL + "updateUserAccount.json", "MethodName", "init", "custAccountId", "C1001").get("success").asBoolean());
		assertEquals("error", call(URL + "updateUserAccount.json", "MethodName", "init", "custAccountId", "C9").get("sysRecode").asText());
		// Without MethodName the call fails even for an account that exists.
		assertEquals("error", call(URL + "updateUserAccount.json", "custAccountId", "C1001").get("sysRecode").asText());

		// the credit account with the deposit (A2), the wallet, the open withdrawals and the pay balance
		save("vd.faccountOuter.saveWalletPay", "{'extUserId':'1001','faccountAmount':5,'register':true,'tenantCode':'T6'}");
		save("cp.withdraw.saveWithdraw", "{'userCode':'1001','dataState':0,'withdrawMoney':8,'tenantCode':'T6'}");
		// Here custAccountId takes the user code 1001, not the outer code C1001.
		JsonNode account = call(URL + "queryUserAccount.json", "custAccountId", "1001").get("dataObj").get(0);
		assertEquals(1000, account.get("creditLimit").asInt());
		assertEquals(30, account.get("deposit").asInt());
		assertEquals(5, account.get("wallet").asInt());
		assertTrue(account.get("isRegister").asBoolean());
		// The open withdrawal of 8 shows as frozen.
		assertEquals(8, account.get("frozen").asInt());
		assertEquals(12, account.get("userinfoPaybalance").asInt());
		// An unknown user gives a message string as dataObj instead of a list.
		assertEquals("用户不存在", call(URL + "queryUserAccount.json", "custAccountId", "9009").get("dataObj").asText());
		assertEquals("error", call(URL + "queryUserAccount.json").get("sysRecode").asText());
	}
}
