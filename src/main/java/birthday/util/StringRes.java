package birthday.util;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's string resources, under the name that this package's callers use. */
public class StringRes extends R.string {
}
