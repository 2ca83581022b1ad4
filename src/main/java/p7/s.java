/*
 * Adds no members; it is a package-private abstract step below r_2.
 */
package p7;

abstract class s extends r_2 {
}
