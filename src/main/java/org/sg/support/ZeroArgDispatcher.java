/*
 * Packs thirty different zero-argument callbacks into one Function0 type, so a single class can
 * stand in wherever any of them is needed. Each instance holds an id fixed at construction. Every
 * call to invoke runs the static function that id selects and returns its result unchanged as
 * Object, so callers that expect a specific type must cast it. No state is kept beyond the id, so
 * instances with equal ids behave the same.
 */
package org.sg.support;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;

import coil3.decode.BlackholeDecoder;

import com.sg.melberio.ach.impl.component.AccountSettingComponentKt;
import com.sg.melberio.ach.impl.ui.AccountSettingActivity;
import com.sg.brisarex.base.BaseApplication;
import com.sg.brisarex.components.BaseProtocolComponentKt;
import com.sg.brivotra.impl.component.AboutUsRootComponentKt;
import com.sg.brivotra.impl.component.AccessibilitySettingComponentKt;
import com.sg.quaroro.api.ApiManager;
import com.sg.lansalix.AliyunSpeechRecognizer;
import com.sg.synerel.impl.component.AgreementComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

// Shared no-argument lambda; the id selects which static function is invoked.
public final class ZeroArgDispatcher implements Function0<Object> {

    public final int $id;

    /**
     * The id is not range-checked here; an out-of-range value is accepted and only reaches the
     * default branch when invoked.
     */
    public ZeroArgDispatcher(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 28 each reach their own function, and any other id, including 29 and negatives,
        // reaches CharDirectionality.zkhtmruidocr. Ids are positional, so inserting or reordering
        // a case changes which function every existing instance with a later id calls.
        switch ($id) {
            case 0:
                return AboutUsRootComponentKt.onPreviewAgreementClick();
            case 1:
                return AccessibilityServiceStateProvider_androidKt.vkhivoihzizh();
            case 2:
                return AccessibilitySettingComponentKt.ignoreClickInPreview();
            case 3:
                return AccountSettingActivity.defaultAction();
            case 4:
                return AccountSettingComponentKt.previewNoOpAction0();
            case 5:
                return AccountSettingComponentKt.previewNoOpAction1();
            case 6:
                return AccountSettingComponentKt.previewNoOpAction2();
            case 7:
                return AccountSettingComponentKt.noOpAction0();
            case 8:
                return AccountSettingComponentKt.noOpAction1();
            case 9:
                return AccountSettingComponentKt.noOpAction2();
            case 10:
                // Several targets share a method name: zkhtmruidocr appears under seven classes
                // and dpnnewlorvyg under two. Only the declaring class tells them apart, so keep
                // the class when editing a case.
                return ActivityResultRegistry.zkhtmruidocr();
            case 11:
                return ActivityResultRegistryKt.dpnnewlorvyg();
            case 12:
                return AgreementComponentKt.noOpCallback();
            case 13:
                return AgreementComponentKt.noOpAction();
            case 14:
                return AgreementComponentKt.noOpDismiss();
            case 15:
                return AlertDialogKt.dpnnewlorvyg();
            case 16:
                return AliyunSpeechRecognizer.noopStart();
            case 17:
                return AliyunSpeechRecognizer.noopStop();
            case 18:
                return ApiManager.createSseClient();
            case 19:
                return AppBarDslKt.zkhtmruidocr();
            case 20:
                return AppBarKt.iewbawgirlcr();
            case 21:
                return AppBarKt.oiaqqwqmhbsw();
            case 22:
                return AutofillHighlightKt.zkhtmruidocr();
            case 23:
                return BaseApplication.createViewModelStore();
            case 24:
                return BaseProtocolComponentKt.noOpPreviewClick();
            case 25:
                return BasicEdgeToEdgeDialog_androidKt.zkhtmruidocr();
            case 26:
                return BasicText_androidKt.bksbjioczhyw();
            case 27:
                // Factory is a nested class, so this calls a static method on it rather than on
                // BlackholeDecoder itself.
                return BlackholeDecoder.Factory.zkhtmruidocr();
            case 28:
                return BottomAppBarDefaults.zkhtmruidocr();
            default:
                return CharDirectionality.zkhtmruidocr();
        }
    }
}
