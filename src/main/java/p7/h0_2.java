/*
 * Static facade over maps: b forwards to j0_2 and every other method to k0_2, each passing its
 * arguments unchanged and returning the target's result.
 */
package p7;

import java.util.Map;

public abstract class h0_2 extends m0_2 {
   public static int b(int expectedSize) {
      return j0_2.b(expectedSize);
   }

   public static Map e() {
      return k0_2.e();
   }

   public static Object f(Map map, Object key) {
      return k0_2.f(map, key);
   }

   public static Map g(o7.r_2... pairs) {
      return k0_2.g(pairs);
   }

   public static Map k(Iterable iterable) {
      return k0_2.k(iterable);
   }

   public static Map m(Map map) {
      return k0_2.m(map);
   }

   public static Map o(Map map) {
      return k0_2.o(map);
   }
}
