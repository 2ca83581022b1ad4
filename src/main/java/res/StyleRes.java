package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's style resources, under the name that this package's callers use. */
public class StyleRes extends R.style {
}
