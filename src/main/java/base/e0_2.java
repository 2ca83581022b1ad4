/*
 * Holds one shared instance in a; the private constructor blocks creating others.
 */
package base;

public final class e0_2 {

    public static final e0_2 a = new e0_2();

    private e0_2() {
    }
}
