/*
 * Async transform that holds a controller, a library session, a media id and library params. On
 * apply it passes them, together with the incoming result, to a static session callback helper and
 * returns that helper's future.
 */
package org.sg.support;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

public final class LibraryResultMapper implements AsyncTransform {
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaLibraryService.MediaLibrarySession session;
    public final String mediaId;
    public final MediaLibraryService.LibraryParams params;

    public LibraryResultMapper(MediaLibraryService.MediaLibrarySession session, MediaSession.ControllerInfo controllerInfo, String mediaId, MediaLibraryService.LibraryParams params) {
        this.controllerInfo = controllerInfo;
        this.session = session;
        this.mediaId = mediaId;
        this.params = params;
    }

    @Override
    public final ResultFuture apply(Object input) {
        // input must be a LibraryResult or null; any other type throws ClassCastException.
        return MediaLibraryService.MediaLibrarySession.Callback.zkhtmruidocr(this.controllerInfo, this.session, this.mediaId, this.params, (LibraryResult) input);
    }
}
