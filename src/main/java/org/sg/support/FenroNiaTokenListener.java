/*
 * Turns a carrier token reply into a success or failure report on the owning CarrierAuth. The
 * reply is checked in order (missing reply, bad result code or no token, empty token), and the
 * first problem found goes to notifyFailure. Otherwise a tagged token and the owner's three start
 * times go to notifySuccess. Any exception, including one thrown by those calls, goes to
 * onAuthException instead.
 */
package org.sg.support;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

public final class FenroNiaTokenListener implements GenTokenListener {
    public final CarrierAuth owner;

    public FenroNiaTokenListener(CarrierAuth carrierAuth) {
        this.owner = carrierAuth;
    }

    @Override // com.cmic.gen.sdk.auth.GenTokenListener
    public void onGetTokenComplete(int i, JSONObject jSONObject) {
        try {
            AppLogger.logWarning("LogInfoFenroNiaLogger", "cm onGetTokenComplete", jSONObject, i);
            if (jSONObject == null) {
                // A null reply reports code -1, with the message in the slot that otherwise holds
                // the traceId.
                CarrierAuth.notifyFailure(this.owner, -1, null, "auth response isEmpty");
                return;
            }
            int optInt = jSONObject.optInt("resultCode");
            String optString = jSONObject.optString("desc");
            String optString2 = jSONObject.optString("traceId");
            // optInt yields 0 for a missing resultCode, so such replies fail here as well.
            if (!jSONObject.has("token") || optInt != 103000) {
                CarrierAuth.notifyFailure(this.owner, optInt, optString, optString2);
                return;
            }
            String optString3 = jSONObject.optString("token");
            if (TextChecks.isEmpty(optString3)) {
                CarrierAuth.notifyFailure(this.owner, optInt, optString, "token is empty" + optString2);
                return;
            }
            String str = this.owner.operatorType;
            // Carrier tag prefixed to the token.
            String carrierTag;
            // Switching on a null operatorType throws NullPointerException, which the catch below
            // passes to onAuthException. Example: tokenTag "x", operator CTCC and token "abc" give
            // the prefix followed by "x,t,abc".
            switch (this.owner.operatorType) {
                case "CMHK":
                    carrierTag = ServerUrls.fieldSeparator;
                    break;
                case "CTCC":
                    carrierTag = "t,";
                    break;
                case "CUCC":
                    carrierTag = "u,";
                    break;
                default:
                    carrierTag = "m,";
                    break;
            }
            CarrierAuth.notifySuccess(this.owner, str,
                    TextBuilders.appendAll(new StringBuilder().append(this.owner.tokenPrefix), this.owner.tokenTag, ",", carrierTag, optString3),
                    "", this.owner.startTime, this.owner.authStartTime, this.owner.tokenStartTime);
        } catch (Exception e) {
            this.owner.onAuthException(this.owner.operatorType, "mCMCCAuth onGetTokenComplete Exception" + e, this.owner.startTime, this.owner.authStartTime, this.owner.tokenStartTime);
        }
    }
}
