/*
 * IInterface callback that reports events for a source id, either as typed fields or as a Bundle.
 */
package org.sg.support;

import android.os.Bundle;
import android.os.IInterface;

public interface IEventCallback extends IInterface {
  void reportEvent(
      int sourceId, long count, boolean read, float damage, double scale, String eventName);

  void reportBundle(int sourceId, Bundle bundle);
}
