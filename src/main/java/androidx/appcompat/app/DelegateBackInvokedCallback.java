/*
 * Routes each platform back-invoked event to the stored appcompat delegate's onBackPressed; the
 * delegate is fixed at construction and nothing else is kept.
 */
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public final class DelegateBackInvokedCallback implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl delegate;

    public DelegateBackInvokedCallback(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        this.delegate.onBackPressed();
    }
}
