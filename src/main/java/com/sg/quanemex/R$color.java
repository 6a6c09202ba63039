/*
 * Names a set of colors with int ids: each public static field holds one id, and the values are
 * distinct and rise in the same order as the field names.
 */
package com.sg.quanemex;

/**
 * Used only through its static fields; the private constructor below prevents instances from being
 * made outside the class.
 */
public final class R$color {
    /**
     * The fields are static but not final, so they are not compile-time constants: callers read
     * the current value at run time instead of having it inlined.
     */
    public static int color_00000000 = 2131099695;
    public static int color_1A000000 = 2131099696;
    public static int color_1E3A8A = 2131099697;
    public static int color_1F2937 = 2131099698;
    public static int color_2E3192 = 2131099699;
    public static int color_3B82F6 = 2131099700;
    public static int color_6366F1 = 2131099701;
    public static int color_6B7280 = 2131099702;
    public static int color_8B5CF6 = 2131099703;
    public static int color_9D1B9E = 2131099704;
    public static int color_A855F7 = 2131099705;
    public static int color_C7D2FE = 2131099706;
    public static int color_D4B5FF = 2131099707;
    public static int color_D97706 = 2131099708;
    public static int color_DC2626 = 2131099709;
    public static int color_E0E7FF = 2131099710;
    public static int color_E8D5FF = 2131099711;
    public static int color_FF000000 = 2131099712;
    /**
     * The values are not contiguous: color_FF000000 is 2131099712 and this field is 2131099719, so
     * no id can be derived from a neighbour by adding an offset.
     */
    public static int color_FF212121 = 2131099719;
    public static int color_FF222222 = 2131099720;
    public static int color_FF333333 = 2131099724;
    public static int color_FF3B30 = 2131099726;
    public static int color_FF6B35 = 2131099731;
    public static int color_FF999999 = 2131099739;
    public static int color_FF9FD2FF = 2131099740;
    public static int color_FFD1D3DA = 2131099747;
    public static int color_FFD23F = 2131099748;
    public static int color_FFD9E0EA = 2131099750;
    public static int color_FFEBF0FF = 2131099753;
    public static int color_FFF2F2F2 = 2131099757;
    public static int color_FFF7E6 = 2131099761;
    public static int color_FFFF0000 = 2131099762;
    public static int color_FFFFFFFF = 2131099763;
    /**
     * From here to color_text_second the ids run without gaps, 2131099764 through 2131099774.
     */
    public static int color_candidate_select_bg = 2131099764;
    public static int color_candidate_select_text = 2131099765;
    public static int color_candidate_unselect_bg = 2131099766;
    public static int color_candidate_unselect_text = 2131099767;
    public static int color_kb_bg = 2131099768;
    public static int color_list_text_color = 2131099769;
    public static int color_symbol_type_select_bg = 2131099770;
    public static int color_symbol_type_text = 2131099771;
    public static int color_symbol_type_unselect_bg = 2131099772;
    public static int color_text_first = 2131099773;
    public static int color_text_second = 2131099774;

    private R$color() {
    }
}
