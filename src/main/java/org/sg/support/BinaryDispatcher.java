/*
 * Packs the arguments of one of three composable calls into a Function2, so the call can run later
 * with only a Composer and an Integer. A constructor stores the arguments in shared, loosely typed
 * fields. invoke then casts them back according to kind and forwards them, with its own two
 * arguments, to SearchBarKt or SliderDefaults.
 */
package org.sg.support;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BinaryDispatcher implements Function2 {
  // selects which call invoke forwards to
  public final int kind;

  /**
   * Slider path: kind comes from the last argument, so 1 routes to the RangeSliderState call and
   * any other value routes to the SliderState call. obj must match the state type that kind
   * selects, or invoke throws ClassCastException.
   */
  public BinaryDispatcher(SliderDefaults sliderDefaults, Object obj, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, int i, int i2, int i3) {
    this.kind = i3;
    this.defaults = sliderDefaults;
    this.content = obj;
    this.modifier = modifier;
    this.enabled = z;
    this.colors = sliderColors;
    this.block = function2;
    this.contentBlock = function3;
    this.minSize = f;
    this.maxSize = f2;
    this.steps = i;
    this.count = i2;
  }

  /**
   * Search-bar path: kind is fixed at 0, and the Function1 and the Shape are kept in defaults and
   * content, where case 0 casts them back.
   */
  public BinaryDispatcher(Function2 function2, boolean z, Function1 function1, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function3 function3, int i, int i2) {
    this.kind = 0;
    this.block = function2;
    this.enabled = z;
    this.defaults = function1;
    this.modifier = modifier;
    this.content = shape;
    this.colors = searchBarColors;
    this.minSize = f;
    this.maxSize = f2;
    this.contentBlock = function3;
    this.steps = i;
    this.count = i2;
  }

  /**
   * The Object-typed fields hold different types for different kinds, so their runtime types are
   * known only together with kind.
   */
  public final Object defaults;
  public final Object content;
  public final Modifier modifier;
  public final boolean enabled;
  public final Object colors;
  public final Function2 block;
  public final Function3 contentBlock;
  public final float minSize;
  public final float maxSize;
  public final int steps;
  public final int count;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // obj is cast to Composer, and obj2 is cast to Integer and unboxed, so a null obj2 throws
    // NullPointerException. Every stored field is passed through unchanged, in the positions the
    // target expects.
    switch (this.kind) {
      case 0:
        Function1 function1 = (Function1) this.defaults;
        Shape shape = (Shape) this.content;
        SearchBarColors searchBarColors = (SearchBarColors) this.colors;
        return SearchBarKt.xlkotcafzutb(this.block, this.enabled, function1, this.modifier, shape, searchBarColors, this.minSize, this.maxSize, this.contentBlock, this.steps, this.count, (Composer) obj, (int) (Integer) obj2);
      case 1:
        SliderDefaults sliderDefaults = (SliderDefaults) this.defaults;
        RangeSliderState rangeSliderState = (RangeSliderState) this.content;
        SliderColors sliderColors = (SliderColors) this.colors;
        return SliderDefaults.ayrnsvwfqsbm(sliderDefaults, rangeSliderState, this.modifier, this.enabled, sliderColors, this.block, this.contentBlock, this.minSize, this.maxSize, this.steps, this.count, (Composer) obj, (int) (Integer) obj2);
      default:
        SliderDefaults sliderDefaults2 = (SliderDefaults) this.defaults;
        SliderState sliderState = (SliderState) this.content;
        SliderColors sliderColors2 = (SliderColors) this.colors;
        return SliderDefaults.qqooraojkaok(sliderDefaults2, sliderState, this.modifier, this.enabled, sliderColors2, this.block, this.contentBlock, this.minSize, this.maxSize, this.steps, this.count, (Composer) obj, (int) (Integer) obj2);
    }
  }
}
