/*
 * Routes callbacks from many camera, media, networking, UI and SDK interfaces to one stored target
 * object: each interface method casts target to the type it expects and hands it, with the
 * callback's arguments, to one helper. The kind field chooses among helpers only where one
 * interface serves more than one target type, namely completer attachment, instance construction,
 * success results and canvas operations; every other method ignores kind. A target of the wrong
 * type for the method invoked fails with ClassCastException at the cast, so whoever constructs the
 * adapter must pick target and kind together.
 */
package org.sg.support;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.View;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.camera.view.PreviewView;
import androidx.camera.view.RotationProvider;
import androidx.camera.view.impl.ZoomGestureDetector;
import androidx.compose.runtime.State;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.session.MediaController;

import coil3.EventListener;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sg.dalnezo.engine.internal.handwriting.MlKitCallbackResultFunction;
import com.sg.dalnezo.engine.internal.handwriting.MlKitHandwritingEngine;
import com.sg.dalnezo.engine.internal.handwriting.MlKitRecognitionFunction;
import com.sg.logan.LoganUtils;
import com.sg.zenberix.PermissionsUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public final class CallbackAdapter implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, AccessibilityViewCommand, CameraCharacteristicsProvider, RotationProvider.Listener, InstanceConstructor, DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener, EventSource.Factory, BinarySearchSeeker.SeekTimestampConverter, ImageAnalysis.Analyzer, ResolutionFilter, EventListener.Factory, NetworkCacheProvider, LogSendCallback, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, Consumer, SuccessListener, PermissionCallback, ZoomGestureDetector.OnZoomGestureListener, CacheWriter.ProgressListener {
    /**
     * Read only by the four switching methods; values not listed in a switch fall through to its
     * default branch.
     */
    public final int kind;
    /**
     * The object every callback forwards to; its runtime type must match the cast in whichever
     * method the adapter is registered for.
     */
    public final Object target;

    /**
     * Passes the listener held in target, with the request, to an ImageLoader.Builder helper and
     * returns what that helper builds.
     */
    @Override // coil3.EventListener.Factory
    public final EventListener create(ImageRequest imageRequest) {
        return ImageLoader.Builder.xlkotcafzutb((EventListener) this.target, imageRequest);
    }

    /**
     * Builds the per-renderer track info list from the DefaultTrackSelector.Parameters in target
     * plus the renderer index, track group and support flags.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.zkhtmruidocr((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup, formatSupport);
    }

    /**
     * Only stores both values; no type check happens until a callback runs.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each listener given to accept goes to a MediaController helper together with the controller
     * in target.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaController.zkhtmruidocr((MediaController) this.target, (MediaController.Listener) listener);
    }

    /**
     * Delegates each frame to an ImageAnalysis helper together with the analyzer held in target.
     */
    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.bksbjioczhyw((ImageAnalysis.Analyzer) this.target, imageProxy);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 1, 3, 6 and 7 name their target types explicitly; kind 0, 2 or any other value
        // treats target as a LiveDataObservable.
        switch (this.kind) {
            case 1:
                return AudioSource.zkhtmruidocr((AudioSource) this.target, completer);
            case 3:
                return Camera2CameraControlImpl.cpbsrzqgazci((Camera2CameraControlImpl) this.target, completer);
            case 6:
                return CameraRepository.dpnnewlorvyg((CameraRepository) this.target, completer);
            case 7:
                return CameraX.vkhivoihzizh(completer, (CameraX) this.target);
            default:
                return LiveDataObservable.zkhtmruidocr((LiveDataObservable) this.target, completer);
        }
    }

    @Override
    public final Object construct() {
        // Kind 8 invokes a no-argument Constructor reflectively; every other kind asks
        // InstanceAllocator for an instance of the Class in target.
        switch (this.kind) {
            case 8:
                Constructor constructor = (Constructor) this.target;
                try {
                    // Constructor.newInstance accepts a null argument array when the constructor
                    // has zero parameters.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Unwraps InvocationTargetException so the exception thrown inside the
                    // constructor becomes the cause, not the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    // The helper returns an exception that is thrown here, so this branch never
                    // completes normally.
                    throw ReflectionUtils.createExceptionForUnexpectedIllegalAccess(e);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return InstanceAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Narrows the candidate sizes using the Size in target and the rotation, via an ImageAnalysis
     * helper.
     */
    @Override // androidx.camera.core.resolutionselector.ResolutionFilter
    public final List filter(List sizes, int rotationDegrees) {
        return ImageAnalysis.vkhivoihzizh((Size) this.target, sizes, rotationDegrees);
    }

    /**
     * Reads each characteristic straight from the compat wrapper held in target.
     */
    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public final Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) this.target).get(key);
    }

    /**
     * Yields a lottie_network_cache subfolder of the Context's cache directory; building the File
     * object does not create the folder on disk.
     */
    @Override
    public final File getCacheDir() {
        return new File(((Context) this.target).getCacheDir(), "lottie_network_cache");
    }

    /**
     * Opens a server-sent-events source by handing the Call.Factory in target, the request and the
     * listener to an EventSources helper.
     */
    @Override // okhttp3.sse.EventSource.Factory
    public final EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        return EventSources.zkhtmruidocr((Call.Factory) this.target, request, eventSourceListener);
    }

    /**
     * Forwards each activity result along with the State held in target.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResultRegistryKt.zkhtmruidocr((State) this.target, result);
    }

    @Override // com.google.android.material.shape.MaterialShapeDrawable.OnCornerSizeChangeListener
    public final void onCornerSizeChange(float cornerSize) {
        MaterialButton.dpnnewlorvyg((MaterialButton) this.target, cornerSize);
    }

    /**
     * The upload callback from target is passed between the status code and the response bytes, an
     * order that differs from this method's own parameters.
     */
    @Override
    public final void onLogSendCompleted(int statusCode, byte[] data) {
        LoganUtils.notifyUploadResult(statusCode, (LoganUtils.UploadCallback) this.target, data);
    }

    /**
     * Forwards both permission result lists, with the Function0 in target, to
     * PermissionsUtils.onCameraPermissionResult.
     */
    @Override
    public final void onPermissionResult(List firstList, List secondList) {
        PermissionsUtils.onCameraPermissionResult((Function0) this.target, firstList, secondList);
    }

    /**
     * Passes the three cache-write counters unchanged to the ProgressiveDownloader in target.
     */
    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.zkhtmruidocr((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    /**
     * Reports each change in unmet requirements to the DownloadManager in target.
     */
    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.zkhtmruidocr((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int rotation) {
        CameraController.dpnnewlorvyg((CameraController) this.target, rotation);
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 23 goes to forwardPrepareSuccess and kind 24 to forwardRecognizeSuccess; any other
        // kind goes to forwardDownloadSuccess with target cast to MlKitCallbackResultFunction.
        switch (this.kind) {
            case 23:
                MlKitHandwritingEngine.forwardPrepareSuccess((MlKitCallbackResultFunction) this.target, result);
                return;
            case 24:
                MlKitHandwritingEngine.forwardRecognizeSuccess((MlKitRecognitionFunction) this.target, result);
                return;
            default:
                MlKitHandwritingEngine.forwardDownloadSuccess((MlKitCallbackResultFunction) this.target, result);
                return;
        }
    }

    @Override // androidx.camera.view.impl.ZoomGestureDetector.OnZoomGestureListener
    public final boolean onZoomEvent(ZoomGestureDetector.ZoomEvent zoomEvent) {
        return PreviewView.zkhtmruidocr((PreviewView) this.target, zoomEvent);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.zkhtmruidocr((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Kind 20 draws through the MaskableFrameLayout helper; every other kind treats target as
        // a NavigationView.
        switch (this.kind) {
            case 20:
                MaskableFrameLayout.dpnnewlorvyg((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.zkhtmruidocr((NavigationView) this.target, canvas);
                return;
        }
    }

    /**
     * Converts a seek time in microseconds into a FLAC sample number using the stream metadata in
     * target, so the seeker searches in sample positions.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
