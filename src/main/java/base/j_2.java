/*
 * Keeps a singleton instance and a static method that builds a new i_2 from 1, 9 and 0 on each
 * call.
 */
package base;

final class j_2 {

    public static final j_2 a = new j_2();

    private j_2() {
    }

    public static final i_2 a() {
        return new i_2(1, 9, 0);
    }
}
