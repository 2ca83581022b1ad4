package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's layout resources, under the name that this package's callers use. */
public class LayoutRes extends R.layout {
}
