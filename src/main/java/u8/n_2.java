/*
 * Interface declaring one method, a, that returns a raw Set.
 */
package u8;

import java.util.Set;

public interface n_2 {

    Set a();

}
