package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public final class Pqbowljdayob implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl zkhtmruidocr;

    public Pqbowljdayob(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.zkhtmruidocr = appCompatDelegateImpl;
    }

    /**
     * Every platform back invocation goes straight to the delegate's onBackPressed; nothing is
     * filtered here.
     */
    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        this.zkhtmruidocr.onBackPressed();
    }
}
