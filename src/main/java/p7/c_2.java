/*
 * Abstract list whose size() returns b() and whose remove(int) returns c(index). Both are final,
 * so subclasses supply b and c instead.
 */
package p7;

import java.util.AbstractList;

public abstract class c_2 extends AbstractList implements a8.b_2 {
   protected c_2() {
   }

   public abstract int b();

   public abstract Object c(int index);

   @Override
   public final Object remove(int index) {
      return this.c(index);
   }

   @Override
   public final int size() {
      return this.b();
   }
}
