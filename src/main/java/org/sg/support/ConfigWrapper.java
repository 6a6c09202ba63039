/*
 * Adapts a ConfigSource into a BaseConfig by holding it in a final field.
 */
package org.sg.support;

public final class ConfigWrapper extends BaseConfig {
    public final ConfigSource config;

    public ConfigWrapper(ConfigSource config) {
        this.config = config;
    }
}
