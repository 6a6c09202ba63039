/*
 * Holds the int ids, prefixed 0x7f11, of six raw resources; Resources.openRawResource opens any of
 * them as an InputStream of the file's unprocessed bytes.
 */
package com.sg.zalroren;

public final class R$raw {

    public static int accessibility_guide_oppo_vivo = 0x7f110000;
    public static int accessibility_guide_xm_hw = 0x7f110001;
    public static int all_course = 0x7f110002;
    public static int ime_guide_open = 0x7f110003;
    public static int ime_setting_one = 0x7f110004;
    public static int ime_setting_two = 0x7f110005;

    private R$raw() {}
}
