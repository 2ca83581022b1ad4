/*
 * Runnable carrying a mutable submit time and task context; the no-argument form uses 0 and l_2.g.
 */
package p8;

public abstract class h_2 implements Runnable {
    public long a;
    public i_2 b;

    public h_2(long submitTime, i_2 taskContext) {
        this.a = submitTime;
        this.b = taskContext;
    }

    public h_2() {
        this(0L, l_2.g);
    }
}
