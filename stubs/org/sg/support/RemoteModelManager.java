package org.sg.support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: reports whether a language's model is on this machine.
 */

public final class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {}

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        File file = model.zinniaModel();
        return Tasks.forResult(file != null && file.isFile());
    }

    /** Nothing is fetched: the model is there when its Debian package is installed. */
    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        File file = model.zinniaModel();
        if (file != null && file.isFile()) return Tasks.forResult(null);
        return Tasks.forException(new IllegalStateException(
            "No handwriting model for " + model.language + " (package tegaki-zinnia-simplified-chinese)"));
    }
}
