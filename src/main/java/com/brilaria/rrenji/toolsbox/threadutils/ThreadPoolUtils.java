/*
 * Holds one shared set of four lazily created executors (a cached pool, a fixed pool of 3 threads,
 * a scheduled pool of 5 core threads and a single-thread executor) plus helpers that hand a
 * Runnable to each. getSingleton returns the one holder object. Each pool getter is synchronized
 * on that holder and creates its pool on first use. Each exuteTask helper calls the matching
 * getter first, so the field is set before the helper reads it, and every caller of the holder
 * shares the same threads.
 */
package com.brilaria.rrenji.toolsbox.threadutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtils {
    /**
     * Marked volatile so that a thread that sees a non-null value in getSingleton's unlocked first
     * check also sees the fully constructed object.
     */
    private static volatile ThreadPoolUtils mThreadPoolUtils;

    private ThreadPoolUtils() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating their own instance.
     */
    public static ThreadPoolUtils getSingleton() {
        if (mThreadPoolUtils == null) {
            synchronized (ThreadPoolUtils.class) {
                if (mThreadPoolUtils == null) {
                    mThreadPoolUtils = new ThreadPoolUtils();
                }
            }
        }
        return mThreadPoolUtils;
    }

    /**
     * 创建一个可根据需要创建新线程的线程池;
     */
    ExecutorService cachedThreadPool;

    /**
     * Synchronized on the holder, so concurrent first calls create a single pool; later calls
     * return that same pool.
     */
    public synchronized ExecutorService getCachedThreadPoolSingleton() {
        if (cachedThreadPool == null)
            cachedThreadPool = Executors.newCachedThreadPool();
        return cachedThreadPool;
    }

    /**
     * 创建一个固定大小的线程池，可控制并发的线程数，超出的线程会在队列中等待
     */

    ExecutorService fixedThreadPool;

    public synchronized ExecutorService getFixedThreadPoolSingleton() {
        if (fixedThreadPool == null)
            fixedThreadPool = Executors.newFixedThreadPool(3);
        return fixedThreadPool;
    }


    /**
     * 创建一个定时器线程池，支持定时和周期性执行任务;
     */
    ScheduledExecutorService scheduledThreadPool;

    /**
     * Declared to return ExecutorService, so callers of this getter see no scheduling methods; the
     * scheduled helpers below read the ScheduledExecutorService field directly instead.
     */
    public synchronized ExecutorService getScheduledThreadPoolSingleton() {
        if (scheduledThreadPool == null)
            scheduledThreadPool = Executors.newScheduledThreadPool(5);
        return scheduledThreadPool;
    }

    /**
     * 创建一个单线程的线程池，它只会用唯一的工作线程来执行任务，保证所有任务按照指定顺序执行;
     */

    ExecutorService singleThreadExecutor;

    public synchronized ExecutorService getSingleThreadExecutor() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor;
    }

    public void exuteTaskCache(Runnable r) {
        // Called only for its side effect of creating the pool; the field is then read directly on
        // the next line.
        getCachedThreadPoolSingleton();
        cachedThreadPool.execute(r);
    }

    public void exuteTaskFix(Runnable r) {
        getFixedThreadPoolSingleton();
        fixedThreadPool.execute(r);
    }

    /**
     * Runs r once after time seconds, for example time 3 runs it three seconds after this call.
     */
    public void exuteTaskScheduled(Runnable r, int time) {
        getScheduledThreadPoolSingleton();
        scheduledThreadPool.schedule(r, time, TimeUnit.SECONDS);
    }

    /**
     * 定时执行或周期性执行
     *
     * @param r
     * @param delayTime  定时开始时间
     * @param repeatTime 定义每隔多少时间执行该任务
     */
    public void exuteTaskScheduled2(Runnable r, int delayTime, int repeatTime) {
        getScheduledThreadPoolSingleton();
        // With delayTime 2 and repeatTime 5, runs start at about 2, 7, 12 seconds and so on,
        // counted from the scheduled start of each run rather than from when the previous run
        // finished.
        scheduledThreadPool.scheduleAtFixedRate(r, delayTime, repeatTime, TimeUnit.SECONDS);

    }

    /**
     * All tasks share one worker thread, so they run one at a time in the order they were
     * submitted.
     */
    public void exuteTaskSingle(Runnable r) {
        getSingleThreadExecutor();
        singleThreadExecutor.execute(r);
    }

}
