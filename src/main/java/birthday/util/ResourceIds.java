/*
 * Exposes one integer resource identifier, assigned once when the class initializes.
 */
package birthday.util;

public abstract class ResourceIds {
    public static final int resId;

    static {
        resId = 2131755008;
    }
}
