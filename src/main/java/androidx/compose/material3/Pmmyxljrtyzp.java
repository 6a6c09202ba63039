/*
 * Dispatches thirteen two-argument callbacks by a kind fixed at construction and holds no other
 * state. Kinds 0 to 3 and the default take a SaverScope and a state object and forward to the
 * saving method for the app bar overflow, date picker, date range picker, enter-always search bar
 * scroll behavior or time picker state. Kinds 4 to 11 take an IntrinsicMeasurable and an Integer
 * and forward to intrinsic-size methods of the outlined and filled text field measure policies.
 */
package androidx.compose.material3;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

public final class Pmmyxljrtyzp implements Function2 {
    public final int zkhtmruidocr;

    /**
     * The kind is not checked: values above 11 and negatives all reach the time picker branch.
     */
    public Pmmyxljrtyzp(int kind) {
        this.zkhtmruidocr = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.zkhtmruidocr) {
            case 0: {
                SaverScope saverScope = (SaverScope) object;
                AppBarOverflowStateImpl overflowState = (AppBarOverflowStateImpl) object2;
                return AppBarOverflowStateImpl.zkhtmruidocr(saverScope, overflowState);
            }
            case 1: {
                SaverScope saverScope = (SaverScope) object;
                DatePickerStateImpl datePickerState = (DatePickerStateImpl) object2;
                return ((DatePickerStateImpl.Companion) null).zkhtmruidocr(saverScope, datePickerState);
            }
            case 2: {
                SaverScope saverScope = (SaverScope) object;
                DateRangePickerStateImpl dateRangePickerState = (DateRangePickerStateImpl) object2;
                return ((DateRangePickerStateImpl.Companion) null).zkhtmruidocr(saverScope, dateRangePickerState);
            }
            case 3: {
                SaverScope saverScope = (SaverScope) object;
                EnterAlwaysSearchBarScrollBehavior scrollBehavior = (EnterAlwaysSearchBarScrollBehavior) object2;
                return ((EnterAlwaysSearchBarScrollBehavior.Companion) null).dpnnewlorvyg(saverScope, scrollBehavior);
            }
            // Kinds 4 to 7 go to OutlinedTextFieldMeasurePolicy and 8 to 11 to
            // TextFieldMeasurePolicy; within each group the four cases differ only in which static
            // method receives the pair.
            case 4: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return OutlinedTextFieldMeasurePolicy.vkhivoihzizh(intrinsicMeasurable, n);
            }
            case 5: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return OutlinedTextFieldMeasurePolicy.zkhtmruidocr(intrinsicMeasurable, n);
            }
            case 6: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return OutlinedTextFieldMeasurePolicy.dpnnewlorvyg(intrinsicMeasurable, n);
            }
            case 7: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return OutlinedTextFieldMeasurePolicy.xlkotcafzutb(intrinsicMeasurable, n);
            }
            // From here the same IntrinsicMeasurable and Integer pair is handed on unchanged, now
            // to the filled text field policy.
            case 8: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return TextFieldMeasurePolicy.bksbjioczhyw(intrinsicMeasurable, n);
            }
            case 9: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return TextFieldMeasurePolicy.dpnnewlorvyg(intrinsicMeasurable, n);
            }
            case 10: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return TextFieldMeasurePolicy.zkhtmruidocr(intrinsicMeasurable, n);
            }
            case 11: {
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) object;
                Integer n = (Integer) object2;
                return TextFieldMeasurePolicy.xlkotcafzutb(intrinsicMeasurable, n);
            }
            // Reached by kind 12 and by any kind not listed above.
            default: {
                SaverScope saverScope = (SaverScope) object;
                TimePickerStateImpl timePickerStateImpl = (TimePickerStateImpl) object2;
                return ((TimePickerStateImpl.Companion) null).zkhtmruidocr(saverScope, timePickerStateImpl);
            }
        }
    }
}
