/*
 * Runnable whose run only calls the static ScreenFlashTask.ajkncjadkmkb helper, holding no state.
 */
package androidx.camera.camera2.internal;

public final class Hudamfiaefhm implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Camera2CapturePipeline.ScreenFlashTask.ajkncjadkmkb();
    }
}
