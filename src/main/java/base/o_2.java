/*
 * Three constants, which are also passed from values() through t7.b_2.a into the private static
 * field e.
 */
package base;

public enum o_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final t7.a_2 e = t7.b_2.a(values());
}
