/*
 * Packs two three-argument callbacks into one class; the int id fixed at construction picks which
 * static handler invoke calls. The stored receiver and the three casted arguments are passed on.
 */
package com.sg.tallafen;

import com.sg.brivotra.api.bean.AliYunAsrTokenBean;

import kotlin.jvm.functions.Function3;

import org.sg.support.AccountRequest;

public final class LoveApplicationFunction3 implements Function3 {
    public final int $id;
    /**
     * Cast to LoveApplication for id 0 and to AccountRequest otherwise, so a receiver that does
     * not match its id makes invoke throw ClassCastException.
     */
    public final Object receiver;

    public LoveApplicationFunction3(Object obj, int i) {
        this.$id = i;
        this.receiver = obj;
    }

    // 0 forwards to the ASR token callback, anything else to the purchase conversion report callback
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.$id) {
            case 0:
                return LoveApplication$initialize$4.onAsrTokenRefreshed((LoveApplication) this.receiver, (Boolean) p0, (AliYunAsrTokenBean) p1, (String) p2);
            default:
                return LoveApplication$purchaseConversionReporter$3.onReportResult((AccountRequest) this.receiver, (Boolean) p0, (Integer) p1, (String) p2);
        }
    }
}
