/*
 * Wraps a ConcurrentHashMap created per instance and exposes it only through the static accessor
 * a.
 */
package u8;

import java.util.concurrent.ConcurrentHashMap;

final class l1_2 {

    private final ConcurrentHashMap a = new ConcurrentHashMap();

    public l1_2() {
        super();
    }

    public static final ConcurrentHashMap a(l1_2 instance) {
        return instance.a;
    }
}
