package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's drawable resources, under the name that this package's callers use. */
public class DrawableRes extends R.drawable {
}
