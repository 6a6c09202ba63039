/*
 * Implements a two-argument function that receives a list and a string and passes both to one of
 * three static list handlers, chosen by the type given at construction.
 */
package com.sg.welrovan.impl.vm;

import java.util.List;

import kotlin.jvm.functions.Function2;

/* Forwards a list result to the lambda body selected by type. */
public final class LauncherListHandler implements Function2 {
    public final int type;

    public LauncherListHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int type = this.type;
        List list = (List) p1;
        String s = (String) p2;
        switch (type) {
            case 0:
                // Each handler takes the string first and the list second, which is the reverse of
                // the order in which invoke receives them.
                return LauncherViewModel$launcherLogin$1$1$1$1$1$1.onListResult(s, list);
            case 1:
                return LauncherViewModel$launcherLogin$1$1$1$2$1.onListResult(s, list);
            default:
                return LauncherViewModel$launcherLogin$1$1$1$3$1.onListResult(s, list);
        }
    }
}
