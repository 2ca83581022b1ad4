/*
 * Shared Executor singleton whose toString reads "Dispatchers.IO". Both execute and q end at the
 * delegate e, which is built once in the static initializer; execute supplies the fixed context
 * r7.h_2.a. Static initializers run in textual order, so d is constructed before e is assigned.
 */
package p8;

import j8.w0_2;
import j8.y_2;

import java.util.concurrent.Executor;

import n8.b0_2;

public final class b_2 extends w0_2 implements Executor {
   public static final b_2 d = new b_2();
   private static final y_2 e;

   private b_2() {
   }

   @Override
   public String toString() {
      return "Dispatchers.IO";
   }

   @Override
   public void close() {
      // This always throws, so the shared instance cannot be closed through this method.
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
   }

   @Override
   public void execute(Runnable runnable) {
      this.q(r7.h_2.a, runnable);
   }

   @Override
   public void q(r7.g_2 context, Runnable runnable) {
      e.q(context, runnable);
   }

   static {
      // The number given to m_2.c.t comes from b0_2.g, which receives the property name together
      // with the value computed here; m_2.t returns the shared m_2 itself when that number reaches
      // l_2.d.
      int defaultParallelism = e8.k_2.b(64, b0_2.a());
      e = m_2.c.t(b0_2.g("kotlinx.coroutines.io.parallelism", defaultParallelism, 0, 0, 12, (Object)null));
   }
}
