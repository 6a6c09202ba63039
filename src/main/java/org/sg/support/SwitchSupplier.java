/*
 * Function0 that returns the result of one of thirty static accessors, chosen by the index fixed
 * at construction. The accessors span Compose text selection, top app bar and typography defaults,
 * Coil disk utilities, lifecycle ViewModelLazy and several app components that supply defaults,
 * state providers and click callbacks. Each invoke calls the chosen accessor again; nothing is
 * cached here.
 */
package org.sg.support;

import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TypographyKt;
import androidx.lifecycle.ViewModelLazy;

import coil3.disk.UtilsKt;

import com.sg.melberio.ach.impl.component.UserInfoComponentKt;
import com.sg.melberio.ach.impl.ui.UserInfoActivity;
import com.sg.meldario.impl.component.TryRootComponentKt;
import com.sg.meldario.impl.component.TrySystemTipComponentKt;
import com.sg.brinelor.impl.component.VideoAdTipKt;
import com.sg.brivotra.impl.component.TimbreComponentKt;
import com.sg.brivotra.impl.component.VersionInfoComponentKt;
import com.sg.beldelix.ToastUtils;
import com.sg.synerel.impl.VipActivity;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 28 select the default branch.
     */
    public final int index;

    public SwitchSupplier(int p) {
        this.index = p;
    }


    @Override
    public Object invoke() {
        // The switch expression yields the accessor's result directly as the supplied Object.
        return switch (this.index) {
            case 0 -> TextSelectionColorsKt.zkhtmruidocr();
            case 1 -> TimbreComponentKt.timbreDefault();
            case 2 -> ToastUtils.toastDefault();
            // Indexes 3 to 6 pick four distinct TopAppBarDefaults accessors.
            case 3 -> TopAppBarDefaults.vkhivoihzizh();
            case 4 -> TopAppBarDefaults.zkhtmruidocr();
            case 5 -> TopAppBarDefaults.bksbjioczhyw();
            case 6 -> TopAppBarDefaults.dpnnewlorvyg();
            // Indexes 7 to 10 come from TryRootComponentKt: its initial state, then dismiss,
            // confirm and click callbacks.
            case 7 -> TryRootComponentKt.tryRootInitialState();
            case 8 -> TryRootComponentKt.tryRootOnDismiss();
            case 9 -> TryRootComponentKt.tryRootOnConfirm();
            case 10 -> TryRootComponentKt.tryRootOnClick();
            case 11 -> TrySystemTipComponentKt.trySystemTipOnClick();
            case 12 -> TypographyKt.zkhtmruidocr();
            // Index 13 reads a provider from UserInfoActivity, while 14 to 21 are
            // UserInfoComponentKt click handlers.
            case 13 -> UserInfoActivity.userInfoStateProvider();
            case 14 -> UserInfoComponentKt.onAvatarClick();
            case 15 -> UserInfoComponentKt.onNicknameClick();
            case 16 -> UserInfoComponentKt.onLoginClick();
            case 17 -> UserInfoComponentKt.onLogoutClick();
            case 18 -> UserInfoComponentKt.onEditClick();
            case 19 -> UserInfoComponentKt.onCopyClick();
            case 20 -> UserInfoComponentKt.onDeleteClick();
            case 21 -> UserInfoComponentKt.onBackClick();
            case 22 -> UtilsKt.zkhtmruidocr();
            // Indexes 23 to 26 pair version info handlers with video ad tip handlers.
            case 23 -> VersionInfoComponentKt.onVersionClick();
            case 24 -> VersionInfoComponentKt.onUpdateClick();
            case 25 -> VideoAdTipKt.onWatchAdClick();
            case 26 -> VideoAdTipKt.onAdTipDismiss();
            case 27 -> ViewModelLazy.zkhtmruidocr();
            case 28 -> VipActivity.isVipDefault();
            // Negative indexes and those from 29 up all return vipStateProvider, so a wrong index
            // fails silently instead of throwing.
            default -> VipActivity.vipStateProvider();
        };
    }
}
