/*
 * Lists push channels, each tagged with a numeric code kept in a private field.
 */
package org.sg.support;

public enum PushChannel {
   UNKNOWN(0),
   ANDROID_FIREBASE(23);

   private final int value;

   private PushChannel(int value) {
      this.value = value;
   }
}
