/*
 * Lazily creates one shared executor for background work such as exports. It uses double-checked
 * locking on a volatile field, so every caller gets the same pool.
 */
package cn.com.qj.bff.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：异步导出等后台任务
 */
public class ThreadPoolFactory {

	/**
	 * The field is volatile so that a thread which sees it non-null also sees the fully built
	 * pool.
	 */
	private static volatile ExecutorService storeToDepartThreadPool;

	/** 后台任务线程池(单例)：一个线程依次执行，同名导出共用的临时文件 /tmp/文件名.xls 不会被另一任务同时改写 **/
	public static ExecutorService createStoreToDepartThreadPoo() {
		if (null == storeToDepartThreadPool) {
			synchronized (ThreadPoolFactory.class) {
				if (null == storeToDepartThreadPool) {
					ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
							new LinkedBlockingQueue<Runnable>());
					// With core timeout on, the single thread ends after 60 idle seconds, and a
					// new one starts when a task arrives. The queue is unbounded, so tasks wait in
					// line instead of being rejected.
					pool.allowCoreThreadTimeOut(true);
					storeToDepartThreadPool = pool;
				}
			}
		}
		return storeToDepartThreadPool;
	}
}
