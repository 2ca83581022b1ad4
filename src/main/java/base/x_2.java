/*
 * Builds a new r_2 from two objects, keeping the given order.
 */
package base;

public abstract class x_2 {
    public static final r_2 a(Object first, Object second) {
        return new r_2(first, second);
    }
}
