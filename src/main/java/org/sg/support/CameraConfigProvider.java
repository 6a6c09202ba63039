/*
 * Gives CameraX its use-case configuration factory by delegating creation for each supplied
 * context to Camera2Config.
 */
package org.sg.support;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraConfigProvider implements UseCaseConfigFactory.Provider {
    @Override // androidx.camera.core.impl.UseCaseConfigFactory.Provider
    public final UseCaseConfigFactory newInstance(Context context) {
        return Camera2Config.zkhtmruidocr(context);
    }
}
