/*
 * Dispatches twenty-six single-argument callbacks by a kind number and captures nothing else. Kind
 * 0 takes a List for the app bar overflow state; kinds 1, 10 and 23 take a
 * Placeable.PlacementScope for the centered, equal-weight and visible layouts; all other kinds
 * take a SemanticsPropertyReceiver and forward it to a static method belonging to a date picker,
 * date input, navigation, floating action button, bottom sheet, text field, surface, time picker
 * or wide navigation rail component.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Pypomjokawqd implements Function1 {
    public final int zkhtmruidocr;

    /**
     * The kind is not checked: 25 and every value outside 0 to 24 reach the default branch.
     */
    public Pypomjokawqd(int kind) {
        this.zkhtmruidocr = kind;
    }

    @Override
    public final Object invoke(Object object) {
        // Each cast sits in its call, so an argument of the wrong type for the chosen kind throws
        // ClassCastException before the target method runs.
        switch (this.zkhtmruidocr) {
            case 0: {
                return AppBarOverflowStateImpl.dpnnewlorvyg((List) object);
            }
            case 1: {
                // Cases 1, 10 and 23 are the only ones that expect a placement scope rather than a
                // semantics receiver.
                return CenteredContentMeasurePolicy.dpnnewlorvyg((Placeable.PlacementScope) object);
            }
            case 2: {
                return DateInputKt$DateInputContent$3.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 3: {
                return DatePickerKt$Day$2.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 4: {
                return DatePickerKt$HorizontalMonthsList$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 5: {
                return DatePickerKt$Year$2.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 6: {
                return DateRangeInputKt$DateRangeInputContent$2$3.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 7: {
                return DateRangeInputKt$DateRangeInputContent$2$6.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 8: {
                return DateRangePickerKt$VerticalMonthsList$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 9: {
                return DefaultNavigationRailOverride$NavigationRail$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 10: {
                return EqualWeightContentMeasurePolicy.zkhtmruidocr((Placeable.PlacementScope) object);
            }
            case 11: {
                return FloatingActionButtonKt$ExtendedFloatingActionButton$3$1$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 12: {
                // Cases 11 and 12 both concern the extended floating action button but call
                // methods on different holder classes, with different method names.
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.vkhivoihzizh((SemanticsPropertyReceiver) object);
            }
            case 13: {
                return ModalBottomSheetKt$ModalBottomSheet$4.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 14: {
                return ModalBottomSheet_androidKt$ModalBottomSheetDialog$dialog$1$1$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 15: {
                return NavigationBarKt$NavigationBarItem$styledIcon$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 16: {
                return NavigationRailKt$NavigationRailItem$styledIcon$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 17: {
                // Cases 17 to 19 call three distinct OutlinedTextFieldKt holder classes and case
                // 20 the OutlinedSecureTextField one; keep these numbers stable, because callers
                // choose the branch by them.
                return OutlinedTextFieldKt$OutlinedTextField$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 18: {
                return OutlinedTextFieldKt$OutlinedTextField$3.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 19: {
                return OutlinedTextFieldKt$OutlinedTextField$5.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 20: {
                return SecureTextFieldKt$OutlinedSecureTextField$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 21: {
                return SurfaceKt$Surface$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 22: {
                return TimePickerKt$ClockFace$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            case 23: {
                return VisibleModifier.zkhtmruidocr((Placeable.PlacementScope) object);
            }
            case 24: {
                return WideNavigationRailKt$WideNavigationRailLayout$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
            // Reached by kind 25 and by any unlisted kind; it serves the modal wide navigation
            // rail dialog.
            default: {
                return WideNavigationRail_androidKt$ModalWideNavigationRailDialog$dialog$1$1$1.zkhtmruidocr((SemanticsPropertyReceiver) object);
            }
        }
    }
}
