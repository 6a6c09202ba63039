/*
 * Holds the int ids, prefixed 0x7f13, of four theme styles that can be passed to
 * Activity.setTheme.
 */
package com.sg.zalroren;

public final class R$style {

    public static int APPTheme = 0x7f130000;
    public static int HdLauncherTheme = 0x7f13015a;
    public static int LauncherTheme = 0x7f13015c;
    public static int TransparentTheme = 0x7f130372;

    private R$style() {}
}
