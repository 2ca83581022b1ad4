package common;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's raw resources, under the name that this package's callers use. */
public class RawRes extends R.raw {
}
