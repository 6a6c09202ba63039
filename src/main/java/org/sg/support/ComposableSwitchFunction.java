/*
 * Packs one of thirty composable calls into a two-argument Kotlin function so that it can be run
 * later through invoke with a Composer and an Integer flags value. A constructor stores two
 * captured objects, an int passed on unchanged as changed, and a caseId. invoke then switches on
 * caseId, casts first and second to the types the chosen target expects, and calls it with those
 * values, changed, the Composer and the unboxed flags. The fields are final, so the same object
 * can be invoked repeatedly and each time makes the same call with the same captured arguments.
 * The caller must pair caseId with objects of the right types, since nothing checks them before
 * invoke.
 */
package org.sg.support;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.sg.dalsalix.component.ClipboardComponentKt;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardSettingComponentKt;
import com.sg.dalsalix.component.KeyboardState;
import com.sg.dalsalix.listener.KeyboardListener;
import com.sg.dalsalix.model.KeyboardSettingItem;
import com.sg.brinelor.impl.component.GuideComponentKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke takes and returns Object; the argument types are fixed
 * only by the casts inside each case, and a wrong pairing shows up as a ClassCastException when
 * invoke runs, not at construction.
 */
public final class ComposableSwitchFunction implements Function2 {
    // Selects which composable call invoke performs
    public final int caseId;
    /**
     * Captured object cast in invoke to the type the selected case expects, for example
     * AnnotatedString for case 0 or Modifier for case 1; in case 5 it is an Object[], and in case
     * 22 it is passed after second.
     */
    public final Object first;
    /**
     * Captured object cast to the type the selected case expects; in case 4 it is forwarded with
     * no cast, and in case 27 it goes after changed, also uncast.
     */
    public final Object second;
    /**
     * Int forwarded unchanged to the target in every case, usually as the third argument; cases 5
     * and 27 place it second, right after first.
     */
    public final int changed;

