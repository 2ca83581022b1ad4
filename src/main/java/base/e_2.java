/*
 * Forwards an exception and a suppressed throwable unchanged, in that order, to the inherited
 * static f_2.a.
 */
package base;

public abstract class e_2 extends f_2 {
    public static void a(Throwable exception, Throwable suppressed) {
        f_2.a(exception, suppressed);
    }
}
