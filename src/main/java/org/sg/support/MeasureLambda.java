/*
 * A Function1 that serves two layout callbacks, chosen by which constructor built it. The
 * constructor taking a MeasureScope sets kind 1, and invoke then treats its argument as a
 * Placeable.PlacementScope for the navigation rail layout helper. The constructor taking a
 * LazyGridMeasureResult sets kind 0, and invoke treats its argument as a PrefetchResultScope for
 * the lazy grid prefetch helper. The Object and Serializable fields hold different types per kind,
 * so each branch casts them back to what its constructor stored.
 */
package org.sg.support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureLambda implements Function1 {
    // 0: lazy grid prefetch; otherwise navigation rail placement
    public final int kind;
    public final int index;
    public final Object scope;
    public final Serializable provider;
    public final List items;
    public final Object arrangement;
    public final Object state;

    /**
     * The ArrayList is stored in items and the other values in the same-named fields, matching the
     * casts in the default branch.
     */
    public MeasureLambda(int index, MeasureScope scope, AccountRequest provider, ArrayList items, Arrangement.Vertical arrangement, State state) {
        this.kind = 1;
        this.index = index;
        this.scope = scope;
        this.provider = provider;
        this.items = items;
        this.arrangement = arrangement;
        this.state = state;
    }

    /**
     * For this kind, scope holds a List and arrangement a Function1, so those field names do not
     * describe the values stored here.
     */
    public MeasureLambda(ArrayList items, ContextFolder provider, List scope, Function1 arrangement, int index, LazyGridMeasureResult state) {
        this.kind = 0;
        this.items = items;
        this.provider = provider;
        this.scope = scope;
        this.arrangement = arrangement;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument of the wrong scope type for the instance's kind throws ClassCastException at
        // the cast.
        switch (this.kind) {
            case 0:
                ContextFolder provider = (ContextFolder) this.provider;
                List scope = (List) this.scope;
                Function1 arrangement = (Function1) this.arrangement;
                LazyGridMeasureResult state = (LazyGridMeasureResult) this.state;
                LazyLayoutPrefetchState.PrefetchResultScope prefetchScope = (LazyLayoutPrefetchState.PrefetchResultScope) p0;
                // items and index are passed without casts because their field types already suit
                // both branches.
                return LazyGridState$prefetchScope$1.zkhtmruidocr(items, provider, scope, arrangement,index, state,prefetchScope);
            default:
                MeasureScope scope2 = (MeasureScope) this.scope;
                AccountRequest provider2 = (AccountRequest) this.provider;
                Arrangement.Vertical arrangement2 = (Arrangement.Vertical) this.arrangement;
                State state2 = (State) this.state;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p0;
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.zkhtmruidocr(index,scope2,provider2,items,arrangement2,state2,placementScope);
        }
    }
}
