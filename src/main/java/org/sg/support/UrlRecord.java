/*
 * Holds an int index and a URL with a long timestamp, all in final fields set by the constructor.
 */
package org.sg.support;

import java.net.URL;

public final class UrlRecord {
  public final int index;
  public final URL url;
  public final long timestamp;

  public UrlRecord(int index, URL url, long timestamp) {
    this.index = index;
    this.url = url;
    this.timestamp = timestamp;
  }
}
