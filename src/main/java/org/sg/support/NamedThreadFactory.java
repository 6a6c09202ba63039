/*
 * ThreadFactory that hands every job, together with the stored threadName, to one of two media3
 * Util helpers and returns that helper's Thread. Mode 0 selects xlkotcafzutb, and any other mode
 * selects vkhivoihzizh.
 */
package org.sg.support;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final int mode;

  public final String threadName;

  public NamedThreadFactory(String threadName, int id) {
    this.mode = id;
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable job) {
    switch(mode) {
      case 0:
        return Util.xlkotcafzutb(threadName, job);
      default:
        return Util.vkhivoihzizh(threadName, job);
    }
  }
}
