/*
 * Describes one tunable setting: a database delay interval in milliseconds, listed under group
 * "sdk_usage" with code 23 and key "db_delay_interval". Parameter loading and key listing go to
 * ConfigParams, and JSON output goes to ConfigJsonWriter. getValue returns the current interval
 * boxed as a Long.
 */
package org.sg.support;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class DbDelayIntervalConfig implements ListSource {
    /**
     * Not final, so it can change after construction; getValue reads it at call time rather than
     * caching it.
     */
    public long intervalMillis;

    public DbDelayIntervalConfig(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void applyParams(JSONObject params) {
        ConfigParams.applyParams(this, params);
    }

    @Override
    public String getGroup() {
        return "sdk_usage";
    }

    @Override
    public int getCode() {
        return 23;
    }

    @Override
    public String getKey() {
        return "db_delay_interval";
    }

    public long getIntervalMillis() {
        return this.intervalMillis;
    }

    @Override
    public Object getValue() {
        return getIntervalMillis();
    }

    @Override
    public List<String> getKeys() {
        return ConfigParams.getKeys();
    }

    @Override
    public JSONObject toJson() {
        return ConfigJsonWriter.toJson(this);
    }

    @Override
    public List<Integer> getIntervalOptions() {
        // The choices in milliseconds are off, 1 s, 10 s, 1 min, 5 min, 20 min, 1 h and 6 h; for
        // example, 1200000 / 60000 = 20 minutes. They are Integers, while the stored interval is a
        // long.
        return CollectionsKt.listOf(new Integer[]{0, 1000, 10000, 60000, 300000, 1200000, 3600000, 21600000});
    }
}
