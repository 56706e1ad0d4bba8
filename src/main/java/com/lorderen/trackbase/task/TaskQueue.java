/*
 * Holds two unbounded blocking queues behind a lazily created shared instance, with a flag that
 * picks which one enqueue, dequeue and takeNext use. A consumer blocks in takeNext. switchQueue
 * flips the flag and puts a no-op task on the other queue, so a thread blocked there wakes and
 * reads the flag again. Errors are logged, and the call then does nothing or returns null.
 */
package com.lorderen.trackbase.task;

import com.lorderen.trackbase.util.TrackLogger;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务队列
 */
public class TaskQueue {

    /**
     * enqueueIfRoom ignores this flag and always uses the primary queue.
     */
    public boolean usePrimary = true; //true 主队列  false 次队列

    public final LinkedBlockingQueue<Runnable> primaryQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<Runnable> secondaryQueue = new LinkedBlockingQueue<>();

    // Static instance of the queue for singleton
    public static TaskQueue instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TaskQueue getInstance() {
        try {
            if (instance == null) {
                instance = new TaskQueue();
            }
        } catch (Exception e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }
        return instance;
    }

    public void enqueue(Runnable task) {
        try {
            if (usePrimary) {
                // The queue is unbounded, so put does not block the producer.
                primaryQueue.put(task);
            } else {
                secondaryQueue.put(task);
            }
        } catch (Exception e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }
    }

    /**
     * Example: switchQueue(false) sets the flag and then puts a no-op on primary. A thread blocked
     * in primaryQueue.take() returns it, and its next takeNext waits on secondary. Tasks left in
     * the old queue stay there until the flag switches back.
     */
    public void switchQueue(boolean usePrimary) {
        this.usePrimary = usePrimary;
        try {
            // 向切换前的队列放入空任务，唤醒阻塞在 take() 上的线程
            if (usePrimary) {
                secondaryQueue.put(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else {
                primaryQueue.put(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } catch (InterruptedException e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }
    }

    public Runnable dequeue() {
        try {
            if (usePrimary) {
                // poll returns null at once when the queue is empty, which ends drain loops.
                return primaryQueue.poll();
            } else {
                return secondaryQueue.poll();
            }
        } catch (Exception e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }

        return null;
    }

    public void enqueueIfRoom(Runnable task) {
        try {
            // With 49 tasks waiting, the new task is added; with 50, it is silently dropped.
            if (primaryQueue.size() < 50) {
                primaryQueue.put(task);
            }
        } catch (InterruptedException e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }
    }

    /**
     * Blocks until a task arrives; on interrupt it logs and returns null.
     */
    public Runnable takeNext() {
        try {
            if (usePrimary) {
                return primaryQueue.take();
            } else {
                return secondaryQueue.take();
            }
        } catch (Exception e) {
            TrackLogger.logChunked("TaskQueue", e.toString(), e);
        }
        return null;
    }

}
