/*
 * Runs a delegate Runnable and, instead of letting a Throwable escape, logs it with the thread
 * name and the stack trace captured when the wrapper was built.
 */
package org.sg.support;

import android.util.Log;

public class LoggingRunnable implements Runnable {
   public final Runnable delegate;
   public final String threadName;
   public final String originStackTrace;

   public LoggingRunnable(Runnable delegate, String threadName) {
      this.delegate = delegate;
      this.threadName = threadName;
      // Recorded at construction so the log points at the code that created the task, not only at
      // the thread that ran it.
      this.originStackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
   }

   public void run() {
      try {
         this.delegate.run();
      } catch (Throwable e) {
         GlobalLogger logger = GlobalLogger.global();
         StringBuilder message = StringBuilders.row("Oaid#Thread:");
         message.append(this.threadName);
         message.append(" exception\n");
         message.append(this.originStackTrace);
         logger.error(1, message.toString(), e, new Object[0]);
      }

   }
}
