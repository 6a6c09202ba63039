/*
 * Maps resource names to integer identifiers as public static fields. Other code reads these
 * fields to refer to a resource by name instead of by a literal number, and nothing in this class
 * computes anything.
 */
package com.bytedance.gromore;

public final class R$anim {
    /**
     * The fields are static but not final, so they are not compile-time constants and cannot be
     * used as case labels in a switch statement.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000A;
    public static int abc_tooltip_exit = 0x7f01000B;
    /**
     * The values rise in field order but are not contiguous: they jump from 0x7f01000B to
     * 0x7f010018 here. No identifier should be derived from a neighbour by adding or subtracting
     * one.
     */
    public static int bullet_bottom_dialog_enter = 0x7f010018;
    public static int bullet_bottom_dialog_exit = 0x7f010019;
    public static int cj_pay_activity_add_in_animation = 0x7f01001A;
    public static int cj_pay_activity_fade_in_animation = 0x7f01001B;
    public static int cj_pay_activity_fade_out_animation = 0x7f01001C;
    public static int cj_pay_activity_remove_out_animation = 0x7f01001D;
    public static int cj_pay_expo_easeout_interpolator = 0x7f01001E;
    public static int cj_pay_fragment_down_out_animation = 0x7f01001F;
    public static int cj_pay_fragment_up_in_animation = 0x7f010020;
    public static int cj_pay_quadratic_easein_interpolator = 0x7f010021;
    public static int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010022;
    public static int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010023;
    public static int cj_pay_slide_right_in = 0x7f010024;
    public static int ec_alpha_in = 0x7f01002B;
    public static int ec_alpha_out = 0x7f01002C;
    public static int ec_base_enter = 0x7f01002D;
    public static int ec_base_exit = 0x7f01002E;
    public static int ec_bottom_in = 0x7f01002F;
    public static int ec_bottom_out = 0x7f010030;
    public static int ec_commerce_activity_in = 0x7f010031;
    public static int ec_commerce_activity_out = 0x7f010032;
    public static int ec_commerce_pre_out = 0x7f010033;
    public static int ec_pop_bottom_in = 0x7f010034;
    public static int ec_pop_bottom_out = 0x7f010035;
    public static int ec_pop_slide_in = 0x7f010036;
    public static int ec_pop_slide_out = 0x7f010037;
    public static int ec_slide_in = 0x7f010038;
    public static int ec_slide_out = 0x7f010039;
    public static int ec_zoom_in = 0x7f01003A;
    public static int ec_zoom_out = 0x7f01003B;
    public static int shopping_popup_fade_in = 0x7f01004C;
    public static int shopping_popup_fade_out = 0x7f01004D;

    /**
     * The private constructor stops anyone from creating an instance, so the class is used only
     * through its static fields.
     */
    private R$anim() {
    }
}
