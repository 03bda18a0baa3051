/*
 * Checks how the gateway client reports failure. When the gateway answers with a failure,
 * sendMesReBean returns an error bean and senReObject returns null. When nothing listens at the
 * gateway URL, the client gives an unsuccessful bean and null in the same way. The shared gateway
 * is cleared before each test, so no order exists at the start.
 */
package cn.com.qj.bff.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlBaseServiceImpl;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrderReDomain;

/**
 * The gateway client's rules: a failing answer, and a gateway that can't be reached.
 */
public class GatewayClientTest extends BffTestBase {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	@Test
	public void failingAnswerBecomesErrorBeanOrNothing() {
		// Order 42 was never saved, so this update makes the gateway fail with the message "no
		// record".
		PostParamMap<String, Object> update = new PostParamMap<String, Object>("erp.order.updateorderState");
		update.putParam("orderId", 42);
		update.putParam("dataState", 1);
		HtmlJsonReBean reBean = htmlIBaseService.sendMesReBean(update);
		assertFalse(reBean.isSuccess());
		assertEquals(HtmlJsonReBean.ERRORCODE, reBean.getSysRecode());
		assertEquals("no record", reBean.getMsg());

		PostParamMap<String, Object> get = new PostParamMap<String, Object>("erp.order.getorder");
		get.putParam("orderId", 42);
		// The same missing order, read as an object, gives null rather than an exception.
		assertNull(htmlIBaseService.senReObject(get, ErpOrderReDomain.class));
	}

	@Test
	public void unreachableGatewayAnswersError() {
		// The client is built with new, not injected, so the changed URL affects only this
		// instance and leaves the shared bean alone. Port 1 has no listener.
		HtmlBaseServiceImpl client = new HtmlBaseServiceImpl();
		ReflectionTestUtils.setField(client, "gatewayUrl", "http://127.0.0.1:1/api");
		PostParamMap<String, Object> query = new PostParamMap<String, Object>("erp.order.queryorderPage");
		assertFalse(client.sendMesReBean(query).isSuccess());
		assertNull(client.sendReSupObject(query, ErpOrderReDomain.class));
	}
}
