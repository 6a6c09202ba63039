/*
 * Download callback redeclaring ResultCallback2's success and fail(status, message) methods.
 */
package org.sg.support;

public interface DownloadListener2 extends ResultCallback2 {
  @Override
  void success();

  @Override
  void fail(int status, String message);
}
