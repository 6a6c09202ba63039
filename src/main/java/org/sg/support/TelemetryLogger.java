/*
 * Interface that returns a non-null ApiKey and logs TelemetryData, returning the resulting Task.
 */
package org.sg.support;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public interface TelemetryLogger extends ApiKeyHolder {
    @Override
    @NonNull
    ApiKey getApiKey();

    @NonNull
    @ResultIgnorabilityUnspecified
    Task log(@NonNull TelemetryData telemetryData);
}
