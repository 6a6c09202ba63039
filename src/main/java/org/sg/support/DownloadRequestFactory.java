package org.sg.support;

import androidx.annotation.NonNull;

public abstract class DownloadRequestFactory {
    @NonNull
    public static PendingResult create(@NonNull DownloadParams params) {
        ResultCompleter completer = new ResultCompleter();
        completer.cancellation = SettableResult.create();
        CompleterResult result = new CompleterResult(completer);
        completer.future = result;
        // The tag is replaced by DownloadStarter's return value once start succeeds; if start
        // throws, the params class stays as the tag.
        completer.tag = params.getClass();
        try {
            // Declares the checked exception for the catch below.
            if (false) {
                throw (DownloadException) null;
            }
            completer.tag = DownloadStarter.start(params.source, params.target, params.settings, params.constraints, params.extras, completer);
        } catch (DownloadException e) {
            result.setError(e);
        }
        return result;
    }
}
