/*
 * Reports network access details under the type name "Net". It does this by writing
 * NetworkUtils.getAccessType for the stored context into the given JSON object under the key
 * "access".
 */
package org.sg.support;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInfoProvider extends InfoCollector {

    public final Context context;

    public NetworkInfoProvider(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public String getTypeName() {
        return "Net";
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean addAccessInfo(JSONObject result) throws JSONException {
        JsonUtils.put(result, "access", NetworkUtils.getAccessType(context, true));
        return true;
    }
}
