/*
 * Stand-in for the laser library's JsonUtil (com.yqbsoft.laser), which can't be had:
 * the binders and members this project calls, over Jackson databind.
 *
 * Every binder ignores unknown properties on read and answers null, rather than throwing, for text it can't
 * read or an object it can't write. Dates are written as epoch milliseconds (Jackson's default, which any
 * ObjectMapper reads back); on read they are taken from milliseconds, ISO-8601, "yyyy-MM-dd HH:mm:ss",
 * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
 */
package com.yqbsoft.laser.service.tool.util;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

public class JsonUtil {

	private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);
	private static final JsonUtil NON_NULL = new JsonUtil(JsonInclude.Include.NON_NULL);
	private static final JsonUtil NON_EMPTY = new JsonUtil(JsonInclude.Include.NON_EMPTY);

	private final ObjectMapper mapper;

	private JsonUtil(JsonInclude.Include include) {
		SimpleModule dates = new SimpleModule("laserDates");
		dates.addDeserializer(Date.class, new LenientDateDeserializer());
		mapper = new ObjectMapper();
		mapper.setSerializationInclusion(include);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.registerModule(dates);
	}

	/** writes every property, nulls included **/
	public static JsonUtil buildNormalBinder() {
		return NORMAL;
	}

	/** leaves null properties out **/
	public static JsonUtil buildNonDefaultBinder() {
		return NON_NULL;
	}

	/** leaves null properties out **/
	public static JsonUtil buildNonNullBinder() {
		return NON_NULL;
	}

	/** leaves null and empty (empty string, collection, map, array) properties out **/
	public static JsonUtil buildNonEmptyBinder() {
		return NON_EMPTY;
	}

	/** the object as JSON text; "null" for null; null when it can't be written **/
	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (IOException e) {
			logger.warn("JsonUtil.toJson: can't write " + object.getClass().getName() + ": " + e.getMessage());
			return null;
		}
	}

	/** the JSON text read as a T; null for blank text or text that can't be read **/
	public <T> T getJsonToObject(String json, Class<T> clazz) {
		if (isBlank(json) || null == clazz) {
			return null;
		}
		try {
			return mapper.readValue(json, clazz);
		} catch (IOException e) {
			logger.warn("JsonUtil.getJsonToObject: can't read " + clazz.getName() + " from " + json + ": " + e.getMessage());
			return null;
		}
	}

	/** the JSON array read as a list of T; null for blank text or text that can't be read **/
	public <T> List<T> getJsonToList(String json, Class<T> clazz) {
		if (isBlank(json) || null == clazz) {
			return null;
		}
		try {
			return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
		} catch (IOException e) {
			logger.warn("JsonUtil.getJsonToList: can't read a list of " + clazz.getName() + " from " + json + ": " + e.getMessage());
			return null;
		}
	}

	/** the JSON object read as a map of K to V (in the text's order); null for blank text or text that can't be read **/
	public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
		if (isBlank(json) || null == keyClass || null == valueClass) {
			return null;
		}
		try {
			return mapper.readValue(json,
					mapper.getTypeFactory().constructMapType(LinkedHashMap.class, keyClass, valueClass));
		} catch (IOException e) {
			logger.warn("JsonUtil.getJsonToMap: can't read a map from " + json + ": " + e.getMessage());
			return null;
		}
	}

	private static boolean isBlank(String text) {
		return null == text || text.trim().isEmpty();
	}

	/** reads a date from epoch milliseconds, a string of digits, the patterns above or ISO-8601 **/
	private static class LenientDateDeserializer extends JsonDeserializer<Date> {

		@Override
		public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
			if (parser.hasToken(JsonToken.VALUE_NUMBER_INT)) {
				return new Date(parser.getLongValue());
			}
			if (!parser.hasToken(JsonToken.VALUE_STRING)) {
				return (Date) context.handleUnexpectedToken(Date.class, parser);
			}
			String text = parser.getText().trim();
			if (text.isEmpty()) {
				return null;
			}
			if (text.matches("-?\\d+")) {
				return new Date(Long.parseLong(text));
			}
			for (String pattern : DATE_PATTERNS) {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setLenient(false);
				ParsePosition position = new ParsePosition(0);
				Date date = format.parse(text, position);
				if (null != date && position.getIndex() == text.length()) {
					return date;
				}
			}
			return context.parseDate(text);
		}
	}
}
