/*
 * Routes a toggle-group check event to one of two static handlers, chosen by an integer kind set
 * at construction, passing the stored target along with the group, checked id and checked state.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ButtonCheckedDispatcher implements MaterialButtonToggleGroup.OnButtonCheckedListener {
   /**
    * Must match the type of target, because onButtonChecked casts target by kind and a mismatched
    * pair throws ClassCastException.
    */
   public final int kind;
   public final Object target;

   public ButtonCheckedDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      // kind 0 forwards to the text input presenter, any other kind to the time picker view
      switch (kind) {
         case 0:
            TimePickerTextInputPresenter.zkhtmruidocr((TimePickerTextInputPresenter) target, group, checkedId, isChecked);
            return;
         default:
            TimePickerView.zkhtmruidocr((TimePickerView) target, group, checkedId, isChecked);
            return;
      }
   }
}
