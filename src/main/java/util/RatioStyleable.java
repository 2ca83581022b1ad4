package util;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's styleable resources, under the name that this package's callers use. */
public class RatioStyleable extends R.styleable {
}
