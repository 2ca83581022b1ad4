/*
 * Subclass of q_2 whose only constructor passes false to the superclass.
 */
package p8;

import n8.q_2;

public final class d_2 extends q_2 {
    public d_2() {
        super(false);
    }
}
