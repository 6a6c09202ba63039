/*
 * One object serves as four callback types, each forwarding its stored target and int argument to
 * a static helper on a library class. Only invoke reads kind: 2 selects the MediaItem path and
 * every other value the SimpleBasePlayer.State path. The other three methods ignore kind and cast
 * target to a fixed type, so the delegate passed in must match the interface the instance is used
 * through, or the call fails with ClassCastException.
 */
package org.sg.support;

import android.view.View;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class DispatchCallback implements CallbackToFutureAdapter.Resolver, AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    /**
     * The second parameter becomes argument and the third becomes kind, so new
     * DispatchCallback(item, 5, 2) sends invoke down the MediaItem branch with argument 5.
     */
    public DispatchCallback(Object delegate, int i, int i2) {
        this.kind = i2;
        this.target = delegate;
        this.argument = i;
    }
    public final int kind;
    public final Object target;
    public final int argument;

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ExposureControl target1 = (ExposureControl) this.target;
        int i = this.argument;
        // CallbackToFutureAdapter keeps whatever the helper returns as the future's tag.
        return ExposureControl.dpnnewlorvyg(i, target1, completer);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                SimpleBasePlayer.piicugcemyot((MediaItem) this.target, this.argument, (Player.Listener) obj);
                return;
            default:
                // Every kind other than 2 lands here, including values no case names.
                SimpleBasePlayer.clbjxkgcklie((SimpleBasePlayer.State) this.target, this.argument, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public void onTracksSelected(boolean isDisabled, Map overrides) {
        TrackSelectionDialogBuilder.zkhtmruidocr((Player) this.target, this.argument, isDisabled, overrides);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.zkhtmruidocr((SideSheetBehavior) this.target, this.argument, view, commandArguments);
    }
}
