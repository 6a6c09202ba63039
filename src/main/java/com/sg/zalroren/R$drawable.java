/*
 * Holds the int ids of the app's drawable resources, to be passed to calls such as
 * ContextCompat.getDrawable or ImageView.setImageResource, which resolve each id to the image in
 * the packaged resource table. Every id starts with 0x7f08, and the fields run in name order with
 * ids rising alongside. The private constructor keeps the class from being built, so the ids are
 * reached only through the type.
 */
package com.sg.zalroren;

public final class R$drawable {

    /**
     * Each value must equal the id in the packaged resource table. A mismatched value makes a
     * lookup return a different drawable, or throw Resources.NotFoundException when no entry has
     * that id.
     */
    public static int base_theme = 0x7f080079;
    public static int bg_default_launcher = 0x7f08007a;
    public static int bg_guide_arrow_six = 0x7f08007b;
    public static int bg_home_vip = 0x7f08007c;
    public static int bg_kb_top_vip = 0x7f08007d;
    public static int bg_launcher_top = 0x7f08007e;
    public static int bg_mine_top = 0x7f08007f;
    public static int bg_skin_two = 0x7f080080;
    public static int bg_upgrade_good = 0x7f080081;
    public static int bg_video_ad_fail = 0x7f080082;
    public static int bg_video_ad_tip = 0x7f080083;
    /**
     * The ids are not contiguous: base_theme through bg_video_ad_tip run from 0x7f080079 to
     * 0x7f080083, then close_home_one jumps to 0x7f08008c, so adding an offset to one id does not
     * reliably give another.
     */
    public static int close_home_one = 0x7f08008c;
    public static int ht_course_topbg = 0x7f0800fa;
    public static int ht_ic_sanjiao_icon = 0x7f0800fb;
    public static int ht_skin_topbg = 0x7f0800fc;
    public static int ht_tab_select_flag = 0x7f0800fd;
    public static int ht_theme = 0x7f0800fe;
    public static int ic_alipay_icon = 0x7f080100;
    public static int ic_arrow_down = 0x7f080102;
    public static int ic_arrow_left = 0x7f080103;
    public static int ic_arrow_right = 0x7f080104;
    public static int ic_camera = 0x7f08010b;
    public static int ic_cg_icon = 0x7f08010c;
    public static int ic_close = 0x7f08010f;
    public static int ic_close_two = 0x7f080110;
    public static int ic_close_vip = 0x7f080111;
    public static int ic_copy = 0x7f080112;
    public static int ic_course_icon_desc = 0x7f080113;
    public static int ic_course_select_icon = 0x7f080114;
    public static int ic_course_top_click = 0x7f080115;
    public static int ic_course_top_persion = 0x7f080116;
    public static int ic_course_unselect_icon = 0x7f080117;
    public static int ic_customer_service = 0x7f080118;
    public static int ic_dialect_selected = 0x7f080119;
    public static int ic_douy_icon = 0x7f08011a;
    public static int ic_dxs_icon = 0x7f08011b;
    public static int ic_dy_icon = 0x7f08011c;
    public static int ic_dying_icon = 0x7f08011d;
    public static int ic_ecy_icon = 0x7f08011e;
    public static int ic_flash = 0x7f080122;
    public static int ic_fllz_icon = 0x7f080123;
    public static int ic_gallery = 0x7f080124;
    public static int ic_gq_icon = 0x7f080125;
    public static int ic_gqs_icon = 0x7f080126;
    /**
     * The six ic_guide_arrow_* ids follow name order (five, four, one, six, three, two) rather
     * than number order, so 0x7f080129 is one and 0x7f08012c is two. Code that picks an arrow by
     * its number word must map each word to its field by name.
     */
    public static int ic_guide_arrow_five = 0x7f080127;
    public static int ic_guide_arrow_four = 0x7f080128;
    public static int ic_guide_arrow_one = 0x7f080129;
    public static int ic_guide_arrow_six = 0x7f08012a;
    public static int ic_guide_arrow_three = 0x7f08012b;
    public static int ic_guide_arrow_two = 0x7f08012c;
    /**
     * The ic_guide_content_* ids also sort by name, and the three shouzhi entries fall between one
     * (0x7f08012f) and six (0x7f080133), so the numbered entries don't sit next to each other.
     */
    public static int ic_guide_content_five = 0x7f08012d;
    public static int ic_guide_content_four = 0x7f08012e;
    public static int ic_guide_content_one = 0x7f08012f;
    public static int ic_guide_content_shouzhi_down = 0x7f080130;
    public static int ic_guide_content_shouzhi_down_right = 0x7f080131;
    public static int ic_guide_content_shouzhi_up = 0x7f080132;
    public static int ic_guide_content_six = 0x7f080133;
    public static int ic_guide_content_three = 0x7f080134;
    public static int ic_guide_content_two = 0x7f080135;
    public static int ic_gwy_icon = 0x7f080136;
    public static int ic_hb_icon = 0x7f080137;
    public static int ic_head_female_pic = 0x7f080138;
    public static int ic_head_male_pic = 0x7f080139;
    public static int ic_hh_icon = 0x7f08013a;
    public static int ic_hlw_icon = 0x7f08013b;
    public static int ic_home_select_icon = 0x7f08013c;
    public static int ic_home_unselect_icon = 0x7f08013d;
    public static int ic_jr_icon = 0x7f08013e;
    public static int ic_js_icon = 0x7f08013f;
    public static int ic_jt_icon = 0x7f080140;
    public static int ic_ks_icon = 0x7f080142;
    public static int ic_kuais_icon = 0x7f080143;
    public static int ic_launcher_hongtao_ime_setting = 0x7f080144;
    public static int ic_launcher_icon = 0x7f080145;
    public static int ic_launcher_ime_setting = 0x7f080146;
    public static int ic_lg_icon = 0x7f080147;
    public static int ic_lm_icon = 0x7f080148;
    public static int ic_lns_icon = 0x7f080149;
    public static int ic_login_tip_top = 0x7f08014a;
    public static int ic_logo_icon = 0x7f08014b;
    public static int ic_lx_icon = 0x7f08014c;
    public static int ic_mine_select_icon = 0x7f080151;
    public static int ic_mine_unselect_icon = 0x7f080152;
    public static int ic_ms_icon = 0x7f080153;
    public static int ic_mz_icon = 0x7f080159;
    public static int ic_nmlc_icon = 0x7f08015a;
    public static int ic_nn_icon = 0x7f08015b;
    public static int ic_notify_icon = 0x7f08015c;
    public static int ic_other_icon = 0x7f08015d;
    public static int ic_ppq_icon = 0x7f08015e;
    public static int ic_ps_icon = 0x7f08015f;
    public static int ic_qcgs_icon = 0x7f080160;
    public static int ic_qj_icon = 0x7f080161;
    public static int ic_qt_icon = 0x7f080162;
    public static int ic_qx_icon = 0x7f080163;
    public static int ic_rlxz_icon = 0x7f080164;
    public static int ic_selected = 0x7f080166;
    /**
     * Field names here are the resource names exactly as stored, so the ic_sex_remale_* spellings
     * must be used as written; any other spelling names no field and fails to compile.
     */
    public static int ic_sex_female = 0x7f080167;
    public static int ic_sex_male = 0x7f080168;
    public static int ic_sex_male_two = 0x7f080169;
    public static int ic_sex_remale_one = 0x7f08016a;
    public static int ic_sex_remale_two = 0x7f08016b;
    public static int ic_skin_selected = 0x7f08016c;
    public static int ic_switch_pay = 0x7f08016d;
    public static int ic_sy_icon = 0x7f08016e;
    public static int ic_tout_icon = 0x7f08016f;
    public static int ic_tw_icon = 0x7f080170;
    public static int ic_unselected = 0x7f080171;
    public static int ic_upgrade_icon = 0x7f080172;
    public static int ic_vdzc_icon = 0x7f080173;
    public static int ic_video_ad_play = 0x7f080174;
    public static int ic_video_play = 0x7f080175;
    /**
     * The 2, 3 and 8 in these names are part of the names, not indices. Their ids are consecutive,
     * 0x7f080176 to 0x7f080178, so item8 is the third of the three.
     */
    public static int ic_vip_benefits_item2 = 0x7f080176;
    public static int ic_vip_benefits_item3 = 0x7f080177;
    public static int ic_vip_benefits_item8 = 0x7f080178;
    public static int ic_vip_close_vip = 0x7f080179;
    public static int ic_vip_close_vip_two = 0x7f08017a;
    public static int ic_vip_icon_one = 0x7f08017b;
    public static int ic_vip_name_icon = 0x7f08017c;
    public static int ic_vip_select_icon = 0x7f08017d;
    public static int ic_vip_unselect_icon = 0x7f08017e;
    public static int ic_voice_play = 0x7f08017f;
    public static int ic_wechat_icon = 0x7f080180;
    public static int ic_wrds_icon = 0x7f080181;
    public static int ic_wx_icon = 0x7f080182;
    public static int ic_wx_use_icon = 0x7f080183;
    public static int ic_xs_icon = 0x7f080184;
    public static int ic_yh_icon = 0x7f080185;
    public static int ic_ym_icon = 0x7f080186;
    public static int ic_ymq_icon = 0x7f080187;
    public static int ic_yx_icon = 0x7f080188;
    public static int ic_yy_icon = 0x7f080189;
    public static int ic_zj_icon = 0x7f08018a;
    public static int ic_zyzy_icon = 0x7f08018b;
    public static int icon_close_icon_one = 0x7f08018c;
    /**
     * purpose_item1 to purpose_item6 take six consecutive ids, 0x7f080224 to 0x7f080229, so in
     * these values item n is 0x7f080223 + n; for example, item4 is 0x7f080223 + 4 = 0x7f080227.
     * This spacing comes from the assigned values and is not guaranteed across builds.
     */
    public static int purpose_item1 = 0x7f080224;
    public static int purpose_item2 = 0x7f080225;
    public static int purpose_item3 = 0x7f080226;
    public static int purpose_item4 = 0x7f080227;
    public static int purpose_item5 = 0x7f080228;
    public static int purpose_item6 = 0x7f080229;

    /**
     * Blocks construction from outside the class, since every member is static.
     */
    private R$drawable() {}
}
