package guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/**
 * First-run tip bubble over the home screen. It appears once the screen is laid out, only until
 * it has been dismissed once (by a tap on it or by the screen).
 */
public class BubbleGuide {
    private static final String PREFS = "bubble_guide";
    private static final String KEY_SHOWN = "shown";
    private final SharedPreferences prefs;
    private View bubble;

    public BubbleGuide(Activity activity) {
        prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once dismissed, no bubble is made, so isVisible stays false and dismiss does nothing.
        if (prefs.getBoolean(KEY_SHOWN, false)) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        bubble = LayoutInflater.from(activity).inflate(R.layout.layout_bubble_guide, root, false);
        bubble.setOnClickListener(v -> dismiss());
        // The bubble is added after the current layout pass; a dismiss before then nulls bubble,
        // so nothing is added.
        root.post(() -> {
            if (bubble != null) root.addView(bubble, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        });
    }

    public boolean isVisible() {
        return bubble != null && bubble.getParent() != null;
    }

    public void dismiss() {
        if (bubble == null) return;
        if (bubble.getParent() != null) ((ViewGroup) bubble.getParent()).removeView(bubble);
        // Clearing the field makes repeated dismiss calls harmless.
        bubble = null;
        // apply writes to disk in the background, but the in-memory value changes at once.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
