/*
 * Wraps one Function2 block and, on invoke, passes it with both arguments to a static target
 * picked by kind.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.sg.melberio.ach.impl.component.OneKeyLoginComponentKt;
import com.sg.melberio.ach.impl.component.PhoneLoginComponentKt;
import com.sg.quanemex.SkinManagerKt;
import com.sg.zenberix.PermissionComposeView;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper3 implements Function2 {
    public final int kind;
    public final Function2 block;

    public ComposeLambdaWrapper3(int kind, Function2 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 cast the first argument to SaverScope and pass the second as is; 2 and 5
        // cast both to String; 3, 4 and any other value cast to Composer and unbox an Integer, so
        // a null second argument there throws NullPointerException.
        int i = this.kind;
        if (i == 0) {
            return ListSaverKt.zkhtmruidocr(this.block, (SaverScope) first, second);
        }
        if (i == 1) {
            return MapSaverKt.dpnnewlorvyg(this.block, (SaverScope) first, second);
        }
        if (i == 2) {
            return OneKeyLoginComponentKt.onOneKeyLoginResult(this.block, (String) first, (String) second);
        }
        if (i == 3) {
            return PermissionComposeView.composeContent((Composer) first, ((Integer) second).intValue(), this.block);
        }
        if (i == 4) {
            return PermissionComposeView.composeWrapped((Composer) first, ((Integer) second).intValue(), this.block);
        }
        if (i == 5) {
            return PhoneLoginComponentKt.onPhoneLoginResult(this.block, (String) first, (String) second);
        }
        // Any kind outside 0 to 5, negative values included, ends up here in
        // SkinManagerKt.skinnedContent.
        return SkinManagerKt.skinnedContent((Composer) first, ((Integer) second).intValue(), this.block);
    }
}
