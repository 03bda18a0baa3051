/*
 * Checks how BaseInterUtil turns a request into a session. The token is taken from a header or
 * from a cookie of the same name and looked up in the cache that the base class fills at sign-in.
 * The tenant code is then read from that session.
 */
package cn.com.qj.bff.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

/**
 * Token to session through the cache; the tenant comes from the session.
 */
public class SignInTest extends BffTestBase {

	@Test
	public void noTokenNoSessionNoTenant() {
		// With no token at all, both the session and the tenant come back null.
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertNull(BaseInterUtil.getSession(request));
		assertNull(BaseInterUtil.getTenantCode(request));
		// A token that the cache does not hold also gives no session.
		request.addHeader(BaseInterUtil.TOKEN, "unknown-token");
		assertNull(BaseInterUtil.getSession(request));
	}

	@Test
	public void tokenInHeaderOrCookieLoadsSession() {
		MockHttpServletRequest byHeader = new MockHttpServletRequest();
		byHeader.addHeader(BaseInterUtil.TOKEN, TOKEN);
		assertEquals("u1", BaseInterUtil.getSession(byHeader).getUserCode());
		assertEquals(TENANT, BaseInterUtil.getTenantCode(byHeader));

		// The cookie path reads the same cached session as the header path, here checked through
		// userPcode m1.
		MockHttpServletRequest byCookie = new MockHttpServletRequest();
		byCookie.setCookies(new Cookie(BaseInterUtil.TOKEN, TOKEN));
		assertEquals("m1", BaseInterUtil.getSession(byCookie).getUserPcode());
	}
}
