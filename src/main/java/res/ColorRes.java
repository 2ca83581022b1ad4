package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's color resources, under the name that this package's callers use. */
public class ColorRes extends R.color {
}
