/*
 * Runs a 0-to-1 ValueAnimator and relays its lifecycle to an AnimationListener. The driver
 * registers itself as both the animator's listener and its update listener, and forwards start,
 * end and each frame's fraction. A do-nothing listener is installed at construction, so callbacks
 * never reach null, and setListener ignores null.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class ValueAnimationDriver implements AnimationDriver, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private ValueAnimator animator;
    private AnimationListener listener;

    public ValueAnimationDriver(Interpolator interpolator) {
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        listener = new AnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onEnd() {

            }
        };

        this.animator.addListener(this);
        this.animator.addUpdateListener(this);
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void start(long duration) {
        // Zero is passed through unchanged, while any negative value falls back to 150 ms; for
        // example, start(-5) runs for 150 ms.
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(150);
        }
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void setListener(AnimationListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        listener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listener.onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * ValueAnimator also calls onAnimationEnd after onAnimationCancel, so a cancelled run reaches
     * onEnd through that callback alone.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // getAnimatedFraction gives the interpolated fraction, which equals the animated value
        // because the animator's range is 0 to 1.
        listener.onProgress(animator.getAnimatedFraction());
    }
}
