/*
 * VideoView that tells an optional listener about playback started or paused through start() and
 * pause(), after the player itself has acted.
 */
package welnorel.birthday.videomaker.photoframe.user_view_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BirthViewMyVideoViews extends VideoView {

    public interface PlayPauseListener {
        void onVideoPlay();
        void onVideoPause();
    }
    PlayPauseListener listener;

    @Override
    public void pause() {
        super.pause();
        // The callback comes after super.pause(), so the listener sees the new state.
        if (this.listener != null) {
            this.listener.onVideoPause();
        }
    }

    @Override
    public void start() {
        super.start();
        if (this.listener != null) {
            this.listener.onVideoPlay();
        }
    }

    public BirthViewMyVideoViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayPauseListner(PlayPauseListener listener)
    {
        this.listener = listener;
    }
}
