/*
 * Implements the recognizer around a pinned native handle kept in an atomic reference. Each
 * recognize call reads the handle, rejects the call if it is already closed, and submits the
 * native call on the executor through callAfterLoad with a token from the shared source. close
 * clears the handle once, cancels that source and unpins the handle on the executor. The
 * constructor pins and the first close unpins, so each instance holds one pin while open.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.sg.support.CancelToken;
import org.sg.support.CancelTokenSource;
import org.sg.support.InkData;
import org.sg.support.InputContext;
import org.sg.support.PinnableResource;
import org.sg.support.Preconditions;
import org.sg.support.RecognizerOptions;
import org.sg.support.WritingArea;

public class DigitalInkRecognizerImpl implements DigitalInkRecognizer {
    @NonNull
    @VisibleForTesting
    public static final InputContext defaultOptions;

    static {
        // Context used by the single-argument recognize: an empty pre-context and a zero-by-zero
        // writing area.
        InputContext.Builder builder = InputContext.builder();
        builder.setPreContext("");
        builder.setWritingArea(new WritingArea(0.0F, 0.0F));
        defaultOptions = builder.build();
    }

    @NonNull
    @VisibleForTesting
    public final AtomicReference jniRef;

    public final Executor executor;
    public final RecognizerOptions config;
    public final CancelTokenSource tokenSource;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void close() {
        // The atomic swap to null means only the first close, even among concurrent calls, sees
        // the handle and releases it; later calls do nothing.
        PinnableResource jni = (DigitalInkRecognizerJni)this.jniRef.getAndSet(null);
        if (jni != null) {
            // Cancels the token source whose tokens every task from this instance was submitted
            // with.
            this.tokenSource.cancel();
            jni.unpin(this.executor);
        }
    }

    @Override
    @NonNull
    public Task recognize(@NonNull InkData ink, @NonNull InputContext options) {

        DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni)this.jniRef.get();
        // Rejects calls made after close.
        Preconditions.checkState(jni != null, "Recognizer has been closed");
        DigitalInkRecognizerImpl impl = this;
        // The lambda captures the handle read above, so a task already submitted keeps that handle
        // even if close runs later.
        Callable callable = () -> {
            RecognizerOptions config = impl.config;
            return jni.zzc(ink,options , config);
        };

        CancelToken token = this.tokenSource.getToken();
        return jni.callAfterLoad(this.executor, callable, token);
    }

    public DigitalInkRecognizerImpl(@NonNull DigitalInkRecognizerJni jni, @NonNull RecognizerOptions config, @NonNull Executor executor) {
        this.jniRef = new AtomicReference(jni);
        this.config = config;
        this.executor = executor;
        this.tokenSource = new CancelTokenSource();
        // This pin is released by the unpin in close.
        jni.pin();
    }

    @Override
    @NonNull
    public Task recognize(@NonNull InkData ink) {

        DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni)this.jniRef.get();
        Preconditions.checkState(jni != null, "Recognizer has been closed");
        DigitalInkRecognizerImpl impl = this;
        Callable callable = () -> {
            RecognizerOptions config = impl.config;
            return jni.zzc(ink, defaultOptions, config);
        };

        CancelToken token = this.tokenSource.getToken();
        return jni.callAfterLoad(this.executor, callable, token);
    }

}
