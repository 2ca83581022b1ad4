/*
 * An unchecked exception type with no constructor or fields of its own.
 */
package base;

public class p_2 extends RuntimeException {
}
