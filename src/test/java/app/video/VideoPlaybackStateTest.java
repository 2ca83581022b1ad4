/*
 * Checks that VideoPlaybackState survives being written to a Parcel and read back through CREATOR.
 */
package app.video;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackStateTest {

    @Test
    public void stateComesBackEqualThroughAParcel() {
        VideoPlaybackState state = new VideoPlaybackState(true, false, 4200L);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing left the position at the end; rewinding makes createFromParcel read from the
        // first byte.
        parcel.setDataPosition(0);

        assertEquals(state, VideoPlaybackState.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
