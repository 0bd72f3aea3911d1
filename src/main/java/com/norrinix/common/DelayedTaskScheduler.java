package com.norrinix.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 广告SDK的后台任务线程：立即或延时执行任务
 */
public class DelayedTaskScheduler {

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void a(Runnable task) {
        execute(task);
    }

    public static void schedule(Runnable task) {
        execute(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        schedule(task, delayMillis);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        schedule(task, delayMillis);
    }
}
