/*
 * One object implements ten callback interfaces; each method passes the stored argument and
 * target, plus the call's own parameters, to a static helper on a library class. The kind field
 * chooses the helper only in invoke(Object), attachCompleter and create; the other methods ignore
 * it and cast argument and target to fixed types. The casts are checked only when a method runs,
 * so an instance built for one interface and called through another fails with ClassCastException.
 * The kind value and the two objects must therefore be chosen together, since each branch expects
 * its own argument and target types.
 */
package org.sg.support;

import android.content.Context;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, ListenerSet.Event, ListenerSet.IterationFinishedEvent, SurfaceRequest.TransformationInfoListener, DefaultTrackSelector.TrackInfo.Factory, SlotTableEditor.VisitSlotsInRememberOrderCallback, TextRangeScopeMeasurePolicy, com.qiyukf.unicorn.ui.b.a_2.a_3, com.qiyukf.nimlib.j.d.a_2 {
    /**
     * The first object becomes argument and the second target, the opposite of the camera-provider
     * constructor below, which stores its first parameter in target.
     */
    public MultiCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Fixed at construction; the same instance always takes the same branch in every switch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public void invoke(Object obj) {
        // In each case argument is an AnalyticsListener.EventTime and target the event payload,
        // while obj is the listener being notified. Every kind not listed, such as 0 or 4, falls
        // to default and treats target as TrackSelectionParameters, so a wrong kind surfaces as
        // ClassCastException rather than a skipped event.
        switch (this.kind) {
            case 2:
                DefaultAnalyticsCollector.drmcncvclpuk((AnalyticsListener.EventTime) this.argument, (PlaybackParameters) this.target, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.ptdnnrolxmtt((AnalyticsListener.EventTime) this.argument, (Player.Commands) this.target, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.bfskonfmgoxm((AnalyticsListener.EventTime) this.argument, (AudioAttributes) this.target, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.eawsfdcuzoln((AnalyticsListener.EventTime) this.argument, (Metadata) this.target, (AnalyticsListener) obj);
                return;
            case 7:
                DefaultAnalyticsCollector.evmfwpqxkamb((AnalyticsListener.EventTime) this.argument, (Tracks) this.target, (AnalyticsListener) obj);
                return;
            case 8:
                DefaultAnalyticsCollector.jurlfxyzxcvr((AnalyticsListener.EventTime) this.argument, (List) this.target, (AnalyticsListener) obj);
                return;
            case 9:
                DefaultAnalyticsCollector.ttuvwvjvkazj((AnalyticsListener.EventTime) this.argument, (DeviceInfo) this.target, (AnalyticsListener) obj);
                return;
            case 10:
                DefaultAnalyticsCollector.ajkncjadkmkb((AnalyticsListener.EventTime) this.argument, (VideoSize) this.target, (AnalyticsListener) obj);
                return;
            case 11:
                DefaultAnalyticsCollector.piicugcemyot((AnalyticsListener.EventTime) this.argument, (CueGroup) this.target, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.qqooraojkaok((AnalyticsListener.EventTime) this.argument, (TrackSelectionParameters) this.target, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Hard-codes kind 17 so attachCompleter takes the ProcessCameraProvider branch; the provider
     * goes in target and CameraX in argument.
     */
    public MultiCallback(ProcessCameraProvider processCameraProvider, CameraX cameraX) {
        this.kind = 17;
        this.target = processCameraProvider;
        this.argument = cameraX;
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores kind; argument must be the DefaultAnalyticsCollector and target the Player,
        // which only the three-argument constructor can arrange.
        DefaultAnalyticsCollector.xligrpwggjdy((DefaultAnalyticsCollector) this.argument, (Player) this.target, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 expects a CameraX argument with a Context target, 16 an InternalImageProcessor
        // with an ImageProcessor.Request, 17 the camera provider, and 19 a SurfaceRequest with an
        // AtomicReference. Every other kind reaches the VideoCapture branch, which needs a
        // SessionConfig.Builder target.
        switch (this.kind) {
            case 0:
                return CameraX.bksbjioczhyw((CameraX) this.argument, (Context) this.target, completer);
            case 16:
                return InternalImageProcessor.zkhtmruidocr((InternalImageProcessor) this.argument, (ImageProcessor.Request) this.target, completer);
            case 17:
                // Unlike the other branches, this one passes target before argument, matching how
                // the dedicated constructor stores the provider.
                return ProcessCameraProvider.bksbjioczhyw((ProcessCameraProvider) this.target, (CameraX) this.argument, completer);
            case 19:
                return SurfaceRequest.cpbsrzqgazci((SurfaceRequest) this.argument, (AtomicReference) this.target, completer);
            default:
                return VideoCapture.ajkncjadkmkb((VideoCapture) this.argument, (SessionConfig.Builder) this.target, completer);
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] formatSupports) {
        // Both branches take DefaultTrackSelector.Parameters as argument; kind 14 expects an int[]
        // target, and any other kind a String target.
        switch (this.kind) {
            case 14:
                return DefaultTrackSelector.vkhivoihzizh((DefaultTrackSelector.Parameters) this.argument, (int[]) this.target, i, trackGroup, formatSupports);
            default:
                return DefaultTrackSelector.dpnnewlorvyg((DefaultTrackSelector.Parameters) this.argument, (String) this.target, i, trackGroup, formatSupports);
        }
    }

    @Override
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // Ignores kind; argument must be the TextLinkScope and target the AnnotatedString.Range
        // that is being measured.
        return TextLinkScope.fgexffjkcraa((TextLinkScope) this.argument, (AnnotatedString.Range) this.target, textRangeLayoutMeasureScope);
    }

    @Override
    public void onItemClick(com.qiyukf.unicorn.g.a.d.c.a_2 clickedItem, com.qiyukf.unicorn.g.a.d.c.b itemDetail) {
        // Hands the helper both the stored item from target and the clicked item, so it sees the
        // pairing fixed at construction alongside the current click.
        com.qiyukf.unicorn.ui.viewholder.b.ajkncjadkmkb((com.qiyukf.unicorn.ui.viewholder.b) this.argument, (com.qiyukf.unicorn.g.a.d.c.a_2) this.target, clickedItem, itemDetail);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        // The helper's boolean goes back unchanged to the option matcher that called it.
        return CaptureRequestOptions.Builder.zkhtmruidocr((CaptureRequestOptions.Builder) this.argument, (Config) this.target, option);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Ignores kind; argument must be the DefaultSurfaceProcessor and target the SurfaceRequest
        // whose transformation changed.
        DefaultSurfaceProcessor.ajkncjadkmkb((DefaultSurfaceProcessor) this.argument, (SurfaceRequest) this.target, transformationInfo);
    }

    @Override
    public Object transform(Object obj) {
        // Pairs the incoming SessionAckInfo with the String argument and SessionTypeEnum target
        // stored at construction.
        return com.qiyukf.nimlib.biz.b.h.k.dpnnewlorvyg((String) this.argument, (SessionTypeEnum) this.target, (SessionAckInfo) obj);
    }

    @Override
    public boolean visit(int i, int i2, Object obj) {
        // The helper's boolean goes back unchanged to the slot visitor, along with the two slot
        // indices and the slot value.
        return SlotTableEditorKt.zkhtmruidocr((SlotTableEditor) this.argument, (RememberManager) this.target, i, i2, obj);
    }
}
