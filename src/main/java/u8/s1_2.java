/*
 * One zero-length q8.b_2 array in a static field, returned by i0_2's helper.
 */
package u8;

public abstract class s1_2 {

    public static final q8.b_2[] a = new q8.b_2[0];
}
