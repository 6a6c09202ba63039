/*
 * Static wrappers that build a DelegateLastClassLoader and forward an autofill visibility change
 * for a virtual child view.
 */
package org.sg.support;

import android.view.View;
import android.view.autofill.AutofillManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class ViewAutofillHelper {
    public static void noop() {
    }

    /**
     * The parameter order is swapped relative to the constructor; the loader searches classPath
     * before parent for classes outside the boot class path.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String classPath) {
        return new DelegateLastClassLoader(classPath, parent);
    }

    public static void notifyVisibilityChanged(View view, AutofillManager autofillManager, int childId, boolean isVisible) {
        // childId identifies a virtual child inside view, not a separate View.
        autofillManager.notifyViewVisibilityChanged(view, childId, isVisible);
    }
}
