/*
 * One shared, stateless instance whose toString always returns the text kotlin.Unit.
 */
package base;

public final class i0_2 {

    public static final i0_2 a = new i0_2();

    private i0_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
