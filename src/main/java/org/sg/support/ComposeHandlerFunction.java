/*
 * Packs a flag, a content callback and two ints into a two-argument composable callback. invoke
 * forwards these together with the Composer and the unboxed change mask to one of three
 * back-handling bodies, picked by kind. The fields are final and set once, so every invocation
 * forwards the same captured values.
 */
package org.sg.support;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import kotlin.jvm.functions.Function2;

public final class ComposeHandlerFunction implements Function2 {
   // Selects which composable body this function forwards to.
   public final int kind;
   public final boolean flag;
   public final Function2 content;
   public final int index;
   public final int count;

   /**
    * The last constructor argument is the kind; the int before it is stored as count and the one
    * before that as index.
    */
   public ComposeHandlerFunction(boolean z, Function2 function, int i, int i1, int i2) {
      this.kind = i2;
      this.flag = z;
      this.content = function;
      this.index = i;
      this.count = i1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Kind 0 goes to the material3 back handler body and 1 to the navigation compose one; every
      // other value, negative or larger, reaches the predictive back handler body.
      switch (this.kind) {
         case 0: {
            Composer it = (Composer)composerArg;
            // Unboxing the change mask throws NullPointerException if a null is passed as the
            // second argument.
            int changed = (Integer)changedArg;
            return BackHandler_androidKt.zkhtmruidocr(this.flag, this.content, this.index, this.count, it, changed);
         }
         case 1: {
            Composer it = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return NavComposeUtils_androidKt.zkhtmruidocr(this.flag, this.content, this.index, this.count, it, changed);
         }
         default: {
            Composer it = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return PredictiveBackHandlerKt.dpnnewlorvyg(this.flag, this.content, this.index, this.count, it, changed);
         }
      }
   }
}
