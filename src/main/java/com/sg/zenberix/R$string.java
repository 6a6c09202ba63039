/*
 * Holds integer identifiers for permission-related string resources, with one public static field
 * per resource name. Code looks up the text through these fields rather than through literal
 * numbers.
 */
package com.sg.zenberix;

public final class R$string {
    /**
     * These fields are not final, so they are not compile-time constants: other classes read them
     * at run time instead of inlining them, and they cannot be used as switch case labels.
     */
    public static int common_permission_all_file_access = 2131886157;
    public static int common_permission_all_file_access_description = 2131886158;
    public static int common_permission_camera = 2131886159;
    public static int common_permission_camera_description = 2131886160;
    public static int common_permission_colon = 2131886161;
    public static int common_permission_comma = 2131886162;
    public static int common_permission_confirm = 2131886163;
    public static int common_permission_description_title = 2131886164;
    public static int common_permission_fail_assign_hint_1 = 2131886165;
    public static int common_permission_fail_assign_hint_2 = 2131886166;
    public static int common_permission_image_and_video = 2131886167;
    public static int common_permission_image_and_video_description = 2131886168;
    public static int common_permission_music_and_audio = 2131886169;
    public static int common_permission_music_and_audio_description = 2131886170;
    public static int common_permission_storage = 2131886171;
    public static int common_permission_storage_description = 2131886172;
    public static int common_permission_unknown = 2131886173;

    /**
     * The private constructor stops instances from being created, because the class is used only
     * through its static fields.
     */
    private R$string() {
    }
}
