/*
 * Extends q8.b_2 with two array-returning methods; the nested helper ignores its argument and
 * returns the shared empty array.
 */
package u8;

public interface i0_2 extends q8.b_2 {

    q8.b_2[] childSerializers();

    q8.b_2[] typeParametersSerializers();

    abstract class a_2 {

        public static q8.b_2[] a(i0_2 $this) {
            return s1_2.a;
        }
    }
}
