/*
 * Adapts one SearchView to two insets-listener interfaces: the AndroidX one, and Material's
 * ViewUtils one, which also passes the view's relative padding. Each callback hands its arguments
 * to a static SearchView helper and returns whatever insets that helper produces.
 */
package org.sg.support;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Forwards window insets callbacks to the given SearchView.
 */
public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return SearchView.ynlbxncdqpcq(searchView, view, insets);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // This overload carries the extra padding parameter and reaches a different helper from
        // the two-argument form.
        return SearchView.cpbsrzqgazci(searchView, view, insets, padding);
    }
}
