/*
 * Lets one Function1 be handed to code that expects an activity-result callback, a double
 * function, an OAID listener or an alignment-line provider. Each callback forwards the stored
 * function and its argument to a static helper chosen by kind. The kind ranges differ per
 * callback: kind 6, for example, routes invoke to Rgb.xlkotcafzutb, while the same object's
 * calculateAlignmentLinePosition falls to the RowScopeInstance default.
 */
package org.sg.support;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig;
import androidx.compose.foundation.layout.ResolvedFlexItemInfo;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;

import com.sg.um.UmManager;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements ActivityResultCallback, DoubleFunction, OnGetOaidListener, AlignmentLineProviderBlock {

    // Selects which wrapped behavior each callback dispatches to.
    public final int kind;

    /**
     * Passed unchanged to every helper; this class never calls it itself.
     */
    public final Function1 function;

    public FunctionAdapter(Function1 function12, int i) {
        this.kind = i;
        this.function = function12;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only kind 0 is distinct here; any other kind, including those used by the other
        // callbacks, takes the second helper.
        switch (this.kind) {
            case 0:
                ActivityResultCallerKt.zkhtmruidocr(this.function, obj);
                return;
            default:
                ActivityResultCallerKt.dpnnewlorvyg(this.function, obj);
                return;
        }
    }

    @Override
    public double invoke(double d) {
        // Kinds 5 to 7 each pick an Rgb helper; all others, including 0, use Rgb.cpbsrzqgazci.
        switch (this.kind) {
            case 5:
                return Rgb.ynlbxncdqpcq(this.function, d);
            case 6:
                return Rgb.xlkotcafzutb(this.function, d);
            case 7:
                return Rgb.dpnnewlorvyg(this.function, d);
            default:
                return Rgb.cpbsrzqgazci(this.function, d);
        }
    }

    @Override
    public void onGetOaid(String str) {
        // Ignores kind: every instance forwards the OAID string to UmManager.handleOaid.
        UmManager.handleOaid(str, this.function);
    }

    @Override
    public int calculateAlignmentLinePosition(Measured measurable) {
        // Kinds 2 to 4 pick the column, flex-box config or flex-item helper; any other kind uses
        // RowScopeInstance.
        switch (this.kind) {
            case 2:
                return ColumnScopeInstance.zkhtmruidocr(this.function, measurable);
            case 3:
                return ResolvedFlexBoxConfig.zkhtmruidocr(this.function, measurable);
            case 4:
                return ResolvedFlexItemInfo.zkhtmruidocr(this.function, measurable);
            default:
                return RowScopeInstance.zkhtmruidocr(this.function, measurable);
        }
    }
}
