/*
 * Turns one of thirty unrelated single-argument calls into a Function1 chosen by an integer kind,
 * so any of them can be passed where a Function1 is expected. The only state is kind. invoke casts
 * its argument to the chosen target's parameter type and returns that target's result. Targets
 * range from Compose state and semantics helpers and serialization caches to settings toggles and
 * preview click handlers.
 */
package org.sg.support;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.Savers_androidKt;

import com.sg.brisarex.components.SexChooseComponentKt;
import com.sg.meldario.impl.component.SkinScreenKt;
import com.sg.welrovan.api.bean.SkinItemBean;
import com.sg.brivotra.impl.SettingsActivity;
import com.sg.brivotra.impl.component.SexChoosePageKt;
import com.sg.brivotra.impl.component.SiteMsgComponentKt;
import com.sg.brivotra.impl.component.SoundComponentKt;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class UnaryDispatcher implements Function1 {
  // selects which call invoke forwards to
  public final int kind;

  /**
   * Kind is not range-checked: 0 through 28 pick their own case, while 29 or any other value,
   * negatives included, runs the default ignorePreviewSoundChange call.
   */
  public UnaryDispatcher(int i) {
    this.kind = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Every case except 0 casts its argument, so a mismatched type throws ClassCastException,
    // while null passes the cast and reaches the target.
    switch (this.kind) {
      // Case 0 is the only one that passes its argument uncast, so an object of any type reaches
      // Savers_androidKt.ynlbxncdqpcq.
      case 0:
        return Savers_androidKt.ynlbxncdqpcq(obj);
      case 1:
        return ScrollState.vkhivoihzizh((Integer) obj);
      case 2:
        return ScrollableKt.zkhtmruidocr((PointerType) obj);
      case 3:
        return SegmentedButtonKt.nppcrsdjsipe((SemanticsPropertyReceiver) obj);
      case 4:
        return SelectableGroupKt.zkhtmruidocr((SemanticsPropertyReceiver) obj);
      case 5:
        return SelectionMagnifierKt.dpnnewlorvyg((Offset) obj);
      case 6:
        return SelectionMagnifierKt.vkhivoihzizh((AnimationVector2D) obj);
      case 7:
        return SelectionRegistrarImpl.bksbjioczhyw((Long) obj);
      case 8:
        return SerialDescriptorsKt.zkhtmruidocr((ClassSerialDescriptorBuilder) obj);
      case 9:
        return SerialDescriptorsKt.dpnnewlorvyg((ClassSerialDescriptorBuilder) obj);
      case 10:
        return SerializersCacheKt.zkhtmruidocr((KClass) obj);
      case 11:
        return SerializersCacheKt.dpnnewlorvyg((KClass) obj);
      // Cases 12 to 15 route a Boolean to four separate SettingsActivity methods, one per setting.
      case 12:
        return SettingsActivity.applySwitchSetting((Boolean) obj);
      case 13:
        return SettingsActivity.applyPersonalizedAds((Boolean) obj);
      case 14:
        return SettingsActivity.applyVibration((Boolean) obj);
      case 15:
        return SettingsActivity.applySoundEnabled((Boolean) obj);
      // Cases 16 to 18 each take an Integer and go to three different component classes.
      case 16:
        return SexChooseComponentKt.ignorePreviewSexChange((Integer) obj);
      case 17:
        return SexChoosePageKt.ignorePreviewClick((Integer) obj);
      case 18:
        // This name is fully qualified because the imported SexChoosePageKt from
        // com.sg.brivotra.impl.component has the same simple name.
        return com.sg.welrovan.impl.component.SexChoosePageKt.ignoreIntPreview((Integer) obj);
      case 19:
        return SheetDefaultsKt.dpnnewlorvyg((SheetValue) obj);
      // Cases 19 to 21 all take a SheetValue but reach three distinct methods across
      // SheetDefaultsKt and SheetState.
      case 20:
        return SheetState.zkhtmruidocr((SheetValue) obj);
      case 21:
        return SheetState.xlkotcafzutb((SheetValue) obj);
      case 22:
        return SiteMsgComponentKt.siteMsgDisposeEffect((DisposableEffectScope) obj);
      case 23:
        return SkinScreenKt.ignorePreviewSkinClick((SkinItemBean) obj);
      case 24:
        return SnapshotKt.zkhtmruidocr((SnapshotIdSet) obj);
      // Cases 25 to 28 and the default all take a Boolean and go to SoundComponentKt. A wrong kind
      // among them still casts successfully and reaches the wrong handler without any error.
      case 25:
        return SoundComponentKt.ignoreVibrationChange((Boolean) obj);
      case 26:
        return SoundComponentKt.ignoreSoundEffectChange((Boolean) obj);
      case 27:
        return SoundComponentKt.ignoreLottieEffectChange((Boolean) obj);
      case 28:
        return SoundComponentKt.ignorePreviewVibrationChange((Boolean) obj);
      default:
        return SoundComponentKt.ignorePreviewSoundChange((Boolean) obj);
    }
  }
}
