/*
 * Holds int constants that Java treats as compile-time constants. One stands alone as dimenRes;
 * the rest share an mbridge_video_common_alertview_ prefix and differ only by suffix.
 */
package birthday.util;

public abstract class DimenResIds {

    /**
     * Sits apart from the prefixed group below, and its value is not in that group's range.
     */
    public static final int dimenRes = 2131166711;


    /**
     * The values are not in field order; for example, contentview_maxwidth is one below
     * contentview_minwidth.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131166456;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166465;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166464;
    public static final int mbridge_video_common_alertview_title_size = 2131166466;
    public static final int mbridge_video_common_alertview_content_size = 2131166463;
    public static final int mbridge_video_common_alertview_button_radius = 2131166459;
    public static final int mbridge_video_common_alertview_button_width = 2131166461;
    public static final int mbridge_video_common_alertview_button_margintop = 2131166458;
    public static final int mbridge_video_common_alertview_button_height = 2131166457;
    public static final int mbridge_video_common_alertview_content_margintop = 2131166462;
    public static final int mbridge_video_common_alertview_button_textsize = 2131166460;
}
