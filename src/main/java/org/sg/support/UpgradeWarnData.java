/*
 * Stores a raw upgrade-warning string and the three localized texts taken from it, then returns
 * the one that matches the device locale.
 */
package org.sg.support;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONArray;

public class UpgradeWarnData {

    public String data = null;
    public String cnText = null;
    public String twText = null;
    public String defaultText = null;

    /**
     * Every call first clears the derived texts, so a new value that is empty, too short or fails
     * to parse leaves all three null instead of keeping old values.
     */
    public void setData(String data) {
        ErrorReporter.d("mspl", "DebugUpgradeWarnData setData:" + data);
        this.data = data;
        this.cnText = null;
        this.twText = null;
        this.defaultText = null;

        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(data);
            // The array needs at least three elements, read in a fixed order: index 0 is the zh-CN
            // text, index 1 the default and index 2 the zh-TW text, so ["a","b","c"] gives cnText
            // "a", defaultText "b" and twText "c". Extra elements are ignored.
            if (array.length() < 3) {
                return;
            }
            cnText = array.getString(0);
            defaultText = array.getString(1);
            twText = array.getString(2);

        } catch (Throwable t) {
            // Parse errors are reported, not thrown, so callers of setData never see an exception
            // from bad JSON.
            ErrorReporter.reportError(t);
        }
    }

    public String getData() {
        return this.data;
    }

    public String getLocalizedText() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        String text = null;
        // Only exact zh-CN and zh-TW pairs choose the Chinese texts; every other locale, including
        // zh-HK, gets defaultText. All three can be null if setData was never given a valid array.
        if (TextUtils.equals(language, "zh") && TextUtils.equals(country, "CN")) {
            text = this.cnText;
        } else if (TextUtils.equals(language, "zh") && TextUtils.equals(country, "TW")) {
            text = this.twText;
        } else {
            text = this.defaultText;
        }

        return text;
    }
}
