/*
 * Collects int constants in one class that also extends R.color, so both these fields and the
 * inherited ones can be reached through ColorRes. The fields fall into two groups: a numbered
 * colorRes1 to colorRes26 series, and a longer set named with an mbridge_ prefix. Each field is
 * static final with a literal value, so Java treats it as a compile-time constant. That constant
 * is copied into every class that reads it, and it can be used as a switch case label.
 */
package birthday.util;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/**
 * Being abstract, the class cannot be instantiated directly; it is only a holder for static
 * fields.
 */
public abstract class ColorRes extends R.color {

    /**
     * The numbered names follow a simple sequence, but the values do not; they jump, for example
     * from colorRes5 to colorRes6 and from colorRes17 to colorRes18. The suffix is only an ordinal
     * and cannot be used to compute a value.
     */
    public static final int colorRes1 = 2131099732;
    public static final int colorRes2 = 2131099736;
    public static final int colorRes3 = 2131099746;
    public static final int colorRes4 = 2131099750;
    public static final int colorRes5 = 2131099752;
    public static final int colorRes6 = 2131099810;
    public static final int colorRes7 = 2131099811;
    public static final int colorRes8 = 2131099812;
    public static final int colorRes9 = 2131099813;
    public static final int colorRes10 = 2131099814;
    public static final int colorRes11 = 2131099815;
    public static final int colorRes12 = 2131099816;
    public static final int colorRes13 = 2131099817;
    public static final int colorRes14 = 2131099818;
    public static final int colorRes15 = 2131099819;
    public static final int colorRes16 = 2131099820;
    public static final int colorRes17 = 2131099824;
    public static final int colorRes18 = 2131100526;
    public static final int colorRes19 = 2131100545;
    public static final int colorRes20 = 2131100554;
    public static final int colorRes21 = 2131100556;
    public static final int colorRes22 = 2131100557;
    public static final int colorRes23 = 2131100615;
    public static final int colorRes24 = 2131100616;
    public static final int colorRes25 = 2131100617;
    public static final int colorRes26 = 2131100618;

    /**
     * Some names here differ by a single character yet hold different values, for example
     * mbridge_color_cc0000001 and mbridge_color_cc000000, or mbridge_common_white and
     * mbridge_white. Copy the name exactly when using one.
     */
    public static final int mbridge_reward_kiloo_background = 2131100435;
    public static final int mbridge_black = 2131100399;
    public static final int mbridge_black_66 = 2131100400;
    public static final int mbridge_black_alpha_50 = 2131100401;
    public static final int mbridge_video_common_alertview_bg = 2131100446;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100455;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100453;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100447;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100448;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100449;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100450;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100451;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100452;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100402;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100454;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100403;
    public static final int mbridge_ee_grey = 2131100417;
    public static final int mbridge_dd_grey = 2131100416;
    public static final int mbridge_common_white = 2131100407;
    public static final int mbridge_white = 2131100456;
    public static final int mbridge_color_999999 = 2131100404;
    public static final int mbridge_more_offer_list_bg = 2131100418;
    public static final int mbridge_purple_700 = 2131100427;
    public static final int mbridge_purple_500 = 2131100426;
    public static final int mbridge_purple_200 = 2131100425;
    public static final int mbridge_teal_200 = 2131100444;
    public static final int mbridge_teal_700 = 2131100445;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100421;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100422;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100423;
    public static final int mbridge_nativex_cta_txt_nor = 2131100419;
    public static final int mbridge_nativex_cta_txt_pre = 2131100420;
    public static final int mbridge_cpb_red = 2131100413;
    public static final int mbridge_cpb_red_dark = 2131100414;
    public static final int mbridge_cpb_green = 2131100410;
    public static final int mbridge_cpb_green_dark = 2131100411;
    public static final int mbridge_cpb_blue = 2131100408;
    public static final int mbridge_cpb_blue_dark = 2131100409;
    public static final int mbridge_cpb_white = 2131100415;
    public static final int mbridge_cpb_grey = 2131100412;
    public static final int mbridge_nativex_sound_bg = 2131100424;
    public static final int mbridge_color_cc0000001 = 2131100406;
    public static final int mbridge_color_cc000000 = 2131100405;
    public static final int mbridge_reward_white = 2131100442;
    public static final int mbridge_reward_layer_text_bg = 2131100436;
    public static final int mbridge_reward_six_black_transparent = 2131100438;
    public static final int mbridge_reward_six_black_transparent1 = 2131100439;
    public static final int mbridge_reward_six_black_transparent2 = 2131100440;
    public static final int mbridge_reward_minicard_bg = 2131100437;
    public static final int mbridge_reward_cta_bg = 2131100429;
    public static final int mbridge_reward_title_textcolor = 2131100441;
    public static final int mbridge_reward_desc_textcolor = 2131100430;
    public static final int mbridge_reward_endcard_hor_bg = 2131100431;
    public static final int mbridge_reward_endcard_line_bg = 2131100433;
    public static final int mbridge_reward_endcard_land_bg = 2131100432;
    public static final int mbridge_reward_endcard_vast_bg = 2131100434;
    public static final int mbridge_splash_count_time_skip_text_color = 2131100443;
    public static final int mbridge_reward_black = 2131100428;

}
