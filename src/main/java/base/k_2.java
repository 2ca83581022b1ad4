/*
 * Declares a single method, getValue, that hands back an Object.
 */
package base;

public interface k_2 {

    Object getValue();
}
