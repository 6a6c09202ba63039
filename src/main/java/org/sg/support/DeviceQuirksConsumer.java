/*
 * Forwards one accepted value to one of seven static callbacks, chosen by the kind given at
 * construction. Four kinds apply quirk settings to a DeviceQuirks class in a different camera
 * package. Two kinds pass a string to IntentSanitizer, and every remaining kind passes a video
 * spec builder to Recorder.
 */
package org.sg.support;

import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class DeviceQuirksConsumer implements Consumer {
   // Selects which callback this consumer forwards to.
   public final int kind;

   public DeviceQuirksConsumer(int i) {
      this.kind = i;
   }

   @Override
   public final void accept(Object value) {
      int currentKind = this.kind;
      // The cast in each branch fixes the expected input type: kinds 0 to 3 need QuirkSettings, 4
      // and 5 a String, and any other kind a VideoSpec.Builder. A value of the wrong type throws
      // ClassCastException.
      switch (currentKind) {
         case 0: {
            QuirkSettings quirks = (QuirkSettings)value;
            DeviceQuirks.zkhtmruidocr(quirks);
            return;
         }
         case 1: {
            QuirkSettings quirks = (QuirkSettings)value;
            // This DeviceQuirks is the camera video package class, not the camera core one
            // imported above.
            androidx.camera.video.internal.compat.quirk.DeviceQuirks.zkhtmruidocr(quirks);
            return;
         }
         case 2: {
            QuirkSettings quirks = (QuirkSettings)value;
            androidx.camera.view.internal.compat.quirk.DeviceQuirks.zkhtmruidocr(quirks);
            return;
         }
         case 3: {
            QuirkSettings quirks = (QuirkSettings)value;
            androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.zkhtmruidocr(quirks);
            return;
         }
         case 4: {
            String text = (String)value;
            IntentSanitizer.zkhtmruidocr(text);
            return;
         }
         case 5: {
            String it = (String)value;
            IntentSanitizer.dpnnewlorvyg(it);
            return;
         }
         default: {
            VideoSpec.Builder builder = (VideoSpec.Builder)value;
            Recorder.oiaqqwqmhbsw(builder);
         }
      }
   }
}
