/*
 * Base for controllers that gives each one a logger; SupLogger joins a code and message parts into
 * one line and passes a trailing Throwable on as the cause.
 */
package cn.com.qj.bff.core.supcontroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 控制器基类
 */
public abstract class SupController {

	/**
	 * getClass() names the logger after the concrete subclass, not SupController.
	 */
	protected final SupLogger logger = new SupLogger(LoggerFactory.getLogger(getClass()));

	/**
	 * 日志：代码加若干信息，末项为异常时带出堆栈
	 */
	public static class SupLogger {

		private final Logger log;

		public SupLogger(Logger log) {
			this.log = log;
		}

		public void error(Object code, Object... msgs) {
			log.error(text(code, msgs), cause(msgs));
		}

		public void info(Object code, Object... msgs) {
			log.info(text(code, msgs), cause(msgs));
		}

		public void debug(Object code, Object... msgs) {
			log.debug(text(code, msgs), cause(msgs));
		}

		private static String text(Object code, Object[] msgs) {
			StringBuilder sb = new StringBuilder(String.valueOf(code));
			for (Object msg : msgs) {
				if (!(msg instanceof Throwable)) {
					sb.append(' ').append(msg);
				}
			}
			return sb.toString();
		}

		private static Throwable cause(Object[] msgs) {
			// Only the last argument counts: error("E01", "bad", ex) logs "E01 bad" with ex's
			// stack, while a Throwable in an earlier position is dropped from both text and cause.
			return msgs.length > 0 && msgs[msgs.length - 1] instanceof Throwable ? (Throwable) msgs[msgs.length - 1] : null;
		}
	}
}
