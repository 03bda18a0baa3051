package cn.com.qj.bff.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：异步导出等后台任务
 */
public class ThreadPoolFactory {

	private static volatile ExecutorService storeToDepartThreadPool;

	/** 后台任务线程池(单例) **/
	public static ExecutorService createStoreToDepartThreadPoo() {
		if (null == storeToDepartThreadPool) {
			synchronized (ThreadPoolFactory.class) {
				if (null == storeToDepartThreadPool) {
					ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS,
							new LinkedBlockingQueue<Runnable>());
					pool.allowCoreThreadTimeOut(true);
					storeToDepartThreadPool = pool;
				}
			}
		}
		return storeToDepartThreadPool;
	}
}
