/*
 * Maps each color resource name to the int id the Android build tools assigned, which calls such
 * as ContextCompat.getColor resolve to the actual color. Every id shares the prefix 0x7f06: 0x7f
 * marks the app's own package, the next byte is the type index for colors here, and the low 16
 * bits number the entry. The hex suffix in each name is only part of the name and is not checked
 * against the color stored in the resource table.
 */
package com.sg.zalroren;

public final class R$color {

    /**
     * These fields are public static but not final, so they are not compile-time constants. They
     * can't be used as switch case labels, and assigning to one changes the id that every later
     * reader sees.
     */
    public static int color_00000000 = 0x7f06002f;
    public static int color_1A000000 = 0x7f060030;
    public static int color_FF000000 = 0x7f060040;
    public static int color_FF02D065 = 0x7f060041;
    public static int color_FF099C50 = 0x7f060042;
    public static int color_FF0D48CC = 0x7f060043;
    public static int color_FF0D4BCC = 0x7f060044;
    public static int color_FF15BA52 = 0x7f060045;
    public static int color_FF1E1E22 = 0x7f060046;
    public static int color_FF212121 = 0x7f060047;
    public static int color_FF2B3541 = 0x7f060049;
    public static int color_FF2F77FF = 0x7f06004a;
    public static int color_FF300058 = 0x7f06004b;
    public static int color_FF333333 = 0x7f06004c;
    public static int color_FF393B3F = 0x7f06004d;
    public static int color_FF4D9FFF = 0x7f06004f;
    public static int color_FF50DCD9 = 0x7f060050;
    public static int color_FF6300FF = 0x7f060051;
    public static int color_FF666666 = 0x7f060052;
    public static int color_FF8274FF = 0x7f060054;
    public static int color_FF868686 = 0x7f060055;
    public static int color_FF87A3EC = 0x7f060056;
    public static int color_FF9291E7 = 0x7f060057;
    public static int color_FF92989E = 0x7f060058;
    public static int color_FF9862FF = 0x7f060059;
    public static int color_FF988DEB = 0x7f06005a;
    public static int color_FF999999 = 0x7f06005b;
    public static int color_FFA9AFB5 = 0x7f06005d;
    public static int color_FFADC4FF = 0x7f06005e;
    public static int color_FFAFCEFF = 0x7f06005f;
    public static int color_FFBFC0FC = 0x7f060060;
    public static int color_FFC48CF0 = 0x7f060061;
    public static int color_FFD0E5FE = 0x7f060062;
    public static int color_FFD6DAEB = 0x7f060065;
    public static int color_FFD9E1FF = 0x7f060067;
    public static int color_FFE6F2FF = 0x7f060068;
    public static int color_FFEDEBED = 0x7f06006a;
    public static int color_FFEDEBFF = 0x7f06006b;
    public static int color_FFEEA8F8 = 0x7f06006c;
    public static int color_FFF4F4F4 = 0x7f06006e;
    public static int color_FFF694B5 = 0x7f06006f;
    public static int color_FFF6C4FC = 0x7f060070;
    public static int color_FFFF0000 = 0x7f060072;
    public static int color_FFFFFFFF = 0x7f060073;

    private R$color() {}
}
