/*
 * Dispatcher base that owns one p8.a_2 built from its pool sizes, keep-alive nanoseconds and name.
 * Both q and v forward to that same instance.
 */
package p8;

import j8.w0_2;

public abstract class f_2 extends w0_2 {
   private final int d;
   private final int e;
   private final long f;
   private final String g;
   private p8.a_2 h;

   public f_2(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      this.d = corePoolSize;
      this.e = maxPoolSize;
      this.f = idleWorkerKeepAliveNs;
      this.g = schedulerName;
      // u() reads d, e, f and g, so it must run after they are assigned.
      this.h = this.u();
   }

   private final p8.a_2 u() {
      return new p8.a_2(this.d, this.e, this.f, this.g);
   }

   @Override
   public void q(r7.g_2 context, Runnable block) {
      p8.a_2.g(this.h, block, null, false, 6, null);
   }

   public final void v(Runnable block, i_2 taskContext, boolean tailDispatch) {
      this.h.f(block, taskContext, tailDispatch);
   }
}
