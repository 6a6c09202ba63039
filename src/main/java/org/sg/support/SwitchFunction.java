/*
 * Pairs one target object with a fixed index so that a no-argument call runs one of many static
 * methods on that target. invoke switches on the index, casts the target to the parameter type
 * that branch expects and returns whatever the called method returns. One class thus serves as
 * many different no-argument callbacks, told apart only by the index.
 */
package org.sg.support;

import android.content.Context;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.animation.ClockInfo;
import androidx.compose.ui.tooling.animation.search.InfiniteTransitionSearchInfo;
import androidx.lifecycle.CoroutineLiveData;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;

import com.google.accompanist.drawablepainter.DrawablePainter;
import com.sg.brisarex.components.CountdownTimerComponentKt;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.engine.EngineAdapter;
import com.sg.brinelor.impl.BrinelorGuideActivity;
import com.sg.brinelor.impl.BrinelorImageActivity;
import com.sg.brinelor.impl.BrinelorOCRActivity;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;

public final class SwitchFunction implements Function0 {
    /**
     * Selects the branch in invoke; it is final and set once, so an instance always calls the same
     * method.
     */
    public final int index;
    /**
     * Passed as the single argument of the chosen call; its runtime type must match that branch's
     * cast or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the index second, the reverse of the field order.
     */
    public SwitchFunction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final java.lang.Object invoke() {
        // Example: new SwitchFunction(ctx, 18).invoke() casts ctx to Context and returns
        // EngineAdapter.preloadHandwritingModelTask(ctx).
        switch (this.index) {
            case 0:
                return AbstractLongTimeSource.zkhtmruidocr((AbstractLongTimeSource) this.target);
            case 1:
                return ActivityResultCallerLauncher.zkhtmruidocr((ActivityResultCallerLauncher) this.target);
            case 2:
                return AndroidRippleIndicationInstance.dpnnewlorvyg((AndroidRippleIndicationInstance) this.target);
            case 3:
                return AndroidRippleNode.zkhtmruidocr((AndroidRippleNode) this.target);
            case 4:
                // Here and in several later branches the cast type differs from the class owning
                // the method, so the target must be a TextContextMenuDataProvider, not an
                // AndroidTextContextMenuToolbarProvider.
                return AndroidTextContextMenuToolbarProvider.cpbsrzqgazci((TextContextMenuDataProvider) this.target);
            case 5:
                return BasicTextKt.bksbjioczhyw((AnnotatedString) this.target);
            case 6:
                return BitmapFactoryDecoder.zkhtmruidocr((BitmapFactoryDecoder) this.target);
            case 7:
                return ComposeViewAdapter.dpnnewlorvyg((ComposeViewAdapter) this.target);
            case 8:
                // The target must be a Handshake even though the static method belongs to
                // ConnectPlan.
                return ConnectPlan.dpnnewlorvyg((Handshake) this.target);
            case 9:
                // Cases 9 and 10 both call CoreTextFieldKt, yet 9 needs a LegacyTextFieldState
                // target and 10 an Orientation.
                return CoreTextFieldKt.ynlbxncdqpcq((LegacyTextFieldState) this.target);
            case 10:
                return CoreTextFieldKt.cgnovddtpurq((Orientation) this.target);
            case 11:
                return CoroutineLiveData.zkhtmruidocr((CoroutineLiveData) this.target);
            case 12:
                return CountdownTimerComponentKt.formatRemainingTime((MutableLongState) this.target);
            case 13:
                return DatePickerColors.zkhtmruidocr((DatePickerColors) this.target);
            case 14:
                return DefaultTextContextMenuDropdownProvider_androidKt.cpbsrzqgazci((TextContextMenuSession) this.target);
            case 15:
                return DefaultTwoRowsTopAppBarOverride.nppcrsdjsipe((TwoRowsTopAppBarOverrideScope) this.target);
            case 16:
                return DrawablePainter.zkhtmruidocr((DrawablePainter) this.target);
            case 17:
                return DrawerState.bksbjioczhyw((DrawerState) this.target);
            case 18:
                // The only branch cast to a plain Context, so any Context subclass, an Activity
                // included, passes the cast.
                return EngineAdapter.preloadHandwritingModelTask((Context) this.target);
            case 19:
                return ExtensionEmbeddingBackend.zkhtmruidocr((ExtensionEmbeddingBackend) this.target);
            case 20:
                return Http2Connection.cpbsrzqgazci((Http2Connection) this.target);
            case 21:
                // Cases 21 and 22 both call ImageLoader.Builder, yet 21 needs a Builder target and
                // 22 a CoroutineContext.
                return ImageLoader.Builder.cpbsrzqgazci((ImageLoader.Builder) this.target);
            case 22:
                return ImageLoader.Builder.vkhivoihzizh((CoroutineContext) this.target);
            case 23:
                return InfiniteTransitionSearchInfo.zkhtmruidocr((ClockInfo) this.target);
            case 24:
                return InputMethodManagerImpl.zkhtmruidocr((InputMethodManagerImpl) this.target);
            case 25:
                return KeyBoardRootKt.keyboardOverlayPanelsSettingClick((KeyboardCallbacks) this.target);
            case 26:
                return LegacyTextInputMethodRequest.zkhtmruidocr((LegacyTextInputMethodRequest) this.target);
            case 27:
                // Cases 27, 28 and the default each expect a different activity class as target.
                return BrinelorGuideActivity.finishActivity((BrinelorGuideActivity) this.target);
            case 28:
                return BrinelorImageActivity.onImageActivityAction((BrinelorImageActivity) this.target);
            // Any index not matched above, including negatives or values past 28, ends up here and
            // needs a BrinelorOCRActivity target.
            default:
                return BrinelorOCRActivity.onCameraPermissionResult((BrinelorOCRActivity) this.target);
        }
    }
}
