/*
 * Sends one gateway call per method as a URL-encoded form POST and turns the JSON reply into the
 * form the caller asked for. send builds the form and does the HTTP exchange, turning any
 * transport or parse problem into a failure reply built by failure, so callers get no exception
 * from the exchange. data keeps only the dataObj of a successful reply, and the typed methods
 * convert it with the shared mapper, with senList converting array items one by one. sendMesReBean
 * is the only method that keeps failure details, and the async variant runs it on a small thread
 * pool.
 */
package cn.com.qj.bff.common.service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 网关客户端：接口代码与参数以表单提交到网关地址，应答为
 * {success, sysRecode, errorCode, msg, dataObj}，按各方法的返回类型转换dataObj
 */
@Service
public class HtmlBaseServiceImpl implements HtmlIBaseService {

	private static final Logger logger = LoggerFactory.getLogger(HtmlBaseServiceImpl.class);

	/**
	 * Unknown JSON properties are ignored, so a dataObj with more fields than the target class
	 * still converts.
	 */
	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * Two worker threads serve every async send, and further tasks wait in the pool's queue.
	 */
	private final ExecutorService asyncPool = Executors.newFixedThreadPool(2);

	/**
	 * Every call is posted to this one address, read from the gateway.url property.
	 */
	@Value("${gateway.url}")
	private String gatewayUrl;

	/** 发送调用，返回应答；网关不可达或应答无法解析时返回失败应答 **/
	private JsonNode send(PostParamMap<String, Object> postParamMap) {
		// The body starts with method=<apiCode> and adds &key=value for each entry. For example,
		// apiCode a.b with {x=1} becomes method=a.b&x=1.
		try {
			StringBuilder form = new StringBuilder("method=").append(URLEncoder.encode(postParamMap.getApiCode(), "UTF-8"));
			for (Map.Entry<String, Object> entry : postParamMap.entrySet()) {
				// Null values are left out of the form, not sent as the text "null".
				if (null == entry.getValue()) {
					continue;
				}
				// Keys and values are URL-encoded as UTF-8, and a non-string value is sent as its
				// String.valueOf text.
				form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// The connection gets five seconds to connect and thirty to read. A timeout throws,
			// and the catch below turns it into a failure reply.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// The body is written and its stream closed before getResponseCode, which completes
			// the request and waits for the status.
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 becomes a failure reply with the status code in msg, and
			// the body is not read.
			if (conn.getResponseCode() != 200) {
				return failure("gateway http " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// Copies the body into memory in 8 KB chunks until read returns a count that is not
			// positive.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			// The whole body is parsed as one JSON tree and returned as is, whether it reports
			// success or not.
			return mapper.readTree(body.toByteArray());
		} catch (Exception e) {
			// Logs the error with the API code and returns the exception message as msg, so
			// callers get a failure reply instead of an exception.
			logger.error("HtmlBaseServiceImpl.send " + postParamMap.getApiCode(), e);
			return failure(e.getMessage());
		}
	}

	/**
	 * Builds a reply shaped like the gateway's: success false, both sysRecode and errorCode set to
	 * HtmlJsonReBean.ERRORCODE, and the given message.
	 */
	private JsonNode failure(String msg) {
		return mapper.createObjectNode().put("success", false).put("sysRecode", HtmlJsonReBean.ERRORCODE)
				.put("errorCode", HtmlJsonReBean.ERRORCODE).put("msg", msg);
	}

	/** 成功应答的dataObj，失败或为空时返回null **/
	private JsonNode data(PostParamMap<String, Object> postParamMap) {
		JsonNode reNode = send(postParamMap);
		// A missing or non-boolean success counts as failure because asBoolean defaults to false
		// here. The failure message is only logged.
		if (!reNode.path("success").asBoolean(false)) {
			logger.error("HtmlBaseServiceImpl " + postParamMap.getApiCode() + " " + reNode.path("msg").asText());
			return null;
		}
		JsonNode dataObj = reNode.get("dataObj");
		// A dataObj that is absent and one that is JSON null both come back as Java null, so
		// callers test one case.
		return null == dataObj || dataObj.isNull() ? null : dataObj;
	}

	@Override
	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap) {
		// Unlike the other methods, this returns a bean on failure too. It starts as a default
		// bean and is replaced by one with ERRORCODE and the reply's msg, or a null msg when none
		// is present.
		JsonNode reNode = send(postParamMap);
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (!reNode.path("success").asBoolean(false)) {
			htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, reNode.path("msg").asText(null));
		}
		// dataObj is copied whether or not the call succeeded. Converting to Object.class yields
		// plain maps, lists, strings and numbers.
		JsonNode dataObj = reNode.get("dataObj");
		if (null != dataObj && !dataObj.isNull()) {
			htmlJsonReBean.setDataObj(mapper.convertValue(dataObj, Object.class));
		}
		return htmlJsonReBean;
	}

	@Override
	public void sendMesReBeanInAsync(final PostParamMap<String, Object> postParamMap) {
		// The caller returns at once, and the bean the call produces is discarded.
		asyncPool.execute(new Runnable() {
			public void run() {
				sendMesReBean(postParamMap);
			}
		});
	}

	@Override
	public String sendMesReJson(PostParamMap<String, Object> postParamMap) {
		JsonNode dataObj = data(postParamMap);
		// Null when the call failed or carried no data.
		if (null == dataObj) {
			return null;
		}
		// A text or number dataObj comes back as its plain text, so "abc" becomes abc. Objects and
		// arrays come back as JSON text such as {"a":1}.
		return dataObj.isValueNode() ? dataObj.asText() : dataObj.toString();
	}

	@Override
	public <T> T senReObject(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		JsonNode dataObj = data(postParamMap);
		// Null on failure or no data. Otherwise dataObj is converted into clazz, ignoring
		// properties clazz lacks.
		return null == dataObj ? null : mapper.convertValue(dataObj, clazz);
	}

	@Override
	public <T> List<T> senReList(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		JsonNode dataObj = data(postParamMap);
		if (null == dataObj) {
			return null;
		}
		// Accepts either a page object with a list field or a bare array: {"list":[...],"total":5}
		// and [...] both yield the items.
		return senList(dataObj.has("list") ? dataObj.get("list") : dataObj, clazz);
	}

	@Override
	public <T> List<T> getForList(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		// Gives the same result as senReList by calling it directly.
		return senReList(postParamMap, clazz);
	}

	@Override
	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		JsonNode dataObj = data(postParamMap);
		// Null on failure or no data.
		if (null == dataObj) {
			return null;
		}
		// For a page object without a list field, path returns a missing node that iterates as
		// empty, so the list comes back empty.
		SupQueryResult<T> supQueryResult = new SupQueryResult<T>();
		supQueryResult.setList(senList(dataObj.isArray() ? dataObj : dataObj.path("list"), clazz)); // a bare list: the whole page
		// For a bare array the total is its length. For a page object it is the total field, or 0
		// when that is missing, since asLong defaults to 0.
		supQueryResult.setTotal(dataObj.isArray() ? dataObj.size() : dataObj.path("total").asLong());
		return supQueryResult;
	}

	private <T> List<T> senList(JsonNode listNode, Class<T> clazz) {
		// Items are converted one at a time in array order, and an item that does not fit clazz
		// makes convertValue throw.
		List<T> list = new ArrayList<T>();
		for (JsonNode node : listNode) {
			list.add(mapper.convertValue(node, clazz));
		}
		return list;
	}
}
