/*
 * Plain holder for an OAID string and a tracking-limited flag. Its toString labels the flag
 * isTrackLimit and passes '}' to appendBoolChar to close the text.
 */
package org.sg.support;

public class AdIdResult {
  public String oaid;

  public boolean trackLimited;

  @Override
  public String toString() {
    StringBuilder stringBuilder =
        StringBuilderFactory.create("Result{oaid='").append(oaid).append('\'').append(", isTrackLimit=");
    return CommonUtils2.appendBoolChar(stringBuilder, trackLimited, '}');
  }
}
