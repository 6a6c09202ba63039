/*
 * Captures every argument of a home screen composable call so it can be replayed later through
 * Function2.invoke. The constructor stores the lists, strings, selected skin, callbacks and three
 * int flag words. invoke then passes all of them, in the same order, plus the Composer and int it
 * receives, to one of two HomeScreenKt functions chosen by index.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;

import com.sg.meldario.impl.component.HomeScreenKt;
import com.sg.welrovan.api.bean.SkinItemBean;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are final and set once, so each replay passes exactly the values captured at
 * construction.
 */
public final class HomeScreenContent implements Function2 {
    public final int index;
    public final List skins, items, tags;
    public final String title, subtitle;
    public final SkinItemBean selectedSkin;
    public final Function0 onBack, onRetry;
    public final Function1 onSelect, onItemClick, onDismiss;
    /**
     * The three flag words are forwarded unchanged, while the per-call int comes from invoke's
     * second argument.
     */
    public final int flags1, flags2, flags3;

    public HomeScreenContent(List skins, String title, SkinItemBean selected,
                             List items, Function0 onBack, Function1 onSelect,
                             Function0 onRetry, String subtitle, List tags,
                             Function1 onItemClick, Function1 onDismiss,
                             int i, int j, int k, int index) {
        this.index = index;
        this.skins = skins;
        this.title = title;
        this.selectedSkin = selected;
        this.items = items;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.subtitle = subtitle;
        this.tags = tags;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.flags1 = i;
        this.flags2 = j;
        this.flags3 = k;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Index 0 calls recomposeHomeScreenEnd, and any other index calls recomposeHomeScreen. The
        // first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        switch (this.index) {
            case 0:
                return HomeScreenKt.recomposeHomeScreenEnd(
                        this.skins, this.title, this.selectedSkin, this.items,
                        this.onBack, this.onSelect, this.onRetry, this.subtitle,
                        this.tags, this.onItemClick, this.onDismiss,
                        flags1, flags2, flags3, (Composer)composer, (Integer)flags);
            default:
                return HomeScreenKt.recomposeHomeScreen(
                        this.skins, this.title, this.selectedSkin, this.items,
                        this.onBack, this.onSelect, this.onRetry, this.subtitle,
                        this.tags, this.onItemClick, this.onDismiss,
                        flags1, flags2, flags3, (Composer)composer, (Integer)flags);
        }
    }
}
