/*
 * Runnable that hands a camera implementation and a list to one of two static Camera2CameraImpl
 * helpers, chosen by the tag when run executes.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;

public final class Cqgngwjjlqkh implements Runnable {
    public final Camera2CameraImpl dpnnewlorvyg;
    // selects which target run() dispatches to
    public final int zkhtmruidocr;
    public final ArrayList bksbjioczhyw;

    public Cqgngwjjlqkh(Camera2CameraImpl camera2CameraImpl, ArrayList arrayList, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = camera2CameraImpl;
        this.bksbjioczhyw = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                Camera2CameraImpl.fgexffjkcraa(this.dpnnewlorvyg, this.bksbjioczhyw);
                break;
            // Any tag other than 0, not only 1, takes this branch.
            default:
                Camera2CameraImpl.zzsweqbntauy(this.dpnnewlorvyg, this.bksbjioczhyw);
                break;
        }
    }
}
