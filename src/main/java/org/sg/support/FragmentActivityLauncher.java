/*
 * Starts activities through a Fragment, so launches and any results are tied to that fragment
 * rather than to its host activity.
 */
package org.sg.support;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class FragmentActivityLauncher implements ActivityLauncher {
    /**
     * Fixed for this launcher's lifetime.
     */
    public final Fragment fragment;

    public FragmentActivityLauncher(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, @IntRange(from = 1, to = 65535) int i) {
        // The annotation limits the request code to 1 to 65535; the code is passed to the fragment
        // unchanged.
        this.fragment.startActivityForResult(intent, i);
    }
}
