/*
 * Asynchronous model operations, each returning a Play services Task: deleting, listing, checking
 * and downloading models, with downloads bound by DownloadConditions.
 */
package org.sg.support;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface ModelManager {
    @NonNull
    Task deleteDownloadedModel(@NonNull ModelRef modelRef);

    @NonNull
    Task getDownloadedModels();

    @NonNull
    Task isModelDownloaded(@NonNull ModelRef modelRef);

    @NonNull
    Task download(@NonNull ModelRef modelRef, @NonNull DownloadConditions downloadConditions);
}
