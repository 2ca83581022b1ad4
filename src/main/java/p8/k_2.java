/*
 * Task that runs a wrapped block and then calls its context's a(), with a readable toString.
 */
package p8;

import j8.f0_2;

public final class k_2 extends h_2 {
    public final Runnable c;

    public k_2(Runnable block, long submissionTime, i_2 taskContext) {
        super(submissionTime, taskContext);
        this.c = block;
    }

    @Override
    public void run() {
        // The finally block makes b.a() run even when c throws, and the exception still
        // propagates.
        try {
            this.c.run();
        } finally {
            this.b.a();
        }

    }

    @Override
    public String toString() {
        return "Task[" + f0_2.a(this.c) + '@' + f0_2.b(this.c) + ", " + this.a + ", " + this.b + ']';
    }
}
