/*
 * Packs the arguments of an AlertDialog composable call into a Function2, so the call can be
 * replayed later with only a Composer and an int. The constructor captures onDismissRequest,
 * modifier, properties, content and two flag ints, and mode picks which of two AlertDialogKt entry
 * points receives them. invoke casts its first argument to Composer and its second to Integer, so
 * callers must pass exactly those types.
 */
package org.sg.support;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogInvoker implements Function2 {
  public final int mode;

  public final Function0 onDismissRequest;

  public final Modifier modifier;

  public final DialogProperties properties;

  public final Function2 content;

  public final int changedFlags;

  public final int changedFlags2;

  public AlertDialogInvoker(
      Function0 onDismissRequest,
      Modifier modifier,
      DialogProperties properties,
      Function2 content,
      int changedFlags,
      int changedFlags2,
      int id) {
    // A mode of 0 selects zkhtmruidocr; any other value selects bksbjioczhyw.
    this.mode = id;
    this.onDismissRequest = onDismissRequest;
    this.modifier = modifier;
    this.properties = properties;
    this.content = content;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (mode) {
      case 0:
        {
          Composer composer = (Composer) arg0;
          // Unboxing arg1 throws NullPointerException if it is null.
          int changed = (Integer) arg1;
          return AlertDialogKt.zkhtmruidocr(
              onDismissRequest,
              modifier,
              properties,
              content,
              changedFlags,
              changedFlags2,
              composer,
              changed);
        }
      default:
        {
          Composer composer = (Composer) arg0;
          int changed = (Integer) arg1;
          return AlertDialogKt.bksbjioczhyw(
              onDismissRequest,
              modifier,
              properties,
              content,
              changedFlags,
              changedFlags2,
              composer,
              changed);
        }
    }
  }
}
