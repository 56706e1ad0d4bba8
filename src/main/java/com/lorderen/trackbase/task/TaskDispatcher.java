package com.lorderen.trackbase.task;

import com.lorderen.trackbase.util.TrackLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务调度器
 */
public class TaskDispatcher implements Runnable {

    public TaskQueue taskQueue;
    public ExecutorService executor;
    public boolean stopped = false;

    /**
     * A single worker thread, so tasks run one at a time in submission order.
     */
    public TaskDispatcher() {
        try {
            this.taskQueue = TaskQueue.getInstance();
            this.executor = Executors.newFixedThreadPool(1);
        } catch (Exception e) {
            TrackLogger.logChunked("TaskDispatcher", e.toString(), e);
        }
    }

    @Override
    public void run() {
        try {
            // stopped is not volatile and is only checked after takeNext returns, so a blocked
            // loop notices a stop only when some task arrives.
            while (!stopped) {
                Runnable task = taskQueue.takeNext();
                // takeNext can return null on interrupt; leave the loop so the queue is drained
                // and the executor is shut down.
                if (task == null) {
                    break;
                }
                executor.execute(task);
            }

            // Drain the queue before stopping
            Runnable task;
            while ((task = taskQueue.dequeue()) != null) {
                executor.execute(task);
            }

            // Shutdown the executor
            executor.shutdown();
        } catch (Exception e) {
            TrackLogger.logChunked("TaskDispatcher", e.toString(), e);
        }
    }

}
