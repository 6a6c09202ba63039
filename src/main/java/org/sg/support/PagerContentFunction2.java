/*
 * Captures every argument of a pager composable so it can be invoked later with just a Composer
 * and an int. The kind picks the layout: 0 calls the horizontal pager entry point and any other
 * value the vertical one, both with the same captured arguments in the same order. Alignment is
 * stored untyped so a single class can hold either orientation's alignment; it is cast only when
 * invoked.
 */
package org.sg.support;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContentFunction2 implements Function2 {

    public final int beyondBoundsPageCount;

    public final Function1 key;

    public final boolean reverseLayout;

    public final int changed2;

    public final int changed;

    public final PagerState pagerState;

    public final int changed1;

    public final float pageSpacing;

    public final NestedScrollConnection nestedScrollConnection;

    /**
     * Must be an Alignment.Horizontal when kind is 0 and an Alignment.Vertical otherwise; the cast
     * in invoke throws ClassCastException on a mismatch, for example a Vertical alignment with
     * kind 0.
     */
    public final Object alignment;

    public final Modifier modifier;

    public final SnapPosition snapPosition;

    public final Function4 pageContent;

    public final PageSize pageSize;
    public final int kind;

    public final PaddingValues contentPadding;

    public final TargetedFlingBehavior flingBehavior;

    public final boolean userScrollEnabled;

    /**
     * Parameters arrive in the callee's order except kind, which comes last here but is assigned
     * first; the three ints before it fill changed, changed1 and changed2 in that order.
     */
    public PagerContentFunction2(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int i, float f, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean z, boolean z2, Function1 function1, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, Function4 function4, int i2, int i3, int i4, int i5) {
        this.kind = i5;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.beyondBoundsPageCount = i;
        this.pageSpacing = f;
        this.alignment = alignment;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = z;
        this.reverseLayout = z2;
        this.key = function1;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = function4;
        this.changed = i2;
        this.changed1 = i3;
        this.changed2 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PagerKt.bksbjioczhyw(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondBoundsPageCount, this.pageSpacing, (Alignment.Horizontal) this.alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changed, this.changed1, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PagerKt.zkhtmruidocr(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondBoundsPageCount, this.pageSpacing, (Alignment.Vertical) this.alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changed, this.changed1, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
