/*
 * b and c run a continuation through s7.b_2.c and then resume it via n8.i_2, passing s.b applied
 * to the shared i0_2 instance. If any of that throws, a resumes the completion continuation with
 * s.b(t.a(exception)). It then rethrows the same throwable unchecked, so the caller sees the
 * failure as well. d clears the handler when mask has bit 4 set, then calls c.
 */
package o8;

import n8.i_2;

import base.i0_2;
import base.s;
import base.t;

import r7.d_2;

import z7.l_2;
import z7.p_2;

public abstract class a_2 {

    private static final void a(d_2 continuation, Throwable exception) {
        s.a_2 companion = s.b;
        continuation.resumeWith(s.b(t.a(exception)));
        throw sneakyThrow(exception);
    }

    public static final void b(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = s7.b_2.c(continuation);
            s.a_2 companion = s.b;
            i_2.c(intercepted, s.b(i0_2.a), null, 2, null);
        } catch (Throwable exception) {
            a(completion, exception);
        }
    }

    public static final void c(p_2 continuationSupplier, Object arg, d_2 completionContinuation, l_2 exceptionHandler) {
        try {
            d_2 intercepted = s7.b_2.c(s7.b_2.a(continuationSupplier, arg, completionContinuation));
            s.a_2 companion = s.b;
            i_2.b(intercepted, s.b(i0_2.a), exceptionHandler);
        } catch (Throwable exception) {
            a(completionContinuation, exception);
        }
    }

    public static void d(p_2 continuationSupplier, Object arg, d_2 completionContinuation, l_2 exceptionHandler, int mask, Object marker) {
        // Bit 4 decides whether the handler survives: mask 4 or 6 passes null to c, while mask 3
        // keeps the caller's handler.
        if ((mask & 4) != 0) {
            exceptionHandler = null;
        }
        c(continuationSupplier, arg, completionContinuation, exceptionHandler);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
