/*
 * Accepts file names that begin with the prefix and end with the suffix, ignoring the directory.
 */
package org.sg.support;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {

    public final String prefix;
    public final String suffix;

    public PrefixSuffixFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // A null name is rejected instead of throwing.
        if (name == null) {
            return false;
        }
        return name.startsWith(prefix) && name.endsWith(suffix);
    }
}