    /**
     * Serves only case 22: it fixes caseId at 22 and keeps the Collection in first and the List in
     * second, which invoke passes in reverse order. For example new ComposableSwitchFunction(0, c,
     * l).invoke(composer, 1) calls DialogHostKt.xlkotcafzutb(l, c, 0, composer, 1).
     */
    public ComposableSwitchFunction(int changed, Collection first, List second) {
        this.caseId = 22;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * General constructor with the int between the two objects; caseId is not range-checked, so
     * any value outside 0 to 28 ends up in the default branch of invoke.
     */
    public ComposableSwitchFunction(Object first, int changed, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }

    /**
     * Sets the same four fields as the constructor above, differing only in that changed comes
     * after both objects.
     */
    public ComposableSwitchFunction(Object first, Object second, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Cases are matched by exact value, so changing a case label redirects every instance
        // built with that id, and the dedicated constructor depends on 22 staying the DialogHostKt
        // call.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) composerArg;
                return AnnotatedStringResolveInlineContentKt.zkhtmruidocr((AnnotatedString) this.first, (List) this.second, this.changed, composer, ((Integer) flagsArg).intValue());
            case 1:
                Composer composer2 = (Composer) composerArg;
                return CanvasKt.bksbjioczhyw((Modifier) this.first, (Function1) this.second, this.changed, composer2, ((Integer) flagsArg).intValue());
            case 2:
                Composer composer3 = (Composer) composerArg;
                return ClickableAppBarItem.dpnnewlorvyg((ClickableAppBarItem) this.first, (AppBarMenuState) this.second, this.changed, composer3, ((Integer) flagsArg).intValue());
            case 3:
                Composer composer4 = (Composer) composerArg;
                return ClipboardComponentKt.restartClipboardComponent((String) this.first, (KeyboardListener) this.second, this.changed, composer4, ((Integer) flagsArg).intValue());
            case 4:
                Composer composer5 = (Composer) composerArg;
                return ComposableLambdaImpl.szezfxiqjyby((ComposableLambdaImpl) this.first, this.second, this.changed, composer5, ((Integer) flagsArg).intValue());
            case 5:
                Composer composer6 = (Composer) composerArg;
                // first holds an Object[] and second the ComposableLambdaNImpl, with changed
                // between them; this is the reverse of case 4, where the lambda object comes
                // first.
                return ComposableLambdaNImpl.zkhtmruidocr((Object[]) this.first, this.changed, (ComposableLambdaNImpl) this.second, composer6, ((Integer) flagsArg).intValue());
            case 6:
                Composer composer7 = (Composer) composerArg;
                return ComposeViewAdapter.fgexffjkcraa((ComposeViewAdapter) this.first, (Function2) this.second, this.changed, composer7, ((Integer) flagsArg).intValue());
            case 7:
                Composer composer8 = (Composer) composerArg;
                return CompositionLocalKt.zkhtmruidocr((ProvidedValue) this.first, (Function2) this.second, this.changed, composer8, ((Integer) flagsArg).intValue());
            case 8:
                Composer composer9 = (Composer) composerArg;
                return CompositionLocalKt.vkhivoihzizh((ProvidedValue[]) this.first, (Function2) this.second, this.changed, composer9, ((Integer) flagsArg).intValue());
            case 9:
                Composer composer10 = (Composer) composerArg;
                return CompositionLocalKt.bksbjioczhyw((CompositionLocalContext) this.first, (Function2) this.second, this.changed, composer10, ((Integer) flagsArg).intValue());
            case 10:
                Composer composer11 = (Composer) composerArg;
                return ContextMenuScope.dpnnewlorvyg((ContextMenuScope) this.first, (ContextMenuColors) this.second, this.changed, composer11, ((Integer) flagsArg).intValue());
            case 11:
                Composer composer12 = (Composer) composerArg;
                return CustomAppBarItem.zkhtmruidocr((CustomAppBarItem) this.first, (AppBarMenuState) this.second, this.changed, composer12, ((Integer) flagsArg).intValue());
            case 12:
                Composer composer13 = (Composer) composerArg;
                return DatePickerKt.xligrpwggjdy((DatePickerColors) this.first, (CalendarModel) this.second, this.changed, composer13, ((Integer) flagsArg).intValue());
            case 13:
                Composer composer14 = (Composer) composerArg;
                return DefaultBasicAlertDialogOverride.zkhtmruidocr((DefaultBasicAlertDialogOverride) this.first, (BasicAlertDialogOverrideScope) this.second, this.changed, composer14, ((Integer) flagsArg).intValue());
            case 14:
                Composer composer15 = (Composer) composerArg;
                return DefaultModalWideNavigationRailOverride.dpnnewlorvyg((DefaultModalWideNavigationRailOverride) this.first, (ModalWideNavigationRailOverrideScope) this.second, this.changed, composer15, ((Integer) flagsArg).intValue());
            case 15:
                Composer composer16 = (Composer) composerArg;
                return DefaultNavigationBarOverride.zkhtmruidocr((DefaultNavigationBarOverride) this.first, (NavigationBarOverrideScope) this.second, this.changed, composer16, ((Integer) flagsArg).intValue());
            case 16:
                Composer composer17 = (Composer) composerArg;
                return DefaultNavigationRailOverride.zkhtmruidocr((DefaultNavigationRailOverride) this.first, (NavigationRailOverrideScope) this.second, this.changed, composer17, ((Integer) flagsArg).intValue());
            case 17:
                Composer composer18 = (Composer) composerArg;
                return DefaultShortNavigationBarOverride.zkhtmruidocr((DefaultShortNavigationBarOverride) this.first, (ShortNavigationBarOverrideScope) this.second, this.changed, composer18, ((Integer) flagsArg).intValue());
            case 18:
                Composer composer19 = (Composer) composerArg;
                return DefaultSingleRowTopAppBarOverride.zkhtmruidocr((DefaultSingleRowTopAppBarOverride) this.first, (SingleRowTopAppBarOverrideScope) this.second, this.changed, composer19, ((Integer) flagsArg).intValue());
            case 19:
                Composer composer20 = (Composer) composerArg;
                return DefaultTextContextMenuDropdownProvider_androidKt.dpnnewlorvyg((TextContextMenuSession) this.first, (TextContextMenuData) this.second, this.changed, composer20, ((Integer) flagsArg).intValue());
            case 20:
                Composer composer21 = (Composer) composerArg;
                return DefaultTwoRowsTopAppBarOverride.dpnnewlorvyg((DefaultTwoRowsTopAppBarOverride) this.first, (TwoRowsTopAppBarOverrideScope) this.second, this.changed, composer21, ((Integer) flagsArg).intValue());
            case 21:
                Composer composer22 = (Composer) composerArg;
                return DefaultWideNavigationRailOverride.zkhtmruidocr((DefaultWideNavigationRailOverride) this.first, (WideNavigationRailOverrideScope) this.second, this.changed, composer22, ((Integer) flagsArg).intValue());
            case 22:
                Composer composer23 = (Composer) composerArg;
                // The only case that reads second before first, matching the dedicated constructor
                // that stores the List in second and the Collection in first.
                return DialogHostKt.xlkotcafzutb((List) this.second, (Collection) this.first, this.changed, composer23, ((Integer) flagsArg).intValue());
            case 23:
                Composer composer24 = (Composer) composerArg;
                return GuideComponentKt.restartGuideComponent((Function2) this.first, (Function0) this.second, this.changed, composer24, ((Integer) flagsArg).intValue());
            case 24:
                Composer composer25 = (Composer) composerArg;
                return InspectableKt.dpnnewlorvyg((CompositionDataRecord) this.first, (Function2) this.second, this.changed, composer25, ((Integer) flagsArg).intValue());
            case 25:
                Composer composer26 = (Composer) composerArg;
                return KeyBoardRootKt.restartKeyBoardRoot((KeyboardState) this.first, (KeyboardCallbacks) this.second, this.changed, composer26, ((Integer) flagsArg).intValue());
            case 26:
                Composer composer27 = (Composer) composerArg;
                return KeyboardSettingComponentKt.restartKeyboardSettingItem((KeyboardSettingItem) this.first, (Function0) this.second, this.changed, composer27, ((Integer) flagsArg).intValue());
            case 27:
                Composer composer28 = (Composer) composerArg;
                // second is passed without a cast, so any object is accepted here; changed sits
                // between the provider and that object.
                return LazyLayoutItemContentFactoryKt.dpnnewlorvyg((LazyLayoutItemProvider) this.first, this.changed, this.second, composer28, ((Integer) flagsArg).intValue());
            case 28:
                Composer composer29 = (Composer) composerArg;
                return LocalRetainedValuesStoreKt.zkhtmruidocr((RetainedValuesStore) this.first, (Function2) this.second, this.changed, composer29, ((Integer) flagsArg).intValue());
            // Catches every caseId other than 0 to 28, including 29, negatives and larger values,
            // so an out-of-range id runs this call instead of failing; it then needs a
            // SaveableStateHolder in first and a Function2 in second, or the casts throw
            // ClassCastException.
            default:
                Composer composer30 = (Composer) composerArg;
                return NavBackStackEntryProviderKt.dpnnewlorvyg((SaveableStateHolder) this.first, (Function2) this.second, this.changed, composer30, ((Integer) flagsArg).intValue());
        }
    }
}
