/*
 * Adapts a FloatProducer to a Kotlin no-argument function and picks the Material3 helper on each
 * invoke: variant 0 goes to OutlinedTextFieldKt, 1 goes to PullToRefreshKt, and any other value
 * goes to TextFieldKt.
 */
package org.sg.support;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class MaterialFloatInvoker implements Function0 {

  public final int variant;
  public final FloatProducer producer;

  public MaterialFloatInvoker(FloatProducer floatProducer, int i) {
    this.variant = i;
    this.producer = floatProducer;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return OutlinedTextFieldKt.dpnnewlorvyg(this.producer);
      case 1:
        return PullToRefreshKt.bksbjioczhyw(this.producer);
      default:
        return TextFieldKt.zkhtmruidocr(this.producer);
    }
  }
}
