/*
 * Bundles composable content and two integer flags into a (Composer, Integer) function that
 * forwards to a page-level composable helper. Kind 0 goes to the launcher page helper, and every
 * other kind goes to the root component helper.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;

import com.sg.brisarex.components.BaseRootComponentKt;
import com.sg.welrovan.impl.component.BaseLauncherPageKt;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Function2 content;
    /**
     * The constructor's arg1 and arg2 are stored here and in extraFlags in that order. Both are
     * passed through unchanged as the helper's second and third arguments.
     */
    public final int changedFlags;
    public final int extraFlags;

    public ComposeLambda(Function2 content,  int arg1,int arg2, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = arg1;
        this.extraFlags = arg2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                return BaseLauncherPageKt.invokeBaseLauncherPageLambda(this.content, this.changedFlags, this.extraFlags, (Composer) o, (Integer) o2);
            default:
                return BaseRootComponentKt.invokeBaseRootComponent(this.content, this.changedFlags, this.extraFlags, (Composer) o, (Integer) o2);

        }
    }
}
