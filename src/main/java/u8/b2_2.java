/*
 * Interface with one method, a, mapping an f8.c_2 to a q8.b_2.
 */
package u8;

public interface b2_2 {

    q8.b_2 a(f8.c_2 type);


}
