/*
 * Gives the transition drawables transition_1 to transition_25 style names, one each, so callers
 * pick a thumbnail by style rather than by number. The class extends R.drawable, so the numbered
 * fields are inherited and used without a prefix. Each constant is the same resource id as its
 * numbered drawable.
 */
package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** Thumbnails of the transition styles, a placeholder shape and colour each. */
public class TransitionRes extends R.drawable {
    /**
     * Each name is tied to its picture only by the number on its right, so changing that number
     * changes the thumbnail the style shows.
     */
    public static final int shine = transition_1;
    public static final int shuffle1 = transition_2;
    public static final int shuffle2 = transition_3;
    public static final int shuffle3 = transition_4;
    public static final int shuffle4 = transition_5;
    public static final int shuffle5 = transition_6;
    public static final int shuffle6 = transition_7;
    public static final int shuffle7 = transition_8;
    public static final int pixelEffect = transition_9;
    public static final int eraseSlide = transition_10;
    public static final int crossfade = transition_11;
    public static final int dipToRani = transition_12;
    public static final int rectZoomOut = transition_13;
    public static final int crossShutter1 = transition_14;
    public static final int separtConbineBt = transition_15;
    public static final int rollInTurnBt = transition_16;
    public static final int rowSplit = transition_17;
    public static final int colSplit = transition_18;
    public static final int jalousieBt = transition_19;
    public static final int whole3dBt = transition_20;
    public static final int roll2dBt = transition_21;
    public static final int leftAnim = transition_22;
    public static final int rightAnim = transition_23;
    public static final int bottomAnim = transition_24;
    public static final int topAnim = transition_25;
}
