/*
 * Maps string resource names to int ids, prefixed 0x7f12, which Context.getString or
 * TextView.setText(int) resolve into text for the current locale. The class has no behavior: each
 * call site reads an id here and the platform performs the lookup, so the wording of each string
 * lives in the resource files, not in this class. Ids rise with name order but skip values between
 * groups, so fields that are neighbors by name are not always one apart.
 */
package com.sg.zalroren;

public final class R$string {

    /**
     * Like every field here, this one is not final, so it can't be a switch case label; callers
     * compare ids with == in if statements instead.
     */
    public static int accessibility_service_description = 0x7f12001b;
    public static int app_desc = 0x7f120022;
    public static int auto_pay_protocol = 0x7f120025;
    public static int choose_career = 0x7f120035;
    public static int choose_city = 0x7f120036;
    public static int choose_hobby = 0x7f120037;
    public static int choose_personality = 0x7f120038;
    public static int choose_sex = 0x7f120039;
    public static int ime_open = 0x7f1200b0;
    public static int intimacy_value = 0x7f1200b3;
    public static int keyboard_persona_all = 0x7f1200b5;
    public static int keyboard_persona_my = 0x7f1200b6;
    public static int keyboard_persona_title = 0x7f1200b7;
    public static int least_one = 0x7f1200b8;
    public static int my_half = 0x7f120173;
    public static int my_info = 0x7f120174;
    public static int next_step = 0x7f120178;
    /**
     * The persona_* ids, from persona_confident_tag through persona_traits, are consecutive from
     * 0x7f12017f to 0x7f12018c, fourteen entries in all.
     */
    public static int persona_confident_tag = 0x7f12017f;
    public static int persona_gender_age = 0x7f120180;
    public static int persona_half_city = 0x7f120181;
    public static int persona_hobbies = 0x7f120182;
    public static int persona_mine_city = 0x7f120183;
    public static int persona_occupation = 0x7f120184;
    public static int persona_purpose_chat = 0x7f120185;
    public static int persona_save_and_return = 0x7f120186;
    /**
     * persona_sex_female, persona_sex_male and persona_sex_unknow are separate resources from
     * sex_female and sex_male (0x7f1201a5, 0x7f1201a6), so changing the text of one set leaves the
     * other set as it was.
     */
    public static int persona_sex_female = 0x7f120187;
    public static int persona_sex_male = 0x7f120188;
    public static int persona_sex_unknow = 0x7f120189;
    public static int persona_title = 0x7f12018a;
    public static int persona_to_be_completed = 0x7f12018b;
    public static int persona_traits = 0x7f12018c;
    /**
     * private_protocol_00 to private_protocol_15 are sixteen separate fields on consecutive ids,
     * 0x7f12018d to 0x7f12019c. Fields can't be indexed, so a loop over them needs its own array
     * of these ids. The zero-padded suffix makes 00 the first of them, at 0x7f12018d.
     */
    public static int private_protocol_00 = 0x7f12018d;
    public static int private_protocol_01 = 0x7f12018e;
    public static int private_protocol_02 = 0x7f12018f;
    public static int private_protocol_03 = 0x7f120190;
    public static int private_protocol_04 = 0x7f120191;
    public static int private_protocol_05 = 0x7f120192;
    public static int private_protocol_06 = 0x7f120193;
    public static int private_protocol_07 = 0x7f120194;
    public static int private_protocol_08 = 0x7f120195;
    public static int private_protocol_09 = 0x7f120196;
    public static int private_protocol_10 = 0x7f120197;
    public static int private_protocol_11 = 0x7f120198;
    public static int private_protocol_12 = 0x7f120199;
    public static int private_protocol_13 = 0x7f12019a;
    public static int private_protocol_14 = 0x7f12019b;
    public static int private_protocol_15 = 0x7f12019c;
    public static int service_label_name = 0x7f1201a4;
    public static int sex_female = 0x7f1201a5;
    public static int sex_male = 0x7f1201a6;
    public static int storage_permission_explain = 0x7f1201b3;
    public static int tab_emotional = 0x7f1201b6;
    public static int tab_emotional_hd = 0x7f1201b7;
    public static int tab_home = 0x7f1201b8;
    public static int tab_member = 0x7f1201b9;
    public static int tab_profile = 0x7f1201ba;
    public static int tab_skin = 0x7f1201bb;
    public static int tab_tutorial = 0x7f1201bc;
    public static int tab_voice_changer = 0x7f1201bd;
    public static int text_about_us = 0x7f1201bf;
    public static int text_account_setting = 0x7f1201c0;
    public static int text_account_setting_title = 0x7f1201c1;
    public static int text_and = 0x7f1201c2;
    public static int text_and_as = 0x7f1201c3;
    /**
     * text_argeen_btn and text_noargeen_btn keep these spellings because the field names come from
     * the resource names; code must use them exactly as written.
     */
    public static int text_argeen_btn = 0x7f1201c4;
    public static int text_auth_code_hint = 0x7f1201c6;
    public static int text_auth_code_success = 0x7f1201c7;
    public static int text_auto_renew_tip = 0x7f1201c8;
    public static int text_bind_phone = 0x7f1201c9;
    public static int text_birthday_date = 0x7f1201ca;
    public static int text_camera_desc = 0x7f1201cb;
    public static int text_camera_title = 0x7f1201cc;
    public static int text_cancel_account = 0x7f1201cd;
    public static int text_cancel_logout = 0x7f1201ce;
    public static int text_change_phone = 0x7f1201cf;
    public static int text_check_tip = 0x7f1201d0;
    public static int text_check_update = 0x7f1201d1;
    public static int text_click_modify_avatar = 0x7f1201d2;
    public static int text_confirm_logout = 0x7f1201d3;
    public static int text_current_version = 0x7f1201d4;
    public static int text_empty_package = 0x7f1201d5;
    public static int text_exit_login = 0x7f1201d7;
    public static int text_get_code = 0x7f1201d8;
    public static int text_hw_thickness = 0x7f1201da;
    public static int text_ime_setting_one = 0x7f1201db;
    public static int text_ime_setting_two = 0x7f1201dc;
    public static int text_kb_candtext_size = 0x7f1201dd;
    public static int text_latest_version = 0x7f1201de;
    public static int text_loading = 0x7f1201df;
    public static int text_login = 0x7f1201e0;
    public static int text_login_fail = 0x7f1201e1;
    public static int text_login_phone_desc = 0x7f1201e2;
    public static int text_login_phone_error = 0x7f1201e3;
    public static int text_login_phone_title = 0x7f1201e4;
    public static int text_login_protocol_end = 0x7f1201e5;
    public static int text_login_success = 0x7f1201e6;
    public static int text_logout_desc = 0x7f1201e7;
    public static int text_logout_title = 0x7f1201e8;
    public static int text_logout_warning = 0x7f1201e9;
    public static int text_lottie_effect = 0x7f1201ea;
    public static int text_no_package_for_payment = 0x7f1201eb;
    public static int text_noargeen_btn = 0x7f1201ec;
    public static int text_onekey_login = 0x7f1201ed;
    public static int text_other_login = 0x7f1201ee;
    public static int text_pay_alipay = 0x7f1201ef;
    public static int text_pay_wechat = 0x7f1201f0;
    /**
     * The four text_period_* ids sort by name (day, forever, month, year), giving day 0x7f1201f1
     * and year 0x7f1201f4. A period value must be mapped to its field by name, not by its position
     * in this list.
     */
    public static int text_period_day = 0x7f1201f1;
    public static int text_period_forever = 0x7f1201f2;
    public static int text_period_month = 0x7f1201f3;
    public static int text_period_year = 0x7f1201f4;
    public static int text_persona_age = 0x7f1201f5;
    public static int text_persona_save = 0x7f1201f6;
    public static int text_personalized_ads = 0x7f1201f7;
    public static int text_phone_hint = 0x7f1201f8;
    public static int text_read_agreement = 0x7f1201fb;
    public static int text_skin_open_hint = 0x7f1201fc;
    public static int text_skip = 0x7f1201fd;
    public static int text_sound_effect = 0x7f1201fe;
    public static int text_sound_settings = 0x7f1201ff;
    public static int text_sy_cmcc = 0x7f120200;
    public static int text_sy_ctcc = 0x7f120201;
    public static int text_sy_cucc = 0x7f120202;
    public static int text_sy_operator_service = 0x7f120203;
    public static int text_user_agreement = 0x7f120204;
    public static int text_user_info_title = 0x7f120205;
    public static int text_version_info = 0x7f120206;
    public static int text_vibration = 0x7f120207;
    /**
     * The text_vip_* block, from text_vip_forever to text_vip_title, takes sixteen consecutive
     * ids, 0x7f120208 to 0x7f120217.
     */
    public static int text_vip_forever = 0x7f120208;
    public static int text_vip_forever_desc = 0x7f120209;
    public static int text_vip_hot = 0x7f12020a;
    public static int text_vip_month = 0x7f12020b;
    public static int text_vip_month_desc = 0x7f12020c;
    public static int text_vip_open_now = 0x7f12020d;
    /**
     * text_vip_privilege_1 to _4 are numbered from 1 and sit at 0x7f12020e to 0x7f120211, so in
     * these values privilege n is 0x7f12020d + n. A zero-based index would instead land on
     * text_vip_open_now at 0x7f12020d.
     */
    public static int text_vip_privilege_1 = 0x7f12020e;
    public static int text_vip_privilege_2 = 0x7f12020f;
    public static int text_vip_privilege_3 = 0x7f120210;
    public static int text_vip_privilege_4 = 0x7f120211;
    public static int text_vip_protocol = 0x7f120212;
    public static int text_vip_season = 0x7f120213;
    public static int text_vip_season_desc = 0x7f120214;
    public static int text_vip_subscribe_tip = 0x7f120215;
    public static int text_vip_subtitle = 0x7f120216;
    public static int text_vip_title = 0x7f120217;
    /**
     * vip_protocol and text_vip_protocol (0x7f120212) are different resources, so each resolves to
     * its own string.
     */
    public static int vip_center = 0x7f12021b;
    public static int vip_protocol = 0x7f12021c;

    private R$string() {}
}
