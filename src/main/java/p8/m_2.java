/*
 * Singleton y_2 that sends each block to p8.c_2.i.v with l_2.h. Its t returns this same instance
 * once the argument reaches l_2.d.
 */
package p8;

import j8.y_2;

final class m_2 extends y_2 {
   public static final m_2 c = new m_2();

   @Override
   public y_2 t(int parallelism) {
      n8.m_2.a(parallelism);
      if (parallelism >= l_2.d) {
         return this;
      } else {
         return super.t(parallelism);
      }
   }

   private m_2() {
   }

   @Override
   public void q(r7.g_2 context, Runnable block) {
      p8.c_2.i.v(block, l_2.h, false);
   }
}
