/*
 * Stores the string under "oa_id_flag" from a bundle delivered with code 0, keeping it in a
 * volatile field so other threads see the latest value; the primitive-value callback does nothing.
 */
package org.sg.support;

import android.os.Bundle;

public class OaIdCallback extends IdCallbackBase {
    public volatile String oaId = "";

    @Override
    public void onCallback(int code, long longValue, boolean flag, float floatValue, double doubleValue, String text) {
    }

    @Override
    public void onResult(int code, Bundle bundle) {
        if (code == 0 && bundle != null) {
            // A missing key can leave the field null rather than its initial empty string.
            this.oaId = bundle.getString("oa_id_flag");
        }
    }
}
