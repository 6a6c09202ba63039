/*
 * Binds an engine, provider, cache, flag and options so a later asynchronous step supplies only
 * its input, which zza casts to i10 and forwards with the bound values to the static jh1.zzaj.
 */
package org.sg.support;

public final class ProfileMapper implements av {
    public final kr0 cache;
    public final jh1 engine;
    public final iz1 provider;
    public final ku0 options;
    public final boolean enabled;

    public ProfileMapper(jh1 engine, iz1 provider, kr0 cache, boolean enabled, ku0 options) {
        this.engine = engine;
        this.provider = provider;
        this.cache = cache;
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public final mw zza(Object input) {
        // The input must be an i10, and any other type fails the cast with ClassCastException.
        return jh1.zzaj(this.engine, this.provider, this.cache, this.enabled, this.options, (i10) input);
    }
}
