/*
 * Holds one Object created at class load; every call to a() returns that same instance.
 */
package u8;

public abstract class j2_2 {

    private static final Object a = new Object();

    public static final Object a() {
        return a;
    }
}
