/*
 * Holds a single int constant that is inlined into any class reading it.
 */
package birthday.util;

public abstract class MiscResIds {
    public static final int miscLayoutId = 2130903044;
}
