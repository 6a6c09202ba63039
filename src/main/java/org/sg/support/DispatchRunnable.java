/*
 * Packages a deferred call as a Runnable so it can be handed to a thread or handler. The
 * constructors store a timestamp, two untyped payloads and a kind code. When run executes, it
 * casts the payloads to the types its branch needs and passes them, with the timestamp, to an
 * engine adapter method or to a video event dispatcher helper.
 */
package org.sg.support;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.sg.dalnezo.engine.ImeState;
import com.sg.dalnezo.engine.handwriting.EngineResult;
import com.sg.dalsalix.engine.EngineAdapter;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable
        implements Runnable {
    public final int kind;

    public final long timestamp;

    public final Object first;

    public final Object second;

    /**
     * Kind 0 applies a handwriting result and needs an EngineResult and a Function0. Kind 1
     * completes initialization and needs an AccountRequest and an ImeState. Any other value
     * reaches the dispatcher branch.
     */
    public DispatchRunnable(long timestamp, Object first, Object second, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 2, so run always takes the default branch and passes the dispatcher, the
     * payload and the timestamp in that order.
     */
    public DispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, Object obj, long timestamp) {
        this.kind = 2;
        this.first = dispatcher;
        this.second = obj;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EngineAdapter.applyHandwritingRecognitionResult(this.timestamp,
                        (EngineResult) this.first, (Function0) this.second);
                return;
            case 1:
                EngineAdapter.completeInitializationTask(this.timestamp,
                        (AccountRequest) this.first, (ImeState) this.second);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.nppcrsdjsipe((VideoRendererEventListener.EventDispatcher) this.first, this.second, this.timestamp);
                return;
        }
    }
}
