/*
 * A Runnable whose run switches on the type fixed at construction, casts target to the class that
 * type expects and performs one action on it. Types 0 through 28 each select a distinct action,
 * and every other value, including negatives, reaches the FullPopupMenu.DimHelper branch. Most
 * branches hand target to a static helper of its class. A few call instance methods directly, such
 * as closing a CameraDevice or SurfaceOutput, clearing a ScreenFlash or notifying a
 * CameraStateRegistry listener. Type and target are matched only by the cast, so a mismatch throws
 * ClassCastException when run executes, not when the task is built.
 */
package org.sg.support;

import android.hardware.camera2.CameraDevice;
import android.net.Network;

import androidx.activity.ComponentDialog;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.ui.DefaultTimeBar;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.qiyukf.uikit.session.module.input.BottomLayoutHelper;
import com.qiyukf.unicorn.widget.FullPopupMenu;
import com.sg.dalsalix.engine.EngineAdapter$registerNetworkCallback$callback$1;
import com.therouter.flow.Digraph;
import com.therouter.router.action.ActionManager;
import com.therouter.router.action.interceptor.ActionInterceptor;

public final class ReleaseTask implements Runnable {
    /**
     * Selects the branch in run and must agree with target, since each branch casts target to one
     * specific class.
     */
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second; for example new ReleaseTask(device, 8) closes that
     * CameraDevice when run.
     */
    public ReleaseTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in break, so one action runs per call; calling run twice performs it
        // twice.
        switch (this.type) {
            case 0:
                AbstractComposeView.zkhtmruidocr((AbstractComposeView) this.target);
                break;
            case 1:
                ActionManager.bksbjioczhyw((ActionInterceptor) this.target);
                break;
            case 2:
                AndroidComposeViewAccessibilityDelegateCompat.zkhtmruidocr((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                break;
            case 3:
                AndroidContentCaptureManager.zkhtmruidocr((AndroidContentCaptureManager) this.target);
                break;
            case 4:
                AnimationHandler.zkhtmruidocr((AnimationHandler) this.target);
                break;
            case 5:
                BottomLayoutHelper.zkhtmruidocr((BottomLayoutHelper) this.target);
                break;
            case 6:
                Camera2CameraControl.vkhivoihzizh((Camera2CameraControl) this.target);
                break;
            case 7:
                Camera2CameraControlImpl impl=(Camera2CameraControlImpl) this.target;
                    impl.updateSessionConfigSynchronous();
                break;
            // Types 8, 9 and 19 act on the object itself instead of through a static helper,
            // releasing or clearing it on whichever thread runs the task.
            case 8:
                ((CameraDevice) this.target).close();
                break;
            case 9:
                ((ImageCapture.ScreenFlash) this.target).clear();
                break;
            // Types 10 and 11 notify registry listeners that opening or configuring is available,
            // passing no arguments.
            case 10:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                break;
            case 11:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                break;
            case 12:
                Carousel.zkhtmruidocr((Carousel) this.target);
                break;
            case 13:
                CarouselLayoutManager.zkhtmruidocr((CarouselLayoutManager) this.target);
                break;
            case 14:
                ComponentDialog.zkhtmruidocr((ComponentDialog) this.target);
                break;
            case 15:
                CompositingVideoSinkProvider.zkhtmruidocr((CompositingVideoSinkProvider) this.target);
                break;
            case 16:
                DefaultAnalyticsCollector.biktdsgkzdsb((DefaultAnalyticsCollector) this.target);
                break;
            case 17:
                DefaultAudioSink.bksbjioczhyw((DefaultAudioSink) this.target);
                break;
            case 18:
                DefaultSurfaceProcessor.bksbjioczhyw((DefaultSurfaceProcessor) this.target);
                break;
            case 19:
                ((SurfaceOutput) this.target).close();
                break;
            case 20:
                DefaultTimeBar.dpnnewlorvyg((DefaultTimeBar) this.target);
                break;
            case 21:
                // Here target is a ListenableFuture rather than an instance of the class that owns
                // the helper.
                DeferrableSurfaces.dpnnewlorvyg((ListenableFuture) this.target);
                break;
            case 22:
                Digraph.zkhtmruidocr((Digraph) this.target);
                break;
            case 23:
                DownloadHelper.cpbsrzqgazci((DownloadHelper) this.target);
                break;
            case 24:
                DualSurfaceProcessor.vkhivoihzizh((DualSurfaceProcessor) this.target);
                break;
            case 25:
                DualSurfaceProcessorNode.zkhtmruidocr((DualSurfaceProcessorNode) this.target);
                break;
            case 26:
                // The Network goes to a static removeLostNetwork method, not to a callback
                // instance.
                Network network = (Network) this.target;
                EngineAdapter$registerNetworkCallback$callback$1.removeLostNetwork(network);
                break;
            case 27:
                // Target is a Consumer here, handed to the window backend helper.
                ExtensionWindowBackendApi0.zkhtmruidocr((Consumer) this.target);
                break;
            case 28:
                FullPopupMenu.zkhtmruidocr((FullPopupMenu) this.target);
                break;
            // Reached for type 29 and for any value outside 0 to 28, so every unknown type treats
            // target as a FullPopupMenu.DimHelper.
            default:
                FullPopupMenu.DimHelper.zkhtmruidocr((FullPopupMenu.DimHelper) this.target);
                break;
        }
    }
}
