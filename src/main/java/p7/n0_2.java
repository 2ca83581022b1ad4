/*
 * Static facade over sets: a forwards to o0_2, b and d to p0_2, and e to its superclass q0_2.
 */
package p7;

import java.util.Set;

public abstract class n0_2 extends q0_2 {
   public static Set a(Object element) {
      return o0_2.a(element);
   }

   public static Set b() {
      return p0_2.b();
   }

   public static Set d(Object... elements) {
      return p0_2.d(elements);
   }

   public static Set e(Set set, Iterable elements) {
      return q0_2.e(set, elements);
   }
}
