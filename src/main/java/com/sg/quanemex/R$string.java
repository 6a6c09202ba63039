/*
 * Holds int ids for text names as public static fields; the values rise in name order but with
 * gaps, such as 2131886507 for sg_text_voice_change followed by 2131886533 for text_asr_desc.
 */
package com.sg.quanemex;

public final class R$string {
    public static int sg_text_bi = 2131886503;
    public static int sg_text_en = 2131886504;
    public static int sg_text_help_reply = 2131886505;
    public static int sg_text_pin = 2131886506;
    public static int sg_text_voice_change = 2131886507;
    public static int text_asr_desc = 2131886533;
    public static int text_english_26 = 2131886550;
    public static int text_half_handwriting = 2131886553;
    public static int text_pinyin_26 = 2131886585;
    public static int text_pinyin_9 = 2131886586;
    public static int text_zh_sk = 2131886616;

    private R$string() {
    }
}
