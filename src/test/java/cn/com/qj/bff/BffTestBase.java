package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import redis.clients.jedis.Jedis;
import standin.gateway.StandInGateway;

/**
 * The program as web.xml joins it (spring-mvc.xml), the stand-in gateway in-process, Redis for sessions.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public abstract class BffTestBase {

	/**
	 * A new token on each run, so a session cached by another run never matches it.
	 */
	protected static final String TOKEN = "test-" + UUID.randomUUID();
	protected static final String TENANT = "T1";
	protected static final ObjectMapper JSON = new ObjectMapper();
	protected static final HttpServer GATEWAY;

	static {
		try {
			// Port 0 lets the system pick a free port.
			GATEWAY = StandInGateway.start(0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// Set while the class loads, so it is in place before the Spring context starts.
		System.setProperty("gateway.url", "http://127.0.0.1:" + GATEWAY.getAddress().getPort() + "/api");
	}

	@Autowired
	private WebApplicationContext wac;

	protected MockMvc mvc;

	@Before
	public void setUpBff() throws Exception {
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		StandInGateway.clear();
		// Every test starts with an empty gateway, signed in as user u1 of member m1 in tenant T1.
		signIn("{\"userCode\":\"u1\",\"userPcode\":\"m1\",\"userName\":\"tester\",\"tenantCode\":\"" + TENANT
				+ "\",\"userinfoQuality\":\"plat,merchant\"}");
	}

	/** the platform's sign-in: a UserSession (JSON) in the cache under the token */
	protected static void signIn(String userSessionJson) {
		cache(BaseInterUtil.SESSION_CACHE_KEY, TOKEN, userSessionJson);
	}

	protected static void cache(String key, String field, String value) {
		// Needs a Redis server on the local default port.
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hset(key, field, value);
		}
	}

	/** the platform's side: a record stored (or read) at the stand-in gateway, as its own services would */
	protected static JsonNode platform(String apiCode, String json) throws IOException {
		return gateway("method=" + apiCode + "&map=" + URLEncoder.encode(json, "UTF-8"));
	}

	/**
	 * The first sheet of the workbook an export saved at the file service (fm.file.saveFile) under the file name;
	 * an export's worker runs after the answer, so this waits for it.
	 */
	protected static HSSFSheet savedWorkbook(String fileName) throws Exception {
		// Up to 100 tries, 100 ms apart: about 10 seconds before giving up.
		for (int i = 0; i < 100; i++) {
			for (JsonNode file : gateway("method=fm.file.queryFile&originalFilename=" + URLEncoder.encode(fileName, "UTF-8"))) {
				if (file.hasNonNull("bytes")) { // the file beside its record
					// the file bean's content is the workbook Base64 encoded; JSON carries that byte[] Base64 encoded again
					byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode(file.get("bytes").asText()));
					return new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no workbook saved as " + fileName);
	}

	private static JsonNode gateway(String form) throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + GATEWAY.getAddress().getPort() + "/api").openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		// path rather than get: a missing dataObj becomes a missing node, which iterates as empty.
		return JSON.readTree(http.getInputStream()).path("dataObj");
	}

	/** posts the form, signed in, and reads the JSON answer (null for an empty body) */
	protected JsonNode call(String url, String... nameValues) throws Exception {
		MockHttpServletRequestBuilder request = post(url).header(BaseInterUtil.TOKEN, TOKEN);
		// Arguments come as name/value pairs; an odd last name has no value and is skipped.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			request.param(nameValues[i], nameValues[i + 1]);
		}
		String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body (as from an export, or a read that finds nothing) gives null, not a parse
		// error.
		return body.isEmpty() ? null : JSON.readTree(body);
	}
}
