/*
 * Interface with one method taking an f8.c_2 and a List of arguments.
 */
package u8;

import java.util.List;

public interface m1_2 {

    Object a(f8.c_2 type, List arguments);

}
