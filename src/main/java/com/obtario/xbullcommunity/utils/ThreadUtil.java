/*
 * Lazily created singleton that runs tasks on a cached thread pool. The pool reuses idle threads
 * and starts new ones when all are busy, so submitted tasks do not queue behind each other.
 */
package com.obtario.xbullcommunity.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程工具类
 */
public class ThreadUtil {

    private static ThreadUtil instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadUtil getInstance() {
        if (instance == null) {
            instance = new ThreadUtil();
        }
        return instance;
    }

    public void executeNewThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
