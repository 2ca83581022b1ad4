package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's id resources, under the name that this package's callers use. */
public class IdRes extends R.id {
}
