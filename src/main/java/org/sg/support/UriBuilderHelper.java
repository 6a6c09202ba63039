/*
 * Builds a file-scheme URI whose fragment encodes a point list. The builder starts at the root
 * path. appendFile and appendPath set the path, and build encodes the current points into the
 * fragment each time it is called.
 */
package org.sg.support;

import android.net.Uri;

import java.io.File;

public final class UriBuilderHelper {
    public final Uri.Builder uriBuilder;
    public final PointList fragmentSource;

    public UriBuilderHelper() {
        PointListFactory defaultFactory = FixedList.DEFAULT;
        uriBuilder = new Uri.Builder().scheme("file").authority("").path("/");
        fragmentSource = new PointList();
    }

    public final Uri build() {
        // The fragment is recomputed on every build from the current point list.
        String fragment = UriFragments.encode(fragmentSource.build());
        return uriBuilder.encodedFragment(fragment).build();
    }

    public final UriBuilderHelper appendFile(File file) {
        // Uri.Builder.path replaces any earlier path, so the last call to appendFile or appendPath
        // decides the path.
        uriBuilder.path(file.getAbsolutePath());
        return this;
    }

    public final UriBuilderHelper appendPath(String path) {
        uriBuilder.path(path);
        return this;
    }
}
