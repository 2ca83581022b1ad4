/*
 * Holds three int constants that Java inlines as literals into any class reading them.
 */
package birthday.util;

public abstract class AnimResIds {
    public static final int rewardActivityAnim = 2130772025;
    public static final int mbridge_reward_activity_open = 2130772018;
    public static final int mbridge_reward_activity_stay = 2130772019;
}
