/*
 * Stand-in for the laser library's SupDisUtil (com.yqbsoft.laser), which can't be had: the platform's
 * distributed-cache client, here reading Redis through Jedis. The members this project calls.
 *
 * getMap(key, field) is HGET key field; the ...Json forms read the JSON held there; getRemot(key) is GET key.
 * Redis host and port: the system properties redis.host / redis.port, else the same keys in the classpath
 * file bff.properties, else 127.0.0.1:6379. When Redis can't be reached or answers an error, the failure is
 * logged and the answer is null, which the callers take as "not cached".
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

public final class SupDisUtil {

	private static final Logger logger = LoggerFactory.getLogger(SupDisUtil.class);

	private static final String SETTINGS_FILE = "bff.properties";
	private static final String DEFAULT_HOST = "127.0.0.1";
	private static final int DEFAULT_PORT = 6379;

	private static volatile JedisPool pool;

	private SupDisUtil() {
	}

	/** HGET key field; null when absent or Redis can't be read **/
	public static String getMap(String key, String field) {
		if (null == key || null == field) {
			return null;
		}
		try (Jedis jedis = getPool().getResource()) {
			return jedis.hget(key, field);
		} catch (RuntimeException e) {
			logger.error("SupDisUtil.getMap: can't read " + key + " / " + field + ": " + e.getMessage());
			return null;
		}
	}

	/** GET key; null when absent or Redis can't be read **/
	public static String getRemot(String key) {
		if (null == key) {
			return null;
		}
		try (Jedis jedis = getPool().getResource()) {
			return jedis.get(key);
		} catch (RuntimeException e) {
			logger.error("SupDisUtil.getRemot: can't read " + key + ": " + e.getMessage());
			return null;
		}
	}

	/** the JSON object held at key / field, read as a T; null when absent or unreadable **/
	public static <T> T getMapJson(String key, String field, Class<T> clazz) {
		String json = getMap(key, field);
		return null == json ? null : JsonUtil.buildNormalBinder().getJsonToObject(json, clazz);
	}

	/** the JSON array held at key / field, read as a list of T; null when absent or unreadable **/
	public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
		String json = getMap(key, field);
		return null == json ? null : JsonUtil.buildNormalBinder().getJsonToList(json, clazz);
	}

	/** the JSON object held at key / field, read as a map of K to V; null when absent or unreadable **/
	public static <K, V> Map<K, V> getMapMapJson(String key, String field, Class<K> keyClass, Class<V> valueClass) {
		String json = getMap(key, field);
		return null == json ? null : JsonUtil.buildNormalBinder().getJsonToMap(json, keyClass, valueClass);
	}

	private static JedisPool getPool() {
		JedisPool current = pool;
		if (null == current) {
			synchronized (SupDisUtil.class) {
				current = pool;
				if (null == current) {
					Properties settings = loadSettings();
					String host = setting("redis.host", settings, DEFAULT_HOST);
					int port = DEFAULT_PORT;
					String portText = setting("redis.port", settings, String.valueOf(DEFAULT_PORT));
					try {
						port = Integer.parseInt(portText);
					} catch (NumberFormatException e) {
						logger.error("SupDisUtil: redis.port '" + portText + "' is not a number, using " + DEFAULT_PORT);
					}
					current = new JedisPool(new JedisPoolConfig(), host, port, Protocol.DEFAULT_TIMEOUT);
					pool = current;
				}
			}
		}
		return current;
	}

	private static String setting(String name, Properties settings, String defaultValue) {
		String value = System.getProperty(name);
		if (null == value || value.trim().isEmpty()) {
			value = settings.getProperty(name);
		}
		if (null == value || value.trim().isEmpty()) {
			value = defaultValue;
		}
		return value.trim();
	}

	private static Properties loadSettings() {
		Properties settings = new Properties();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (null == loader) {
			loader = SupDisUtil.class.getClassLoader();
		}
		try (InputStream in = loader.getResourceAsStream(SETTINGS_FILE)) {
			if (null != in) {
				settings.load(in);
			}
		} catch (IOException e) {
			logger.error("SupDisUtil: can't read " + SETTINGS_FILE + ": " + e.getMessage());
		}
		return settings;
	}
}
