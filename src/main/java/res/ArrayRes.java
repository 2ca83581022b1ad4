package res;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/** The app's array resources, under the name that this package's callers use. */
public class ArrayRes extends R.array {
}
