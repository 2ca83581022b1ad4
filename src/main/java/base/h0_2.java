/*
 * An unchecked exception that carries only a message, handed straight to RuntimeException.
 */
package base;

public final class h0_2 extends RuntimeException {

    public h0_2(String message) {
        super(message);
    }
}
