/*
 * Callback that delivers a success flag, a JSON payload and a message in one call.
 */
package org.sg.support;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(boolean success, JSONObject jsonObject, String message);
}
