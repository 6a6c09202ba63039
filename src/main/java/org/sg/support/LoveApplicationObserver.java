/*
 * Forwards each change notification to one of three static LoveApplication handlers, chosen by the
 * kind fixed at construction. Each instance therefore serves exactly one kind of event.
 */
package org.sg.support;

import androidx.lifecycle.Observer;

import com.sg.tallafen.LoveApplication;

public final class LoveApplicationObserver implements Observer {

    public final int kind;
    public final LoveApplication application;

    public LoveApplicationObserver(LoveApplication application, int value) {
        this.kind = value;
        this.application = application;
    }

    @Override
    public final void onChanged(Object t) {
        // Kinds 0 and 1 expect a Boolean value and every other kind expects a String. A value of
        // another type throws ClassCastException, and a null Boolean throws NullPointerException
        // on unboxing.
        switch (kind) {
            case 0:
                boolean initAd = ((Boolean) t).booleanValue();
                LoveApplication.onInitAdEvent(application, initAd);
                return;
            case 1:
                boolean isAgreePolicy = ((Boolean) t).booleanValue();
                LoveApplication.onAgreementChanged(application, isAgreePolicy);
                return;
            // Any kind other than 0 or 1 is treated as a report event.
            default:
                String str = (String) t;
                LoveApplication.onReportEvent(application, str);
        }
    }
}
