package birthday.util;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's raw resources (the bundled songs), under the name that this package's callers use. */
public class CategoryIds extends R.raw {
}
