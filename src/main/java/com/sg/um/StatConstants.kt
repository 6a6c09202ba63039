/*
 * Collects the fixed event-id strings that analytics reporting sends, grouped by area: launcher
 * flow, VIP guide and purchase, home and mine pages, keyboard, voice calls and recording, emotion
 * analysis, and splash, interstitial and rewarded-video ads. Only each property's string value is
 * reported. Renaming a property leaves the reported data unchanged, while editing a value starts a
 * separate event.
 */
package com.sg.um

/**
 * Every member is a plain val, not const val. Reads therefore go through the object's getters at
 * run time, and the values cannot be used where a compile-time constant is required.
 */
object StatConstants {
    /**
     * Property names and values differ in case. For example, launcher_Splash_Ad_Show holds
     * "Launcher_Splash_Ad_Show", so search for events by their value, not by the property name.
     */
    val APP_Launcher_Show = "APP_Launcher_Show"
    val launcher_Splash_Ad_Show = "Launcher_Splash_Ad_Show"
    val launcher_Sex_Choose_Show = "Launcher_Sex_Choose_Show"
    val launcher_Ime_Setting_Show = "Launcher_Ime_Setting_Show"
    val launcher_Main_Page_Show = "Launcher_Main_Page_Show"
    val VIP_Guide_Show = "VIP_Guide_Show"
    val VIP_Guide_Close_Click = "VIP_Guide_Close_Click"
    val VIP_Pay_Success = "VIP_Pay_Success"
    val HomePage_Show = "HomePage_Show"
    val HomePage_VIP_Click = "HomePage_VIP_Click"
    val HeartValue_Set = "HeartValue_Set"
    val VIP_Retain_Popup_Show = "VIP_Retain_Popup_Show"
    val VIP_Retain_Popup_Close = "VIP_Retain_Popup_Close"
    val VIP_Retain_Popup_Receive_Click = "VIP_Retain_Popup_Receive_Click"
    val Keyboard_Heart_Click = "Keyboard_Heart_Click"
    val keyboard_Input_Select = "Keyboard_Input_Select"
    val keyboard_Persona_Click = "Keyboard_Persona_Click"
    val keyboard_VIP_Guide_Show = "Keyboard_VIP_Guide_Show"
    val keyboard_VIP_Open_Click = "Keyboard_VIP_Open_Click"
    val minePage_Show = "MinePage_Show"
    val minePage_VIP_Click = "MinePage_VIP_Click"
    val APP_VoicePage_Show = "APP_VoicePage_Show"
    val Keyboard_VoicePage_Show = "Keyboard_VoicePage_Show"
    val APP_Voice_Try_Click = "APP_Voice_Try_Click"
    val voicePage_VIP_Click = "VoicePage_VIP_Click"
    val Keyboard_Voice_Click = "Keyboard_Voice_Click"
    val Keyboard_Voice_Try_Click = "Keyboard_Voice_Try_Click"
    val Keyboard_Voice_VIP_Click = "Keyboard_Voice_VIP_Click"
    val Voice_Record_Use = "Voice_Record_Use"
    val Voice_Record_Send = "Voice_Record_Send"
    val coursePage_Show = "CoursePage_Show"
    val skinPage_Show = "SkinPage_Show"
    val Keyboard_Start = "Keyboard_Start"
    val vip_Launcher = "Vip_Launcher"
    val splash_Request = "Splash_Request"//开屏广告请求
    val screen_Request = "Screen_Request"//插屏广告请求
    val splash_Show = "Splash_Show"//开屏广告展示成功
    val screen_Show = "Screen_Show"//插屏广告展示成功
    val splash_Fail = "Splash_Fail"//开屏广告展示失败
    val screen_Fail = "Screen_Fail"//插屏广告展示失败
    val KB_Emotion_Analysis_Click = "KB_Emotion_Analysis_Click"
    val KB_Emotion_Analysis_Result_Show = "KB_Emotion_Analysis_Result_Show"
    val KB_Emotion_Analysis_Deep_Show = "KB_Emotion_Analysis_Deep_Show"
    val APP_Emotion_Analysis_Show = "APP_Emotion_Analysis_Show"
    val APP_Emotion_Analysis_Count = "APP_Emotion_Analysis_Count"
    val APP_Emotion_Analysis_Confusion = "APP_Emotion_Analysis_Confusion"
    val APP_Emotion_Analysis_Report_Click = "APP_Emotion_Analysis_Report_Click"
    /**
     * These ids share the "Keyboard_Voice_Start_Click" stem, with an added suffix on the variants.
     * Code that matches events by prefix would count all five together.
     */
    val Keyboard_Voice_Start_Click = "Keyboard_Voice_Start_Click"//键盘 拨打 点击
    val Keyboard_VoiceSonger_Start_Click = "Keyboard_VoiceSonger_Start_Click"//歌手拨打点击
    val Keyboard_Voice_Start_Click_Login = "Keyboard_Voice_Start_Click_Login"//键盘 拨打 弹出登录
    val Keyboard_Voice_Start_Click_Vip = "Keyboard_Voice_Start_Click_Vip"//键盘 拨打 弹出VIP
    val Keyboard_Voice_Start_Click_Course = "Keyboard_Voice_Start_Click_Course"//键盘 拨打 弹出话术课
    val Keyboard_Voice_Start_Click_Normal = "Keyboard_Voice_Start_Click_Normal"//键盘 拨打
    /**
     * The hot_ trio has the same request, show and fail steps as the splash_ trio above. Its
     * values are distinct, so the two sets are counted as separate events.
     */
    val hot_Splash_Request = "Hot_Splash_Request"//热启开屏广告请求
    val hot_Splash_Show = "Hot_Splash_Show"//热启开屏广告展示成功
    val hot_Splash_Fail = "Hot_Splash_Fail"//热启开屏广告展示失败
    /**
     * These three share the Launcher_Ime_Setting_ prefix with launcher_Ime_Setting_Show and add
     * the open, switch and close steps.
     */
    val launcher_Ime_Setting_Open = "Launcher_Ime_Setting_Open"
    val launcher_Ime_Setting_Switch = "Launcher_Ime_Setting_Switch"
    val launcher_Ime_Setting_Close = "Launcher_Ime_Setting_Close"

    /**
     * Click and show ids come in keyboard and app pairs. The keyboard values begin with "Kb_",
     * which differs in case from the "KB_" prefix of the emotion analysis ids.
     */
    val Kb_Video_Ad_Click = "Kb_Video_Ad_Click"//键盘激励视频广告点击
    val app_Video_Ad_Click = "App_Video_Ad_Click"//App激励视频广告点击

    val kb_Video_Ad_Show = "Kb_Video_Ad_Show"//键盘激励视频广告播放完成
    val app_Video_Ad_Show = "App_Video_Ad_Show"//App激励视频广告播放完成
}
