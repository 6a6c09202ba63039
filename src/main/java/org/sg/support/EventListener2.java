/*
 * Listener interface for two event shapes: positional fields with two long values and a scene, or
 * an event name with optional JSON data.
 */
package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener2 {
    void onEvent(@NonNull String moduleId, @NonNull String type, String slotId, long arg4, long arg6, String scene);

    void onEventV3(@NonNull String eventName, @Nullable JSONObject data);
}
