/*
 * Turns an open request into an AssetFileDescriptor for the whole file. It asks the request's
 * backend for a native URI and parses the scheme-specific part as a numeric file descriptor. The
 * Closeable returned with the URI is closed in the finally block on every path, whether success or
 * exception, before the descriptor is wrapped.
 */
package org.sg.support;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import java.io.Closeable;
import java.io.IOException;

public final class FileDescriptorLoader implements FileOpener {
    @Override
    public final Object load(OpenRequest filePathImageSource) throws IOException {
        Pair<Uri, Closeable> component = filePathImageSource.backend().openNative(filePathImageSource.encodedUri());
        ParcelFileDescriptor fdFile;
        try {
            // Requests with transforms are rejected before the URI is examined.
            if (filePathImageSource.hasTransforms()) {
                throw new UnsupportedStorageException("Accessing file descriptor directly would skip transforms for " + filePathImageSource.originalUri());
            }
            Uri uri = component.first;
            if (!uri.getScheme().equals("")) {
                throw new InvalidUriException("Scheme must be 'fd'");
            }
            String schemeSpecificPart = uri.getSchemeSpecificPart();
            int fd;
            try {
                // For example, a part of "42" gives descriptor 42, while text such as "abc" is
                // rethrown as InvalidUriException, so callers see a single error type for bad
                // URIs.
                fd = Integer.parseInt(schemeSpecificPart);
            } catch (NumberFormatException e) {
                throw new InvalidUriException(e);
            }
            fdFile = ParcelFileDescriptor.fromFd(fd);
        } finally {
            component.second.close();
        }
        // Offset 0 and length getStatSize() make the asset span the whole file.
        return new AssetFileDescriptor(fdFile, 0, fdFile.getStatSize());
    }

    public static FileDescriptorLoader create() {
        return new FileDescriptorLoader();
    }
}
