/*
 * An unchecked exception type that adds no message, fields or constructors.
 */
package base;

public final class h_2 extends RuntimeException {
}
