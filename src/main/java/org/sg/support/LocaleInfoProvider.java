/*
 * Adds the device's language, region and time zone fields to a JSON object under the collector
 * name "Locale", and populate always reports success.
 */
package org.sg.support;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleInfoProvider extends InfoCollector {
    public final Context context;

    @Override
    public boolean populate(JSONObject jSONObject) throws JSONException {
        JsonHelper.putString(jSONObject, "language", this.context.getResources().getConfiguration().locale.getLanguage());
        // Raw offset in whole hours, clamped to [-12, 12].
        int i = TimeZone.getDefault().getRawOffset() / 3600000;
        if (i < -12) {
            i = -12;
        }
        if (i > 12) {
            i = 12;
        }
        jSONObject.put("timezone", i);
        JsonHelper.putString(jSONObject, "region", Locale.getDefault().getCountry());
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        JsonHelper.putString(jSONObject, "tz_name", timeZone.getID());
        // Unlike timezone, this is the current offset in seconds with daylight saving included, so
        // a +2:00 offset gives 7200.
        jSONObject.put("tz_offset", timeZone.getOffset(System.currentTimeMillis()) / 1000);
        return true;
    }

    public LocaleInfoProvider(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public String name() {
        return "Locale";
    }
}
