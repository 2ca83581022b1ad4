/*
 * Contract for starting or cancelling a timed animation that reports to a listener.
 */
package animation;

public interface AnimationDriver {

    void start(long duration);

    void cancel();

    void setListener(AnimationListener animationListener);
}
