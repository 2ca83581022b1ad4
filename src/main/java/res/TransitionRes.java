package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** Thumbnails of the transition styles (one placeholder drawable for now). */
public class TransitionRes extends R.drawable {
    public static final int shine = transition_thumb;
    public static final int shuffle1 = transition_thumb;
    public static final int shuffle2 = transition_thumb;
    public static final int shuffle3 = transition_thumb;
    public static final int shuffle4 = transition_thumb;
    public static final int shuffle5 = transition_thumb;
    public static final int shuffle6 = transition_thumb;
    public static final int shuffle7 = transition_thumb;
    public static final int pixelEffect = transition_thumb;
    public static final int eraseSlide = transition_thumb;
    public static final int crossfade = transition_thumb;
    public static final int dipToRani = transition_thumb;
    public static final int rectZoomOut = transition_thumb;
    public static final int crossShutter1 = transition_thumb;
    public static final int separtConbineBt = transition_thumb;
    public static final int rollInTurnBt = transition_thumb;
    public static final int rowSplit = transition_thumb;
    public static final int colSplit = transition_thumb;
    public static final int jalousieBt = transition_thumb;
    public static final int whole3dBt = transition_thumb;
    public static final int roll2dBt = transition_thumb;
    public static final int leftAnim = transition_thumb;
    public static final int rightAnim = transition_thumb;
    public static final int bottomAnim = transition_thumb;
    public static final int topAnim = transition_thumb;
}
