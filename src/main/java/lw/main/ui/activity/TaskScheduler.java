/*
 * Collects Runnables in a list through chained add calls and runs them all on a fixed thread pool
 * when start is called. with and build only return a fresh instance or this.
 */
package lw.main.ui.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：按添加顺序交给指定数量的线程执行
 */
public class TaskScheduler {

    public final List<Runnable> tasks = new ArrayList<>();

    public static TaskScheduler with(Context context) {
        return new TaskScheduler();
    }

    public TaskScheduler add(Runnable task) {
        tasks.add(task);
        return this;
    }

    public TaskScheduler build() {
        return this;
    }

    /**
     * Makes a new pool on each call; a threadCount below 1 throws IllegalArgumentException. Tasks
     * are submitted in list order but may run in parallel, and shutdown still lets queued tasks
     * finish. The list is never cleared, so a second start runs every task again.
     */
    public void start(int threadCount) {
        ExecutorService executor = Executors.newFixedThreadPool(threadCount);
        for (Runnable task : tasks) {
            executor.execute(task);
        }
        executor.shutdown();
    }
}
