/*
 * Holds an optional boolean flag and a name; the flag is tri-state so callers can tell unset apart
 * from false.
 */
package org.sg.support;

import android.text.TextUtils;

public class FlagHolder {

    public Boolean enabled;

    public String name;

    public void setEnabled(boolean z) {
        this.enabled = Boolean.valueOf(z);
    }

    public void setName(String str) {
        this.name = str;
    }

    public boolean hasEnabled() {
        return this.enabled != null;
    }

    /**
     * An unset flag reads as false; hasEnabled tells the two cases apart.
     */
    public boolean isEnabled() {
        Boolean bool = this.enabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public boolean matchesName(String str) {
        // A null or empty query never matches, even when the stored name is also null or empty.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(this.name, str);
    }
}
