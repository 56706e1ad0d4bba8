/*
 * Builds a ThreadPoolExecutor from a y config and holds one shared pool in d, created at class
 * initialization.
 */
package com.amap.api.col.s;

import com.lorderen.trackbase.common.BaseThreadPool;
import com.lorderen.trackbase.common.ErrorReporter;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class z extends BaseThreadPool {
   // Shared global pool instance.
   public static z d;

   public static z e() {
      return d;
   }

   public z(y config) {
      try {
         // By argument order, a() is the core size, b() the maximum size, d() the keep-alive in
         // seconds and c() the work queue.
         this.executor = new ThreadPoolExecutor(config.a(), config.b(), config.d(), TimeUnit.SECONDS, config.c(), config);
         this.executor.allowCoreThreadTimeOut(true);
      } catch (Throwable t) {
         ErrorReporter.report(t, "TPool", "ThreadPool");
         t.printStackTrace();
      }
   }

   static {
      d = new z(new y.b().a("amap-global-threadPool").b());
   }
}
