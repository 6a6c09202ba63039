/*
 * Receives the carrier SDK's token result and reports it back to the owning OneKeyLoginHelper,
 * logging each response first. The helper supplies the shared operator type, app id, start and end
 * times and callback used by every report. Results go out through the helper's static reportResult
 * or reportFailure, or through reportError when an exception is thrown.
 */
package org.sg.support;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

public final class CarrierTokenListener implements GenTokenListener {

    public final OneKeyLoginHelper owner;

    public CarrierTokenListener(OneKeyLoginHelper oneKeyLoginHelper) {
        this.owner = oneKeyLoginHelper;
    }

    @Override
    public void onGetTokenComplete(int type, JSONObject response) {
        OneKeyLoginHelper helper = this.owner;
        try {
            AppLogger.logWarning("LogInfoFenroNiaLogger", "cm onGetTokenComplete", response, type);
            // A null response is still reported, with code -1 and the message passed in the
            // trace-id slot.
            if (response == null) {
                OneKeyLoginHelper.reportResult(helper, helper.operatorType, helper.appId, helper.startTime, helper.endTime, helper.callback, -1, null, "cm response isEmpty");
                return;
            }
            int resultCode = response.optInt("resultCode");
            String desc = response.optString("desc");
            String traceId = response.optString("traceId");
            // For code 103000 the token is read from the SDK using the helper's context. An empty
            // token falls through to reportResult with 103000 and the response's own desc and
            // traceId.
            if (resultCode == 103000) {
                String token = com.cmic.gen.sdk.f.i.b(helper.context);
                if (!StringUtils.isEmpty(token)) {
                    OneKeyLoginHelper.reportFailure(helper, token, resultCode);
                    return;
                }
            }

            OneKeyLoginHelper.reportResult(helper, helper.operatorType, helper.appId, helper.startTime, helper.endTime, helper.callback, resultCode, desc, traceId);
        } catch (Exception exception) {
            helper.reportError("cm onGetTokenComplete Exception" + exception, helper.appId, helper.operatorType,
                    helper.startTime, helper.endTime, helper.callback);
        }
    }
}
