/*
 * Routes a lifecycle Observer change notification to one of five static handlers, chosen by the
 * integer kind fixed at construction. The stored target is cast to the handler's owning type and
 * the changed value to the type that handler expects.
 */
package org.sg.support;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Observer;

import com.sg.melberio.ach.impl.ui.AccountSettingActivity;
import com.sg.melberio.ach.impl.ui.UserInfoActivity;
import com.sg.meldario.impl.SkinActivity;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.synerel.impl.PayProcessActivity;

import kotlin.Pair;

public final class ActivityObserver implements Observer {
    /**
     * Values 0 to 3 select the first four cases; any other value, including a negative one,
     * reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AccountSettingActivity.onUserUpdatedFromLocal((AccountSettingActivity) target, (Boolean) obj);
                return;
            case 1:
                KeyBoardReplyComponentKt.setKeyboardOffsetY((MutableIntState) target, (Integer) obj);
                return;
            case 2:
                PayProcessActivity.onWxPayResult((PayProcessActivity) target, (Pair) obj);
                return;
            case 3:
                SkinActivity.onImeClosed((SkinActivity) target, (Boolean) obj);
                return;
            default:
                // In this branch target must be a UserInfoActivity and obj a Boolean, or the casts
                // throw ClassCastException.
                UserInfoActivity.onStateChanged((UserInfoActivity) target, (Boolean) obj);
                return;
        }
    }
}
