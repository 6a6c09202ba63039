/*
 * Maps image names to int ids, one public static field per name. The values rise in the same order
 * as the names, mostly one apart, so a name's place in sorted order, not its meaning, decides its
 * id. The fields are not final, so callers read them at run time, and the private constructor
 * leaves the class usable only through its statics.
 */
package com.sg.quanemex;

public final class R$mipmap {
    /**
     * The first field sets the base: bg_kb_login is 2131689472, and each following name up to
     * ic_keyboard_setting_timbre adds exactly one, ending at 2131689562.
     */
    public static int bg_kb_login = 2131689472;
    public static int bg_kb_login_title = 2131689473;
    public static int bg_replay_content = 2131689474;
    public static int bg_replay_menu = 2131689475;
    /**
     * The en_key_bg names begin at 2131689476; they sit together only because they share a prefix
     * and the fields follow name order.
     */
    public static int en_key_bg_dou_normal = 2131689476;
    public static int en_key_bg_enter_normal = 2131689477;
    public static int en_key_bg_enzh_normal = 2131689478;
    public static int en_key_bg_ju_normal = 2131689479;
    public static int en_key_bg_normal_da = 2131689480;
    /**
     * The da letters a to z take consecutive ids 2131689481 through 2131689506, so
     * en_key_bg_normal_da_c is 2131689483, two above da_a; code that adds an offset to da_a
     * depends on this exact listing.
     */
    public static int en_key_bg_normal_da_a = 2131689481;
    public static int en_key_bg_normal_da_b = 2131689482;
    public static int en_key_bg_normal_da_c = 2131689483;
    public static int en_key_bg_normal_da_d = 2131689484;
    public static int en_key_bg_normal_da_e = 2131689485;
    public static int en_key_bg_normal_da_f = 2131689486;
    public static int en_key_bg_normal_da_g = 2131689487;
    public static int en_key_bg_normal_da_h = 2131689488;
    public static int en_key_bg_normal_da_i = 2131689489;
    public static int en_key_bg_normal_da_j = 2131689490;
    public static int en_key_bg_normal_da_k = 2131689491;
    public static int en_key_bg_normal_da_l = 2131689492;
    public static int en_key_bg_normal_da_m = 2131689493;
    public static int en_key_bg_normal_da_n = 2131689494;
    public static int en_key_bg_normal_da_o = 2131689495;
    public static int en_key_bg_normal_da_p = 2131689496;
    public static int en_key_bg_normal_da_q = 2131689497;
    public static int en_key_bg_normal_da_r = 2131689498;
    public static int en_key_bg_normal_da_s = 2131689499;
    public static int en_key_bg_normal_da_t = 2131689500;
    public static int en_key_bg_normal_da_u = 2131689501;
    public static int en_key_bg_normal_da_v = 2131689502;
    public static int en_key_bg_normal_da_w = 2131689503;
    public static int en_key_bg_normal_da_x = 2131689504;
    public static int en_key_bg_normal_da_y = 2131689505;
    public static int en_key_bg_normal_da_z = 2131689506;
    /**
     * en_key_bg_normal_delete sorts after da_z and before any xiao name, so it takes 2131689507
     * and separates the two letter runs.
     */
    public static int en_key_bg_normal_delete = 2131689507;
    /**
     * The xiao letters do not form one unbroken run: en_key_bg_normal_xiao_small sorts between
     * xiao_s and xiao_t, so xiao_s is 2131689526 and xiao_t is 2131689528, with a to s and t to z
     * on either side of it.
     */
    public static int en_key_bg_normal_xiao_a = 2131689508;
    public static int en_key_bg_normal_xiao_b = 2131689509;
    public static int en_key_bg_normal_xiao_c = 2131689510;
    public static int en_key_bg_normal_xiao_d = 2131689511;
    public static int en_key_bg_normal_xiao_e = 2131689512;
    public static int en_key_bg_normal_xiao_f = 2131689513;
    public static int en_key_bg_normal_xiao_g = 2131689514;
    public static int en_key_bg_normal_xiao_h = 2131689515;
    public static int en_key_bg_normal_xiao_i = 2131689516;
    public static int en_key_bg_normal_xiao_j = 2131689517;
    public static int en_key_bg_normal_xiao_k = 2131689518;
    public static int en_key_bg_normal_xiao_l = 2131689519;
    public static int en_key_bg_normal_xiao_m = 2131689520;
    public static int en_key_bg_normal_xiao_n = 2131689521;
    public static int en_key_bg_normal_xiao_o = 2131689522;
    public static int en_key_bg_normal_xiao_p = 2131689523;
    public static int en_key_bg_normal_xiao_q = 2131689524;
    public static int en_key_bg_normal_xiao_r = 2131689525;
    public static int en_key_bg_normal_xiao_s = 2131689526;
    public static int en_key_bg_normal_xiao_small = 2131689527;
    public static int en_key_bg_normal_xiao_t = 2131689528;
    public static int en_key_bg_normal_xiao_u = 2131689529;
    public static int en_key_bg_normal_xiao_v = 2131689530;
    public static int en_key_bg_normal_xiao_w = 2131689531;
    public static int en_key_bg_normal_xiao_x = 2131689532;
    public static int en_key_bg_normal_xiao_y = 2131689533;
    public static int en_key_bg_normal_xiao_z = 2131689534;
    /**
     * The three trailing en_key_bg names close that group at 2131689537.
     */
    public static int en_key_bg_num_normal = 2131689535;
    public static int en_key_bg_space_normal = 2131689536;
    public static int en_key_bg_symbol_normal = 2131689537;
    /**
     * The half_hand names take 2131689538 through 2131689545, ordered alphabetically by suffix.
     */
    public static int half_hand_delete_normal = 2131689538;
    public static int half_hand_enter_normal = 2131689539;
    public static int half_hand_key_bg_list = 2131689540;
    public static int half_hand_number_normal = 2131689541;
    public static int half_hand_setting_normal = 2131689542;
    public static int half_hand_space_normal = 2131689543;
    public static int half_hand_symbol_normal = 2131689544;
    public static int half_hand_zhen_normal = 2131689545;
    /**
     * The ic names continue from 2131689546, again in alphabetical order of the full name, for
     * example ic_arrow_down 2131689546 before ic_arrow_left 2131689547.
     */
    public static int ic_arrow_down = 2131689546;
    public static int ic_arrow_left = 2131689547;
    public static int ic_clipboard_icon = 2131689548;
    public static int ic_close_icon_one = 2131689549;
    public static int ic_english_icon = 2131689550;
    public static int ic_half_handwriting_icon = 2131689551;
    public static int ic_kb_arrow_down = 2131689552;
    public static int ic_kb_arrow_up = 2131689553;
    public static int ic_keyboard_clear = 2131689554;
    public static int ic_keyboard_close_vip = 2131689555;
    public static int ic_keyboard_setting_click_read = 2131689556;
    public static int ic_keyboard_setting_course = 2131689557;
    public static int ic_keyboard_setting_settings = 2131689558;
    public static int ic_keyboard_setting_sex = 2131689559;
    public static int ic_keyboard_setting_skin = 2131689560;
    public static int ic_keyboard_setting_sound = 2131689561;
    public static int ic_keyboard_setting_timbre = 2131689562;
    /**
     * The sequence skips four values here: ic_keyboard_setting_timbre is 2131689562 and
     * ic_more_cand_icon is 2131689567, so 2131689563 to 2131689566 belong to no field in this
     * class.
     */
    public static int ic_more_cand_icon = 2131689567;
    public static int ic_pinyin_nine_icon = 2131689568;
    public static int ic_pinyin_twsix_icon = 2131689569;
    public static int ic_record_icon = 2131689570;
    /**
     * Some ic_top_menu names come as adjacent selected and unselected pairs, for example replay at
     * 2131689573 and 2131689574.
     */
    public static int ic_top_menu_common_unselected = 2131689571;
    public static int ic_top_menu_ocr_unselected = 2131689572;
    public static int ic_top_menu_replay_selected = 2131689573;
    public static int ic_top_menu_replay_unselected = 2131689574;
    public static int ic_top_menu_setting_unselected = 2131689575;
    public static int ic_top_menu_voice_selected = 2131689576;
    public static int ic_top_menu_voice_unselected = 2131689577;
    public static int ic_zh_sk_icon = 2131689578;
    /**
     * These six key_bg names run contiguously from 2131689579 to 2131689584.
     */
    public static int lenovo_key_bg_back = 2131689579;
    public static int lenovo_key_bg_content = 2131689580;
    public static int lenovo_key_bg_delete = 2131689581;
    public static int lenovo_key_bg_list = 2131689582;
    public static int lenovo_key_bg_reset = 2131689583;
    public static int lenovo_key_bg_zici = 2131689584;
    /**
     * A second skip comes before this group: the previous field is 2131689584 and num_key_bg_at is
     * 2131689587, so 2131689585 and 2131689586 are assigned to no field here.
     */
    public static int num_key_bg_at = 2131689587;
    public static int num_key_bg_back = 2131689588;
    public static int num_key_bg_delete = 2131689589;
    public static int num_key_bg_dian = 2131689590;
    /**
     * Digit names sort as words, not as numbers: num_key_bg_eight is 2131689591, five 2131689593,
     * one 2131689597 and zero 2131689604, so an id cannot be found from a digit by arithmetic.
     */
    public static int num_key_bg_eight = 2131689591;
    public static int num_key_bg_enter = 2131689592;
    public static int num_key_bg_five = 2131689593;
    public static int num_key_bg_four = 2131689594;
    public static int num_key_bg_list = 2131689595;
    public static int num_key_bg_nine = 2131689596;
    public static int num_key_bg_one = 2131689597;
    public static int num_key_bg_seven = 2131689598;
    public static int num_key_bg_six = 2131689599;
    public static int num_key_bg_space = 2131689600;
    public static int num_key_bg_symbol_normal = 2131689601;
    public static int num_key_bg_three = 2131689602;
    public static int num_key_bg_two = 2131689603;
    public static int num_key_bg_zero = 2131689604;
    /**
     * The py_nine group repeats the word-sorted digit order, running 2131689605 to 2131689622 with
     * names such as list, number, reset and zhen interleaved among the digits.
     */
    public static int py_nine_key_bg_delete = 2131689605;
    public static int py_nine_key_bg_eight = 2131689606;
    public static int py_nine_key_bg_enter = 2131689607;
    public static int py_nine_key_bg_five = 2131689608;
    public static int py_nine_key_bg_four = 2131689609;
    public static int py_nine_key_bg_list = 2131689610;
    public static int py_nine_key_bg_nine = 2131689611;
    public static int py_nine_key_bg_number = 2131689612;
    public static int py_nine_key_bg_one = 2131689613;
    public static int py_nine_key_bg_reset = 2131689614;
    public static int py_nine_key_bg_seven = 2131689615;
    public static int py_nine_key_bg_six = 2131689616;
    public static int py_nine_key_bg_space = 2131689617;
    public static int py_nine_key_bg_symbol_normal = 2131689618;
    public static int py_nine_key_bg_three = 2131689619;
    public static int py_nine_key_bg_two = 2131689620;
    public static int py_nine_key_bg_zero = 2131689621;
    public static int py_nine_key_bg_zhen = 2131689622;
    /**
     * The py_two_six group spans 2131689623 to 2131689658; its letter ids are not evenly spaced
     * because other names fall between letters in sort order.
     */
    public static int py_two_six_key_bg_enter_normal = 2131689623;
    public static int py_two_six_key_bg_normal_a = 2131689624;
    public static int py_two_six_key_bg_normal_b = 2131689625;
    /**
     * normal_big sorts between normal_b and normal_c, so normal_b is 2131689625, normal_big
     * 2131689626 and normal_c 2131689627.
     */
    public static int py_two_six_key_bg_normal_big = 2131689626;
    public static int py_two_six_key_bg_normal_c = 2131689627;
    public static int py_two_six_key_bg_normal_d = 2131689628;
    /**
     * normal_delete and normal_dou also fall between d and e, pushing normal_e to 2131689631,
     * three above normal_d at 2131689628.
     */
    public static int py_two_six_key_bg_normal_delete = 2131689629;
    public static int py_two_six_key_bg_normal_dou = 2131689630;
    public static int py_two_six_key_bg_normal_e = 2131689631;
    public static int py_two_six_key_bg_normal_f = 2131689632;
    public static int py_two_six_key_bg_normal_g = 2131689633;
    public static int py_two_six_key_bg_normal_h = 2131689634;
    public static int py_two_six_key_bg_normal_i = 2131689635;
    public static int py_two_six_key_bg_normal_j = 2131689636;
    /**
     * normal_ju falls between j and k at 2131689637, one more break in the letter run.
     */
    public static int py_two_six_key_bg_normal_ju = 2131689637;
    public static int py_two_six_key_bg_normal_k = 2131689638;
    public static int py_two_six_key_bg_normal_l = 2131689639;
    public static int py_two_six_key_bg_normal_m = 2131689640;
    public static int py_two_six_key_bg_normal_n = 2131689641;
    public static int py_two_six_key_bg_normal_o = 2131689642;
    public static int py_two_six_key_bg_normal_p = 2131689643;
    public static int py_two_six_key_bg_normal_q = 2131689644;
    public static int py_two_six_key_bg_normal_r = 2131689645;
    public static int py_two_six_key_bg_normal_s = 2131689646;
    /**
     * normal_small lands between s and t at 2131689647, and normal_zh_en follows normal_z at
     * 2131689655.
     */
    public static int py_two_six_key_bg_normal_small = 2131689647;
    public static int py_two_six_key_bg_normal_t = 2131689648;
    public static int py_two_six_key_bg_normal_u = 2131689649;
    public static int py_two_six_key_bg_normal_v = 2131689650;
    public static int py_two_six_key_bg_normal_w = 2131689651;
    public static int py_two_six_key_bg_normal_x = 2131689652;
    public static int py_two_six_key_bg_normal_y = 2131689653;
    public static int py_two_six_key_bg_normal_z = 2131689654;
    public static int py_two_six_key_bg_normal_zh_en = 2131689655;
    public static int py_two_six_key_bg_num_normal = 2131689656;
    public static int py_two_six_key_bg_space_normal = 2131689657;
    public static int py_two_six_key_bg_symbol_normal_two_six = 2131689658;
    /**
     * The sk group runs 2131689659 to 2131689676 with the same word-sorted digit order as the num
     * group, for example sk_key_bg_eight_normal 2131689660 before sk_key_bg_five_normal
     * 2131689662.
     */
    public static int sk_key_bg_delete_normal = 2131689659;
    public static int sk_key_bg_eight_normal = 2131689660;
    public static int sk_key_bg_enter_normal = 2131689661;
    public static int sk_key_bg_five_normal = 2131689662;
    public static int sk_key_bg_four_normal = 2131689663;
    public static int sk_key_bg_list_normal = 2131689664;
    public static int sk_key_bg_nine_normal = 2131689665;
    public static int sk_key_bg_number_normal = 2131689666;
    public static int sk_key_bg_one_normal = 2131689667;
    public static int sk_key_bg_reset_normal = 2131689668;
    public static int sk_key_bg_seven_normal = 2131689669;
    public static int sk_key_bg_six_normal = 2131689670;
    public static int sk_key_bg_space_normal = 2131689671;
    public static int sk_key_bg_symbol_normal = 2131689672;
    public static int sk_key_bg_three_normal = 2131689673;
    public static int sk_key_bg_two_normal = 2131689674;
    public static int sk_key_bg_zero_normal = 2131689675;
    public static int sk_key_bg_zhen_normal = 2131689676;
    /**
     * The last three names end the table at 2131689679, the highest value in this class.
     */
    public static int symbol_key_bg_back = 2131689677;
    public static int symbol_key_bg_content = 2131689678;
    public static int symbol_key_bg_list = 2131689679;

    /**
     * Private so no instance can be made from outside; every field is reached statically.
     */
    private R$mipmap() {
    }
}
