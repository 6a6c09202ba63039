/*
 * Holds the string keys that identify app-wide events, such as pay results, login, agreement
 * consent, VIP guide, text size, ad setup, log reporting and keyboard state. A sender and a
 * receiver match only when they use the same value, so changing a string here changes it for every
 * user of the constant at once.
 */
package com.sg.brisarex.constants

object EventBusConstants {
    const val EVENT_WX_PAY_RESULT = "wx_pay_result"
    const val EVENT_LOGIN_SUCCESS = "login_success"
    const val EVENT_AGREE_AGREEMENT = "event_agree_agreement"

    /**用戶更新/支付成功都要刷新本地数据*/
    const val EVENT_USER_UPDATED_SUCCESS_REFRESH_FROM_LOCAL = "user_updated_refresh_from_local"
    /**
     * Shares the refresh-from-local purpose described above with the user-updated key but has its
     * own value, so a receiver can tell a payment from a profile update.
     */
    const val EVENT_PAY_SUCCESS_REFRESH_FROM_LOCAL = "pay_success_refresh_from_local"
    const val EVENT_VIP_GUIDE_CLOSE = "event_vip_guide_close"

    const val EVENT_CAND_TEXT_SIZE = "event_cand_text_size"
    const val EVENT_HW_THICKNESS = "event_hw_thickness"

    const val EVENT_SITE_MSG_UPDATE = "event_site_msg_update"
    const val EVENT_INIT_AD = "event_init_ad"

    const val EVENT_REPORT_LOG = "event_report_log"

    /**
     * All eleven keyboard and persona values from here down start with "keyboard_", including the
     * two persona keys whose names lack that word.
     */
    const val EVENT_KEYBOARD_TRY = "keyboard_try"
    const val EVENT_KEYBOARD_PERSONA_CHANGE = "keyboard_persona_change"
    const val EVENT_KEYBOARD_REVICE = "keyboard_revice_voice_data"
    const val EVENT_KEYBOARD_VOICE_PAGE_TYPE = "keyboard_voice_change_page_type"
    const val EVENT_KEYBOARD_PERSONA_RECT = "keyboard_persona_rect"
    const val EVENT_KEYBOARD_REPLAY_SEND_RECT = "keyboard_replay_send_rect"
    const val EVENT_KEYBOARD_PARSE_CONTENT_RECT = "keyboard_parser_content_rect"
    const val EVENT_KEYBOARD_WINDOW_OFFSET_Y = "keyboard_window_offset_y"
    const val EVENT_KEYBOARD_CLOSE = "keyboard_close"
    const val EVENT_PERSONA_CLICK = "keyboard_persona_click"
    const val EVENT_PERSONA_SEND = "keyboard_persona_send"


}
