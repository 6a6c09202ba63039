/*
 * Packs a kind code and two untyped arguments so that one Runnable class can run any of many
 * static two-argument calls. run switches on kind, casts first and second to the types the chosen
 * target expects, and passes them in that order. Kinds 0 through 13 each select their own target,
 * and every other value falls to the default branch. The creator must pair each kind with
 * arguments of matching types, or run throws ClassCastException.
 */
package org.sg.support;

import android.content.Context;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.VideoCapture;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;

import com.qiyukf.nimlib.biz.b.b_2;
import com.qiyukf.nimlib.sdk.NotificationFoldStyle;
import com.qiyukf.unicorn.m.g_2;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind is stored alongside the arguments and never changes, so one instance always runs the
     * same call.
     */
    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The switch holds no state between runs, so calling run twice repeats the same call with
        // the same two objects.
        switch (kind) {
            case 0:
                VideoCapture.bksbjioczhyw(
                        (VideoCapture) first, (DeferrableSurface) second);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.ajkncjadkmkb(
                        (VideoRendererEventListener.EventDispatcher) first, (VideoSize) second);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.dpnnewlorvyg(
                        (VideoRendererEventListener.EventDispatcher) first, (Exception) second);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher.zuxeppfgqjeb(
                        (VideoRendererEventListener.EventDispatcher) first, (String) second);
                return;
            case 4:
                androidx.constraintlayout.motion.widget.ViewTransition.zkhtmruidocr((ViewTransition) first, (View[]) second);
                return;
            case 5:
                androidx.window.area.WindowAreaControllerImpl.RearDisplaySessionConsumer.zkhtmruidocr((WindowAreaControllerImpl.RearDisplaySessionConsumer) first, (RearDisplaySessionImpl) second);
                return;
            case 6:
                com.qiyukf.nimlib.apm.event.a_2.dpnnewlorvyg((com.qiyukf.nimlib.apm.event.a_2) first, (Context) second);
                return;
            case 7:
                com.qiyukf.nimlib.biz.b.b_2.zkhtmruidocr((b_2) first, (com.qiyukf.nimlib.biz.d.a_2) second);
                return;
            // Cases appear out of numeric order, but the switch selects by value, so their order
            // on the page has no effect.
            case 13:
                // Both arguments are Views here, unlike most cases, where first is the object the
                // call acts on.
                g_2.zkhtmruidocr((View) first, (View) second);
                return;
            case 12:
                com.qiyukf.nimlib.i.f.vkhivoihzizh((com.qiyukf.nimlib.i.f) first, (com.qiyukf.nimlib.i.d.a_2) second);
                return;
            case 11:
                com.qiyukf.nimlib.i.f.zkhtmruidocr((com.qiyukf.nimlib.i.f) first, (com.qiyukf.nimlib.i.c.b) second);
                return;
            case 10:
                com.qiyukf.nimlib.i.f.dpnnewlorvyg((com.qiyukf.nimlib.i.f) first, (String) second);
                return;
            case 9:
                com.qiyukf.nimlib.h.d.dpnnewlorvyg((com.qiyukf.nimlib.h.d) first, (NotificationFoldStyle) second);
                return;
            case 8:
                // first is the JSON payload and second the sender, the reverse of the pattern most
                // other cases follow.
                AttributionSender.sendInBackground((JSONObject) first, (AttributionSender) second);
                return;
            // Every kind not matched above, including negative values and values above 13, runs
            // this call with its casts.
            default:
                com.qiyukf.nimlib.biz.b.c.i.zkhtmruidocr((com.qiyukf.nimlib.biz.d.c.k) first, (com.qiyukf.nimlib.biz.d.a_2) second);
        }
    }

}
