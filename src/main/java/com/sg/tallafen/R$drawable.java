/*
 * Maps each drawable name to a fixed int value, one public static field per name, with no
 * behaviour beyond holding them. Values rise with the alphabetical order of the names but skip
 * ranges at several points, so neighbouring names are not always one apart. The fields are not
 * final, so they are not compile-time constants: other classes read them at run time, they cannot
 * be used as switch case labels, and any code can reassign them.
 */
package com.sg.tallafen;

public final class R$drawable {
    /**
     * Lowest value here at 2131230842; the highest, purpose_item6, is 2131231273, below every
     * value in the mipmap table, which starts at 2131689472, so no id here equals one there.
     */
    public static int bg_default_launcher = 2131230842;
    public static int bg_guide_arrow_six = 2131230843;
    public static int bg_home_vip = 2131230844;
    public static int bg_kb_top_vip = 2131230845;
    public static int bg_launcher_top = 2131230846;
    public static int bg_mine_top = 2131230847;
    public static int bg_skin_two = 2131230848;
    public static int bg_upgrade_good = 2131230849;
    public static int bg_video_ad_fail = 2131230850;
    public static int bg_video_ad_tip = 2131230851;
    /**
     * Jumps from 2131230851 on the line above to 2131230860, a gap of 9, so one field's value
     * cannot be found by adding an offset to its alphabetical neighbour.
     */
    public static int close_home_one = 2131230860;
    /**
     * Another jump: 2131230970 sits 110 above close_home_one.
     */
    public static int ht_course_topbg = 2131230970;
    public static int ht_ic_sanjiao_icon = 2131230971;
    public static int ht_skin_topbg = 2131230972;
    public static int ht_tab_select_flag = 2131230973;
    /**
     * 2131230974 and 2131230975 are skipped after ht_tab_select_flag at 2131230973.
     */
    public static int ic_alipay_icon = 2131230976;
    /**
     * The mipmap table has a field of the same name with a different value (2131230978 here,
     * 2131689546 there), so the owning class decides which value is meant.
     */
    public static int ic_arrow_down = 2131230978;
    public static int ic_arrow_left = 2131230979;
    public static int ic_arrow_right = 2131230980;
    public static int ic_camera = 2131230987;
    public static int ic_cg_icon = 2131230988;
    public static int ic_close = 2131230991;
    public static int ic_close_two = 2131230992;
    public static int ic_close_vip = 2131230993;
    public static int ic_copy = 2131230994;
    public static int ic_course_icon_desc = 2131230995;
    public static int ic_course_select_icon = 2131230996;
    public static int ic_course_top_click = 2131230997;
    public static int ic_course_top_persion = 2131230998;
    public static int ic_course_unselect_icon = 2131230999;
    public static int ic_customer_service = 2131231000;
    public static int ic_dialect_selected = 2131231001;
    public static int ic_douy_icon = 2131231002;
    public static int ic_dxs_icon = 2131231003;
    public static int ic_dy_icon = 2131231004;
    public static int ic_dying_icon = 2131231005;
    public static int ic_ecy_icon = 2131231006;
    public static int ic_flash = 2131231010;
    public static int ic_fllz_icon = 2131231011;
    public static int ic_gallery = 2131231012;
    public static int ic_gq_icon = 2131231013;
    public static int ic_gqs_icon = 2131231014;
    /**
     * Arrows sort by the spelling of their number words, so five (2131231015) comes first and one
     * is 2131231017; step k of the sequence cannot be reached by adding k to any of them.
     */
    public static int ic_guide_arrow_five = 2131231015;
    public static int ic_guide_arrow_four = 2131231016;
    public static int ic_guide_arrow_one = 2131231017;
    public static int ic_guide_arrow_six = 2131231018;
    public static int ic_guide_arrow_three = 2131231019;
    public static int ic_guide_arrow_two = 2131231020;
    public static int ic_guide_content_five = 2131231021;
    public static int ic_guide_content_four = 2131231022;
    public static int ic_guide_content_one = 2131231023;
    /**
     * The three shouzhi entries sort between content_one and content_six, pushing content_six to
     * 2131231027 and content_two to 2131231029.
     */
    public static int ic_guide_content_shouzhi_down = 2131231024;
    public static int ic_guide_content_shouzhi_down_right = 2131231025;
    public static int ic_guide_content_shouzhi_up = 2131231026;
    public static int ic_guide_content_six = 2131231027;
    public static int ic_guide_content_three = 2131231028;
    public static int ic_guide_content_two = 2131231029;
    public static int ic_gwy_icon = 2131231030;
    public static int ic_hb_icon = 2131231031;
    public static int ic_head_female_pic = 2131231032;
    public static int ic_head_male_pic = 2131231033;
    public static int ic_hh_icon = 2131231034;
    public static int ic_hlw_icon = 2131231035;
    public static int ic_home_select_icon = 2131231036;
    public static int ic_home_unselect_icon = 2131231037;
    public static int ic_jr_icon = 2131231038;
    public static int ic_js_icon = 2131231039;
    public static int ic_jt_icon = 2131231040;
    /**
     * 2131231041 is skipped between ic_jt_icon and this field.
     */
    public static int ic_ks_icon = 2131231042;
    public static int ic_kuais_icon = 2131231043;
    public static int ic_launcher_hongtao_ime_setting = 2131231044;
    public static int ic_launcher_icon = 2131231045;
    public static int ic_launcher_ime_setting = 2131231046;
    public static int ic_lg_icon = 2131231047;
    public static int ic_lm_icon = 2131231048;
    public static int ic_lns_icon = 2131231049;
    public static int ic_login_tip_top = 2131231050;
    public static int ic_logo_icon = 2131231051;
    public static int ic_lx_icon = 2131231052;
    /**
     * Four values, 2131231053 to 2131231056, are skipped after ic_lx_icon.
     */
    public static int ic_mine_select_icon = 2131231057;
    public static int ic_mine_unselect_icon = 2131231058;
    public static int ic_ms_icon = 2131231059;
    /**
     * Five values, 2131231060 to 2131231064, are skipped after ic_ms_icon.
     */
    public static int ic_mz_icon = 2131231065;
    public static int ic_nmlc_icon = 2131231066;
    public static int ic_nn_icon = 2131231067;
    public static int ic_notify_icon = 2131231068;
    public static int ic_other_icon = 2131231069;
    public static int ic_ppq_icon = 2131231070;
    public static int ic_ps_icon = 2131231071;
    public static int ic_qcgs_icon = 2131231072;
    public static int ic_qj_icon = 2131231073;
    public static int ic_qt_icon = 2131231074;
    public static int ic_qx_icon = 2131231075;
    public static int ic_rlxz_icon = 2131231076;
    /**
     * 2131231077 is skipped after ic_rlxz_icon.
     */
    public static int ic_selected = 2131231078;
    public static int ic_sex_female = 2131231079;
    public static int ic_sex_male = 2131231080;
    public static int ic_sex_male_two = 2131231081;
    public static int ic_sex_remale_one = 2131231082;
    public static int ic_sex_remale_two = 2131231083;
    public static int ic_skin_selected = 2131231084;
    public static int ic_switch_pay = 2131231085;
    public static int ic_sy_icon = 2131231086;
    public static int ic_tout_icon = 2131231087;
    public static int ic_tw_icon = 2131231088;
    public static int ic_unselected = 2131231089;
    public static int ic_upgrade_icon = 2131231090;
    public static int ic_vdzc_icon = 2131231091;
    public static int ic_video_ad_play = 2131231092;
    public static int ic_video_play = 2131231093;
    /**
     * item2, item3 and item8 hold consecutive values 2131231094 to 2131231096 even though their
     * suffixes are not consecutive.
     */
    public static int ic_vip_benefits_item2 = 2131231094;
    public static int ic_vip_benefits_item3 = 2131231095;
    public static int ic_vip_benefits_item8 = 2131231096;
    public static int ic_vip_close_vip = 2131231097;
    public static int ic_vip_close_vip_two = 2131231098;
    public static int ic_vip_icon_one = 2131231099;
    public static int ic_vip_name_icon = 2131231100;
    public static int ic_vip_select_icon = 2131231101;
    public static int ic_vip_unselect_icon = 2131231102;
    public static int ic_voice_play = 2131231103;
    public static int ic_wechat_icon = 2131231104;
    public static int ic_wrds_icon = 2131231105;
    public static int ic_wx_icon = 2131231106;
    public static int ic_wx_use_icon = 2131231107;
    public static int ic_xs_icon = 2131231108;
    public static int ic_yh_icon = 2131231109;
    public static int ic_ym_icon = 2131231110;
    public static int ic_ymq_icon = 2131231111;
    public static int ic_yx_icon = 2131231112;
    public static int ic_yy_icon = 2131231113;
    public static int ic_zj_icon = 2131231114;
    public static int ic_zyzy_icon = 2131231115;
    public static int icon_close_icon_one = 2131231116;
    /**
     * Widest gap in this table: 2131231268 is 152 above icon_close_icon_one at 2131231116. The six
     * purpose_item fields run unbroken, so item n holds 2131231267 + n; item4 is 2131231271.
     */
    public static int purpose_item1 = 2131231268;
    public static int purpose_item2 = 2131231269;
    public static int purpose_item3 = 2131231270;
    public static int purpose_item4 = 2131231271;
    public static int purpose_item5 = 2131231272;
    public static int purpose_item6 = 2131231273;

    /**
     * Private and empty, so only this class could create an instance; all access goes through the
     * static fields.
     */
    private R$drawable() {
    }
}
