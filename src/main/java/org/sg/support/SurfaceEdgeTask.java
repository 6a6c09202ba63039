/*
 * Runnable that applies one of two static SurfaceEdge actions to a stored edge: type 0 selects the
 * first action and any other type, including negatives, selects the second.
 */
package org.sg.support;

import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeTask implements Runnable {

    public final int type;
    public final SurfaceEdge edge;

    public SurfaceEdgeTask(SurfaceEdge edge, int type) {
        this.type = type;
        this.edge = edge;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SurfaceEdge.zkhtmruidocr(edge);
                break;
            default:
                SurfaceEdge.dpnnewlorvyg(edge);
                break;
        }
    }
}
