/*
 * Queues each message on ErrorLogger's executor. The queued task, holding the class lock, derives
 * a key from the message bytes, configures the shared LogContext and writes a timestamped payload
 * through LogWriter. Any Throwable is caught and passed to ErrorLogger.log, so reportAsync itself
 * only submits work and never sees a failure.
 */
package com.lorderen.trackbase.navi;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 异步日志上报器。
 * 使用内部线程池异步写入传入的文本消息。
 */
public class AsyncLogReporter {

    /**
     * Passed to LogContextUtils.obtain on every write; this class never assigns it.
     */
    public static WeakReference<LogContext> contextRef = null;

    /**
     * 在后台线程异步执行日志写入操作。
     *
     * @param message 待写入的文本消息
     * @param ctx     上下文
     */
    public static void reportAsync(final String message, final Context ctx) {
        ErrorLogger.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // Locking on the class serializes writes even when the executor runs several tasks
                // at once.
                synchronized (AsyncLogReporter.class) {
                    // 隔离所有异常——绝不允许冒泡到宿主
                    try {
                        String body = KeyUtils.toKey(CommonUtils.toBytes(message));
                        LogContext ctxHolder = LogContextUtils.obtain(contextRef);
                        // Reapplied before every write with the same fixed values.
                        LogContextUtils.configure(ctx, ctxHolder, LogTypes.DEFAULT_TYPE, 50, 1024 * 100, "10");
                        // The processor chain is built once per context holder and reused
                        // afterwards.
                        if (ctxHolder.processor == null) {
                            ctxHolder.processor = new ProcessorWrapper(new ProcessorDecorator(new DefaultProcessor()));
                        }
                        // The fragment begins with a space and ends with a comma, so the written
                        // text is the timestamp field followed directly by a details field holding
                        // the raw message.
                        String ts = " \"timestamp\":\"" + CommonUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss") + "\",";
                        LogWriter.write(body, CommonUtils.toBytes(ts + "\"details\":" + message), ctxHolder);
                    } catch (Throwable t) {
                        ErrorLogger.log(t, "mam", "ap");
                    }
                }
            }
        });
    }
}
