package org.sg.support;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class BufferedStreamOpener implements StreamOpener {
    public boolean buffered;

    /**
     * Openers start unbuffered; call buffered() before open to turn buffering on.
     */
    public static BufferedStreamOpener create() {
        BufferedStreamOpener opener = new BufferedStreamOpener();
        opener.buffered = false;
        return opener;
    }

    public final BufferedStreamOpener buffered() {
        this.buffered = true;
        return this;
    }

    @Override
    public final InputStream open(OpenRequest request) throws IOException {
        InputStream stream = request.backend().openForRead(request.uri());
        List list = request.wrap(this.buffered ? new BufferedInputStream(stream) : stream);
        // Only the first element of the wrapped list is returned to the caller.
        return (InputStream) list.get(0);
    }
}
